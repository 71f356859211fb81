/*
 * Shows a full-screen popup where the user picks category filters: up to three service directions,
 * one teacher attribute, one gender and one consultation way. On confirm it hands those choices to
 * a listener. The constructor copies the two input lists, inflates and binds the layout, then
 * gives each tag flow its own FilterTagAdapter. Each adapter draws its tags from the shared
 * selection fields (selectedServices, teacherAttr, genderPosition, consultWayPosition) and writes
 * clicks back into those same fields. Reset clears the fields and redraws the flows; confirm
 * dismisses and passes the current values on. The service flow shows at most nine tags until the
 * expand toggle rebuilds it with all of them.
 */
package com.lanvovo.dashi.answer.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * 描述：分类的筛选过滤窗口类
 */
public class CategoryFilterPopupWindow extends PopupWindow {

    /**
     * 服务items
     */
    private List<String> serviceItems = null;

    /**
     * 老师属性
     */
    private List<String> teacherAttrItems = null;

    /**
     * 性别
     */
    private List<String> genderData = null;

    /**
     * 咨询方式
     */
    private List<String> consultWayItems = null;

    /**
     * 选中的服务方向
     */
    private List<String> selectedServices = null;

    /**
     * 性别
     */
    private int genderPosition = 0;

    /**
     * 咨询方式的选择的position
     */
    private int consultWayPosition = 0;

    /**
     * 流布局
     */
    private TagFlowLayout professionFlow, teacherAttrFlow, genderFlow, consultFlow;

    /**
     * views
     */
    private List<TextView> genderViews = null;
    /**
     * Each adapter's getView adds the tag views it creates to these lists, so a click can deselect
     * every peer in a single-choice group.
     */
    private List<TextView> consultViews = null;
    private List<TextView> teacherAttrViews = null;
    /**
     * Backing list for the service flow; buildVisibleServices refills it, and the toggle click can
     * replace it with the list that method returns.
     */
    private List<String> visibleServices = null;

    private Space spaceView;
    private TextView confirmView, resetView;
    private ConstraintLayout tagContainer;
    private TextView professionTitleView, teacherTitleView;

    private FilterConfirmListener listener;

    private FilterTagAdapter genderAdapter;

    private LinearLayout openCloseLayout;
    private ImageView openCloseArrow;
    private TextView openCloseText;

    /**
     * 下次点击是否展开全部服务
     */
    private boolean expanded = true;

    /**
     * Null until reset or a teacher-attribute click; null or empty makes the position-0 tag show
     * as selected. Clicking position 0 stores that tag's own text here, and confirm passes
     * whichever value is held.
     */
    private String teacherAttr;

    private Activity activity;

