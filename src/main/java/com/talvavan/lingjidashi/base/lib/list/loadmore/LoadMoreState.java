/*
 * Holds one int load-more state, from 1 to 4, which FooterView turns into the child view it shows;
 * a new instance starts in STATE_LOADING.
 */
package com.talvavan.lingjidashi.base.lib.list.loadmore;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoadMoreState {


    /**
     * With source retention only lint checks the annotated values; nothing is checked at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_WAIT, STATE_LOADING, STATE_FAIL, STATE_END})
    public @interface StateDef {

    }

    public final static int STATE_WAIT = 1;
    public final static int STATE_LOADING = 2;
    public final static int STATE_FAIL = 3;
    public final static int STATE_END = 4;

    private @StateDef
    int state = STATE_LOADING;

    public LoadMoreState() {
    }

    public LoadMoreState(@StateDef int state) {
        this.state = state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

}
