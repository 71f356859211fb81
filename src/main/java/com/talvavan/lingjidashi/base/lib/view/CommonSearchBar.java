/*
 * Builds a search bar by inflating either a caller-supplied layout or the default one into this
 * FrameLayout. It then binds that layout's search area and ask-question text to a
 * SearchBarListener. Both clicks go through SafeClick.LoginGuardClickListener's doClick and are
 * forwarded only when a listener is set. A search click first records the same event through
 * AnalyticsHelper and EventTracker. Any supplied layout must contain search_lay, search_text and
 * ask_question, because bindViews looks them up unconditionally.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.evtelin.sdk.core.EventTracker;

import oms.mmc.analytics.AnalyticsHelper;

/**
 * 搜索栏.
 */
public class CommonSearchBar extends FrameLayout {

    public interface SearchBarListener {
        void onSearchClick();
        void onAskQuestionClick();
    }

    /**
     * -1 means no custom layout, so inflateLayout falls back to the default one.
     */
    private int layoutResId = -1;
    private View searchLayout;
    private TextView searchText;
    private TextView askQuestionText;
    private SearchBarListener listener;

    public CommonSearchBar(@NonNull Context context) {
        super(context);
        inflateLayout();
    }

    public CommonSearchBar(@NonNull Context context, @LayoutRes int layoutResId) {
        super(context);
        // This must be assigned before inflateLayout, which reads it; the other constructors leave
        // -1.
        this.layoutResId = layoutResId;
        inflateLayout();
    }

    public CommonSearchBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public CommonSearchBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    public void initLayoutParams(){
        // The bar asks for full width and wrap-content height; a parent adding it with its own
        // params replaces these.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);
    }

    /**
     * 埋点
     */
    public static void trackSearchClick(Context context){
        // The same event name is sent to both analytics backends.
        AnalyticsHelper.onEvent(context,"V100_release_click");
        EventTracker.getInstance().builder()
                .eventName("V100_release_click")
                .build().send();
    }

    private void inflateLayout() {
        initLayoutParams();
        int layoutID = this.layoutResId == -1 ? R.layout.base_commend_search_bar : this.layoutResId;
        // Inflating without attaching lets the view be added below with explicit match-width,
        // wrap-height params.
        View view = LayoutInflater.from(getContext()).inflate(layoutID, this, false);
        bindViews(view);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(view, layoutParams);
    }

    private void bindViews(View view) {
        // A layout lacking search_lay or ask_question makes the listener setup below throw a
        // NullPointerException.
        this.searchLayout = view.findViewById(R.id.search_lay);
        this.searchText = (TextView) view.findViewById(R.id.search_text);
        this.askQuestionText = (TextView) view.findViewById(R.id.ask_question);
        this.searchLayout.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Tracking sits inside the null check, so with no listener set a search click
                // records nothing.
                if (CommonSearchBar.this.listener != null) {
                    CommonSearchBar.trackSearchClick(CommonSearchBar.this.getContext());
                    CommonSearchBar.this.listener.onSearchClick();
                }
            }
        });
        this.askQuestionText.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (CommonSearchBar.this.listener != null) {
                    CommonSearchBar.this.listener.onAskQuestionClick();
                }
            }
        });
    }

    public void hideAskQuestion() {
        // GONE also frees the space the ask-question text occupied in the layout.
        askQuestionText.setVisibility(View.GONE);
    }

    public void setEventListener(SearchBarListener listener) {
        this.listener = listener;
    }

    public void setSearchText(String text) {
        searchText.setText(text);
    }
}