    /**
     * Copies both lists into new ArrayLists, so inserting the "unlimited" tag later does not
     * change the caller's lists. initView runs last because it reads these lists and the fields
     * above.
     */
    public CategoryFilterPopupWindow(Activity activity, List<String> serviceItems, List<String> teacherAttrItems) {
        // Both dimensions are MATCH_PARENT, so the window covers the whole screen; dismissal
        // relies on the container touch listener and outside touches.
        super(FrameLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        // 性别
        genderData = new ArrayList<>();
        // 咨询方式
        consultWayItems = new ArrayList<>();
        //服务方向被选中的item
        selectedServices = new ArrayList<>();
        genderViews = new ArrayList<>();
        consultViews = new ArrayList<>();
        teacherAttrViews = new ArrayList<>();
        visibleServices = new ArrayList<>();
        this.serviceItems = new ArrayList<>();
        this.serviceItems.addAll(serviceItems);
        this.teacherAttrItems = new ArrayList<>();
        this.teacherAttrItems.addAll(teacherAttrItems);
        initView();
    }

    /**
     * 选中咨询方式的某个view
     *
     * @param view 对应的view
     */
    private void selectConsultView(View view) {
        // Clears every consult tag before selecting the clicked one, which keeps the group
        // single-choice.
        for (TextView t : consultViews) {
            t.setSelected(false);
        }
        view.setSelected(true);
    }

    /**
     * 恢复初始化的状态
     */
    private void reset() {
        // Clears the view lists before notifying, so that only views created by the following
        // redraw are held in them.
        selectedServices.clear();
        genderPosition = 0;
        consultWayPosition = 0;
        teacherAttr = "";
        genderViews.clear();
        consultViews.clear();
        teacherAttrViews.clear();
        // The service and teacher flows get no adapter when their source lists are empty, hence
        // the null checks; gender and consult adapters are always set in setupFilters.
        if (professionFlow.getAdapter() != null) {
            professionFlow.getAdapter().notifyDataChanged();
        }
        if (teacherAttrFlow.getAdapter() != null) {
            teacherAttrFlow.getAdapter().notifyDataChanged();
        }
        consultFlow.getAdapter().notifyDataChanged();
        genderFlow.getAdapter().notifyDataChanged();
    }

    /**
     * 设置流布局adapter的数据加载
     */
    private void setupServices() {
        // With no services, the title, the flow and the expand toggle are all hidden and no
        // adapter is set.
        if (ListUtils.isEmpty(serviceItems)) {
            professionTitleView.setVisibility(View.GONE);
            professionFlow.setVisibility(View.GONE);
            openCloseLayout.setVisibility(View.GONE);
            return;
        }
        // This local list shadows the field and is either the field itself or a subList view of
        // it.
        List<String> visibleServices = buildVisibleServices();
        professionFlow.setAdapter(new FilterTagAdapter(visibleServices, FilterTypeEnum.SERVICE_TYPE));
    }

    private void setupTeacherAttrs() {
        if (ListUtils.isEmpty(teacherAttrItems)) {
            teacherTitleView.setVisibility(View.GONE);
            teacherAttrFlow.setVisibility(View.GONE);
        } else {
            // Inserting "unlimited" at index 0 makes position 0 mean no filter; this changes only
            // the copy made in the constructor.
            teacherAttrItems.add(0, activity.getResources().getString(R.string.answer_unlimit_tag_txt));
            teacherAttrFlow.setAdapter(new FilterTagAdapter(teacherAttrItems, FilterTypeEnum.TEACHER_ATTR_TYPE));
        }
    }

    /**
     * Positions are 0 unlimited, 1 male, 2 female, and genderPosition passed to the listener is
     * this index.
     */
    private void setupGender() {
        // 性别
        genderData.add(activity.getResources().getString(R.string.answer_unlimit_tag_txt));
        genderData.add(activity.getResources().getString(R.string.answer_ask_fast_test_input_user_info_sex_type_male));
        genderData.add(activity.getResources().getString(R.string.answer_ask_fast_test_input_user_info_sex_type_female));
        FilterTagAdapter fta = genderAdapter = new FilterTagAdapter(genderData, FilterTypeEnum.GENDER_TYPE);
        genderFlow.setAdapter(fta);
    }

    /**
     * Three options with "unlimited" at position 0, so consultWayPosition ranges from 0 to 2.
     */
    private void setupConsultWay() {
        consultWayItems.add(activity.getResources().getString(R.string.answer_unlimit_tag_txt));
        consultWayItems.add(activity.getResources().getString(R.string.answer_word_and_video_tag_txt));
        consultWayItems.add(activity.getResources().getString(R.string.answer_attachment_call_tag_txt));
        consultFlow.setAdapter(new FilterTagAdapter(consultWayItems, FilterTypeEnum.CONSULT_WAY_TYPE));
    }

    /**
     * 加载菜单
     */
    private void setupFilters() {
        setupServices();
        setupTeacherAttrs();
        setupGender();
        setupConsultWay();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // bindViews must run before setupFilters, because every setup method touches the bound
        // views.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.answer_category_list_filter, null);
        /*设置外部可点击*/
        setOutsideTouchable(true);

        setContentView(contentView);

        /*设置弹出窗体可获取焦点*/
        setFocusable(true);
        // Lets the window extend beyond the screen bounds, which the status-bar-height space in
        // bindViews allows for.
        setClippingEnabled(false);

        /*设置弹出窗体的动画*/
        setAnimationStyle(R.style.CategoryFilterAnim);

        bindViews(contentView);
        setupFilters();
    }

    /**
     * 构建可见的服务选项
     * <p>
     * 当服务选项超9个时,默认显示前9个,点击更多会加载全部服务选项
     *
     * @return 可见服务选项
     */
    private List<String> buildVisibleServices() {
        // Example: 12 services become 13 entries with "unlimited" first, and the first 9 are
        // returned (unlimited plus 8 services) while the toggle stays visible. With 5 services,
        // all 6 are returned and the toggle is hidden. The 9-entry result is a subList view of the
        // field, not a copy.
        visibleServices.clear();
        visibleServices.addAll(serviceItems);
        visibleServices.add(0, activity.getResources().getString(R.string.answer_unlimit_tag_txt));
        if (visibleServices.size() > 9) {
            return visibleServices.subList(0, 9);
        } else {
            openCloseLayout.setVisibility(View.GONE);
            return visibleServices;
        }
    }

    /**
     * @param view 绑定的view
     */
    private void bindViews(View view) {
        professionFlow = view.findViewById(R.id.tflProfessionTag);
        teacherAttrFlow = view.findViewById(R.id.tflTeacherPropertiesTag);
        genderFlow = view.findViewById(R.id.tflSexTag);
        consultFlow = view.findViewById(R.id.tflConsultTypeTag);
        openCloseLayout = view.findViewById(R.id.llOpenOrClose);
        openCloseText = view.findViewById(R.id.tvOpenOrClose);
        openCloseArrow = view.findViewById(R.id.ivOpenOrCloseArrow);
        professionTitleView = view.findViewById(R.id.tvProfessionTitle);
        teacherTitleView = view.findViewById(R.id.tvTeacherPropertiesTitle);
        tagContainer = view.findViewById(R.id.clTagContainer);
        resetView = view.findViewById(R.id.tvResetCondition);
        confirmView = view.findViewById(R.id.tvConfirm);
        spaceView = view.findViewById(R.id.space);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) spaceView.getLayoutParams();
        // Space height equals the status bar height plus 10dp, pushing content below the status
        // bar.
        params.height = DensityUtils.getStatusBarHeight(activity) + DensityUtils.dp2px(activity, 10.0F);
        // Teacher and assistant users never see the teacher-attribute section, though
        // setupTeacherAttrs may still attach an adapter to it.
        if (ConfigHolder.getInstance().isTeacherUser() || ConfigHolder.getInstance().isTeacherAssistant()) {//老师和老师助手隐藏
            teacherTitleView.setVisibility(View.GONE);
            teacherAttrFlow.setVisibility(View.GONE);
        }
        // Any touch delivered to the container dismisses the popup; returning false lets the event
        // continue to other handlers.
        tagContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
        // Reset only clears selections and leaves the popup open.
        resetView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                StatisticsHelper.trackEvent("service_category_screening_popup_reset", "服务tab_服务分类_筛选_浮窗_重置");
                reset();
            }
        });
        // Dismisses first, then passes the live selectedServices field itself rather than a copy;
        // with no listener set, confirm only dismisses.
        confirmView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                StatisticsHelper.trackEvent("service_category_screening_popup_confirm", "服务tab_服务分类_筛选_浮窗_确定");
                dismiss();
                if (listener != null) {
                    listener.onConfirm(selectedServices, teacherAttr, genderPosition, consultWayPosition);
                }
            }
        });
        // When expanded is true, it shows "unlimited" plus every service, sets the close text and
        // rotates the arrow 180 degrees; otherwise it rebuilds the nine-entry list. A new adapter
        // is set either way, and its getView restores selections from selectedServices.
        openCloseLayout.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                openCloseText.setText(expanded ? activity.getResources().getString(R.string.answer_close_txt) : activity.getResources().getString(R.string.answer_open_txt));
                openCloseArrow.setRotation(expanded ? 180.0F : 0.0F);
                visibleServices.clear();
                if (expanded) {
                    visibleServices.add(0, activity.getResources().getString(R.string.answer_unlimit_tag_txt));
                    visibleServices.addAll(serviceItems);
                } else {
                    visibleServices = buildVisibleServices();
                }
                professionFlow.setAdapter(new FilterTagAdapter(visibleServices, FilterTypeEnum.SERVICE_TYPE));
                expanded = !expanded;
            }
        });
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setFilterListener(FilterConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Public entry to reset, so callers can clear selections without opening the popup.
     */
    public void resetFilters() {
        this.reset();
    }

    /**
     * Tag适配器
     */
    private class FilterTagAdapter extends TagAdapter<String> {

        /**
         * The position-0 ("unlimited") tag of this adapter, captured when getView draws position 0
         * and used by every click to toggle that tag.
         */
        private TextView selectedView;
        private FilterTypeEnum filterType;

        public FilterTagAdapter(List<String> datas, FilterTypeEnum filterTypeEnum) {
            super(datas);
            filterType = filterTypeEnum;
        }

        @SuppressLint({"RestrictedApi", "SetTextI18n"})
        @Override
        public View getView(FlowLayout parent, int position, String s) {
            // Each tag is inflated at a fixed 76 by 34 dp with its cancel icon hidden.
            View view = LayoutInflater.from(activity).inflate(R.layout.answer_ask_category_tag_content_view, null);
            TextView textView = (TextView) view.findViewById(R.id.tvTag);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
            params.width = DensityUtils.dp2px(activity, 76.0F);
            params.height = DensityUtils.dp2px(activity, 34.0F);
            view.findViewById(R.id.ivCancel).setVisibility(View.GONE);
            textView.setText(s);
            if (position == 0) {
                selectedView = textView;
            }
            if (filterType == FilterTypeEnum.SERVICE_TYPE) {
                // With no services chosen, only "unlimited" shows as selected; otherwise every tag
                // whose text is in the set does.
                if (selectedServices.isEmpty()) {
                    textView.setSelected(position == 0);
                } else {
                    if (selectedServices.contains(s)) {
                        textView.setSelected(true);
                    }
                }
            } else if (filterType == FilterTypeEnum.GENDER_TYPE) {
                genderViews.add(textView);
                textView.setSelected(genderPosition == position);
            } else if (filterType == FilterTypeEnum.CONSULT_WAY_TYPE) {
                consultViews.add(textView);
                textView.setSelected(consultWayPosition == position);
            } else if (filterType == FilterTypeEnum.TEACHER_ATTR_TYPE) {
                teacherAttrViews.add(textView);
                if (!TextUtils.isEmpty(teacherAttr)) {
                    textView.setSelected(s.equals(teacherAttr));
                } else {
                    textView.setSelected(position == 0);
                }
            }
            textView.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View view) {
                    // Any click on a non-zero tag deselects "unlimited"; a click on position 0
                    // reselects it.
                    selectedView.setSelected(position == 0);
                    if (filterType == FilterTypeEnum.SERVICE_TYPE) {
                        ConsultAnalytics.trackCategoryScreeningPopup(activity, s);
                        // Choosing "unlimited" clears all services and redraws, so every other
                        // service tag loses its selection.
                        if (position == 0) {
                            selectedServices.clear();
                            notifyDataChanged();
                        } else {
                            if (!selectedServices.contains(s)) {
                                // Example: with A, B and C chosen, clicking D shows a toast and
                                // returns, leaving the set unchanged at three.
                                if (selectedServices.size() == 3) {
                                    ToastUtils2.showToast(activity, "最多只能选择三个");
                                    return;
                                }
                                selectedServices.add(s);
                                view.setSelected(true);
                            } else {
                                selectedServices.remove(s);
                                view.setSelected(false);
                                // Removing the last chosen service makes "unlimited" selected
                                // again, so the group never shows nothing selected.
                                if (selectedServices.isEmpty()) {
                                    selectedView.setSelected(true);
                                }
                            }
                        }
                    } else if (filterType == FilterTypeEnum.GENDER_TYPE) {
                        // Gender events send the tag text for position 0 and fixed Chinese labels
                        // for positions 1 and 2.
                        ConsultAnalytics.trackCategoryScreeningPopup(activity, position == 0 ? s : (position == 1 ? "男" : "女"));
                        //性别筛选
                        genderPosition = position;
                        selectGenderView(view);
                    } else if (filterType == FilterTypeEnum.CONSULT_WAY_TYPE) {
                        ConsultAnalytics.trackCategoryScreeningPopup(activity, s);
                        //咨询方式筛选
                        consultWayPosition = position;
                        selectConsultView(view);
                    } else if (filterType == FilterTypeEnum.TEACHER_ATTR_TYPE) {
                        ConsultAnalytics.trackCategoryScreeningPopup(activity, s);
                        //老师属性筛选
                        teacherAttr = s;
                        selectTeacherAttrView(view);
                    }
                }
            });
            return view;
        }
    }

    /**
     * 选中性别筛选项目
     *
     * @param view 对应的view
     */
    private void selectGenderView(View view) {
        // Same single-choice pattern as selectConsultView, applied to gender tags.
        for (TextView t : genderViews) {
            t.setSelected(false);
        }
        view.setSelected(true);
    }

    /**
     * 选中老师属性筛选项目
     *
     * @param view 对应的view
     */
    private void selectTeacherAttrView(View view) {
        // Same single-choice pattern, applied to teacher-attribute tags.
        for (TextView t : teacherAttrViews) {
            t.setSelected(false);
        }
        view.setSelected(true);
    }

    /**
     * 当前过滤要传递的数据信息
     */
    public interface FilterConfirmListener {

        /**
         * 确认筛选，传出选中的服务、老师属性、性别和咨询方式的position
         */
        void onConfirm(List<String> services, String teacherAttr, int genderPosition, int consultWayPosition);
    }


    /**
     * Adapters compare these constants directly; the numeric codes 1 to 4 are read only through
     * getType.
     */
    enum FilterTypeEnum {

        SERVICE_TYPE(1),

        TEACHER_ATTR_TYPE(2),

        GENDER_TYPE(3),

        CONSULT_WAY_TYPE(4);

        int type;

        FilterTypeEnum(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

    }
}
