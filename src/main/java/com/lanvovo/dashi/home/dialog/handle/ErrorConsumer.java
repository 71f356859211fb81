/*
 * When the tag-action request fails, calls handleNext on the DispatchHandler held by the
 * TagListConsumer, passing its activity, so an error moves straight on.
 */
package com.lanvovo.dashi.home.dialog.handle;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {

    final TagListConsumer tagListConsumer;

    ErrorConsumer(TagListConsumer tagListConsumer) {
        this.tagListConsumer = tagListConsumer;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        tagListConsumer.handler.handleNext(tagListConsumer.activity);
    }
}
