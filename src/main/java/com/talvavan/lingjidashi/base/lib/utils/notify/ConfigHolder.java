package com.talvavan.lingjidashi.base.lib.utils.notify;

/**
 * Holders of one notification setting value (an icon resource id or a name).
 */
public class ConfigHolder {

    public static class Value<T> {
        private final T value;

        public Value(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }
    }
}
