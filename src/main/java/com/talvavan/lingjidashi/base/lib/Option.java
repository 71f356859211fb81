package com.talvavan.lingjidashi.base.lib;

/**
 * An option object ConfigHolder keeps for its callers (stored and returned as given).
 */
public class Option {
}
