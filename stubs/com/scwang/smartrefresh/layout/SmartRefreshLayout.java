// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// a FrameLayout that hosts its content (and its header/footer children) and keeps the refresh and
// load-more bookkeeping: autoRefresh() starts a refresh, a RecyclerView in the content scrolled to
// its end starts a load-more, a pull down on the content at its top past the header's height starts a
// refresh, and the finish calls end them; listeners, header and footer are told. While a refresh runs the
// content takes no touch: it goes on to the views around the layout. The header and footer are shown only
// while they are pulled or work.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Keeps the refresh and load-more states and reports every change to the header, footer and
 * listeners, but moves nothing on screen: the header and footer are only switched between visible
 * and gone. The library instead slides the header, the footer and the content with the drag and
 * animates them back.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private RecyclerView mScrollTarget;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private float mHeaderMaxDragRate = 2.5f;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiListener;
    private float mTouchY;
    private boolean mDragging;

    private final RefreshKernel mKernel = () -> SmartRefreshLayout.this;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
                initPart(mHeader, Gravity.TOP, false);
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
                initPart(mFooter, Gravity.BOTTOM, false);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mHeader == null && sHeaderCreator != null) {
            setRefreshHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        }
        if (mFooter == null && sFooterCreator != null) {
            setRefreshFooter(sFooterCreator.createRefreshFooter(getContext(), this));
        }
        RecyclerView target = findRecyclerView(this);
        if (target != mScrollTarget) {
            if (mScrollTarget != null) {
                mScrollTarget.removeOnScrollListener(mScrollListener);
            }
            mScrollTarget = target;
            if (target != null) {
                target.addOnScrollListener(mScrollListener);
            }
        }
    }

    private RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child == partView(mHeader) || child == partView(mFooter)) {
                continue;
            }
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View partView(RefreshInternal part) {
        return part == null ? null : part.getView();
    }

    private void initPart(RefreshInternal part, int gravity, boolean add) {
        View view = part.getView();
        if (add) {
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        }
        view.setVisibility(View.GONE);
        int height = Math.max(view.getMeasuredHeight(), 0);
        part.onInitialized(mKernel, height, (int) (height * mHeaderMaxDragRate));
    }

    private int partHeight(RefreshInternal part) {
        return part == null ? 0 : part.getView().getHeight();
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = mState;
        if (oldState == newState) {
            return;
        }
        mState = newState;
        if (mHeader != null) {
            mHeader.onStateChanged(this, oldState, newState);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, oldState, newState);
        }
        if (mMultiListener != null) {
            mMultiListener.onStateChanged(this, oldState, newState);
        }
    }

    /**
     * Only reports the offset to the header and the multi-purpose listener, and always passes
     * isDragging as false, even while a finger drags. The library passes true during a drag and
     * also moves the views by this offset.
     */
    private void moveHeader(float percent) {
        int height = partHeight(mHeader);
        int offset = (int) (height * percent);
        int max = (int) (height * mHeaderMaxDragRate);
        if (mHeader != null) {
            mHeader.onMoving(false, percent, offset, height, max);
        }
        if (mMultiListener != null) {
            mMultiListener.onHeaderMoving(mHeader, false, percent, offset, height, max);
        }
    }

    private void startLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mState != RefreshState.None) {
            return;
        }
        if (mFooter != null) {
            mFooter.getView().setVisibility(View.VISIBLE);
            int height = partHeight(mFooter);
            mFooter.onReleased(this, height, height);
        }
        setState(RefreshState.Loading);
        if (mFooter != null) {
            int height = partHeight(mFooter);
            mFooter.onStartAnimator(this, height, height);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private RefreshLayout doFinishRefresh(int delayed, boolean success) {
        postDelayed(() -> {
            if (mState != RefreshState.Refreshing) {
                return;
            }
            int stay = mHeader != null ? mHeader.onFinish(this, success) : 0;
            setState(RefreshState.RefreshFinish);
            postDelayed(() -> {
                if (mState == RefreshState.RefreshFinish) {
                    moveHeader(0f);
                    if (mHeader != null) {
                        mHeader.getView().setVisibility(View.GONE);
                    }
                    setState(RefreshState.None);
                }
            }, Math.max(stay, 0));
        }, Math.max(delayed, 0));
        return this;
    }

    /**
     * The time that the footer's onFinish returns is ignored here, and the footer is hidden at
     * once. The library keeps the finished footer shown for that long before it goes back to None.
     */
    private RefreshLayout doFinishLoadMore(boolean success, boolean noMoreData) {
        if (mState == RefreshState.Loading) {
            if (mFooter != null) {
                mFooter.onFinish(this, success);
            }
            setState(RefreshState.LoadFinish);
            if (mFooter != null) {
                mFooter.getView().setVisibility(View.GONE);
            }
            setState(RefreshState.None);
        }
        if (noMoreData) {
            mNoMoreData = true;
            if (mFooter != null) {
                mFooter.setNoMoreData(true);
            }
        }
        return this;
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        initPart(header, Gravity.TOP, true);
        return this;
    }

    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        initPart(footer, Gravity.BOTTOM, true);
        if (mNoMoreData) {
            footer.setNoMoreData(true);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiListener = listener;
        return this;
    }

    /** Starts a refresh (on the next pass of the main looper, as the header would animate first). */
    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != RefreshState.None) {
            return false;
        }
        // Jumps the header straight to full height and releases it in one pass, with no animation.
        // The library animates the header down before the refresh starts.
        post(() -> {
            if (!mEnableRefresh || mState != RefreshState.None) {
                return;
            }
            if (mHeader != null) {
                mHeader.getView().setVisibility(View.VISIBLE);
            }
            setState(RefreshState.PullDownToRefresh);
            moveHeader(1f);
            setState(RefreshState.ReleaseToRefresh);
            startRefresh();
        });
        return true;
    }

    private void startRefresh() {
        if (mHeader != null) {
            int height = partHeight(mHeader);
            mHeader.onReleased(this, height, (int) (height * mHeaderMaxDragRate));
        }
        setState(RefreshState.Refreshing);
        if (mHeader != null) {
            int height = partHeight(mHeader);
            mHeader.onStartAnimator(this, height, (int) (height * mHeaderMaxDragRate));
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && (mState == RefreshState.Refreshing || mState == RefreshState.RefreshFinish)) {
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            mTouchY = e.getY();
            mDragging = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - mTouchY - ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (!mDragging && dy > 0 && mEnableRefresh && mHeader != null && mState == RefreshState.None
                    && (mScrollTarget == null || !mScrollTarget.canScrollVertically(-1))) {
                mDragging = true;
                mTouchY += dy;
                dy = 0;
                mHeader.getView().setVisibility(View.VISIBLE);
                MotionEvent cancel = MotionEvent.obtain(e);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
            }
            if (mDragging) {
                View header = mHeader.getView();
                header.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                float percent = Math.min(Math.max(dy, 0) / Math.max(header.getMeasuredHeight(), 1), mHeaderMaxDragRate);
                setState(percent >= 1 ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                moveHeader(percent);
                return true;
            }
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mDragging) {
            mDragging = false;
            if (mState == RefreshState.ReleaseToRefresh) {
                startRefresh();
            } else {
                moveHeader(0f);
                mHeader.getView().setVisibility(View.GONE);
                setState(RefreshState.None);
            }
            return true;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public RefreshLayout finishRefresh() {
        return doFinishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return doFinishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return doFinishRefresh(0, success);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return doFinishLoadMore(true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return doFinishLoadMore(success, false);
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return doFinishLoadMore(true, true);
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        if (mFooter != null) {
            mFooter.setNoMoreData(false);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }
}
