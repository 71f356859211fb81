/*
 * Runs a swipe-card stack in which the top card cannot be dismissed while it sits near the
 * horizontal centre of the RecyclerView. As the top card is dragged, the cards beneath it grow and
 * rise, and the top card tilts and fades in a love or delete badge. onChildDraw records which side
 * of centre the top card is on. onSwiped then reports that side to the listener, and also reports
 * the end of the cards when the data list holds one item. The near-centre test compares against
 * horizontalDeviation, which only the three-argument constructor sets.
 */
package com.lanvovo.dashi.home.composition;

import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.home.R;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.mcxtzhang.layoutmanager.swipecard.CardConfig;
import com.mcxtzhang.layoutmanager.swipecard.RenRenCallback;

import java.util.List;

public class TanTanCallback extends RenRenCallback {
    /**
     * Tilt in degrees reached once the horizontal drag equals the swipe threshold; smaller drags
     * tilt proportionally.
     */
    private static final int MAX_ROTATION_ANGLE = 15;
    private OnRemoveOverListener removeOverListener;

    public TanTanCallback(RecyclerView rv, RecyclerView.Adapter adapter, List datas) {
        super(rv, adapter, datas);
        // Converts 50dp to pixels for the current screen; at a density of 2.0 this gives 100 px.
        horizontalDeviation = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, mRv.getContext().getResources().getDisplayMetrics());
    }

    /**
     * Both overloads write this one field, so each call replaces whichever listener was set
     * before.
     */
    public void setRemoveOverListener(OnRemoveOverListener mOnReMoveOverListener) {
        removeOverListener = mOnReMoveOverListener;
    }

    /** Only the end of the cards matters to the caller: the swipe direction is not reported. */
    public void setRemoveOverListener(final Runnable onRemoveOver) {
        setRemoveOverListener(new OnRemoveOverListener() {
            @Override
            public void onRemoveOver() {
                onRemoveOver.run();
            }

            @Override
            public void onTopViewPositionChanged(boolean isTopViewOnLeft) {
            }
        });
    }

    /**
     * onRemoveOver fires from onSwiped only when the data list size is 1; onTopViewPositionChanged
     * fires after every swipe.
     */
    public interface OnRemoveOverListener {
        void onRemoveOver();
        void onTopViewPositionChanged(boolean isTopViewOnLeft);
    }

    /**
     * 最上面的卡片是否在正中央左右的相对应可忽略范围内，可自定义范围值
     */
    int horizontalDeviation;

    /**
     * 设置最上面的卡片是否在正中央左右的相对应可忽略范围,以像素为单位(默认为50dp换算后的值)，可自定义
     */
    public TanTanCallback setHorizontalDeviation(int horizontalDeviation) {
        this.horizontalDeviation = horizontalDeviation;
        return this;
    }

    public boolean isNearCenter(View topView) {
        // getX includes translation, so this measures the dragged position. Widths use integer
        // division. Example: RecyclerView 1080 wide, card at x 40 and 1000 wide gives 540 - 40 -
        // 500 = 0, under a 100 px deviation, so the card counts as near centre.
        return Math.abs((mRv.getWidth() / 2 - topView.getX() - (topView.getWidth() / 2))) < horizontalDeviation;
    }

    public int getHorizontalDeviation(){
        return horizontalDeviation;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // The top card is the last child, because the stack draws it over the others.
        View topView = mRv.getChildAt(mRv.getChildCount() - 1);
        if (isNearCenter(topView)) {
            // No fling can exceed Float.MAX_VALUE, so a card released near centre cannot be flung
            // away.
            return Float.MAX_VALUE;
        }
        return super.getSwipeEscapeVelocity(defaultValue);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        if (isNearCenter(viewHolder.itemView)) {
            // A threshold no drag can reach keeps a near-centre card from being swiped by
            // distance.
            return Float.MAX_VALUE;
        }
        return super.getSwipeThreshold(viewHolder);
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        View topView = mRv.getChildAt(mRv.getChildCount() - 1);
        if (isNearCenter(topView)) {
            return Float.MAX_VALUE;
        }
        return super.getSwipeVelocityThreshold(defaultValue);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);


        // 下面是要在拖动的时候让下面的View跟着动(缩放大小,translationY)
        double fraction = Math.sqrt(dX * dX + dY * dY) / getThreshold(viewHolder);// 得到移动的比例
        if (fraction > 1) {
            fraction = 1;
        }

        int childCount = recyclerView.getChildCount();
        for (int position = 0; position < childCount; position++) {
            View itemView = recyclerView.getChildAt(position);
            // Level is 0 for the top card, 1 for the card under it, and so on. At level 1 with
            // fraction 1, scale reaches 1 - gap + gap = 1 and translationY reaches 0, the top
            // card's own values.
            int level = childCount - position - 1;

            if (level > 0) {
                itemView.setScaleX((float) (1 - CardConfig.SCALE_GAP * level + CardConfig.SCALE_GAP * fraction));
                // The deepest visible level scales only in X; its height and offset stay put while
                // the others move up.
                if (level < CardConfig.MAX_SHOW_COUNT - 1) {
                    itemView.setScaleY((float) (1 - CardConfig.SCALE_GAP * level + CardConfig.SCALE_GAP * fraction));
                    itemView.setTranslationY((float) (CardConfig.TRANS_Y_GAP * level - CardConfig.TRANS_Y_GAP * fraction));
                }
            } else {// 即第childCount - 1项,即最上面的卡片
                // 旋转
                float rotateRatio = dX / getThreshold(viewHolder);
                if (rotateRatio > 1) {
                    rotateRatio = 1;
                } else if (rotateRatio < -1) {
                    rotateRatio = -1;
                }
                itemView.setRotation(rotateRatio * MAX_ROTATION_ANGLE);
                // 根据拖动方向逐渐显示love或del标签
                if (viewHolder instanceof ViewHolder) {
                    // rotateRatio doubles as badge alpha, so the badge is fully opaque once the
                    // drag reaches the threshold; the opposite badge keeps whatever alpha it last
                    // had.
                    if (dX > 0) {// LOVE，alpha随拖动比例增大
                        ((ViewHolder) viewHolder).setAlpha(R.id.iv_love, rotateRatio);
                    } else if (dX < 0) {// DEL
                        ((ViewHolder) viewHolder).setAlpha(R.id.iv_del, -rotateRatio);
                    } else {// dx=0
                        ((ViewHolder) viewHolder).setAlpha(R.id.iv_love, 0f);
                        ((ViewHolder) viewHolder).setAlpha(R.id.iv_del, 0f);
                    }
                }
            }
        }
        // This is the same offset isNearCenter uses; a positive value means the card's centre is
        // left of the RecyclerView's centre. An offset of exactly 0 leaves the previous side
        // unchanged.
        float tempHorizontalDeviation = mRv.getWidth() / 2 - viewHolder.itemView.getX() - (viewHolder.itemView.getWidth() / 2);
        if (tempHorizontalDeviation > 0) {
            topViewOnLeft = true;
        } else if (tempHorizontalDeviation < 0) {
            topViewOnLeft = false;
        }
    }

    /**
     * 最上面的 卡片位置是否靠左
     */
    private boolean topViewOnLeft;

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        super.onSwiped(viewHolder, direction);
        // The size is read after super.onSwiped runs, so the result depends on the list as the
        // parent leaves it.
        if (mDatas.size() == 1) {
            if (removeOverListener != null) {
                removeOverListener.onRemoveOver();
            }
        }
        if (removeOverListener != null) {
            removeOverListener.onTopViewPositionChanged(topViewOnLeft);
        }
        // Resets tilt and badges so that the view, if it is bound to another card, starts upright
        // with both badges hidden.
        viewHolder.itemView.setRotation(0);
        if (viewHolder instanceof ViewHolder) {
            ((ViewHolder) viewHolder).setAlpha(R.id.iv_love, 0f);
            ((ViewHolder) viewHolder).setAlpha(R.id.iv_del, 0f);
        }
    }

    /**
     * This constructor leaves horizontalDeviation at 0, so isNearCenter stays false until
     * setHorizontalDeviation is called.
     */
    public TanTanCallback(int dragDirs, int swipeDirs, RecyclerView rv, RecyclerView.Adapter adapter, List datas) {
        super(dragDirs, swipeDirs, rv, adapter, datas);
    }

}
