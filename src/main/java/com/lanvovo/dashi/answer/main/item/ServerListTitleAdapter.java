/*
 * Binds the category tab strip shown as the title row of the recommended-consultation list. One
 * ServerListTitleNavigator is created per binder and reused for every bind. Each bind loads the
 * titles into it with a callback, sets adjust mode and attaches it to the holder's ControllerTab.
 * A tab tap reaches that callback, which passes the index to pageListener and then marks that page
 * as selected in the navigator.
 */
package com.lanvovo.dashi.answer.main.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.model.ServerServerListTitleModel;
import com.lanvovo.dashi.answer.main.tab.ServerListTitleNavigator;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;

public class ServerListTitleAdapter extends ItemViewBinder<ServerServerListTitleModel, ServerListTitleAdapter.ServerListTitleHolder> {
    /**
     * Shared by every holder this binder creates; each bind replaces its titles and callback.
     */
    private ServerListTitleNavigator navigator;
    private HttpSuccessCallback<Integer> pageListener;

    public ServerListTitleAdapter(FragmentActivity fragmentActivity, HttpSuccessCallback<Integer> pageListener) {
        this.navigator = new ServerListTitleNavigator(fragmentActivity);
        this.pageListener = pageListener;
    }

    @NonNull
    @Override
    protected ServerListTitleHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_server_serverlist_type_item, parent, false);
        return new ServerListTitleHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ServerListTitleHolder holder, @NonNull ServerServerListTitleModel titleModel) {
        navigator.bindTitles(titleModel, new HttpSuccessCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                // With no listener, the tap is neither forwarded nor marked as selected in the
                // navigator.
                if (pageListener != null) {
                    pageListener.onSuccess(integer);
                    navigator.onPageSelected(integer);
                }
            }
        });
        navigator.setAdjustMode(true);
        holder.tab.setNavigator(navigator);
    }

    static class ServerListTitleHolder extends RViewHolder {
        private ControllerTab tab;


        ServerListTitleHolder(View view) {
            super(view);
            tab = (ControllerTab) findViewById(R.id.tab);
        }

    }
}
