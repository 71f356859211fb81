/*
 * A bottom-anchored dialog in which the user picks a sex and a birth date and hour, then submits
 * them as a request. setData or setDataWithSubtitle stores the action type, title, optional button
 * text and the seat-up profile, then refreshData fills the calendar from that profile or from
 * defaults, builds a new lunar date picker and subscribes to its picks. Views are bound in
 * onBindView, and refreshData writes to them, so onBindView must run before setData. Submitting
 * needs a non-empty birth text and a listener, set directly or by subscribing to showForResult,
 * which gets RequestParams holding the sex code and the birth time in seconds.
 */
package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.bazi.enums.AnalyzeTypeEnum;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.service.base.CalendarTypeEnum;
import com.lanvovo.dashi.service.base.SexEnum;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.utils.lunar.LunarDateDialog;
import com.talvavan.lingjidashi.base.lib.utils.date.LunarDateDialogRx;
import com.talvavan.lingjidashi.base.lib.utils.date.LunarDate;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.view.BaseLifecycleDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Calendar;

import oms.mmc.util.DateTimeUtils;

/**
 * 选择性别与出生时间的弹窗
 */

public class GoBaziweiPreDialog extends BaseLifecycleDialog {
    /**
     * Action types given to setData. All three hand the params to the listener and dismiss, but
     * only ANSWER_TYPE_BAZI also opens the analysis screen. With any other value submit does
     * nothing and the dialog stays open.
     */
    public static final int ANSWER_TYPE_BAZI = 1;
    public static final int ANSWER_TYPE_NOT_BAZI = 2;
    public static final int ANSWER_TYPE_SKIP = 3;
    /**
     * Called once per accepted submit. Each subscription to the showForResult Observable replaces
     * it.
     */
    private RequestListener listener;
    private int actionType;
    private ImageView closeView;
    private TextView maleView;
    private TextView femaleView;
    private TextView titleView;
    private FrameLayout birthLayout;
    private TextView birthView;
    private TextView commitView;
    private TextView tipsView;
    /**
     * The chosen birth moment. Picks zero its minute, second and millisecond, so it keeps hour
     * precision, and its millis divided by 1000 become the submitted timestamp.
     */
    private Calendar calendar;
    private LunarDateDialog lunarDialog;
    /**
     * Calendar type code, taken from the profile, from the solar default, or from the type of the
     * last accepted pick.
     */
    private int calendarType;
    private String title;
    private String commitText;
    private SexEnum sex;
    /**
     * The year when refreshData last ran. Picked years must be at most currentYear - 1.
     */
    private int currentYear;
    private SeatUpUserProfileModel userProfile;

