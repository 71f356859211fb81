/*
 * Collects a name, sex and birthday, checks them, and returns the birthday in seconds and the
 * gender to the host activity as an OK result. Earlier input is stored as JSON in AskTeacherPrefs,
 * and onBindView uses it to prefill the form. The date picker is built in onPrepare and wired in
 * onBindView, so onPrepare has to run first. The picker callback writes birthdayTimeStamp and the
 * birthday text, and the send handler reads both.
 */
package com.lanvovo.dashi.answer.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.answer.AskTeacherPrefs;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.model.EightTrayModel;
import com.lanvovo.dashi.service.base.CalendarTypeEnum;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.utils.KeyboardUtils;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.lunar.LunarDateDialog;

import java.util.Calendar;

import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarUtil;
import oms.mmc.util.OnDebouncedClickListener;
import oms.mmc.widget.LunarDateTimeView;

/**
 * 八字排盘：填写姓名、性别和生日后发送给老师。
 *
 */
public class EightTrayFragment extends BaseLingJiFragment {

    private ImageView closeView;

    private TextView manView;

    private TextView womanView;

    private EditText nameEdit;

    private TextView sendButton;

    private FrameLayout rootLayout;

    private TextView birthdayView;

    private LunarDateDialog lunarPicker;

    /**
     * Holds the saved form, or null when the stored JSON gives no model. The send handler fills or
     * creates it.
     */
    private EightTrayModel trayModel;

    // 用户生日的秒数
    private long birthdayTimeStamp;

    public static EightTrayFragment newInstance() {
        return new EightTrayFragment();
    }

    /**
     * Returns false so the touch is not consumed and still reaches the root layout. It only hides
     * the keyboard.
     */
    private boolean onTouch(View v, MotionEvent event) {
        KeyboardUtils.hideKeyboard(nameEdit);
        return false;
    }

    /**
     * Both options are cleared first, so at most one sex is ever selected, and the send handler
     * relies on that.
     */
    private void selectSex(TextView view) {
        manView.setSelected(false);
        womanView.setSelected(false);
        view.setSelected(true);
    }

    /**
     * 处理用户选择的生日
     *
     * @param view         控件
     * @param calendarType 0 为公历，否则为农历
     * @param year         年
     * @param month        月
     * @param day          日
     * @param hour         时
     */
    private void onLunarDateChanged(LunarDateTimeView view, int calendarType, int year, int month, int day, int hour, String string) {
        // Starts from the current time and then overwrites each field. Minutes, seconds and
        // milliseconds are zeroed, so the stored stamp falls exactly on the picked hour.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // The picker's month is 1-based and Calendar's is 0-based: month 3 becomes Calendar.MONTH
        // 2, which is March.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        boolean isSolar = calendarType == 0;

        CalendarTypeEnum calendarTypeEnum = isSolar ? CalendarTypeEnum.SOLAR : CalendarTypeEnum.LUNAR;
        // The solar text is built from the raw year, month and day. For any other calendar type,
        // the text comes from formatLunarDate converting the same calendar.
        String birthdayString = isSolar ?
                getString(R.string.answer_ask_user_bazi_birthday, year, month, day) : formatLunarDate(getContext(), calendar);

        birthdayView.setText(birthdayString);
        // Milliseconds become seconds: 1000000000000 ms is stored as 1000000000.
        birthdayTimeStamp = calendar.getTime().getTime() / 1000L;
    }

