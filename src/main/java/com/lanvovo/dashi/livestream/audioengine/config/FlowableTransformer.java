package com.lanvovo.dashi.livestream.audioengine.config;

import io.reactivex.Observable;

/**
 * Fixes both sides of Transformer to Observable of the element types.
 */
public abstract class FlowableTransformer<IN, OUT> extends Transformer<Observable<IN>,
        Observable<OUT>> {
}
