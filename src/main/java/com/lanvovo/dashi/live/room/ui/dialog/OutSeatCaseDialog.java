/*
 * Shows a dialog listing out-of-seat reasons from a string array, lets the user select one, and
 * reports the selected item when confirm is pressed. attach stores the activity and listener, then
 * initList builds the adapter, fills one OutSeatCase per array entry and selects the first. select
 * keeps a single item enabled by turning off the previous selection and refreshing the list.
 * showAndObserve calls attach on subscribe and turns the selection callback into an RxJava stream.
 * The close button only dismisses the dialog, so nothing is emitted in that case.
 */
package com.lanvovo.dashi.live.room.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.OutSeatCase;
import com.lanvovo.dashi.live.room.ui.dialog.item.OutSeatCaseAdapter;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import me.drakeet.multitype.Items;

public class OutSeatCaseDialog extends BaseDialog {

    private Activity activity;
    private RecyclerView recyclerView;
    private TextView confirmView, titleView;
    private ImageView closeView;
    /**
     * The single enabled item; confirm passes this value to the listener.
     */
    private OutSeatCase selectedItem;
    private OnItemSelectedListener listener;

    public OutSeatCaseDialog(@NonNull Context context, LifecycleOwner owner) {
        super(context, owner);
    }

    /**
     * Needs activity, from attach, and recyclerView, from bindViews, to be set first. Each call
     * creates a new adapter and item list, replacing the previous one.
     */
    private void initList() {
        setCancelable(true);
        ArrayList<Object> items = new Items();
        RAdapter adapter = new RAdapter(items);
        // Row taps come back through this callback into select, which keeps one row enabled.
        adapter.register(OutSeatCase.class, new OutSeatCaseAdapter(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(OutSeatCase item) {
                select(item);
            }
        }));

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        String[] cases = activity.getResources().getStringArray(R.array.live_room_im_out_seat_case_array);
        for (int i = 0; i < cases.length; i++) {
            // the first case is selected by default
            OutSeatCase scase = new OutSeatCase(i, cases[i], i == 0);
            items.add(scase);
        }
        // Assumes the array has at least one entry; with none, get(0) throws
        // IndexOutOfBoundsException.
        selectedItem = (OutSeatCase) items.get(0);
        adapter.notifyDataSetChanged();
    }

    /**
     * For example, tapping row 2 while row 0 is selected disables row 0 and enables row 2. Tapping
     * the selected row again disables it and re-enables it at once, so it stays enabled. The whole
     * list is then redrawn.
     */
    private void select(OutSeatCase item) {
        if (selectedItem != null) {
            selectedItem.setEnabled(false);
        }
        selectedItem = item;
        item.setEnabled(true);

        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }

    }

    private void bindViews(View view) {
        closeView = view.findViewById(R.id.close);
        titleView = view.findViewById(R.id.title);
        recyclerView = view.findViewById(R.id.content);
        confirmView = view.findViewById(R.id.confirm);

        // The subscription is tied to the lifecycle owner, so close clicks stop being observed
        // when that lifecycle ends.
        RxClickUtils.clicks(closeView).compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner())).subscribe(
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                }
        );
        confirmView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The dialog is dismissed before the listener runs, whether or not a listener is
                // set.
                dismiss();
                if (listener != null) {
                    listener.onItemSelected(selectedItem);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_dialog_out_seat_case;
    }

    /**
     * 显示进行结果监听
     */
    public io.reactivex.Observable<OutSeatCaseDialog.SelectionHolder> showAndObserve(Activity activity) {
        // The dialog is shown at call time, but the list is filled only when the returned stream
        // is subscribed.
        show();
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<SelectionHolder>() {
            @Override
            public void subscribe(final io.reactivex.ObservableEmitter<SelectionHolder> emitter) throws Exception {
                // This uses the activity parameter, which overrides the field. attach rebuilds the
                // list and replaces any listener set earlier.
                OutSeatCaseDialog.this.attach(activity, new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(OutSeatCase item) {
                        SelectionHolder holder = new SelectionHolder();
                        holder.item = item;
                        // Emitted once per confirm press. The stream never completes on its own,
                        // so the subscriber must dispose it.
                        emitter.onNext(holder);
                    }
                });
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                OutSeatCaseDialog.this.listener = null;
            }
        });
    }

    public OutSeatCaseDialog attach(Activity activity, OnItemSelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
        initList();
        return this;
    }

    /**
     * 绑定布局View
     */
    @Override
    public void onBindView(View view) {
        bindViews(view);
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // Width is 83% of the screen, for example 1080 * 0.83 = 896.4, cast to 896 px. Height
        // follows the content.
        return new int[]{
                (int) (screenWidth * 0.83),
                ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    public interface OnItemSelectedListener {
        void onItemSelected(OutSeatCase item);
    }

    /**
     * Its item field is private but is written directly by OutSeatCaseDialog, which the nested
     * class allows.
     */
    public static class SelectionHolder {
        private OutSeatCase item;

        public OutSeatCase getItem() {
            return item;
        }
    }

}
