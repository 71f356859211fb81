/*
 * Kotlin no-argument function that binds a PageTarget to an HttpModel fixed at construction. Each
 * invoke hands that same model to handleModel, then returns null.
 */
package com.lanvovo.dashi.answer.chat.page;

import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import kotlin.jvm.functions.Function0;

public final class PageModelAction implements Function0 {

    public final PageTarget target;
    public final HttpModel model;

    public PageModelAction(PageTarget target, HttpModel model) {
        this.target = target;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        this.target.handleModel(this.model);
        return null;
    }
}
