/*
 * Shows the user's bazi records as a single-select list and starts payment for a normal question,
 * leaving subclasses to decide what to do with each loaded list. The services are looked up in
 * onPrepare, so that must run before loadBaziList, setDefaultBazi or payNormalQuestion.
 * loadBaziList passes the server response, or null on failure, to onBaziListLoaded, and subclasses
 * can pass that list through filterValidBazi and showBaziList. For payment, payNormalQuestion
 * creates an order and startPay records it in pendingPayModel. onActivityResult then accepts only
 * the result whose order id matches that pending order.
 */
package com.lanvovo.dashi.answer.askquestion;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.PayResultInfo;
import com.lanvovo.dashi.consultservice.code.QuestionParams;
import com.lanvovo.dashi.service.router.ServiceRouter;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.UserBaziInfoListModel;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.lanvovo.dashi.service.pay.NormalQuestionServerModel;
import com.lanvovo.dashi.answer.askquestion.adapter.BaziAdapter;
import com.talvavan.lingjidashi.base.lib.click.listener.IndexedCallback;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelCheckFunction;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.http.rx.WaitLoadingObserver;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;

public abstract class BaseAskQuestionFragment extends BaseLingJiFragment {
    protected LoginService loginService;
    protected AnswerService answerService;

    /**
     * Set by startPay and cleared only when a payment result with the same order id arrives, so
     * results for any other order leave it in place.
     */
    private PayConsultRoomServerModel pendingPayModel;
    protected String teacherName;
    protected String teacherUid;
    protected String questionId;
    protected String defaultBaziId;
    protected String questionDesc;
    protected String questionTag;
    protected QuestionParams.AskTeacherInfo askTeacherInfo;

    protected Items items;
    protected RAdapter adapter;
    protected RecyclerView baziRecyclerView;
    /**
     * Position in items of the checked record, or -1 when none is checked; setItemChecked and
     * showBaziList keep it in step with the records' checked flags.
     */
    protected int selectedIndex = -1;

    /**
     * The list is created here so onBindView can hand this same instance to the adapter;
     * showBaziList later refills it in place rather than replacing it.
     */
    public BaseAskQuestionFragment() {
        items = new Items();
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        loginService = ServiceRouter.getLoginService();
        answerService = (AnswerService) NavigationHelper.navigate("/answers/main");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The analytics event fires for every delivered result, before the null and order-id
        // checks.
        PayParams.handleResult(requestCode, resultCode, data, new PayParams.PayResultCallback() {
            @Override
            public void onResult(PayResultInfo result) {
                ConsultAnalytics.trackTeacherCenterConfirmPay(getContext(), teacherUid);
                if (result != null && pendingPayModel != null) {
                    // Results whose order id differs from the pending order are ignored entirely,
                    // with no toast and no clearing.
                    if (result.getOrderId().equals(pendingPayModel.getThirdOrderId())) {
                        // A result code of 1 leads to the success screen; any other code only
                        // shows the failure toast.
                        if (result.getResult() == 1) {
                            navigateToPayResult();
                        } else {
                            ToastUtils2.showToast(getContext(), R.string.base_pay_fail);
                        }
                        // Clearing the pending order means a repeated result for the same order id
                        // no longer matches, so navigation cannot run twice.
                        pendingPayModel = null;
                    }
                }
            }
        });
    }

