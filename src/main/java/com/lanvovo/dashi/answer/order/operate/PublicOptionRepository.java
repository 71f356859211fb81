/*
 * Builds the two visibility choices for an asked question, one public and one private, and returns
 * them through an Observable. The Observable emits the whole list once and then completes. Titles
 * and descriptions come from the application context's string resources.
 */
package com.lanvovo.dashi.answer.order.operate;

import android.content.res.Resources;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class PublicOptionRepository {

    public Observable<List<QuestionPublicOption>> getOptions() {
        // Resources are looked up when getOptions is called, not when the Observable is
        // subscribed.
        final Resources resources = AppContextHolder.getInstance().getContext().getResources();
        return Observable.create(new ObservableOnSubscribe<List<QuestionPublicOption>>() {
            @Override
            public void subscribe(ObservableEmitter<List<QuestionPublicOption>> emitter) throws Exception {
                ArrayList<QuestionPublicOption> options = new ArrayList<>();
                // The public option starts enabled and selected, and the private one starts as
                // neither, so a fresh list has the public choice checked.
                options.add(new QuestionPublicOption(
                        R.id.answer_ask_question_public_option_public,
                        resources.getString(R.string.answer_ask_question_public_option),
                        resources.getString(R.string.answer_ask_question_public_desc),
                        true, true));
                options.add(new QuestionPublicOption(
                        R.id.answer_ask_question_public_option_private,
                        resources.getString(R.string.answer_ask_question_private_option),
                        resources.getString(R.string.answer_ask_question_private_desc),
                        false, false));

                emitter.onNext(options);
                emitter.onComplete();
            }
        });
    }
}
