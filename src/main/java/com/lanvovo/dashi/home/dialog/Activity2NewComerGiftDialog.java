/*
 * The super constructor runs onBindView, which builds the list and binding. Its call to bindButton
 * returns early because model is still null. setData fills the list and calls bindButton again,
 * which wires the button only once the binding and a pack of two or more days both exist.
 * receiveGift marks the dialog reported, closes it and passes the pack's teacher uid to onReceive.
 * isReported and receiveGift are static so that package code can read and change this private
 * state.
 */
package com.lanvovo.dashi.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanvovo.dashi.home.databinding.HomeActivity2NewcomerGiftDialogBinding;
import com.lanvovo.dashi.home.dialog.model.NewComerModel;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.view.BaseLifecycleDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.drakeet.multitype.Items;

/**
 * The second newcomer pack (a gift a day): the button claims the day's gift, or all of them
 * (Activity2NewComerGiftDialogBindDataLambda picks which); claiming hands the pack's master to
 * the callback. reported: the page events of this copy were already sent.
 */
public class Activity2NewComerGiftDialog extends BaseLifecycleDialog {
    /**
     * Receives model.getTeacherUid() when a gift is received. A null function is skipped.
     */
    private final Function1<String, Unit> onReceive;
    // made in onBindView, which BaseDialog's constructor calls before this class's fields are set
    private Items items;
    /**
     * Null until onBindView, and bindButton returns while it is null.
     */
    private HomeActivity2NewcomerGiftDialogBinding binding;
    private NewComerModel model;
    /**
     * Starts false, is set only by receiveGift and is never reset, so it lasts for this dialog
     * instance.
     */
    private boolean reported;

    public Activity2NewComerGiftDialog(Context context, LifecycleOwner owner, Function1<String, Unit> onReceive) {
        super(context, owner);
        this.onReceive = onReceive;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity2_newcomer_gift_dialog;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        binding = HomeActivity2NewcomerGiftDialogBinding.bind(view);
        items = new Items();
        RAdapter adapter = new RAdapter(items);
        // Only NewComerInfoModel entries have a binder, and items holds only entries from
        // getDataList.
        adapter.register(NewComerModel.NewComerInfoModel.class, new NewComerGiftItemBinder());
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvContent.setAdapter(adapter);
        binding.close.setOnClickListener(v -> dismiss());
        // When called from the constructor, model is still null, so this returns, and setData does
        // the wiring.
        bindButton();
    }

    public void setData(NewComerModel model) {
        this.model = model;
        // Replaces the previous pack's gifts. A null list leaves the list empty.
        items.clear();
        if (model.getDataList() != null) {
            items.addAll(model.getDataList());
        }
        bindButton();
    }

    private void bindButton() {
        if (binding == null || model == null) {
            return;
        }
        List<NewComerModel.NewComerInfoModel> days = model.getDataList();
        // A 1-day pack returns here, so the button gets no new listener. A 7-day pack continues
        // and passes days 0 and 1.
        if (days == null || days.size() < 2) {
            return;
        }
        binding.tvConfirm.setOnClickListener(v -> new Activity2NewComerGiftDialogBindDataLambda(model, days.get(0), days.get(1), this, model).invoke(v));
    }

    static boolean isReported(Activity2NewComerGiftDialog dialog) {
        return dialog.reported;
    }

    static void receiveGift(Activity2NewComerGiftDialog dialog, NewComerModel.NewComerInfoModel gift) {
        // The flag is set before dismissing.
        dialog.reported = true;
        dialog.dismiss();
        // With no model, the dialog still closes, but onReceive is not called.
        if (dialog.onReceive != null && dialog.model != null) {
            dialog.onReceive.invoke(dialog.model.getTeacherUid());
        }
    }
}
