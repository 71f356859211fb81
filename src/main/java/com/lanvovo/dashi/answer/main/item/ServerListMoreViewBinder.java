/*
 * Binds the "more" row at the end of a list: tapping it calls the supplied callback's onSuccess
 * with the literal "more", leaving the owner to decide what to load. The model's contents are not
 * read.
 */
package com.lanvovo.dashi.answer.main.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.ServerServerListMoreModel;
import com.talvavan.lingjidashi.base.lib.ClickHelper;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 更多
 *
 */

public class ServerListMoreViewBinder extends ItemViewBinder<ServerServerListMoreModel, ServerListMoreViewBinder.MoreViewHolder> {
    /**
     * May be null, in which case taps on the row do nothing.
     */
    private HttpSuccessCallback<String> callback;

    public ServerListMoreViewBinder (HttpSuccessCallback<String> callback){
        this.callback=callback;
    }
    @Override
    @NonNull
    protected MoreViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        final View itemView = inflater.inflate(R.layout.answer_server_serverlist_main_more_item, parent, false);
        return new MoreViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull final MoreViewHolder holder, @NonNull final ServerServerListMoreModel model) {
        // The listener is set again on every bind. The action sits in doClick of
        // ClickHelper.LoginGuardClickListener rather than in a plain OnClickListener.
        holder.itemView.setOnClickListener(new ClickHelper.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (callback != null) {
                    callback.onSuccess("more");
                }
            }
        });
    }

    /**
     * The holder keeps no fields, because the only behaviour, the click, is attached to itemView
     * during bind.
     */
    static class MoreViewHolder extends RViewHolder {

        MoreViewHolder(View itemView) {
            super(itemView);
        }
    }
}