    @Override
    public void onBindView(View rootView) {
        baziRecyclerView = rootView.findViewById(R.id.bazi_list);
        adapter = new RAdapter();

        BaziAdapter baziAdapter = new BaziAdapter(new IndexedCallback<UserBaziInfoModel>() {
            @Override
            public void onItem(UserBaziInfoModel data, int index) {
                // Tapping the record that is already checked does nothing, so the user cannot
                // clear the selection by tapping it.
                if (selectedIndex == index) {
                    return;
                }
                // The uncheck must come first: setItemChecked(false) refreshes the row at
                // selectedIndex and resets it to -1, and only then does the check record the new
                // index.
                if (selectedIndex >= 0) {
                    setItemChecked(selectedIndex, false);
                }
                setItemChecked(index, true);
            }
        }, new IndexedCallback<UserBaziInfoModel>() {
            @Override
            public void onItem(UserBaziInfoModel data, int index) {
                if (loginService == null) {
                    return;
                }
                loginService.deleteUserBaziInfo(getLifecycleOwner(), data.getId())
                        .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                        .subscribe(new WaitLoadingObserver<HttpModel>(getHostActivity(), getLifecycleOwner()) {
                            @Override
                            public void onNext(HttpModel model) {
                                // Deleting a row above the selection shifts the selected record up
                                // one, so the index follows it; for example, selected 3 and
                                // deleted 1 gives 2. Deleting the selected row itself keeps the
                                // index, so the next record moves into the selected position.
                                if (index < selectedIndex) {
                                    selectedIndex--;
                                }
                                loadBaziList();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The error path dismisses the loading dialog itself before
                                // showing the generic request error.
                                dismissLoading();
                                ToastUtils2.showToast(getContext(), R.string.base_request_error_tip_msg);
                            }
                        });
            }
        });
        adapter.register(UserBaziInfoModel.class, baziAdapter);
        baziRecyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        baziRecyclerView.setLayoutManager(manager);

        adapter.setItems(items);

        // After a bazi is added, index 0 is selected before reloading; because showBaziList
        // reverses the list, that is the last record the server returned.
        RxBus.getDefault().toObservable("action_add_bazi_success", String.class)
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        selectedIndex = 0;
                        loadBaziList();
                    }
                }, RxClickUtils.createErrorConsumer());
    }

    /**
     * Receives null when the list request fails, so implementations must handle a null model.
     */
    protected abstract void onBaziListLoaded(HttpModel<UserBaziInfoListModel> listModel);

    /**
     * Hook run after setDefaultBazi finishes, whether the request succeeded or failed.
     */
    protected void onBaziUpdated() {}

    /**
     * Unchecking refreshes the row at selectedIndex rather than at index, so callers pass the
     * current selectedIndex when unchecking. Items that are not bazi records are ignored, and
     * selectedIndex is then left unchanged.
     */
    protected void setItemChecked(int index, boolean checked) {
        Object o = items.get(index);
        if (o instanceof UserBaziInfoModel) {
            UserBaziInfoModel itemData = (UserBaziInfoModel) o;
            if (checked) {
                itemData.setChecked(true);
                selectedIndex = index;
                adapter.notifyItemChanged(index);
            } else {
                itemData.setChecked(false);
                adapter.notifyItemChanged(selectedIndex);
                selectedIndex = -1;
            }
        }
    }

    protected void showBaziList(List<UserBaziInfoModel> baziList) {
        // The caller's list is reversed in place, so rows appear in the opposite order from the
        // input. The list must be non-empty, because every branch below indexes into it.
        Collections.reverse(baziList);
        if (selectedIndex != -1) {
            // The saved selection is clamped when the list has shrunk; for example, selectedIndex
            // 4 with 3 records becomes 2.
            if (selectedIndex >= baziList.size()) {
                selectedIndex = baziList.size() - 1;
            }
            baziList.get(selectedIndex).setChecked(true);
        } else {
            // With no saved selection, the record whose id equals defaultBaziId is checked. If
            // none matches, the first row is checked instead.
            if (!TextUtils.isEmpty(defaultBaziId)) {
                for (int i = 0; i < baziList.size(); i++) {
                    UserBaziInfoModel userBaziInfoModel = baziList.get(i);
                    if (defaultBaziId.equals(userBaziInfoModel.getId())) {
                        selectedIndex = i;
                        userBaziInfoModel.setChecked(true);
                        break;
                    }
                }
            }
            if (selectedIndex == -1) {
                UserBaziInfoModel userBaziInfoModel = baziList.get(0);
                selectedIndex = 0;
                userBaziInfoModel.setChecked(true);
            }
        }

        // The shared items instance is refilled and fully refreshed, so the adapter keeps the same
        // backing list.
        items.clear();
        items.addAll(baziList);
        adapter.notifyDataSetChanged();
    }

    // Removes entries whose user name is "0" or whose info is incomplete
    protected List<UserBaziInfoModel> filterValidBazi(List<UserBaziInfoModel> baziList) {
        // Returns null for a null or empty list; otherwise it removes entries from the given list
        // in place and returns that same list.
        if (baziList == null || ListUtils.isEmpty(baziList)) {
            return null;
        }

        // Walking backwards lets remove(i) shift only entries that have already been visited.
        for (int i = baziList.size() - 1; i >= 0; i--) {
            UserBaziInfoModel baziInfoModel = baziList.get(i);
            if ("0".equals(baziInfoModel.getUserName())) {
                baziList.remove(i);
            } else if (baziInfoModel.isNotCompleteInfo()) {
                baziList.remove(i);
            }
        }
        return baziList;
    }

    private void navigateToPayResult() {
        ToastUtils2.showToast(getContext(), R.string.base_pay_success);
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_from_normal_question", true);
        // The broadcast and finishActivity run only once the result screen has been reached, so
        // the current screen stays open if navigation never arrives.
        NavigationHelper.navigateWithBundle("/answers/fast_test_payresult", bundle, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                BroadcastUtils.sendBroadcast("action_refresh_teacher_info");
                finishActivity();
            }
        });

    }

    /**
     * Creates an order through the answer service; HttpModelCheckFunction filters the response
     * before onNext. A response without data shows a network-error toast instead of starting
     * payment.
     */
    protected void payNormalQuestion(NormalQuestionServerModel serverModel) {
        answerService.preparePayNormalServer(getHostActivity(), this.getClass().getName(), serverModel)
                .map(new HttpModelCheckFunction<>())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel<PayConsultRoomServerModel>>() {
                    @Override
                    public void onNext(HttpModel<PayConsultRoomServerModel> payConsultRoomServerModelHttpModel) {
                        PayConsultRoomServerModel model = payConsultRoomServerModelHttpModel.getData();
                        if (model == null) {
                            ToastUtils2.showToast(getContext(), R.string.oms_mmc_network_error);
                        } else {
                            startPay(model);
                        }
                    }
                });
    }

    private void startPay(PayConsultRoomServerModel model) {
        // The order is stored before payment launches so onActivityResult can match the returned
        // order id against it.
        pendingPayModel = model;
        String topTitle;
        // The top title includes the teacher's name when it is set and falls back to the generic
        // service title otherwise.
        if (TextUtils.isEmpty(teacherName)) {
            topTitle = getString(R.string.answer_ask_question_service_title);
        } else {
            topTitle = getString(R.string.answer_ask_question_service_top_title, teacherName);
        }

        String titleInfo = getString(R.string.answer_ask_question_service_title);
        QuestionParams question = new QuestionParams(topTitle, titleInfo, questionDesc,
                model.getFinalPrice(), askTeacherInfo);

        PayParams payParams = PayParams.genPayParams(model.getThirdOrderId(), 2)
                .setQuestionParams(question)
                .setTeacherUid(teacherUid)
                .setFree(model.isFree());
        PayParams.startPay(getHostActivity(), payParams);
    }

    /**
     * onBaziUpdated runs on both success and failure, so callers continue either way. Nothing
     * happens when loginService is still null.
     */
    protected void setDefaultBazi(String baziId) {
        if (loginService != null) {
            loginService.setDefaultBaziInfo(getLifecycleOwner(), baziId)
                    .compose(ProviderFactory.create())
                    .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<HttpModel>() {
                        @Override
                        public void accept(HttpModel httpModel) throws Exception {
                            onBaziUpdated();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onBaziUpdated();
                        }
                    });
        }
    }

    /**
     * When loginService is null no request is made, and onBaziListLoaded is never called.
     */
    protected void loadBaziList() {
        if (loginService != null) {
            loginService.getUserBaziInfoList(getLifecycleOwner())
                    .compose(ProviderFactory.create())
                    .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<HttpModel<UserBaziInfoListModel>>() {
                        @Override
                        public void accept(HttpModel<UserBaziInfoListModel> model) throws Exception {
                            onBaziListLoaded(model);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onBaziListLoaded(null);
                        }
                    });
        }
    }
}
