package com.lanvovo.dashi.livestream.domain.usecase;

import io.reactivex.Observable;

/**
 * Both ends are Observable streams, so subclasses map one whole stream of IN to a stream of OUT.
 */
public abstract class ObservableUseCase<IN, OUT> extends
        UseCaseTransformer<Observable<IN>, Observable<OUT>> {

}
