/*
 * Serializable type with no fields, so an instance conveys meaning only through its class.
 */
package com.lanvovo.dashi.recommend.search.model;

import java.io.Serializable;

/**
 * <p>Description : 搜索无结果</p>
 */
public class NoneResultModel implements Serializable {
    private static final long serialVersionUID = -7456272469636033499L;
}
