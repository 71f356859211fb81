package com.lanvovo.dashi.share.converter;

/**
 * <p>
 *     类的介绍: 类型转换器
 * <p>
 */
public abstract class Converter<IN,OUT> {

    /**
     * 转换
     *
     * @param source 输入对象
     * @return 输出对象
     */
    public abstract OUT convert(IN source);
}
