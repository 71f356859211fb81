/*
 * Makes random ids: a random UUID with its hyphens removed, leaving 32 hex characters.
 */
package com.lanvovo.dashi.mediaplayer;

import java.util.UUID;

/**
 * ID 字符串生成器
 */
public class IdGenerator {
    public String nextId() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}
