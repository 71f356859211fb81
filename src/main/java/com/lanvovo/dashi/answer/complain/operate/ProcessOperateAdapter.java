/*
 * Binds a complaint item to one list row that shows a teacher's handling state, made of an
 * intervene button, a top tip, a process button and a countdown text. A full bind sets visibility,
 * text, colours, background and top margin from the item's result code. It splits into three
 * cases: not processed, passed or rejected, and any other code. A bind that carries payloads
 * rewrites only the countdown text, so the remaining time can be refreshed without redrawing the
 * rest of the row. Clicks on three of the views become Rx streams bound to the fragment's
 * lifecycle and are passed on through Callback.
 */
package com.lanvovo.dashi.answer.complain.operate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.complain.enums.ComplainTeacherResultEnum;
import com.lanvovo.dashi.answer.complain.model.ComplainItem;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 投诉页，咨询师处理投诉的状态
 */
public class ProcessOperateAdapter extends ItemViewBinder<ComplainItem, ProcessOperateAdapter.ProcessOperateViewHolder> {

    /**
     * Provides the lifecycle owner that every click subscription is bound to, so it must be
     * non-null by the time any row is fully bound.
     */
    private BaseLingJiFragment fragment;

    /**
     * May be null, because every click handler checks it before calling it.
     */
    private Callback listener;