    /**
     * Converts the calendar with solarToLunar and joins the lunar year, the year suffix, the month
     * text, the day text and the day suffix.
     */
    public static String formatLunarDate(Context context, Calendar calendar) {
        Lunar lunar = LunarCalendarUtil.solarToLunar(calendar, false);
        String lunarMonth = lunar.getLunarMonthString(context, lunar);
        String lunarDay = lunar.getLunarDayString(context, lunar) +
                context.getString(oms.mmc.R.string.oms_mmc_day);
        return lunar.getLunarYear() + context.getString(oms.mmc.R.string.oms_mmc_year) + lunarMonth + lunarDay;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        lunarPicker = new LunarDateDialog(getContext());
        // The year wheel is not cyclic, so scrolling stops at the first and last year instead of
        // wrapping around.
        lunarPicker.getDateView().getYearWheelView().setCyclic(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_eight_tray_fragment;
    }

    @Override
    public void onBindView(View mainView) {
        rootLayout = mainView.findViewById(R.id.fl_root);
        closeView = mainView.findViewById(R.id.iv_close);
        manView = mainView.findViewById(R.id.tv_man);
        womanView = mainView.findViewById(R.id.tv_woman);
        nameEdit = mainView.findViewById(R.id.et_name);
        sendButton = mainView.findViewById(R.id.tv_send_to_teacher);
        // 生日：点击弹出农历生日选择界面
        birthdayView = mainView.findViewById(R.id.et_birthday);

        rootLayout.setOnTouchListener((v, event) -> onTouch(v, event));


        manView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                selectSex(manView);
            }
        });
        womanView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                selectSex(womanView);
            }
        });

        closeView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                finishActivity();
            }
        });

        birthdayView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View view) {

                KeyboardUtils.hideKeyboard(nameEdit);
                lunarPicker.show();
            }

        });

        String json = AskTeacherPrefs.getEightTrayInfo();
        trayModel = GsonUtils.fromJson(json, EightTrayModel.class);
        // Prefills the form from the saved model. A stored sex of 0 selects woman, and any other
        // value selects man.
        if (trayModel != null) {
            nameEdit.setText(trayModel.getUserName());
            selectSex(trayModel.getSex() == 0 ? womanView : manView);
            birthdayView.setText(trayModel.getBirthday());
        }


        // Each date picked replaces the birthday text and birthdayTimeStamp.
        lunarPicker.setOnDateSetListener((view, calendarType, year, month, day, hour, string) ->
                onLunarDateChanged(view, calendarType, year, month, day, hour, string));


        sendButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                // Checks run in order: name, then birthday text, then sex. The first empty one
                // shows a toast and stops the send.
                String nickNameString = nameEdit.getText().toString();
                if (TextUtils.isEmpty(nickNameString)) {
                    ToastUtils2.showToast(getHostActivity(), R.string.base_name_tip);
                    return;
                }

                String birthdayString = birthdayView.getText().toString();
                if (TextUtils.isEmpty(birthdayString)) {
                    ToastUtils2.showToast(getHostActivity(), R.string.answer_your_birthday_hint);
                    return;
                }

                if (!manView.isSelected() && !womanView.isSelected()) {
                    ToastUtils2.showToast(getHostActivity(), R.string.answer_your_sex_hint);
                    return;
                }

                StatisticsHelper.onEvent("horoscope_tools_send",
                        "\u516b\u5b57\u6392\u76d8\u5de5\u5177_\u53d1\u9001\u8001\u5e08");

                // Uses the same mapping as the prefill: 1 for man, 0 for woman.
                int sex = manView.isSelected() ? 1 : 0;
                if (trayModel == null) {
                    trayModel = new EightTrayModel(nickNameString, sex, birthdayString);
                } else {
                    trayModel.setUserName(nickNameString);
                    trayModel.setSex(sex);
                    trayModel.setBirthday(birthdayString);
                }

                // The stamp is updated only after a date was picked this session. Otherwise the
                // saved model keeps its earlier stamp.
                if (birthdayTimeStamp > 0) {
                    trayModel.setBirthdayTimeStamp(birthdayTimeStamp);
                }

                // Saves the form so the next opening is prefilled.
                AskTeacherPrefs.setEightTrayInfo(GsonUtils.toJson(trayModel));

                // The host's own intent is reused as the result. "extra_birthday" carries the
                // model's stamp in seconds, which may come from an earlier save.
                Intent intent = getHostActivity().getIntent();
                intent.putExtra("extra_birthday", trayModel.getBirthdayTimeStamp());
                intent.putExtra("extra_gender", sex);
                getHostActivity().setResult(Activity.RESULT_OK, intent);
                finishActivity();
            }
        });
    }

    @Override
    public void onLoadData() {

    }

}
