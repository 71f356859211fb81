/*
 * Shows a row of category tags that can be opened into a panel for choosing up to three of them,
 * and reports the chosen list to a TagClickListener. setData fills allTags and builds the adapter
 * over displayTags. Every later change reorders displayTags so that chosen tags come first, then
 * refreshes the adapter. The expanded flag picks the mode: while it is true the view sits as a
 * 40dp strip and a tag tap applies at once; while it is false the panel is open and taps only
 * build pendingTags until confirm copies them into selectedTags. setData must run before any
 * refresh, since the adapter is only set there.
 */
package com.lanvovo.dashi.answer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CategoryTagView extends FrameLayout {
    private TagClickListener tagClickListener;

    private View backgroundView;
    private ConstraintLayout tagContainer;
    private TagFlowLayout tagFlowLayout;
    private FrameLayout showOrHideLayout;
    private ImageView showOrHideIcon;
    private LinearLayout buttonLayout;
    private TextView resetView;
    private TextView confirmView;

    /**
     * While true, the container is the 40dp strip set in findViews. toggleExpand opens the panel
     * when this is true and then flips it, so false means the panel is showing.
     */
    private boolean expanded = true;
    private List<String> displayTags = new ArrayList<>();
    private List<String> allTags = new ArrayList<>();
    /**
     * selectedTags is the applied choice passed to the listener. pendingTags holds choices made in
     * the open panel and is only moved into selectedTags by the confirm button.
     */
    private List<String> selectedTags = new ArrayList<>();
    private List<String> pendingTags = new ArrayList<>();

    public CategoryTagView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CategoryTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CategoryTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.answer_ask_category_tag_view, this, true);
        findViews();
        setListeners();
    }

    private void findViews() {
        backgroundView = findViewById(R.id.v_bg);
        tagContainer = findViewById(R.id.clTagContainer);
        tagFlowLayout = findViewById(R.id.tflTagContainer);
        showOrHideLayout = findViewById(R.id.flShowOrHide);
        showOrHideIcon = findViewById(R.id.ivShowOrHide);
        buttonLayout = findViewById(R.id.llButton);
        resetView = findViewById(R.id.tvReset);
        confirmView = findViewById(R.id.tvConfirm);

        // Starts at the collapsed 40dp height, which matches expanded starting as true.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tagContainer.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(getContext(), 40.0F);
        tagContainer.setLayoutParams(layoutParams);
    }

    private void setListeners() {
        showOrHideLayout.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Seeds the panel edits with the current choice, so confirming without changes
                // keeps that choice.
                pendingTags.clear();
                pendingTags.addAll(selectedTags);
                toggleExpand();
                if (selectedTags.isEmpty()) {
                    tagFlowLayout.getAdapter().notifyDataChanged();
                } else {
                    // This is checked after toggleExpand has flipped the flag. A strip that is now
                    // closed puts the chosen tags first, while a panel that is now open goes back
                    // to the allTags order.
                    updateDisplayTags(expanded ? selectedTags : allTags);
                }
            }
        });

        resetView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Clears the choice and tells the listener with an empty list. It leaves the panel
                // open and does not reorder displayTags.
                pendingTags.clear();
                selectedTags.clear();
                tagFlowLayout.getAdapter().notifyDataChanged();
                if (tagClickListener != null) {
                    tagClickListener.onSelectionChanged(selectedTags);
                }
            }
        });

        confirmView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (!selectedTags.isEmpty() || !pendingTags.isEmpty()) {
                    displayTags.clear();
                }
                // Replaces the applied choice with the panel edits. With pending A,C and allTags
                // A,B,C,D, the strip then shows A,C,B,D, and toggleExpand closes the open panel.
                selectedTags.clear();
                selectedTags.addAll(pendingTags);
                pendingTags.clear();
                updateDisplayTags(selectedTags);
                toggleExpand();

                // The per-tag analytics run only when a listener is set, once for each applied
                // tag.
                if (tagClickListener != null) {
                    for (String tag : selectedTags) {
                        ConsultAnalytics.trackCategorySubcategoryList(CategoryTagView.this.getContext(), tag);
                    }
                    tagClickListener.onSelectionChanged(selectedTags);
                }
            }
        });
    }

    private void toggleExpand() {
        // Reads expanded before flipping it at the end. When it is true, this rotates the arrow,
        // shows the buttons and backdrop, lets the container wrap every tag and logs the drop-down
        // event. When it is false, it restores the 40dp strip and hides the buttons and backdrop.
        showOrHideIcon.setRotation(expanded ? 180.0F : 0.0F);
        buttonLayout.setVisibility(expanded ? VISIBLE : GONE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tagContainer.getLayoutParams();
        if (expanded) {
            StatisticsHelper.trackEvent("service_category_list_down", "服务tab_分类老师列表页_分类下拉按钮");
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = DensityUtils.dp2px(getContext(), 40.0F);
        }
        tagContainer.setLayoutParams(layoutParams);
        backgroundView.setVisibility(expanded ? VISIBLE : GONE);
        expanded = !expanded;
    }

    // 传入的标签排在最前，其余按原顺序跟在后面
    private void updateDisplayTags(List<String> newData) {
        // Refills the list in place, so the instance handed to the adapter in setupTagAdapter is
        // the one that gets updated. For example, allTags A,B,C,D with newData C,A yields C,A,B,D.
        // Tags in newData that are missing from allTags are still prepended.
        displayTags.clear();
        displayTags.addAll(allTags);
        Iterator<String> iterator = displayTags.iterator();
        while (iterator.hasNext()) {
            if (newData.contains(iterator.next())) {
                iterator.remove();
            }
        }
        displayTags.addAll(0, newData);
        tagFlowLayout.getAdapter().notifyDataChanged();
    }

    private void setupTagAdapter() {
        // Each bound tag shows as selected, with its cancel icon, exactly when it is in
        // selectedTags. Pending choices therefore only appear through the click handlers below
        // until the next refresh.
        tagFlowLayout.setAdapter(new TagAdapter<String>(displayTags) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                View view = LayoutInflater.from(CategoryTagView.this.getContext()).inflate(R.layout.answer_ask_category_tag_content_view, null);
                TextView tagView = view.findViewById(R.id.tvTag);
                ImageView cancelView = view.findViewById(R.id.ivCancel);
                tagView.setText(tag);
                tagView.setSelected(selectedTags.contains(tag));
                cancelView.setVisibility(selectedTags.contains(tag) ? View.VISIBLE : View.GONE);
                tagView.setOnClickListener(new LoginGuardClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Deselecting in panel mode only drops the pending edit. In strip mode,
                        // selectedTags changes at once, the order falls back to allTags when
                        // nothing is left, and the listener is told.
                        if (v.isSelected()) {
                            pendingTags.remove(tag);
                            tagView.setSelected(false);
                            cancelView.setVisibility(View.GONE);
                            if (expanded) {
                                selectedTags.remove(tag);
                                updateDisplayTags(selectedTags.isEmpty() ? allTags : selectedTags);
                                if (tagClickListener != null) {
                                    ConsultAnalytics.trackCategorySubcategoryList(CategoryTagView.this.getContext(), tag);
                                    tagClickListener.onSelectionChanged(selectedTags);
                                }
                            }
                        } else {
                            if (expanded) {
                                // Strip mode applies at once, and the cap counts selectedTags, so
                                // a fourth tap shows the toast and changes nothing. pendingTags is
                                // reset to just this tag before it is appended.
                                if (selectedTags.size() == 3) {
                                    ToastUtils2.showLongToast(v.getContext(), "最多只能选择三个");
                                    return;
                                }
                                if (!pendingTags.contains(tag) && !selectedTags.contains(tag)) {
                                    pendingTags.clear();
                                    pendingTags.add(tag);
                                    selectedTags.addAll(pendingTags);
                                    updateDisplayTags(selectedTags);

                                    if (tagClickListener != null) {
                                        tagClickListener.onSelectionChanged(selectedTags);
                                    }
                                }
                            } else {
                                // Panel mode only edits pendingTags, capped at three. A tag that
                                // is already pending is just marked selected again.
                                if (!pendingTags.contains(tag)) {
                                    if (pendingTags.size() == 3) {
                                        ToastUtils2.showLongToast(v.getContext(), "最多只能选择三个");
                                        return;
                                    }
                                    pendingTags.add(tag);
                                }
                                tagView.setSelected(true);
                                cancelView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                cancelView.setOnClickListener(new LoginGuardClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Follows the same path as deselecting a tag by tapping it, but without
                        // the analytics call.
                        pendingTags.remove(tag);
                        tagView.setSelected(false);
                        cancelView.setVisibility(View.GONE);
                        if (expanded) {
                            selectedTags.remove(tag);
                            updateDisplayTags(selectedTags.isEmpty() ? allTags : selectedTags);
                            if (tagClickListener != null) {
                                tagClickListener.onSelectionChanged(selectedTags);
                            }
                        }
                    }
                });
                return view;
            }
        });
    }

    /**
     * 重置选择，通知监听器并刷新标签
     */
    public void resetSelection() {
        pendingTags.clear();
        selectedTags.clear();
        // Refills displayTags from allTags only when it is empty; otherwise the current order is
        // kept.
        if (displayTags.isEmpty()) {
            displayTags.addAll(allTags);
        }
        if (tagClickListener != null) {
            tagClickListener.onSelectionChanged(selectedTags);
        }
        tagFlowLayout.getAdapter().notifyDataChanged();
    }

    public void setData(List<String> data) {
        // Appends to both lists and builds a new adapter, so a second call adds the data again on
        // top of the existing tags.
        displayTags.addAll(data);
        allTags.addAll(data);
        setupTagAdapter();
    }

    public void setOnTagClickListener(TagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    /**
     * Receives the selectedTags list itself, which this view later clears and refills.
     */
    public interface TagClickListener {
        void onSelectionChanged(List<String> selectedTags);
    }
}
