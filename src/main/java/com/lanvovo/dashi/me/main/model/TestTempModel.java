/*
 * An empty Serializable class with no fields, only an explicit no-argument constructor.
 */
package com.lanvovo.dashi.me.main.model;

import java.io.Serializable;

/**
 * 测试临时
 */
public class TestTempModel implements Serializable {

    private static final long serialVersionUID = 2468696366076600598L;

    public TestTempModel() {
    }
}
