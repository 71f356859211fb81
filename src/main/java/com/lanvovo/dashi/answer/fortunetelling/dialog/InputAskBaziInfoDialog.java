/*
 * Shows a dialog where the user enters birth details for the question named by the "ask_id"
 * argument. Once the view exists, the close and confirm clicks and the list are wired up, then the
 * stored details are fetched through the injected answer service and shown as a list row whose
 * binder reports edits back. Each edit becomes a params object that confirm checks field by field
 * and sends as an update. On success it calls the optional callback, broadcasts a refresh action
 * and closes. The service is injected in onCreate, before the view-stage methods call it.
 */
package com.lanvovo.dashi.answer.fortunetelling.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fortunetelling.item.FastTestInputUserBaziInfoViewBinder;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.base.CalendarTypeEnum;
import com.lanvovo.dashi.service.base.SexEnum;
import com.lanvovo.dashi.service.login.AddUserBaziParamsModel;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.http.rx.ExceptionMapper;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import me.drakeet.multitype.Items;

/**
 * <p>
 * Description: 用户八字信息输入弹窗
 */

public class InputAskBaziInfoDialog extends AppCompatDialogFragment {

    private static final String TAG = InputAskBaziInfoDialog.class.getName();

    private ImageView closeView;
    private RecyclerView recyclerView;
    private TextView confirmView;
    /**
     * Backing list for the adapter, created in setupList; loadUserBaziInfo appends to it, so it
     * has to exist before the fetch result arrives.
     */
    private Items items;
    private RAdapter adapter;
    /**
     * Set in the same step that adds the row, so it is already present whenever that row's binder
     * calls onSubmit and its label id is copied.
     */
    private UserBaziInfoModel userBaziInfo;
    private String askId;
    /**
     * Null until the row first reports input; rebuilt on each onSubmit and read by the confirm
     * chain, which refuses to send while it is null.
     */
    private AddUserBaziParamsModel addUserBaziParams;
    private VoidCallback callback;

    @Autowired(name = "/answers/main")
    AnswerService answerService;
    /**
     * Guards onStart so the window width is set once rather than on every start.
     */
    private boolean sizeApplied = false;