    /**
     * The dialog can be closed with back or by touching outside it.
     */
    public GoBaziweiPreDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_dialog_go_baziwei_pre;
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // -1 and -2 are the values Android uses for MATCH_PARENT and WRAP_CONTENT, giving full
        // width and wrapped height.
        return new int[]{-1, -2};
    }

    /**
     * Passes a null commitText, so the commit button keeps the text from its layout.
     */
    public GoBaziweiPreDialog setData(int actionType, String title, RoomQuestionModel roomQuestionModel) {
        setDataWithSubtitle(actionType, title, null, roomQuestionModel);
        return this;
    }

    /**
     * roomQuestionModel is dereferenced, so it must not be null. Its seat-up profile may be null,
     * which makes refreshData use the defaults.
     */
    public GoBaziweiPreDialog setDataWithSubtitle(int actionType, String title, String commitText, RoomQuestionModel roomQuestionModel) {
        this.actionType = actionType;
        this.title = title;
        this.commitText = commitText;
        this.userProfile = roomQuestionModel.getSeatUpUserProfile();
        refreshData();
        return this;
    }

    @Override
    public void onBindView(View view) {
        closeView = view.findViewById(R.id.close);
        titleView = view.findViewById(R.id.title);
        maleView = view.findViewById(R.id.male);
        femaleView = view.findViewById(R.id.female);
        birthLayout = view.findViewById(R.id.birth_layout);
        birthView = view.findViewById(R.id.live_birth);
        commitView = view.findViewById(R.id.commit);
        tipsView = view.findViewById(R.id.tips);
        closeView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });
        birthLayout.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // lunarDialog is created in refreshData, so setData must have run before this
                // click.
                lunarDialog.show();
            }
        });
        // A commit click passes only when the birth text is non-empty; otherwise a toast asks for
        // it. The binding to the lifecycle owner ends the subscription along with that owner.
        RxClickUtils.clicks(commitView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        String birth = birthView.getText().toString();
                        if (TextUtils.isEmpty(birth)) {
                            ToastUtil.showLongToast(getActivity(), R.string.base_birth_tip);
                            return false;
                        }
                        return true;
                    }
                }).as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submit();
                    }
                });
        // Male and female clicks each select one option and unselect the other.
        RxClickUtils.clicks(maleView)
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        updateSexSelection(true, false);
                    }
                });
        RxClickUtils.clicks(femaleView)
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        updateSexSelection(false, true);
                    }
                });
    }

    /**
     * sex follows the male flag alone, while female only drives the female styling, so callers
     * pass opposite values. The selected option gets black text and its _select icon on top.
     */
    private void updateSexSelection(boolean male, boolean female) {
        sex = male ? SexEnum.MALE : SexEnum.FEMALE;
        Resources res = getContext().getResources();
        int selectedTextColor = res.getColor(R.color.oms_mmc_black);
        int unselectedTextColor = res.getColor(R.color.base_txt_color_hint);
        maleView.setTextColor(male ? selectedTextColor : unselectedTextColor);
        Drawable maleDrawable = male ? res.getDrawable(R.drawable.live_room_up_applyfor_ic_male_select) :
                res.getDrawable(R.drawable.live_room_up_applyfor_ic_male);
        maleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, maleDrawable, null, null);
        femaleView.setTextColor(female ? selectedTextColor : unselectedTextColor);
        Drawable femaleDrawable = female ? res.getDrawable(R.drawable.live_room_up_applyfor_ic_female_select) :
                res.getDrawable(R.drawable.live_room_up_applyfor_ic_female);
        femaleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, femaleDrawable, null, null);
    }

    private void refreshData() {
        // A fresh instance holding the current time, so each refresh starts from now.
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);

        // A new picker on every refresh, and checkApplyCount subscribes to this instance.
        lunarDialog = new LunarDateDialog(getActivity());
        checkApplyCount();
        // With no profile the default is male and solar, with the date set one year back at the
        // current month, day and hour. For example, in year Y the default is Y-1, the latest year
        // a pick may use.
        if (userProfile == null) {
            tipsView.setVisibility(View.GONE);
            updateSexSelection(true, false);
            calendar.set(Calendar.YEAR, currentYear - 1);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendarType = CalendarTypeEnum.SOLAR.getCode();
            updateBirthDisplay();
        } else {
            tipsView.setVisibility(View.VISIBLE);
            updateSexSelection(userProfile.isApplyMale(), !userProfile.isApplyMale());
            calendarType = userProfile.getCalendar();
            // The profile's birth time is in seconds. The long literal keeps the product in long
            // even if the seconds value is an int.
            calendar.setTimeInMillis(userProfile.getBirthTime() * 1000L);
            updateBirthDisplay();
        }
        // The year wheel does not wrap around, so scrolling past the first or last year stops
        // there.
        lunarDialog.getDateView().getYearWheelView().setCyclic(false);
        titleView.setText(title);
        // The layout's button text is replaced only when a non-empty commitText was given.
        if (!TextUtils.isEmpty(commitText)) {
            commitView.setText(commitText);
        }
    }

    // 监听日期选择，年份不能晚于去年
    private void checkApplyCount() {
        // skip(1L) drops the first date the stream emits, so only later emissions change the
        // calendar.
        LunarDateDialogRx.dateSelections(lunarDialog)
                .skip(1L)
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<LunarDate>() {
                    @Override
                    public void accept(LunarDate lunarDate) throws Exception {
                        // In year Y a pick of Y is rejected with a toast that ends in Y-1, and the
                        // calendar is left unchanged.
                        if (lunarDate.getYear() > currentYear - 1) {
                            ToastUtil.showLongToast(getActivity(),
                                    getContext().getString(R.string.live_room_up_apply_for_nomore) + (currentYear - 1));
                            return;
                        }
                        int type = lunarDate.getType();
                        calendar.set(Calendar.YEAR, lunarDate.getYear());
                        // LunarDate months start at 1 and Calendar months at 0, so a month of 3 is
                        // stored as 2.
                        calendar.set(Calendar.MONTH, lunarDate.getMonth() - 1);
                        calendar.set(Calendar.DATE, lunarDate.getDay());
                        calendar.set(Calendar.HOUR_OF_DAY, lunarDate.getHour());
                        // Zeroing minute, second and millisecond puts the timestamp exactly on the
                        // hour.
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        calendarType = type;
                        updateBirthDisplay();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // After onError the RxJava subscription is terminated, so later picks are
                        // no longer applied.
                        e.printStackTrace();
                    }
                });
    }

    private void updateBirthDisplay() {
        // The commit filter checks this text, so it must be filled before a submit can pass.
        String format = getContext().getString(R.string.base_ymdt);
        String content = DateTimeUtils.formatMillis(calendar.getTime().getTime(), format);
        birthView.setText(content);
    }

    /**
     * sex is always set by refreshData through updateSexSelection. content stays at its default
     * "1".
     */
    private void submit() {
        RequestParams params = new RequestParams();
        params.setType(String.valueOf(sex.getCode()));
        // Millis become seconds by integer division, for example 3600500 ms becomes 3600.
        params.setTimestamp(calendar.getTimeInMillis() / 1000);
        if (actionType == ANSWER_TYPE_BAZI) {
            listener.onRequest(params);
            // The analysis screen is opened after the listener is called, using the same sex code
            // and seconds timestamp.
            LiveRouter.openBaziAnalyze(getActivity(), sex.getCode(), params.getTimestamp(), AnalyzeTypeEnum.BA_ZI, 891);
            dismiss();
        } else if (actionType == ANSWER_TYPE_NOT_BAZI) {
            listener.onRequest(params);
            dismiss();
        } else if (actionType == ANSWER_TYPE_SKIP) {
            listener.onRequest(params);
            dismiss();
        }
    }

    public void setListener(RequestListener requestCallback) {
        listener = requestCallback;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 居底
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * The dialog is shown right away, but the listener is installed only when the Observable is
     * subscribed, so a submit before then reaches the previous listener. The Observable emits a
     * holder per submit and never completes.
     */
    public Observable<RequestHolder> showForResult() {
        show();
        return Observable.create(new ObservableOnSubscribe<RequestHolder>() {
            @Override
            public void subscribe(ObservableEmitter<RequestHolder> e) throws Exception {
                setListener(new RequestListener() {
                    @Override
                    public void onRequest(RequestParams request) {
                        RequestHolder holder = new RequestHolder();
                        holder.setRequest(request);
                        e.onNext(holder);
                    }
                });
            }
        });
    }


    /**
     * An inner, non-static class, so each instance keeps a reference to its dialog. type holds the
     * sex code as a string.
     */
    public class RequestParams {
        private String type;
        private String content = "1";
        private long timestamp;


        public void setType(String type) {
            this.type = type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    /**
     * Called by submit with the params built from the current sex and calendar.
     */
    public interface RequestListener {
        void onRequest(RequestParams request);
    }

    /**
     * Wraps the params for each emission of showForResult.
     */
    public static class RequestHolder {

        RequestParams request;

        public void setRequest(RequestParams request) {
            this.request = request;
        }

        public RequestParams getRequest() {
            return request;
        }
    }
}
