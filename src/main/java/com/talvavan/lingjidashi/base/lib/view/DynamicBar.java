package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom bar built from code: square image buttons lined up from the right edge (in the order
 * added), buttons added on the left from the left edge, and one wide view (the message input)
 * between them. Each item is found again by the id it was added with. The several add and
 * layout-params methods are the names the live room's bars call.
 */
public class DynamicBar extends RelativeLayout {

    private static final int DEFAULT_BUTTON_DP = 40;

    private final List<View> rightViews = new ArrayList<>();
    private final List<View> leftViews = new ArrayList<>();
    private View centerView;
    private int imageBtnWidth;

    public DynamicBar(Context context) {
        this(context, null);
    }

    public DynamicBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageBtnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_BUTTON_DP,
                context.getResources().getDisplayMetrics());
    }

    public int getImageBtnWidth() {
        return imageBtnWidth;
    }

    public void setImageButtonWidth(int width) {
        imageBtnWidth = width;
    }

    public int getRightViewCount() {
        return rightViews.size();
    }

    public ViewGroup getContainer() {
        return this;
    }

    // ---- layout params of one item (a square of the button width)

    public LayoutParams createLayoutParams() {
        LayoutParams params = new LayoutParams(imageBtnWidth, imageBtnWidth);
        params.addRule(CENTER_VERTICAL);
        return params;
    }

    public LayoutParams getItemLayoutParams() {
        return createLayoutParams();
    }

    public LayoutParams createItemLayoutParams() {
        return createLayoutParams();
    }

    public LayoutParams getButtonParams() {
        return createLayoutParams();
    }

    public LayoutParams getRewardParams() {
        return createLayoutParams();
    }

    // ---- image buttons from a drawable

    /** A button with the drawable, on the right after the ones already there. */
    public ImageView addButton(int drawableRes, int id) {
        ImageView button = newButton(drawableRes, id);
        addRight(button);
        return button;
    }

    public ImageView addImageButton(int drawableRes, int id) {
        return addButton(drawableRes, id);
    }

    public ImageView addIconButton(int drawableRes, int id) {
        return addButton(drawableRes, id);
    }

    public ImageView addRightImageButton(int drawableRes, int id) {
        return addButton(drawableRes, id);
    }

    /** A button with the drawable on the left, after the left ones already there. */
    public ImageView addLeftImageButton(int drawableRes, int id) {
        ImageView button = newButton(drawableRes, id);
        button.setId(id);
        leftViews.add(button);
        super.addView(button, -1, createLayoutParams());
        refresh();
        return button;
    }

    // ---- views made by the caller, on the right

    public void addView(ImageView view, int id) {
        view.setId(id);
        addRight(view);
    }

    public void addCustomView(ImageView view, int id) {
        addView(view, id);
    }

    public void addViewToBar(ImageView view, int id) {
        addView(view, id);
    }

    public void addItemView(ImageView view, int id) {
        addView(view, id);
    }

    public void addViewWithId(ImageView view, int id) {
        addView(view, id);
    }

    public void addExtraView(ImageView view, int id) {
        addView(view, id);
    }

    public void addButtonView(ImageView view, int id) {
        addView(view, id);
    }

    // ---- the wide view between the left and the right items

    public void addView(FrameLayout view, int id, ViewGroup.LayoutParams params) {
        view.setId(id);
        if (centerView != null) {
            removeView(centerView);
        }
        centerView = view;
        super.addView(view, -1, params instanceof LayoutParams ? params : new LayoutParams(params));
        refresh();
    }

    public void addCustomView(FrameLayout view, int id, ViewGroup.LayoutParams params) {
        addView(view, id, params);
    }

    // ---- layout

    /** Chains the items again: right ones from the right edge leftwards, left ones from the left edge, the wide view between. */
    public void refresh() {
        View previous = null;
        for (View view : rightViews) {
            LayoutParams params = (LayoutParams) view.getLayoutParams();
            params.removeRule(ALIGN_PARENT_END);
            params.removeRule(START_OF);
            if (previous == null) {
                params.addRule(ALIGN_PARENT_END);
            } else {
                params.addRule(START_OF, previous.getId());
            }
            previous = view;
        }
        View left = null;
        for (View view : leftViews) {
            LayoutParams params = (LayoutParams) view.getLayoutParams();
            params.removeRule(ALIGN_PARENT_START);
            params.removeRule(END_OF);
            if (left == null) {
                params.addRule(ALIGN_PARENT_START);
            } else {
                params.addRule(END_OF, left.getId());
            }
            left = view;
        }
        if (centerView != null) {
            LayoutParams params = (LayoutParams) centerView.getLayoutParams();
            params.removeRule(END_OF);
            params.removeRule(START_OF);
            if (left != null) {
                params.addRule(END_OF, left.getId());
            }
            if (previous != null) {
                params.addRule(START_OF, previous.getId());
            }
            params.addRule(CENTER_VERTICAL);
        }
        requestLayout();
    }

    public void refreshLayout() {
        refresh();
    }

    /** Takes every item away. */
    public void clearViews() {
        rightViews.clear();
        leftViews.clear();
        centerView = null;
        removeAllViews();
    }

    public void reset() {
        clearViews();
    }

    private ImageView newButton(int drawableRes, int id) {
        ImageView button = new ImageView(getContext());
        button.setId(id);
        button.setImageResource(drawableRes);
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return button;
    }

    private void addRight(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        LayoutParams params = lp instanceof LayoutParams ? (LayoutParams) lp : createLayoutParams();
        rightViews.add(view);
        super.addView(view, -1, params);
        refresh();
    }
}
