/*
 * Runs a form for applying to host a live broadcast, shown as a RecyclerView of four items: a top
 * corner card, the top view model, a bottom corner card and the footer view model. Callbacks from
 * the item binders, the pickers and returned activity results write into those two view models and
 * the shared calendar, then refresh the adapter. On commit, buildApplyModel validates the form and
 * turns it into an ApplyForLiveModel. submitApply posts that model, and a successful reply swaps
 * in a success screen built from the same data. onLoadData uses the adapter that onBindView
 * creates, and the other methods use the objects that onPrepare creates.
 */
package com.lanvovo.dashi.live.applyfor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.live.applyfor.footer.ApplyLiveFooterAdapter;
import com.lanvovo.dashi.live.applyfor.footer.LiveTopContentAdapter;
import com.lanvovo.dashi.live.applyfor.livetype.ApplyTypeDialog;
import com.lanvovo.dashi.live.applyfor.livetype.LiveTypeModel;
import com.lanvovo.dashi.live.applyfor.model.ApplyForLiveModel;
import com.lanvovo.dashi.live.applyfor.model.ApplyLiveFooterViewModel;
import com.lanvovo.dashi.live.applyfor.model.ApplyLiveTopViewModel;
import com.lanvovo.dashi.live.applyfor.model.ApplyResult;
import com.lanvovo.dashi.live.applyfor.model.TitleModel;
import com.lanvovo.dashi.live.datapicker.DatePickerView;
import com.lanvovo.dashi.live.datapicker.LiveCyclicDataTimePickerDialog;
import com.lanvovo.dashi.live.datapicker.OnDateTimeSetListener;
import com.lanvovo.dashi.live.enums.ApplyLiveStatus;
import com.lanvovo.dashi.livestream.model.IMGoodsModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.UploadClient;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.router.ServiceRouter;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.CornerTopBinder;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.CornerBottomBinder;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardBottomModel;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseCardTopModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;

import mmc.image.ImageLoader2;
import oms.mmc.util.DateTimeUtils;

/**
 * Holds the form state across callbacks: the view models are created with the fragment, while the
 * adapter, calendar and clients are created later in the lifecycle hooks.
 */
public class ApplyLiveFragment extends BaseLingJiFragment {

    public static final int VALUE_FIFTY = 50;
    public static final int MAX_THEME_LENGTH = 16;
    private static final int REQUEST_CODE_GOODS = 100;
    private static final int VALUE_ONE = 1;
    private static final int MIN_THEME_LENGTH = 6;
    private static final int MIN_ANNOUNCE_LENGTH = 5;
    private static final String TAG = "ApplyLiveFragment";
    RAdapter adapter;
    /**
     * Chosen start time: it starts as the current time in onPrepare and the time picker changes
     * it. buildApplyModel and goToApplySuccess both read it and convert it to seconds.
     */
    Calendar       calendar;
    TextView commitButton;
    ApplyLiveTopViewModel     topViewModel    = new ApplyLiveTopViewModel();
    ApplyLiveFooterViewModel  footerViewModel = new ApplyLiveFooterViewModel();
    Items                     items           = new Items();
    UploadClient              uploadClient;
    private int               isPaidCall;
    /**
     * Paid-call flag sent to the server as 1 or 0. onPaidChanged sets it, and it stays 0 until the
     * user toggles it.
     */
    private RecyclerView      recyclerView;
    private LoginService      loginService;
    /**
     * Built on the first showTimePicker call and reused after that, so its listener is attached
     * only once.
     */
    private LiveCyclicDataTimePickerDialog datePicker;
    protected ImageLoader2 requestService;

