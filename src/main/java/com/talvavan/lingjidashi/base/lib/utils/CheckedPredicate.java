package com.talvavan.lingjidashi.base.lib.utils;

import io.reactivex.functions.Predicate;

/**
 * 一个带验证结果回调的 Predicate
 *
 * @param <T> 要验证的数据类型
 */
public abstract class CheckedPredicate<T> implements Predicate<T> {


    /**
     * 验证过程
     *
     * @param t 待验证的对象
     * @return 验证是否通过，true 通过，false 验证失败
     */
    protected abstract boolean check(T t);

    /**
     * 验证结果回调
     *
     * @param value  {@link #check(Object)}的返回值
     * @param object 进入到 {@link #check(Object)} 待验证的对象
     */
    protected abstract void onResult(boolean value, T object);

    @Override
    public boolean test(T t) throws Exception {
        // onResult always sees the same value that test returns. If check throws, onResult is
        // skipped.
        boolean v = check(t);
        onResult(v, t);
        return v;
    }
}