    private void loadUserBaziInfo() {
        // Falls back to an empty string when the key is absent; the arguments bundle itself must
        // have been set by the caller.
        askId = getArguments().getString("ask_id", "");
        answerService.getUserBaziInfo(getContext(), this, askId)
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new Consumer<HttpModel<UserBaziInfoModel>>() {
                    @Override
                    public void accept(HttpModel<UserBaziInfoModel> model) throws Exception {
                        // A null response or null data adds nothing, so no input row appears and
                        // userBaziInfo stays null.
                        if (model != null && model.getData() != null) {
                            userBaziInfo = model.getData();
                            items.add(model.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, RxClickUtils.errorConsumer());
    }

    private void setupList() {
        RxClickUtils.clicks(closeView)
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Skips dismiss when the dialog is not on screen.
                        if (getDialog().isShowing()) {
                            dismiss();
                        }
                    }
                });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        items = new Items();
        adapter = new RAdapter(items);
        // The binder receives the activity and this fragment; its onSubmit replaces the params
        // with a fresh snapshot of every field plus askId and the fetched label id.
        adapter.register(UserBaziInfoModel.class,
                new FastTestInputUserBaziInfoViewBinder(requireActivity(), this, new FastTestInputUserBaziInfoViewBinder.OnInputListener() {

                    @Override
                    public void onStateChanged(boolean isInit) {

                    }

                    @Override
                    public void onSubmit(String name, SexEnum sex, String birthday, String province, CalendarTypeEnum calendarType, String city, String birthTime, long birTimestamp) {
                        addUserBaziParams = AddUserBaziParamsModel.Builder.newBuilder()
                                .askId(askId)
                                .name(name)
                                .sexEnum(sex)
                                .birthday(birthday)
                                .province(province)
                                .calendarTypeEnum(calendarType)
                                .city(city)
                                .hours(birthTime)
                                .birTimestamp(birTimestamp)
                                .labelId(userBaziInfo.getLabelId())
                                .build();
                    }
                }));
        recyclerView.setAdapter(adapter);

        RxClickUtils.clicks(confirmView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // Clicks are dropped outright while the service is unset.
                        return answerService != null;
                    }
                })
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) {
                        // Checks run in order and stop at the first failure, each with its own
                        // toast: missing params, empty name, no sex, an incomplete birth date
                        // (empty text, no calendar type or a timestamp of 0), then an empty
                        // province or city. For example, a filled form with a city but no province
                        // shows only the city tip.
                        if (addUserBaziParams == null) {
                            ToastUtils2.showToast(getContext(), R.string.answer_ask_fast_test_input_bazi_info_tip);
                            return false;
                        }
                        if (TextUtils.isEmpty(addUserBaziParams.getName())) {
                            ToastUtils2.showToast(getContext(), R.string.answer_ask_fast_test_input_bazi_info_name_empty_tip);
                            return false;
                        }
                        if (addUserBaziParams.getSexEnum() == null) {
                            ToastUtils2.showToast(getContext(), R.string.answer_ask_fast_test_input_bazi_info_sex_no_select_tip);
                            return false;
                        }
                        if (TextUtils.isEmpty(addUserBaziParams.getBirthday()) || addUserBaziParams.getCalendarTypeEnum() == null || addUserBaziParams.getBirTimestamp() == 0) {
                            ToastUtils2.showToast(getContext(), R.string.answer_ask_fast_test_input_bazi_info_birthday_no_select_tip);
                            return false;
                        }
                        if (TextUtils.isEmpty(addUserBaziParams.getProvince()) || TextUtils.isEmpty(addUserBaziParams.getCity())) {
                            ToastUtils2.showToast(getContext(), R.string.answer_ask_fast_test_input_bazi_info_city_no_select_tip);
                            return false;
                        }
                        return true;
                    }
                })
                .map(new Function<Object, AddUserBaziParamsModel>() {
                    @Override
                    public AddUserBaziParamsModel apply(Object o) throws Exception {
                        // Passes on the params that the previous step validated for this same
                        // click.
                        return addUserBaziParams;
                    }
                })
                .flatMap(new Function<AddUserBaziParamsModel, ObservableSource<HttpModel>>() {
                    @Override
                    public ObservableSource<HttpModel> apply(AddUserBaziParamsModel param) throws Exception {
                        // Each click that passes the checks sends one update request.
                        return answerService.updateUserBaziInfo(getContext(), InputAskBaziInfoDialog.this, param);
                    }
                })
                .flatMap(new Function<HttpModel, ObservableSource<HttpModel>>() {
                    @Override
                    public ObservableSource<HttpModel> apply(HttpModel httpModel) throws Exception {
                        // A response that is not successful becomes an error carrying the server
                        // message, which the error consumer then handles instead of closing the
                        // dialog, and confirm stays usable for another try.
                        return BaseClient.isSuccess(httpModel) ? Observable.just(httpModel) : Observable.error(new NullPointerException(httpModel.getMsg()));
                    }
                })
                .doOnError(throwable -> ToastUtils2.showLongToast(getContext(), ExceptionMapper.toLocalException(throwable).getMsg()))
                .retry()
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new ToastErrorObserver<HttpModel>() {
                    @Override
                    public void onNext(HttpModel httpModel) {
                        if (callback != null) {
                            callback.call();
                        }
                        BroadcastUtils.sendBroadcast("action_refresh_question_data");
                        InputAskBaziInfoDialog.this.dismiss();
                    }
                });
    }

    private void bindViews(View view) {
        // These ids have to exist in the inflated layout, and the casts assume these view types.
        closeView = (ImageView) view.findViewById(R.id.close);
        recyclerView = (RecyclerView) view.findViewById(R.id.base_refresh_list);
        confirmView = (TextView) view.findViewById(R.id.confirm);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run here so answerService is set before onViewCreated uses it.
        NavigationHelper.inject(this);
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Taps outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background means only the inflated layout's own background is
        // visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.answer_ask_input_user_bazi_info_dialog_view, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!sizeApplied) {
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 90% of the screen width truncated to int, so 1080 px gives 972 px; height
            // follows the content.
            getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
            sizeApplied = true;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // setupList must come before loadUserBaziInfo, whose result goes into the items and
        // adapter that setupList creates.
        setupList();
        loadUserBaziInfo();
    }

    public VoidCallback getCallback() {
        return callback;
    }

    public void setCallback(VoidCallback callback) {
        // Optional; called once per successful update, before the dialog dismisses.
        this.callback = callback;
    }
}
