package com.lanvovo.dashi.livestream.audioengine.config;

import io.reactivex.Wwwwwwwww;

/**
 * Fixes both sides of Transformer to Wwwwwwwww of the element types.
 */
public abstract class FlowableTransformer<IN, OUT> extends Transformer<Wwwwwwwww<IN>,
        Wwwwwwwww<OUT>> {
}
