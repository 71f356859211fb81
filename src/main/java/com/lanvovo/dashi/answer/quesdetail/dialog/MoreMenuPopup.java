/*
 * Builds a drop-down menu anchored to a view and passes taps on to a listener as one of the ITEM_*
 * constants. The menu has four entries: delete, return money, after-sale and after-sale progress.
 * QuestionStateUtils decides which entries and dividers show, using the isOwner flag and quesInfo
 * given at construction. The content view is inflated on the first showMenu call and kept in
 * popupWindow, so visibility is decided once per instance. Call setListener before a tap to
 * receive the event; onClick closes the popup whether or not a listener is set.
 */
package com.lanvovo.dashi.answer.quesdetail.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.quesdetail.convert.QuestionStateUtils;
import com.lanvovo.dashi.answer.quesdetail.model.QuesInfoModel;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

public class MoreMenuPopup implements View.OnClickListener {
    /**
     * These are the values passed to onItemClick. They name menu entries rather than list indexes.
     */
    public static final int ITEM_DELETE = 0;
    public static final int ITEM_RETURN_MONEY = 1;
    public static final int ITEM_AFTER_SALE = 2;
    public static final int ITEM_AFTER_SALE_PROGRESS = 3;

    private Context context;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private PopupWindow popupWindow;
    private boolean isOwner;
    private QuesInfoModel quesInfo;

    public MoreMenuPopup(Context context, boolean isOwner, QuesInfoModel quesInfo) {
        this.context = context;
        this.isOwner = isOwner;
        this.quesInfo = quesInfo;
    }

    public interface OnMenuItemClickListener {
        public void onItemClick(int position);

    }

    /**
     * True when at least one entry below delete will be visible. It decides whether the divider
     * under delete is needed.
     */
    private boolean canShowMenu() {
        return QuestionStateUtils.isRestricted(isOwner) || QuestionStateUtils.isAfterSaleAvailable(quesInfo) || QuestionStateUtils.isAfterSaleDone(quesInfo);
    }

    public static MoreMenuPopup create(Context context, boolean isOwner, QuesInfoModel quesInfo) {
        return new MoreMenuPopup(context, isOwner, quesInfo);
    }

    public void showMenu(View view) {
        // On later calls this block is skipped, and the same window and visibility settings are
        // reused.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.answer_questdetail_more_menu_dailog, null);
            popupWindow = new PopupWindow(contentView);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
            TextView deleteTv = (TextView) contentView.findViewById(R.id.pop_del_dill);
            TextView retureMoneyTv = (TextView) contentView.findViewById(R.id.pop_return_money);
            TextView afterSaleTv = (TextView) contentView.findViewById(R.id.pop_after_sale);
            TextView afterSaleProgressTv = (TextView) contentView.findViewById(R.id.pop_after_sale_progress);

            View lineOne = contentView.findViewById(R.id.line_one);
            View lineTwo = contentView.findViewById(R.id.line_two);

            // Delete appears for evaluated questions. lineOne separates it from the rest only when
            // some later entry is also visible.
            if (QuestionStateUtils.isEvaluated(quesInfo)) {
                deleteTv.setVisibility(View.VISIBLE);
                if (canShowMenu())
                    lineOne.setVisibility(View.VISIBLE);
            }

            // lineTwo goes under the return-money entry only if an after-sale entry follows it.
            if (QuestionStateUtils.isRestricted(isOwner)) {
                retureMoneyTv.setVisibility(View.VISIBLE);
                if (QuestionStateUtils.isAfterSaleAvailable(quesInfo) || QuestionStateUtils.isAfterSaleDone(quesInfo))
                    lineTwo.setVisibility(View.VISIBLE);
            }

            if (QuestionStateUtils.isAfterSaleAvailable(quesInfo)) {
                afterSaleTv.setVisibility(View.VISIBLE);
            }

            if (QuestionStateUtils.isAfterSaleDone(quesInfo)) {
                afterSaleProgressTv.setVisibility(View.VISIBLE);
            }


            deleteTv.setOnClickListener(this);
            retureMoneyTv.setOnClickListener(this);
            afterSaleTv.setOnClickListener(this);
            afterSaleProgressTv.setOnClickListener(this);
        }
        // Shift left so the popup lines up with the anchor's right edge
        int width = DensityUtils.getScreenWidth((Activity) view.getContext());
        int right = view.getRight();
        // For example, a screen width of 1080 and an anchor right of 1000 give an offset of 80, so
        // the popup is drawn 80 px to the left of the default drop-down position.
        int offset = width - right;
        popupWindow.showAsDropDown(view, -offset, 0);
    }

    public void setListener(OnMenuItemClickListener listener) {
        this.mOnMenuItemClickListener = listener;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        int type;

        // Only the four TextViews register this listener, so any id other than the first three is
        // the after-sale progress entry.
        if (R.id.pop_del_dill == id) {
            type = ITEM_DELETE;
        } else if (R.id.pop_return_money == id) {
            type = ITEM_RETURN_MONEY;
        } else if (R.id.pop_after_sale == id) {
            type = ITEM_AFTER_SALE;
        } else {
            type = ITEM_AFTER_SALE_PROGRESS;
        }

        // The menu is dismissed before the listener is notified, so the callback runs with the
        // popup already closed.
        popupWindow.dismiss();
        if (mOnMenuItemClickListener != null) {
            mOnMenuItemClickListener.onItemClick(type);
        }
    }
}
