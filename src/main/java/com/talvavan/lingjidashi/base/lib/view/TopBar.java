/*
 * Builds a title bar entirely in code. init adds a left row holding the back image, a right
 * container, a centred title and a hidden bottom line, and the public methods add items to those
 * areas or replace the title. Right items are chained one after another by RelativeLayout rules,
 * and the last one added is kept as the right button. onMeasure gives a centred title equal side
 * margins so it stays clear of both containers. Many public methods are extra names that forward
 * to one implementation.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

/**
 * 注明：页面顶部标题栏：左侧返回键与左侧控件、居中标题（或自定义居中控件）、右侧控件
 */
public class TopBar extends RelativeLayout {
    /**
     * A horizontal row that starts with backView; addLeftItem and addLeftView append after it.
     */
    private LinearLayout leftContainer;
    /**
     * A RelativeLayout, so addRight can place each new child END_OF the one before it.
     */
    private RelativeLayout rightContainer;
    private TextView titleView;
    private ImageView backView;
    /**
     * The custom view shown in place of the title; it is null while the text title is shown.
     */
    private View centerView;
    private View divider;
    /**
     * The last view added by any right-side add method; it is null until one is added.
     */
    private View rightButton;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // A 48dp minimum height; a background already set from XML is kept, and only a missing one
        // becomes white.
        setMinimumHeight(DensityUtils.dp2px(context, 48));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        leftContainer = new LinearLayout(context);
        // The containers get generated ids so the title, custom views and the divider rules can
        // refer to them.
        leftContainer.setId(View.generateViewId());
        leftContainer.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams leftLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftLp.addRule(ALIGN_PARENT_START);
        leftLp.addRule(CENTER_VERTICAL);
        addView(leftContainer, leftLp);

        // The back image has no id and stays first in the left row; setLeftIcon changes its image
        // instead of adding another one.
        backView = newImageButton(androidx.appcompat.R.drawable.abc_ic_ab_back_material, View.NO_ID);
        leftContainer.addView(backView);

        rightContainer = new RelativeLayout(context);
        rightContainer.setId(View.generateViewId());
        rightContainer.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightLp.addRule(ALIGN_PARENT_END);
        rightLp.addRule(CENTER_VERTICAL);
        addView(rightContainer, rightLp);

        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(getResources().getColor(R.color.base_text_color_primary));
        titleView.setGravity(Gravity.CENTER);
        // The title is centred in the whole bar, not between the containers, so onMeasure has to
        // supply the side margins.
        addView(titleView, centerParams());

