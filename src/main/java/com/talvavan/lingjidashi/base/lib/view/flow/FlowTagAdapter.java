package com.talvavan.lingjidashi.base.lib.view.flow;

import java.util.List;

/**
 * The flow layout's {@link TagAdapter} under the name the topic lists import.
 */
public abstract class FlowTagAdapter<T> extends TagAdapter<T> {

    public FlowTagAdapter(List<T> datas) {
        super(datas);
    }
}
