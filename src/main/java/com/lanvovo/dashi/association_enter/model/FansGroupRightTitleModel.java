/*
 * Serializable type that declares no data, only its serialization version id.
 */
package com.lanvovo.dashi.association_enter.model;

import java.io.Serializable;

/**
 * 粉丝团右侧
 */
public class FansGroupRightTitleModel implements Serializable {
    private static final long serialVersionUID = -3257739356568667030L;
}
