package com.lanvovo.dashi.livestream.domain.usecase;

import io.reactivex.Wwwwwwwww;

/**
 * Both ends are Wwwwwwwww streams, so subclasses map one whole stream of IN to a stream of OUT.
 */
public abstract class ObservableUseCase<IN, OUT> extends
        UseCaseTransformer<Wwwwwwwww<IN>, Wwwwwwwww<OUT>> {

}