    public ProcessOperateAdapter(BaseLingJiFragment fragment, Callback listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ProcessOperateViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_ask_complain_process_operate_item, parent, false);
        return new ProcessOperateViewHolder(view);
    }


    /**
     * Only whether payloads is non-empty matters; the payload objects themselves are never read.
     */
    @Override
    protected void onBindViewHolder(@NonNull ProcessOperateViewHolder holder, @NonNull ComplainItem item, @NonNull List<Object> payloads) {
        // For example, a PASS item shows TimeFormatter.formatClock(getRemainMillis()) inside the
        // count-down string, while NOT_PROCESS and unknown codes hide and clear the text.
        if (payloads != null && payloads.size() > 0) {
            if (item.getResult() == ComplainTeacherResultEnum.NOT_PROCESS.getCode()) {
                holder.remainTime.setVisibility(View.GONE);
                holder.remainTime.setText("");
            } else if (item.getResult() == ComplainTeacherResultEnum.PASS.getCode() || item.getResult() == ComplainTeacherResultEnum.REJECT.getCode()) {
                holder.remainTime.setVisibility(View.VISIBLE);
                holder.remainTime.setText(holder.getString(R.string.answer_ask_complain_count_down, TimeFormatter.formatClock(item.getRemainMillis())));
            }else{
                holder.remainTime.setVisibility(View.GONE);
                holder.remainTime.setText("");
            }
        } else {
            // An empty payload list means a normal bind, so the whole row is rebuilt.
            onBindViewHolderPayload(holder, item);
        }
    }

    /**
     * Despite its name, this performs the full bind used when no payloads are given, and it also
     * re-registers the click handlers each time.
     */
    protected void onBindViewHolderPayload(@NonNull ProcessOperateViewHolder holder, @NonNull final ComplainItem item) {
        // The cast requires the row to be attached with RecyclerView.LayoutParams; any other
        // params type throws ClassCastException here.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if(item.getResult() ==  ComplainTeacherResultEnum.NOT_PROCESS.getCode()){
            holder.topTip.setVisibility(View.GONE);
            holder.interveneTv.setVisibility(View.GONE);

            holder.processTv.setVisibility(View.VISIBLE);
            holder.processTv.setTextColor(holder.getColor(R.color.oms_mmc_white));
            holder.processTv.setText(holder.getString(R.string.answer_ask_complain_cancel));
            holder.processLayout.setBackground(holder.getDrawable(R.drawable.answer_ask_complain_cancel_bg));
            holder.remainTime.setVisibility(View.GONE);
            holder.remainTime.setText("");
            // Converts 28 dp to pixels for this context; the passed/rejected case uses 42 dp
            // instead.
            layoutParams.topMargin = DensityUtils.dp(holder.getContext(), 28);
            holder.itemView.setLayoutParams(layoutParams);
        } else if(item.getResult() ==  ComplainTeacherResultEnum.PASS.getCode()||item.getResult() ==  ComplainTeacherResultEnum.REJECT.getCode()){
            holder.interveneTv.setVisibility(View.VISIBLE);
            holder.topTip.setVisibility(View.VISIBLE);
            holder.processTv.setVisibility(View.VISIBLE);

            holder.processTv.setTextColor(holder.getColor(R.color.base_txt_color_normal));
            holder.processTv.setText(holder.getString(R.string.answer_ask_complain_agree));
            holder.processLayout.setBackground(holder.getDrawable(R.drawable.base_common_btn_bg6));

            holder.remainTime.setVisibility(View.VISIBLE);
            holder.remainTime.setText(holder.getString(R.string.answer_ask_complain_count_down, TimeFormatter.formatClock(item.getRemainMillis())));
            layoutParams.topMargin = DensityUtils.dp(holder.getContext(), 42);
            holder.itemView.setLayoutParams(layoutParams);
        }else{
            holder.interveneTv.setVisibility(View.GONE);
            holder.topTip.setVisibility(View.GONE);
            holder.processTv.setVisibility(View.GONE);

            holder.processTv.setTextColor(holder.getColor(R.color.oms_mmc_white));
            holder.processTv.setText("");
            holder.processLayout.setBackground(holder.getDrawable(R.drawable.answer_ask_complain_cancel_bg));
            holder.remainTime.setVisibility(View.GONE);
            holder.remainTime.setText("");
            holder.itemView.setLayoutParams(layoutParams);
        }

        // A click on the intervene text is reported as onCancelClick.
        RxClickUtils.clicks(holder.interveneTv)
                .compose(LifecycleTransformers.bindLifecycle(fragment.getLifecycleOwner()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        if (listener != null) {
                            listener.onCancelClick();
                        }
                    }
                });

        // A click on the countdown text is reported as onAgreeClick, even while that text is
        // hidden in the other states.
        RxClickUtils.clicks(holder.remainTime)
                .compose(LifecycleTransformers.bindLifecycle(fragment.getLifecycleOwner()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        if (listener != null) {
                            listener.onAgreeClick();
                        }
                    }
                });

        // The result is read when the click happens, from the item object captured at this bind.
        // PASS or REJECT leads to onProcessDone; NOT_PROCESS or any other code leads to
        // onCountDownFinish.
        RxClickUtils.clicks(holder.processLayout)
                .compose(LifecycleTransformers.bindLifecycle(fragment.getLifecycleOwner()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        if (item.getResult() == ComplainTeacherResultEnum.PASS.getCode() || item.getResult() == ComplainTeacherResultEnum.REJECT.getCode()) {
                            if (listener != null) {
                                listener.onProcessDone();
                            }
                        }else{
                            if (listener != null) {
                                listener.onCountDownFinish();
                            }
                        }
                    }
                });
    }

    public BaseLingJiFragment getFragment() {
        return fragment;
    }

    /**
     * Looks up the five row views once at creation, so each bind only changes their state.
     */
    static class ProcessOperateViewHolder extends RViewHolder {

        private TextView interveneTv;

        private TextView   topTip;

        private TextView processTv;

        private TextView remainTime;

        private View processLayout;

        ProcessOperateViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            interveneTv = itemView.findViewById(R.id.intervene_tv);
            topTip = itemView.findViewById(R.id.top_tip);
            processTv = itemView.findViewById(R.id.process_tv);
            remainTime = itemView.findViewById(R.id.remain_time);
            processLayout = itemView.findViewById(R.id.process_layout);
        }
    }

    /**
     * Receives the row's click events; every call is skipped when the adapter was given a null
     * listener.
     */
    public interface Callback{

        /**
         * 介入按钮点击
         */
        void onCancelClick();

        /**
         * 剩余时间点击
         */
        void onAgreeClick();

        /**
         * 未通过也未驳回时点击处理按钮
         */
        void onCountDownFinish();


        /**
         * 已通过或已驳回时点击处理按钮
         */
        void onProcessDone();
    }

}
