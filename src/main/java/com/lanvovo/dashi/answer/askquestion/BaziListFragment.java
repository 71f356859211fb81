/*
 * Shows the user's saved bazi profiles in a pull-to-refresh list, then uses the chosen one either
 * to place a paid question order or to make it the default profile. onPrepare copies the launch
 * arguments into inherited fields. onBindView wires the refresh layout, the status view and the
 * next button. onLoadData, onRefresh and the retry button all call loadBaziList, and the list
 * response is handled in onBaziListLoaded. The "extra_next" flag sets both the button label and
 * the branch submitChoice takes. onBaziUpdated broadcasts success and closes the host activity.
 */
package com.lanvovo.dashi.answer.askquestion;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.consultservice.code.QuestionParams;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.login.UserBaziInfoListModel;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.lanvovo.dashi.service.pay.NormalQuestionServerModel;
import com.lanvovo.dashi.service.router.ServiceRouter;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 八字列表
 *
 */
public class BaziListFragment extends BaseAskQuestionFragment implements OnRefreshListener {
    /**
     * 刷新用列表控件
     */
    protected SmartRefreshLayout refreshLayout;
    /**
     * 状态控件
     */
    protected StatusView statusView;
    /**
     * 是否直接跳转到下一步（支付）
     */
    private boolean nextStep;

    /**
     * 找出被选的index，直接下单或设为默认八字
     */
    private void submitChoice() {
        // A selectedIndex of -1 means nothing is chosen, so the user gets a toast asking them to
        // choose or add a profile and nothing is sent.
        if (selectedIndex == -1) {
            ToastUtils2.showLongToast(getHostActivity(), R.string.answer_normal_ques_choose_or_add);
            return;
        }
        Object item = items.get(selectedIndex);
        // Any entry in items that is not a UserBaziInfoModel is ignored without feedback.
        if (!(item instanceof UserBaziInfoModel)) {
            return;
        }
        UserBaziInfoModel bean = (UserBaziInfoModel) item;
        if (nextStep) {
            // The order combines the teacher, the question text and every birth field of the
            // chosen profile, with 0 and null passed in fixed positions.
            NormalQuestionServerModel normalQuestionServerModel = new NormalQuestionServerModel(teacherUid,
                    0,
                    questionDesc,
                    null, bean.getId(),
                    bean.getUserName(),
                    bean.getGender(),
                    bean.getBirthday(),
                    bean.getBirTimestamp(),
                    bean.getHours(),
                    bean.getIsCalendar(),
                    bean.getProvince(),
                    bean.getCity(),
                    questionId);

            // The tag and the source string mark where the order came from, before the click is
            // tracked and payment starts.
            normalQuestionServerModel.setTag(OrderSourceEnum.LJDS_KSTW.getSource());
            normalQuestionServerModel.setSource("profile_quick_ask");
            ConsultAnalytics.trackFortunePayClick(getHostActivity(), teacherUid);
            payNormalQuestion(normalQuestionServerModel);
            return;
        }
        // Without nextStep the choice is saved as the default profile and no payment is made.
        setDefaultBazi(bean.getId());
    }

    public static BaziListFragment newInstance(Bundle bundle) {
        BaziListFragment fragment = new BaziListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onBaziListLoaded(HttpModel<UserBaziInfoListModel> data) {
        // The refresh spinner is stopped first, so it ends on every path, including errors.
        refreshLayout.finishRefresh();
        // A null or failed response shows the error page only when the list is empty. For example,
        // a failed refresh with 3 profiles on screen leaves those 3 visible.
        if (null == data) {
            if (items.size() > 0) {
                return;
            }
            statusView.showError();
            return;
        }
        if (data.success()) {
            if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                // filterValidBazi may drop entries. If it drops them all, the case is handled like
                // an empty list, and selectedIndex is reset to -1 so submitChoice cannot use a
                // stale position.
                List<UserBaziInfoModel> list = filterValidBazi(data.getData().getList());
                if (ListUtils.isEmpty(list)) {
                    selectedIndex = -1;
                    statusView.showEmpty();
                    return;
                }
                showBaziList(list);
                statusView.showContent();
            } else {
                selectedIndex = -1;
                statusView.showEmpty();
            }

        } else {
            if (items.size() > 0) {
                return;
            }
            statusView.showError();
        }
    }

    @Override
    protected void onBaziUpdated() {
        // Notifies other screens through a broadcast and an RxBus event, then closes the host. The
        // cast requires the host to be a BaseLingJiActivity.
        BroadcastUtils.sendBroadcast3("action_login_success");
        RxBus.getDefault().post("action_choose_bazi_success", "");
        ((BaseLingJiActivity) getHostActivity()).finish();
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        loginService = ServiceRouter.getLoginService();
        // getArguments() must not be null, so the fragment has to be created through newInstance.
        // If "extra_next" is absent, it reads as false, which selects the set-default mode.
        defaultBaziId = getArguments().getString("extra_mess_id");
        teacherUid = getArguments().getString("extra_teacher_uid");
        teacherName = getArguments().getString("extra_teacher_name");
        questionDesc = getArguments().getString("extra_content");
        nextStep = getArguments().getBoolean("extra_next");
        askTeacherInfo = (QuestionParams.AskTeacherInfo) getArguments().getSerializable("extra_ask_teacher_info");
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_ask_question_bazi_list_fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadBaziList();
    }

    @Override
    public void onLoadData() {
        statusView.showLoading();
        loadBaziList();

    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled, because every load fetches the whole list.
        refreshLayout.setEnableLoadMore(false);
        baziRecyclerView = view.findViewById(R.id.base_refresh_list);
        statusView = view.findViewById(R.id.base_state_container);
        // Retry switches back to the loading state and reloads, the same way onLoadData does on
        // the first load.
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusView.showLoading();
                loadBaziList();
            }
        });
        TextView tvNext = view.findViewById(R.id.next);
        if (nextStep) {
            tvNext.setText(R.string.answer_normal_ques_next);
        } else {
            tvNext.setText(R.string.base_confirm);
        }
        // Submitting goes through LoginGuardClickListener's doClick, not through a plain onClick.
        tvNext.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                submitChoice();
            }
        });
    }
}
