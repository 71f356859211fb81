package com.talvavan.lingjidashi.base.lib.click.listener;

/**
 * 带结果码和数据的回调接口，用于处理操作结果。
 */
public interface CodeCallback<T> {
    /**
     * 结果监听方法
     * @param code 结果代码
     * @param t 结果数据
     */
    void onResult(int code, T t);

    /**
     * Expected values for the code argument of onResult.
     */
    int SUCCESS = 0;
    int FAILURE = 1;
}
