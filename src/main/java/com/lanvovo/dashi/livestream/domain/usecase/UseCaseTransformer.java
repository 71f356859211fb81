package com.lanvovo.dashi.livestream.domain.usecase;

/**
 * Base for use cases that turn one input value into one output value; subclasses fix both types.
 */
public abstract class UseCaseTransformer<IN, OUT> {

    /**
     * 放到子类上面实现
     *
     * @param inputData RxJava数据
     * @return RxJava数据
     */
    public abstract OUT transform(IN inputData);
}
