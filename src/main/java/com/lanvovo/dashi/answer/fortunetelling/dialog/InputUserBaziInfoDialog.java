/*
 * Collects one person's birth details (name, sex, birthday with calendar type and timestamp,
 * province and city) through a single list row, checks them when confirm is tapped, submits them
 * through the login service and reports the outcome to a callback. onCreate looks up the service,
 * onCreateDialog and onStart shape the window, and onViewCreated binds the views, builds the list
 * and adds one blank row. The row's listener keeps replacing userBaziParams, and the confirm chain
 * reads that shared field. On a successful save the callback gets code 1 with the returned model
 * and the dialog closes; on a failed response it gets code 0 with null.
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fortunetelling.item.FastTestInputUserBaziInfoViewBinder;
import com.lanvovo.dashi.service.router.ServiceRouter;
import com.lanvovo.dashi.service.base.CalendarTypeEnum;
import com.lanvovo.dashi.service.base.SexEnum;
import com.lanvovo.dashi.service.login.AddUserBaziParamsModel;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.click.listener.CodeCallback;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import me.drakeet.multitype.Items;

public class InputUserBaziInfoDialog extends AppCompatDialogFragment {
    private static final String TAG = InputUserBaziInfoDialog.class.getName();

    LoginService loginService;
    private RecyclerView recyclerView;
    private RAdapter adapter;
    private Items items;
    private ImageView closeView;
    private TextView confirmView;


    /**
     * Receives 1 with the saved model on success, or 0 with null when the server reports failure;
     * it may stay null, and every use checks for that.
     */
    private CodeCallback<UserBaziInfoModel> callback;


    /**
     * Stays null until the row first reports a change, then is rebuilt in full on each change, so
     * confirm always checks the latest snapshot.
     */
    private AddUserBaziParamsModel userBaziParams;

    /**
     * onStart runs every time the dialog becomes visible; this flag limits the width sizing to the
     * first start of this instance.
     */
    private boolean layoutApplied = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavigationHelper.inject(this);
        loginService = ServiceRouter.getLoginService();
        // setStyle only takes effect when called before the dialog is created, so it belongs here
        // rather than in onCreateDialog; STYLE_NO_TITLE drops the title area and keeps the current
        // theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // An outside touch therefore does not discard typed input; the close view and a successful
        // save dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the inflated layout's own background and shape
        // show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!layoutApplied) {
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Uses 90% of the screen width with wrapped height, e.g. a 1080 px wide display gives
            // a 972 px wide dialog.
            getDialog().getWindow().setLayout(((int) (dm.widthPixels * 0.9)), ViewGroup.LayoutParams.WRAP_CONTENT);

            layoutApplied = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.answer_ask_input_user_bazi_info_dialog_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setupList uses the bound views and creates items and adapter, which
        // addEmptyItem then fills.
        bindViews(view);
        setupList();
        addEmptyItem();
    }

    /**
     * One blank model gives the list exactly one input row for the binder to render.
     */
    private void addEmptyItem() {
        items.add(new UserBaziInfoModel());
        adapter.notifyDataSetChanged();
    }

    private void setupList() {
        RxClickUtils.clicks(closeView)
                .compose(LifecycleTransformers.bindToLifecycle(this))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Skips dismiss when the dialog is not showing.
                        if (getDialog().isShowing()) {
                            InputUserBaziInfoDialog.this.dismiss();
                        }
                    }
                });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        items = new Items();
        adapter = new RAdapter(items);
        // The binder renders each UserBaziInfoModel row and reports edits through the listener
        // below.
        adapter.register(UserBaziInfoModel.class, new FastTestInputUserBaziInfoViewBinder(requireActivity(), InputUserBaziInfoDialog.this, new FastTestInputUserBaziInfoViewBinder.BaziInfoListener() {

            @Override
            public void onInfoChanged(String name, SexEnum sexEnum, String province, String city, CalendarTypeEnum calendarTypeEnum, String birthday, String labelId, long birTimestamp) {
                // All fields are copied into a fresh params object on every change, so partially
                // filled input is still kept for the confirm checks.
                userBaziParams = AddUserBaziParamsModel.Builder.newBuilder().name(name)
                        .sexEnum(sexEnum)
                        .province(province)
                        .city(city)
                        .calendarTypeEnum(calendarTypeEnum)
                        .birthday(birthday)
                        .labelId(labelId)
                        .birTimestamp(birTimestamp)
                        .build();
            }

            @Override
            public void onValidChanged(boolean valid) {
            }
        }));
        recyclerView.setAdapter(adapter);

        // Each confirm tap flows through service check, field validation, request, response check
        // and finally the success handler.
        RxClickUtils.clicks(confirmView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return loginService != null;
                    }
                })
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) {
                        // Checks run in a fixed order and the first failure shows its own toast
                        // and drops the tap, e.g. a name with no sex chosen shows only the sex tip
                        // and sends no request.
                        if (null == userBaziParams) {
                            ToastUtils2.showLongToast(getContext(), R.string.answer_ask_fast_test_input_bazi_info_tip);
                            return false;
                        }

                        if (TextUtils.isEmpty(userBaziParams.getName())) {
                            ToastUtils2.showLongToast(getContext(), R.string.answer_ask_fast_test_input_bazi_info_name_empty_tip);
                            return false;
                        }

                        if (userBaziParams.getSexEnum() == null) {
                            ToastUtils2.showLongToast(getContext(), R.string.answer_ask_fast_test_input_bazi_info_sex_no_select_tip);
                            return false;
                        }

                        if (TextUtils.isEmpty(userBaziParams.getBirthday())
                                || userBaziParams.getCalendarTypeEnum() == null
                                || userBaziParams.getBirTimestamp() == 0) {
                            ToastUtils2.showLongToast(getContext(), R.string.answer_ask_fast_test_input_bazi_info_birthday_no_select_tip);
                            return false;
                        }

                        if (TextUtils.isEmpty(userBaziParams.getProvince())
                                || TextUtils.isEmpty(userBaziParams.getCity())) {
                            ToastUtils2.showLongToast(getContext(), R.string.answer_ask_fast_test_input_bazi_info_city_no_select_tip);
                            return false;
                        }

                        return true;
                    }
                })
                .map(new Function<Object, AddUserBaziParamsModel>() {
                    @Override
                    public AddUserBaziParamsModel apply(Object o) throws Exception {
                        // The previous filter has ensured this field is non-null.
                        return userBaziParams;
                    }
                })
                .flatMap(new Function<AddUserBaziParamsModel, ObservableSource<HttpModel<UserBaziInfoModel>>>() {
                    @Override
                    public ObservableSource<HttpModel<UserBaziInfoModel>> apply(AddUserBaziParamsModel model) throws Exception {
                        // 使用宿主Activity的第一个Fragment作为生命周期持有者
                        Fragment parentFrgment = requireActivity().getSupportFragmentManager().getFragments().get(0);
                        // An androidx Fragment implements LifecycleOwner, so the cast holds; the
                        // request is then bound to that fragment instead of this dialog.
                        LifecycleOwner owner = (LifecycleOwner) parentFrgment;
                        return loginService.addUserBaziInfo(owner, model);
                    }
                })
                .flatMap(new Function<HttpModel<UserBaziInfoModel>, ObservableSource<HttpModel<UserBaziInfoModel>>>() {
                    @Override
                    public ObservableSource<HttpModel<UserBaziInfoModel>> apply(HttpModel<UserBaziInfoModel> model) throws Exception {
                        // A non-success response reports code 0, then becomes an error carrying
                        // the server message; doOnError hands it to the shared error consumer and
                        // retry resubscribes the chain, so a later confirm tap can try again.
                        if (!BaseClient.isSuccess(model)) {
                            if (null != callback) {
                                callback.onResult(0, null);
                            }
                            return Observable.error(new NullPointerException(model.getMsg()));
                        }

                        return Observable.just(model);
                    }
                })
                .doOnError(RxClickUtils.errorConsumer())
                .retry()
                .compose(LifecycleTransformers.<HttpModel<UserBaziInfoModel>>bindToLifecycle(this))
                .subscribe(new Consumer<HttpModel<UserBaziInfoModel>>() {
                    @Override
                    public void accept(HttpModel<UserBaziInfoModel> httpModel) throws Exception {
                        // Code 1 marks success and passes the model the server returned.
                        if (null != callback) {
                            callback.onResult(1, httpModel.getData());
                        }
                        InputUserBaziInfoDialog.this.dismiss();

                    }
                }, RxClickUtils.errorConsumer());
    }


    private void bindViews(View view) {
        // These ids must exist in the layout inflated in onCreateView.
        closeView = view.findViewById(R.id.close);
        recyclerView = view.findViewById(R.id.base_refresh_list);
        confirmView = view.findViewById(R.id.confirm);
    }

    public CodeCallback<UserBaziInfoModel> getCallback() {
        return callback;
    }

    /**
     * Set this before the user can confirm; a result that arrives while it is null is not
     * delivered to anyone.
     */
    public void setCallback(CodeCallback<UserBaziInfoModel> callback) {
        this.callback = callback;
    }
}