    /**
     * 提交申请
     */
    private void submitApply() {
        // buildApplyModel has already shown a toast for the first failed check, so a null result
        // just ends the submission.
        ApplyForLiveModel applyForLiveModel = buildApplyModel();
        if (applyForLiveModel == null) {
            return;
        }

        // The loading indicator is shown on subscribe and hidden both on error and in doFinally.
        // The request is tied to the fragment lifecycle, and only onNext is overridden here, so
        // error reporting is left to the observer class.
        LiveRoomApi.applyForLive(getHostActivity(), TAG, applyForLiveModel)
                .doOnSubscribe(this::prepareUpload)
                .doFinally(this::onUploadFinished)
                .doOnError(this::onUploadError)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getSelf3()))
                .subscribe(new ToastErrorObserver<HttpModel<ApplyResult>>() {
                    @Override
                    public void onNext(HttpModel<ApplyResult> model) {
                        // Replies that are not successful are ignored here. A successful reply
                        // hands the server message and new id, together with the submitted model,
                        // to goToApplySuccess.
                        if (BaseClient.isSuccess(model)) {
                            goToApplySuccess(model.getData().getMsg(), applyForLiveModel,
                                    model.getData().getId());
                        }
                    }
                });
    }

    /**
     * Fetches server defaults for the form. A non-empty default title replaces the theme shown at
     * once. A non-empty default announcement is only stored, and onPaidChanged copies it into the
     * announcement when paid calls are turned on.
     */
    private void loadDefaultTitle(){
        LiveRoomApi.fetchTitle(getHostActivity(), TAG)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getSelf3()))
                .subscribe(new ToastErrorObserver<HttpModel<TitleModel>>() {
                    @Override
                    public void onNext(HttpModel<TitleModel> model) {
                        if (BaseClient.isSuccess(model)) {
                            // Any exception thrown while reading the reply is printed and
                            // otherwise ignored, which leaves the form unchanged.
                            try {
                                String default_title = model.getData().getDefault_title();
                                String default_announcement = model.getData().getDefault_announcement();
                                if(!TextUtils.isEmpty(default_title)){
                                    topViewModel.setLiveTheme(default_title);
                                    adapter.notifyDataSetChanged();
                                }
                                if(!TextUtils.isEmpty(default_announcement)){
                                    footerViewModel.setDefaultAnnouncement(default_announcement);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * These three handlers match the RxJava Consumer and Action shapes, so submitApply can pass
     * them as method references. Both the finish path and the error path hide the loading view.
     */
    private void prepareUpload(Disposable disposable) throws Exception {
        uploadClient.showLoading();
    }

    private void onUploadFinished() throws Exception {
        uploadClient.hideLoading();
    }

    private void onUploadError(Throwable throwable) throws Exception {
        uploadClient.hideLoading();
    }

    /**
     * Stores both the name and the id of the chosen type. buildApplyModel checks the name and
     * sends the id, and goToApplySuccess copies both.
     */
    private void onLiveTypeSelected(ApplyTypeDialog.TypeResult selectEvent) throws Exception {
        LiveTypeModel liveTypeModel = selectEvent.getType();
        topViewModel.setLiveTypeName(liveTypeModel.getName());
        topViewModel.setLiveTypeId(liveTypeModel.getId());
        adapter.notifyDataSetChanged();
    }

    public static ApplyLiveFragment newInstance() {
        return new ApplyLiveFragment();
    }

    private void showTimePicker() {

        if (datePicker == null) {
            // MIN_YEAR is a static field, so setting it to the calendar's year on the first open
            // affects every DatePickerView.
            DatePickerView.MIN_YEAR = calendar.get(Calendar.YEAR);
            datePicker = new LiveCyclicDataTimePickerDialog(getHostActivity(), DatePickerView.MIN_YEAR);
            datePicker.setListener(new OnDateTimeSetListener() {
                @Override
                public void onDateTimeSet(DatePickerView dataPickerView, int dateType, int year, int month, int day, int hour, int minute, String dateString) {
                    // Picker months are 1-based and Calendar months are 0-based, hence month - 1.
                    // The shared calendar is changed before the check below. If the choice is
                    // rejected, the calendar is set back to its earlier value and the shown time
                    // is left as it was.
                    long previousMillis = ApplyLiveFragment.this.calendar.getTimeInMillis();
                    ApplyLiveFragment.this.calendar.set(Calendar.YEAR, year);
                    ApplyLiveFragment.this.calendar.set(Calendar.MONTH, month - 1);
                    ApplyLiveFragment.this.calendar.set(Calendar.DAY_OF_MONTH, day);
                    ApplyLiveFragment.this.calendar.set(Calendar.HOUR_OF_DAY, hour);
                    ApplyLiveFragment.this.calendar.set(Calendar.MINUTE, minute);
                    ApplyLiveFragment.this.calendar.set(Calendar.SECOND, 0);
                    ApplyLiveFragment.this.calendar.set(Calendar.MILLISECOND, 0);
                    long timeMillis = ApplyLiveFragment.this.calendar.getTime().getTime();
                    // 开播时间须至少比当前时间晚十分钟
                    if (timeMillis - System.currentTimeMillis() < 600000L) {
                        ApplyLiveFragment.this.calendar.setTimeInMillis(previousMillis);
                        ToastUtils2.showToast(ApplyLiveFragment.this.getHostActivity(), R.string.live_apply_for_applyfortips);
                    } else {
                        ApplyLiveFragment.this.datePicker.dismiss();
                        // Formats the accepted time with a pattern taken from a string resource.
                        // Only this display text goes into the view model; the calendar keeps the
                        // exact value.
                        String time = DateTimeUtils.formatMillis(timeMillis, ApplyLiveFragment.this.getString(R.string.live_room_up_apply_mdt));
                        ApplyLiveFragment.this.topViewModel.setLiveTime(time);
                        ApplyLiveFragment.this.adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        // Keeps the dialog open on confirm, so that a rejected time can be picked again. The
        // listener dismisses it only after a valid choice.
        datePicker.setDismissOnConfirm(false);
        datePicker.show();
    }

    /**
     * A new type dialog is made on each tap. Its single result is bound to this fragment's
     * lifecycle and passed to onLiveTypeSelected.
     */
    private void openLiveTypePicker() {
        ApplyTypeDialog typeDialog = new ApplyTypeDialog(getContext(), getLifecycleOwner());
        typeDialog.showForResult()
                .as(LifecycleTransformers.bindToLifecycle(this))
                .subscribe((selectEvent) -> onLiveTypeSelected(selectEvent));
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Creates the objects that the pickers, submission and theme click rely on. Each of those
        // uses them without a null check, so this must run before the user acts.
        calendar = Calendar.getInstance();
        uploadClient = new UploadClient(getSelf3());
        requestService = ImageLoader2.getInstance();
        loginService = ServiceRouter.getLoginService();
    }

    /**
     * Runs its checks in order, and the first failure shows a toast and returns null. The theme,
     * trimmed, must be 6 to 16 characters long; for example "  abc  " trims to 3 and is rejected.
     */
    protected ApplyForLiveModel buildApplyModel() {
        String liveTheme = topViewModel.getLiveTheme();
        if (TextUtils.isEmpty(liveTheme) || liveTheme.trim().length() < MIN_THEME_LENGTH) {
            ToastUtils2.showToast(getHostActivity(), R.string.live_apply_for_input_theme_min);
            return null;
        } else if (liveTheme.trim().length() > MAX_THEME_LENGTH) {
            ToastUtils2.showToast(getHostActivity(), R.string.live_apply_for_input_theme_max);
            return null;
        } else {
            // Maps full-width punctuation to ASCII one character for one, so the length that was
            // already checked still holds. The result is written back to the view model even if a
            // later check fails.
            String replaceLiveTheme = topViewModel.getLiveTheme().replace("，", ",").replace("。", ".").replace("！", "!").replace("？", "?").replace("（", "(").replace("）", ")").replace("‘", "'").replace("’", "'").replace("“", "\"").replace("”", "\"");
            topViewModel.setLiveTheme(replaceLiveTheme);
            if (TextUtils.isEmpty(topViewModel.getLiveTypeName().trim())) {
                ToastUtils2.showToast(getHostActivity(), R.string.live_apply_for_please_choose_type);
                return null;
            } else if (TextUtils.isEmpty(topViewModel.getLiveTime().trim())) {
                ToastUtils2.showToast(getHostActivity(), R.string.live_apply_for_please_choose_time);
                return null;
            } else {
                String liveAnnounce = footerViewModel.getLiveAnnounce();
                // The announcement needs at least 5 characters after trimming, but the untrimmed
                // text is what gets sent, while the title is sent trimmed.
                if (TextUtils.isEmpty(liveAnnounce) || liveAnnounce.trim().length() < MIN_ANNOUNCE_LENGTH) {
                    ToastUtils2.showToast(getHostActivity(), R.string.live_apply_for_input_announce);
                    return null;
                } else {
                    // 开始真正创建房间请求
                    ApplyForLiveModel applyForLiveModel = new ApplyForLiveModel();
                    applyForLiveModel.setTitle(topViewModel.getLiveTheme().trim());
                    applyForLiveModel.setType(topViewModel.getLiveTypeId());
                    // Milliseconds become whole seconds by integer division, e.g. 90500 ms becomes
                    // 90. The picker zeroes seconds and milliseconds, so an accepted choice loses
                    // nothing.
                    applyForLiveModel.setStartTime(calendar.getTimeInMillis() / 1000);
                    applyForLiveModel.setCover(footerViewModel.getLiveCover());
                    applyForLiveModel.setIsVideo(topViewModel.getIsVideo());
                    // A goods id is sent only when goods were chosen. onActivityResult clears the
                    // choice when the returned goods are marked with VALUE_ONE.
                    if (topViewModel.getImGoodsModel() != null) {
                        applyForLiveModel.setRecommendGoodsId(topViewModel.getImGoodsModel().getId());
                    }
                    applyForLiveModel.setRecommendServerId(topViewModel.getServiceRecommendId());
                    applyForLiveModel.setIsPaidCall(isPaidCall);
                    applyForLiveModel.setAnnounement(liveAnnounce);
                    applyForLiveModel.setLiveConclusion(footerViewModel.getLiveConclusion());
                    return applyForLiveModel;
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_apply_apply_layout;
    }

    @Override
    public void onLoadData() {
        items.add(new BaseCardTopModel());
        items.add(topViewModel);
        items.add(new BaseCardBottomModel());
        items.add(footerViewModel);
        adapter.setItems(items);
        loadDefaultTitle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 567 is the request code that onThemeClick passes when it opens the service card chooser.
        if (requestCode == 567 && resultCode == Activity.RESULT_OK && data != null) {
            List<IMServerCardModel> serverCardModels = (List<IMServerCardModel>) data.getSerializableExtra("extra_server_card_info_list");
            if (serverCardModels != null && !serverCardModels.isEmpty()) {
                StringBuilder ids = new StringBuilder();
                StringBuilder urls = new StringBuilder();
                for (IMServerCardModel serverCardModel : serverCardModels) {
                    // Joins the names and the ids with a trailing comma after each entry, e.g. ids
                    // "a" and "b" give "a,b,". The two deleteCharAt calls then trim this to "a,b";
                    // the non-empty check guarantees there is a last character to remove.
                    urls.append(serverCardModel.getName().concat(","));
                    ids.append(serverCardModel.getId().concat(","));
                }
                urls.deleteCharAt(urls.length() - 1);
                ids.deleteCharAt(ids.length() - 1);
                topViewModel.setServiceRecommend(urls.toString());
                topViewModel.setServiceRecommendId(ids.toString());
                adapter.notifyDataSetChanged();
            }

        } else if (requestCode == REQUEST_CODE_GOODS && resultCode == Activity.RESULT_OK && data != null) {
            IMGoodsModel goodsModel = (IMGoodsModel) data.getSerializableExtra("extra_recommend_goods");
            if (goodsModel != null) {
                // An isRec of VALUE_ONE clears any earlier goods choice; any other value replaces
                // it.
                if (goodsModel.getIsRec() == VALUE_ONE) {
                    //不推荐
                    topViewModel.setImGoodsModel(null);
                } else {
                    topViewModel.setImGoodsModel(goodsModel);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindView(View view) {
        commitButton = view.findViewById(R.id.commit);
        commitButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                // Records a statistics event before each submission attempt, including attempts
                // that later fail validation.
                StatisticsHelper.onEvent("my_live_on_air_submit_applications", "我的_直播_我要开播_提交申请");
                submitApply();
            }
        });
        recyclerView = view.findViewById(R.id.apply_info);
        adapter = new RAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The top binder reports its user actions through this listener. Each handler updates
        // state or opens a picker, and the handlers that change the form refresh the whole
        // adapter.
        adapter.register(ApplyLiveTopViewModel.class, new LiveTopContentAdapter(new LiveTopContentAdapter.TopActionListener() {
            @Override
            public void onThemeClick() {
                // Passes the current user's uid and request code 567; the chosen cards come back
                // in onActivityResult.
                LiveRouter.openRoomServer(getHostActivity(), null, loginService.getUid(), null, 567);
            }

            @Override
            public void onThemeLengthChanged(int length) {
            }

            @Override
            public void onPaidChanged(boolean isPaidCall) {
                // Turning paid calls on fills the announcement with the stored default from
                // loadDefaultTitle. Turning it off empties the announcement, so the user has to
                // type at least 5 characters again before submitting.
                ApplyLiveFragment.this.isPaidCall = isPaidCall ? 1 : 0;
                if(isPaidCall){
                    footerViewModel.setLiveAnnounce(footerViewModel.getDefaultAnnouncement());
                }else {
                    footerViewModel.setLiveAnnounce("");
                }
                topViewModel.setIsPaidCall(ApplyLiveFragment.this.isPaidCall);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTypeClick() {
                ApplyLiveFragment.this.openLiveTypePicker();
            }

            @Override
            public void onTimeClick() {
                ApplyLiveFragment.this.showTimePicker();
            }

            @Override
            public void onShopClick() {
                // Passes the current goods choice under "ext_data" when there is one. The result
                // comes back with REQUEST_CODE_GOODS.
                Intent intent = new Intent(getHostActivity(), RoomRecommendGoodsActivity.class);
                if (topViewModel.getImGoodsModel() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ext_data", topViewModel.getImGoodsModel());
                    intent.putExtras(bundle);
                }
                ApplyLiveFragment.this.startActivityForResult(intent, REQUEST_CODE_GOODS);
            }
        }, getHostActivity(), this));
        // Each class registered here has to match an item type that onLoadData adds, or the
        // adapter cannot bind that item.
        adapter.register(ApplyLiveFooterViewModel.class, new ApplyLiveFooterAdapter(getHostActivity()));
        adapter.register(BaseCardTopModel.class, new CornerTopBinder());
        adapter.register(BaseCardBottomModel.class, new CornerBottomBinder());
    }

    /**
     * Builds a local copy of the new broadcast from the submitted model and the form state: a
     * one-entry type list, the calendar start time and the current time as the creation time, both
     * in seconds, and the wait-check status code. It then replaces this fragment with the success
     * screen.
     */
    private void goToApplySuccess(String message, ApplyForLiveModel model, String id) {
        LiveInfoModel liveInfo = new LiveInfoModel();
        liveInfo.setId(id);
        liveInfo.setTitle(model.getTitle());
        LiveInfoModel.TypeModel typeModel = new LiveInfoModel.TypeModel();
        typeModel.setId(topViewModel.getLiveTypeId());
        typeModel.setName(topViewModel.getLiveTypeName());
        liveInfo.setType(Collections.singletonList(typeModel));
        liveInfo.setCover(model.getCover());
        liveInfo.setIsPaidCall(isPaidCall);
        liveInfo.setAnnouncement(model.getAnnounement());
        liveInfo.setLiveConclusion(model.getLiveConclusion());
        liveInfo.setStartTime(calendar.getTimeInMillis() / 1000);
        liveInfo.setCreatedAt(System.currentTimeMillis() / 1000);
        liveInfo.setStatus(ApplyLiveStatus.WAIT_CHECK.getCode());
        replaceFragment(ApplySuccessFragment.newInstance(message, liveInfo));
    }
}
