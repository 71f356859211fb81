package com.talvavan.lingjidashi.base.lib.view.flow;

import java.util.List;

/**
 * The flow layout's adapter under this name ({@link TagAdapter}).
 */
public abstract class FlowAdapter<T> extends TagAdapter<T> {

    public FlowAdapter(List<T> data) {
        super(data);
    }
}
