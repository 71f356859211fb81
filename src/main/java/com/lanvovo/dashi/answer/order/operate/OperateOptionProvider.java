/*
 * Builds the fixed pair of public and private options for asking a question and hands them out
 * through an RxJava Observable that emits one list and then completes. The Resources object is
 * fetched from the app context holder when getOptions is called, but the strings are read only
 * when someone subscribes.
 */
package com.lanvovo.dashi.answer.order.operate;

import android.content.res.Resources;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class OperateOptionProvider {

    public Observable<List<OperateOption>> getOptions(){
        final Resources resources = AppContextHolder.getInstance().getContext().getResources();
        return Observable.create(new ObservableOnSubscribe<List<OperateOption>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OperateOption>> emitter) throws Exception {
                // A new list is built on each subscription, so subscribers never share list
                // instances. The public option comes first and starts checked, while the private
                // one starts unchecked, which makes public the default choice.
                List<OperateOption> options = new ArrayList<>();
                //public
                options.add(new OperateOption(R.id.answer_ask_question_public_option_public,
                        resources.getString(R.string.answer_ask_question_public_option),
                        resources.getString(R.string.answer_ask_question_public_desc),
                        true,
                        true));

                //private
                options.add(new OperateOption(R.id.answer_ask_question_public_option_private,
                        resources.getString(R.string.answer_ask_question_private_option),
                        resources.getString(R.string.answer_ask_question_private_desc),
                        false,
                        false));

                // One list is emitted before completion. If a resource lookup throws,
                // Observable.create routes the exception to onError instead.
                emitter.onNext(options);
                emitter.onComplete();
            }
        });
    }
}
