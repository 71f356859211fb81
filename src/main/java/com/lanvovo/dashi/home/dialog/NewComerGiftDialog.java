/*
 * The super constructor runs onBindView, which builds the gift list and wires the close and
 * confirm buttons once. setData can then replace the model and the list contents at any time. The
 * confirm listener reads model when it is tapped, so it always uses the latest data set.
 */
package com.lanvovo.dashi.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.dialog.model.NewComerModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.view.BaseLifecycleDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.drakeet.multitype.Items;

/**
 * The newcomer gift pack: its gifts in a list; the button claims them, which hands the master
 * the pack comes from to the callback.
 */
public class NewComerGiftDialog extends BaseLifecycleDialog {
    /**
     * Receives the teacher uid of the current model on confirm.
     */
    private final Function1<String, Unit> onReceive;
    // made in onBindView, which BaseDialog's constructor calls before this class's fields are set
    private Items items;
    /**
     * Null until setData. Until then, confirm only closes the dialog.
     */
    private NewComerModel model;

    public NewComerGiftDialog(Context context, LifecycleOwner owner, Function1<String, Unit> onReceive) {
        super(context, owner);
        this.onReceive = onReceive;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_newcomer_gift_dialog;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        RecyclerView list = view.findViewById(R.id.rv_content);
        items = new Items();
        RAdapter adapter = new RAdapter(items);
        // Gifts are the only item type registered.
        adapter.register(NewComerModel.NewComerInfoModel.class, new NewComerGiftItemBinder());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        TextView confirm = view.findViewById(R.id.tvConfirm);
        // Unlike the day-by-day pack, this button is wired with no minimum number of gifts.
        confirm.setOnClickListener(v -> {
            // The dialog closes before the callback runs.
            dismiss();
            if (onReceive != null && model != null) {
                onReceive.invoke(model.getTeacherUid());
            }
        });
    }

    public void setData(NewComerModel model) {
        this.model = model;
        items.clear();
        // A null list leaves the dialog with no gifts.
        if (model.getDataList() != null) {
            items.addAll(model.getDataList());
        }
    }
}
