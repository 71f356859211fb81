/*
 * Holds a notification message that is an int or a String, boxed in a mutable ValueHolder whose
 * wildcard type makes readers check the value's class.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel;

public class NotifyData {
	private final ValueHolder<?> holder;

	public NotifyData(int message) {
		this.holder = new ValueHolder<Integer>(message);
	}

	public NotifyData(String message) {
		this.holder = new ValueHolder<String>(message);
	}

	public ValueHolder<?> getHolder() {
		return holder;
	}

	public static class ValueHolder<T> {
		private T value;

		public ValueHolder(T value) {
			this.value = value;
		}

		/**
		 * Returns this for chaining.
		 */
		public ValueHolder<T> setValue(T value) {
			this.value = value;
			return this;
		}

		public T getValue() {
			return value;
		}
	}
}
