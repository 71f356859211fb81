/*
 * Builds a horizontal row of starCount ImageViews once, in the constructor, and sets each star's
 * size and padding from styled dimensions. Clicking a star sets the rating to its child index plus
 * one. setRating clamps the count, then shows the fill drawable on the first N children and the
 * empty drawable on the rest. The size and drawable setters only change fields; stars already
 * built keep their layout, and a new drawable appears the next time setRating runs.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvavan.lingjidashi.base.R;

/**
 * 自定义评分条
 *
 */

public class RatingBarView extends LinearLayout {

    private float starImageSize;// 星星图片的大小
    private int starCount;// 星星的总个数
    private float horizontalSpacing;// 星星水平间距
    private float verticalSpacing;// 星星垂直间距
    private float leftMargin;// 第一个星星左边到parent 左边的距离
    private float topMargin;// 星星距离父布局顶部的距离
    private float rightMargin;// 最后一个星星右边到parent右边的距离
    private float bottomMargin;// 星星距离父布局底部的距离
    private Drawable emptyDrawable;// 空星drawable
    private Drawable fillDrawable;// 实心drawable
    /**
     * Starts at 5 whatever starCount is, and changes when a star is clicked or setRating runs.
     */
    private int rating = 5;// 几颗星星
    /**
     * Mirrors the View clickable flag through the setClickable override; each star's click handler
     * checks it.
     */
    private boolean clickable = true;// 是否支持点击
    private OnRatingListener listener;// 星星星级改变的监听


    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        // 获取属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatingBarView);
        // 获取星星的大小
        starImageSize = array.getDimension(R.styleable.RatingBarView_starImageSize, 0);
        // 获取星星总数
        starCount = array.getInteger(R.styleable.RatingBarView_starCount, 5);
        // 星星的左右间距
        horizontalSpacing = array.getDimension(R.styleable.RatingBarView_leftright, 0);
        // 星星的上下间距
        verticalSpacing = array.getDimension(R.styleable.RatingBarView_topbottom, 0);
        // 第一个星星左边距
        leftMargin = array.getDimension(R.styleable.RatingBarView_left, 0);
        // 星星上边距
        topMargin = array.getDimension(R.styleable.RatingBarView_top, 0);
        // 最后一个星星的右边距
        rightMargin = array.getDimension(R.styleable.RatingBarView_right, 0);
        // 星星的下边距
        bottomMargin = array.getDimension(R.styleable.RatingBarView_bottom, 0);
        // 空星星的图片
        emptyDrawable = array.getDrawable(R.styleable.RatingBarView_starEmpty);
        // 实心星星的图片
        fillDrawable = array.getDrawable(R.styleable.RatingBarView_starFill);
        array.recycle();

        // Stars are added in order, so child index i is star i; the click handler and setRating
        // both rely on this.
        for (int i = 0; i < starCount; i++) {
            ImageView imageView = createStarView(context, attrs, i);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickable){
                        // The first star (index 0) gives rating 1, and the third gives 3.
                        rating = 1 + indexOfChild(v);
                        if (listener != null) {
                            // Redraws the stars before notifying, so the listener sees the updated
                            // row. With no listener set, only the rating field changes and the
                            // stars are not redrawn.
                            setRating(rating, false);
                            listener.onRatingChanged(RatingBarView.this, rating);
                        }
                    }

                }
            });
            addView(imageView);
        }

    }

    /**
     * 创建star视图
     */
    private ImageView createStarView(Context context, AttributeSet attrs, int index) {
        //判断是否点了水平间距和垂直间距
        if (horizontalSpacing != 0) {
            // This overwrites the shared margin fields, so horizontal spacing replaces left/right
            // margins for this star and every later one.
            leftMargin = rightMargin = horizontalSpacing;
        }

        if (verticalSpacing != 0) {
            topMargin = bottomMargin = verticalSpacing;
        }

        // left 和right 是按照一半去处理的
        int leftPadding = Math.round(leftMargin / 2);
        // Each side gets half the margin, so two neighbouring stars with 20px margins are 10 + 10
        // = 20px apart.
        int rightPadding = Math.round(rightMargin / 2);
        ImageView imageView = new ImageView(context);
        int width = Math.round(starImageSize);//图片的宽度
        // Height is the star size plus the top and bottom margins. For example, 4 + 4 margins and
        // a 24px star give 32.
        int height = Math.round(topMargin +
                bottomMargin) + Math.round(starImageSize);//图片的长度
        //在左边
        ViewGroup.LayoutParams layoutParams = null;
        // The first star has no left padding and the last has no right padding, so the row's outer
        // edges are flush. With a single star, the index-0 branch applies and that star keeps its
        // right padding.
        if (index == 0) {
            layoutParams = new ViewGroup.LayoutParams(width + rightPadding, height);
            leftPadding = 0;
        } else if (index == starCount - 1) {
            layoutParams = new ViewGroup.LayoutParams(width + leftPadding, height);
            rightPadding = 0;
        } else {
            layoutParams = new ViewGroup.LayoutParams(width + leftPadding + rightPadding, height);
        }
        imageView.setPadding(leftPadding, Math.round(topMargin), rightPadding,
                Math.round(bottomMargin));
        imageView.setLayoutParams(layoutParams);
        // 赋值图片
        imageView.setImageDrawable(fillDrawable);
        return imageView;

    }


    /**
     * 设置星级
     */
    public void setRating(int ratingCount, boolean anim) {
        // Clamps to the range 0 to starCount; with 5 stars, 7 becomes 5 and -2 becomes 0.
        ratingCount = Math.max(Math.min(ratingCount, starCount), 0);
        rating = ratingCount;
        int colorRating = ratingCount;

        for (int i = 0; i < colorRating; i++) {
            ImageView view = (ImageView) getChildAt(i);
            view.setImageDrawable(fillDrawable);
            if (anim) {
                ScaleAnimation scaleAnimation = new ScaleAnimation(0, 0, 1, 1);
                getChildAt(i).startAnimation(scaleAnimation);
            }

        }

        // Walks down from the last star to index ratingCount, which covers exactly the children
        // the first loop did not fill.
        for (int i = starCount - 1; i >= ratingCount; i--) {
            ((ImageView)getChildAt(i)) .setImageDrawable(emptyDrawable);
        }
    }

    /**
     * 获取星的个数
     */
    public int getStarCount() {
        // Returns the current rating, which is the number of selected stars, not the total
        // starCount.
        return rating;
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        this.clickable = clickable;
    }


    public interface OnRatingListener {
        /**
         * 星级改变时候回调
         */
        void onRatingChanged(RatingBarView ratingBar, int ratingCount);
    }

    /**
     * Only one listener is held; setting null stops clicks from redrawing or notifying.
     */
    public void setOnRatingListener(OnRatingListener listener) {
        this.listener = listener;
    }


    /**
     * 星星在构造时已创建，此处不改变星星总数
     */
    public void setStarCount(int starCount) {
        this.starCount = this.starCount;
    }

    /**
     * 设置默认星星资源
     */
    public void setStarEmptyDrawable(Drawable drawable) {
        // Takes effect on the next setRating call; stars already showing keep their current
        // drawable.
        this.emptyDrawable = drawable;
    }

    /**
     * 设置已选中星星资源
     */
    public void setStarFillDrawable(Drawable drawable) {
        this.fillDrawable = drawable;
    }

    /**
     * 设置星星的尺寸
     */
    public void setStarImageSize(int starImageSize) {
        // Only the field changes; stars created in the constructor keep their layout params.
        this.starImageSize = starImageSize;
    }

}