        divider = new View(context);
        divider.setBackgroundColor(getResources().getColor(R.color.base_list_divider));
        LayoutParams dividerLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        dividerLp.addRule(ALIGN_PARENT_BOTTOM);
        // Stays hidden until setBackgroundDividerEnabled(true) is called; its height is a fixed 1
        // px, not a dp value.
        divider.setVisibility(GONE);
        addView(divider, dividerLp);
    }

    /** A centred title keeps clear of the side views (the wider side's room on each side) and ends in "…". */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LayoutParams lp = (LayoutParams) titleView.getLayoutParams();
        // Only a centred title gets these margins; a start-aligned title is placed by its END_OF
        // rule instead.
        if (lp.getRule(CENTER_IN_PARENT) != 0) {
            // The containers are measured here first because their widths are needed before
            // RelativeLayout lays out the title; super.onMeasure then measures them again.
            measureChild(leftContainer, widthMeasureSpec, heightMeasureSpec);
            measureChild(rightContainer, widthMeasureSpec, heightMeasureSpec);
            int side = Math.max(leftContainer.getMeasuredWidth(), rightContainer.getMeasuredWidth());
            // Equal margins keep the text centred. With a 44dp left side and a 100dp right side,
            // both margins become 100dp, so the title gets the bar width minus 200dp and
            // ellipsizes past that.
            lp.leftMargin = lp.rightMargin = side;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private LayoutParams centerParams() {
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        return lp;
    }

    private ImageView newImageButton(int drawableRes, int id) {
        ImageView view = new ImageView(getContext());
        view.setId(id);
        // A 44dp square with 10dp padding on each side leaves 24dp for the icon.
        int size = DensityUtils.dp2px(getContext(), 44);
        int padding = DensityUtils.dp2px(getContext(), 10);
        view.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        view.setPadding(padding, padding, padding, padding);
        view.setImageResource(drawableRes);
        return view;
    }

    private Button newTextButton(int textRes, int id) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setBackground(null);
        button.setText(textRes);
        button.setTextColor(getResources().getColor(R.color.base_text_color_primary));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // These LinearLayout params only carry the size, because addRight copies them into
        // RelativeLayout params.
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleRes(int resId) {
        setTitle(resId);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitleText(CharSequence title) {
        setTitle(title);
    }

    public void setTitleText(int resId) {
        setTitle(resId);
    }

    public void setTitleGravity(int gravity) {
        LayoutParams lp = (LayoutParams) titleView.getLayoutParams();
        // Both placement rules are cleared first so repeated calls never leave CENTER_IN_PARENT
        // and END_OF set together. Any horizontal gravity other than centre places the title after
        // the left row.
        lp.removeRule(CENTER_IN_PARENT);
        lp.removeRule(END_OF);
        lp.addRule(CENTER_VERTICAL);
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
            lp.addRule(CENTER_IN_PARENT);
        } else {
            lp.addRule(END_OF, leftContainer.getId());
        }
        titleView.setLayoutParams(lp);
    }

    public void setTitleSize(float sp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public View getLeftView() {
        return backView;
    }

    public View getBackView() {
        return backView;
    }

    public ImageView getBackButton() {
        return backView;
    }

    public ImageView getLeftButton() {
        return backView;
    }

    /**
     * 用自定义控件替换居中的标题
     */
    public void setCenterView(View view) {
        // Only one custom centre view exists at a time: the previous one is removed before the new
        // one is added, and passing null brings the text title back.
        if (centerView != null) {
            removeView(centerView);
        }
        centerView = view;
        titleView.setVisibility(view == null ? VISIBLE : GONE);
        if (view != null) {
            addView(view, centerParams());
        }
    }

    public ImageView setLeftIcon(int drawableRes) {
        backView.setImageResource(drawableRes);
        return backView;
    }

    public ImageView addLeftImageButton(int drawableRes) {
        return setLeftIcon(drawableRes);
    }

    /**
     * Only makes the existing back image visible; no new view is created, so calling it again
     * never adds a duplicate.
     */
    public ImageView addLeftBackImageButton() {
        backView.setVisibility(VISIBLE);
        return backView;
    }

    public View addLeftItem(int drawableRes, int id) {
        ImageView view = newImageButton(drawableRes, id);
        // Added after the back image and any earlier left items, at the 44dp square size.
        leftContainer.addView(view);
        return view;
    }

    public View addLeftView(View view, int id) {
        view.setId(id);
        leftContainer.addView(view);
        return view;
    }

    public View addLeftEndView(View view, int id) {
        return addLeftView(view, id);
    }

    public View addCustomView(View view, int id) {
        view.setId(id);
        // between the left controls (the back button) and the right ones, not over them
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both container ids were generated in init, so these rules resolve even when neither side
        // holds an item yet.
        lp.addRule(END_OF, leftContainer.getId());
        lp.addRule(START_OF, rightContainer.getId());
        lp.addRule(CENTER_VERTICAL);
        addView(view, lp);
        return view;
    }

    /** A right view after those added before it, laid out by RelativeLayout params (the room resizes its close button by them). */
    private void addRight(View view) {
        ViewGroup.LayoutParams size = view.getLayoutParams();
        // A caller's margin params are copied with their size and margins; any other params, or
        // none, become wrap-content.
        LayoutParams lp = size instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) size)
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_VERTICAL);
        if (rightContainer.getChildCount() > 0) {
            // An id-less previous item is given a generated id so END_OF can point to it; the
            // first item gets no rule and sits at the container's start.
            View last = rightContainer.getChildAt(rightContainer.getChildCount() - 1);
            if (last.getId() == View.NO_ID) {
                last.setId(View.generateViewId());
            }
            lp.addRule(END_OF, last.getId());
        }
        rightContainer.addView(view, lp);
    }

    public Button addRightButton(int textRes, int id) {
        Button button = newTextButton(textRes, id);
        addRight(button);
        rightButton = button;
        return button;
    }

    public Button addRightTextButton(int textRes, int id) {
        return addRightButton(textRes, id);
    }

    public Button addRightText(int textRes, int id) {
        return addRightButton(textRes, id);
    }

    public ImageView addRightImageButton(int drawableRes, int id) {
        ImageView view = newImageButton(drawableRes, id);
        addRight(view);
        rightButton = view;
        return view;
    }

    public ImageView addRightImageView(int drawableRes, int id) {
        return addRightImageButton(drawableRes, id);
    }

    public ImageView addRightView(int drawableRes, int id) {
        return addRightImageButton(drawableRes, id);
    }

    public ImageView addRightItem(int drawableRes, int id) {
        return addRightImageButton(drawableRes, id);
    }

    /**
     * 最后添加的右侧控件
     */
    public View getRightButton() {
        return rightButton;
    }

    public View getRightImageButton() {
        return rightButton;
    }

    public void setTopBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setBackgroundDividerEnabled(boolean enabled) {
        divider.setVisibility(enabled ? VISIBLE : GONE);
    }

    /** Replaces the centred title with view, which gets the id given. */
    public void addCenterView(View view, int id) {
        view.setId(id);
        setCenterView(view);
    }

    public ImageView addRightImage(int drawableRes, int id) {
        return addRightImageButton(drawableRes, id);
    }

    /** A view of the caller's on the right, under the given id (found again by it). */
    public View addRightView(View view, int id) {
        // Unlike the drawable overloads, this keeps the caller's own margin params for the size,
        // through addRight.
        view.setId(id);
        addRight(view);
        rightButton = view;
        return view;
    }
}
