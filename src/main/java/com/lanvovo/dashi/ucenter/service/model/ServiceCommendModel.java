/*
 * Empty serializable type whose only member is its serialization version id.
 */
package com.lanvovo.dashi.ucenter.service.model;

import java.io.Serializable;

/**
 *
 * 服务推荐Item
 */
public class ServiceCommendModel implements Serializable{

    private static final long serialVersionUID = -2887790990475865044L;


}
