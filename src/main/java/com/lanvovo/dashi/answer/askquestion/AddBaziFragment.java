/*
 * Collects a person's name, sex, birth date and hour, birthplace and an optional label, and saves
 * them as a bazi record. The name and sex inputs and the two picker dialogs are merged with
 * combineLatest. Every emission rebuilds userBaziParams and refreshes the birthday and birthplace
 * texts, so the commit handler only validates and sends that latest model. Labels load from the
 * server and feed a single-choice tag layout whose selection is copied into the model at submit
 * time. A signed-in user's record goes to the login service, a visitor's is saved locally as JSON,
 * and both paths post the same bus event and close the activity.
 */
package com.lanvovo.dashi.answer.askquestion;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.askquestion.model.BaziLabel;
import com.lanvovo.dashi.service.base.CalendarTypeEnum;
import com.lanvovo.dashi.service.base.SexEnum;
import com.lanvovo.dashi.service.login.AddUserBaziParamsModel;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.lanvovo.dashi.service.router.ServiceRouter;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelCheckFunction;
import com.talvavan.lingjidashi.base.lib.http.rx.WaitLoadingObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.KeyboardUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.utils.lunar.LunarDateDialog;
import com.talvavan.lingjidashi.base.lib.utils.date.LunarDateSelection;
import com.talvavan.lingjidashi.base.lib.utils.rx.location.WheelDataViewRx;
import com.talvavan.lingjidashi.base.lib.utils.rx.location.WheelDataViewDialog;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oms.mmc.util.OnDebouncedClickListener;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarUtil;

public class AddBaziFragment extends BaseLingJiFragment {

    // 姓名
    private TextView nameView;
    // 提交按钮
    private TextView commitView;
    // 生辰出生地
    private TextView birthplaceView;
    // 出生日期
    private TextView birthdayView;
    // 性别 RadioGroup
    private RadioGroup sexGroup;
    // 性别男
    private RadioButton maleRadio;
    // 性别女
    private RadioButton femaleRadio;
    // 选择生辰时间
    private LunarDateDialog birthdayPicker;
    // 选择出生地
    private WheelDataViewDialog birthplacePicker;
    // 纠正提示
    private TextView correctTipView;

    /**
     * Obtained from ServiceRouter in onPrepare and used only by submitBazi for signed-in users.
     */
    private LoginService loginService;

    /**
     * One Calendar shared by every combiner run; year through millisecond are all overwritten each
     * time, so nothing from an earlier pick leaks into the timestamp.
     */
    private Calendar calendar;


    private TagFlowLayout tagLayout;


    /**
     * Labels from the last successful load; null until then, and the tag layout is built only when
     * the list is non-empty.
     */
    private List<BaziLabel> labelList;
    /**
     * Currently chosen label, null until labels load; a null selection is sent as an empty label
     * id.
     */
    private BaziLabel selectedLabel;

    /**
     * Rebuilt on each emission of the combined stream and null until its first emission; the
     * commit handler reads its birthday fields.
     */
    private AddUserBaziParamsModel userBaziParams;
    private ImageView closeView;

    /**
     * The pickers must exist before onBindView subscribes to their selections. The year wheel is
     * made non-cyclic so scrolling stops at its first and last years instead of wrapping.
     */
    @Override
    public void onPrepare() {
        super.onPrepare();
        loginService = ServiceRouter.getLoginService();
        birthdayPicker = new LunarDateDialog(getContext());
        birthplacePicker = new WheelDataViewDialog(getContext());
        birthdayPicker.getDateView().getYearWheelView().setCyclic(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_ask_question_add_bazi_fragment;
    }

    /**
     * Starts the label request; the tag area fills in only after a successful response with at
     * least one label.
     */
    @Override
    public void onLoadData() {
        loadLabels();
    }

    @Override
    public void onBindView(@NonNull View convertView) {
        closeView = convertView.findViewById(R.id.close);
        nameView = convertView.findViewById(R.id.name_value);
        sexGroup = convertView.findViewById(R.id.sex_radio_group);
        maleRadio = convertView.findViewById(R.id.male_radio_btn);
        femaleRadio = convertView.findViewById(R.id.female_radio_btn);
        birthdayView = convertView.findViewById(R.id.birthday_value);
        commitView = convertView.findViewById(R.id.commit);
        birthplaceView = convertView.findViewById(R.id.birthplace_value);
        tagLayout = convertView.findViewById(R.id.tag_layout);
        correctTipView = convertView.findViewById(R.id.ucenter_teacher_ask_question_correct_tip);
        // Starts at the current time in the default time zone, so the birth timestamp is computed
        // in that zone.
        calendar = Calendar.getInstance();
        // Preselects male, which matches the fallback the sex mapping below uses for any other id.
        sexGroup.check(R.id.male_radio_btn);

        closeView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                finishActivity();
            }
        });

        birthdayView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The name field loses focus and its keyboard is closed before the dialog appears.
                nameView.clearFocus();
                KeyboardUtils.hideKeyboard(nameView);
                birthdayPicker.show();
            }
        });

        birthplaceView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                nameView.clearFocus();
                KeyboardUtils.hideKeyboard(birthplaceView);
                birthplacePicker.show();
            }
        });

        commitView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Checks run in order (name, birthday, birthplace) and stop at the first failure
                // with that field's toast.
                if (TextUtils.isEmpty(nameView.getText().toString())) {
                    ToastUtils2.showToast(getHostContext(), R.string.base_name_tip);
                    return;
                }
                // The view text is tested first, then the model must carry a date text, a calendar
                // type and a non-zero timestamp.
                if (TextUtils.isEmpty(birthdayView.getText().toString())
                        || TextUtils.isEmpty(userBaziParams.getBirthday())
                        || userBaziParams.getCalendarTypeEnum() == null
                        || userBaziParams.getBirTimestamp() == 0) {
                    ToastUtils2.showToast(getHostContext(), R.string.base_birth_tip);
                    return;
                }
                if (TextUtils.isEmpty(birthplaceView.getText().toString())) {
                    ToastUtils2.showToast(getHostContext(), R.string.base_birth_place__tip);
                    return;
                }
                // The label is set again here because tag changes do not rerun the combiner, so
                // the model may hold an older selection.
                userBaziParams.setLabelId(selectedLabel != null ? selectedLabel.getId() : "");
                submitBazi(userBaziParams);
            }
        });

        // combineLatest calls the combiner only after all four sources have emitted at least once.
        // After that it runs again whenever any one of them emits, each time with the latest value
        // of every source.
        Observable.combineLatest(RxTextView.textChanges(nameView), RxRadioGroup.checkedChanges(sexGroup).map(rbId -> {
                    // Any id other than the two buttons, such as -1 when nothing is checked, falls
                    // back to male.
                    if (rbId == R.id.male_radio_btn) {
                        return SexEnum.MALE;
                    } else if (rbId == R.id.female_radio_btn) {
                        return SexEnum.FEMALE;
                    }
                    return SexEnum.MALE;
                }),
                LunarDateSelection.selections(birthdayPicker),
                WheelDataViewRx.selections(birthplacePicker),
                (name, sexStr, lunarDate, wheelItem) -> {
                    String nameStr = name.toString().trim();
                    boolean checkedFlag = !TextUtils.isEmpty(nameStr) && sexStr != null && lunarDate != null && wheelItem != null;
                    // Calendar months are zero-based, hence getMonth() - 1. A pick of 1990, 5, 20
                    // at hour 8 sets MONTH to 4, and clearing minutes, seconds and milliseconds
                    // makes the time exactly 08:00:00.000.
                    calendar.set(Calendar.YEAR, lunarDate.getYear());
                    calendar.set(Calendar.MONTH, lunarDate.getMonth() - 1);
                    calendar.set(Calendar.DAY_OF_MONTH, lunarDate.getDay());
                    calendar.set(Calendar.HOUR_OF_DAY, lunarDate.getHour());
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    String hourStr = String.valueOf(lunarDate.getHour());
                    // Hours below 10 get a leading zero, so hour 8 gives "08"; the same string
                    // fills both placeholders of the hours resource.
                    if (lunarDate.getHour() < 10) {
                        hourStr = "0" + lunarDate.getHour();
                    }
                    String hours = getString(R.string.answer_ask_user_bazi_hours, hourStr, hourStr);
                    String birthdayStr;
                    CalendarTypeEnum calendarType;
                    // Calendar type 0 is treated as solar and its text is formatted from the
                    // picked year, month and day. Any other value is treated as lunar, and its
                    // text comes from formatLunarDate on the calendar built above.
                    if (lunarDate.getCalendarType() == 0) {
                        calendarType = CalendarTypeEnum.SOLAR;
                        birthdayStr = getString(R.string.answer_ask_user_bazi_birthday,
                                lunarDate.getYear(), lunarDate.getMonth(), lunarDate.getDay());
                    } else {
                        calendarType = CalendarTypeEnum.LUNAR;
                        birthdayStr = formatLunarDate(getContext(), calendar);
                    }
                    // Milliseconds divided by 1000 give whole seconds; the commit check treats 0
                    // as no date chosen.
                    long birTimestamp = calendar.getTime().getTime() / 1000;
                    buildBaziParams(nameStr, sexStr, birthdayStr, hours, calendarType, wheelItem.getText(),
                            wheelItem.getValue(), birTimestamp);
                    // The views are refreshed from the same values that went into the model, so
                    // what is shown matches what will be sent.
                    checkSexRadio(sexStr);
                    showBirthday(birthdayStr);
                    // The wheel item's text is stored as the province and its value as the city,
                    // and they are shown joined with no separator: text "A" and value "B" show as
                    // "AB".
                    birthplaceView.setText(wheelItem.getText() + wheelItem.getValue());
                    return checkedFlag;
                }).compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(aBoolean -> {
                }, RxClickUtils.errorHandler());

        // The asterisk in the correction tip is drawn in the accent colour.
        String correctTip = getString(R.string.answer_ask_question_correct_tip);
        TextViewUtils.highlightText(getContext(), correctTipView, correctTip, "*",
                R.color.base_color_accent);
    }

    /**
     * Replaces the whole model rather than updating it, so each emission discards all previous
     * values. The label id reflects the tag selected at that moment and is overwritten again on
     * commit.
     */
    private void buildBaziParams(String name, SexEnum sexEnum, String birthdayStr, String hours, CalendarTypeEnum calendarType,
                                 String province, String city, long birTimestamp) {
        AddUserBaziParamsModel.Builder builder = AddUserBaziParamsModel.Builder.newBuilder();
        String labelId = selectedLabel != null ? selectedLabel.getId() : "";
        userBaziParams = builder.labelId(labelId)
                .name(name)
                .birthday(birthdayStr)
                .birTimestamp(birTimestamp)
                .hours(hours)
                .province(province)
                .city(city)
                .sexEnum(sexEnum)
                .calendarTypeEnum(calendarType)
                .build();
    }

    /**
     * 展示出生日期
     *
     * @param birthdayText 出生日期文字
     */
    private void showBirthday(String birthdayText) {
        birthdayView.setText(birthdayText);
    }

    /**
     * 勾选性别
     *
     * @param sexEnum 性别
     */
    private void checkSexRadio(SexEnum sexEnum) {
        // RadioButton.toggle only checks an unchecked button, so this never clears a choice. When
        // the sex came from the group, the button is already checked and nothing changes.
        if (sexEnum == SexEnum.MALE) {
            maleRadio.toggle();
        } else {
            femaleRadio.toggle();
        }
    }

    /**
     * A failed response or an empty list leaves selectedLabel null and the tag layout without an
     * adapter, so commit then sends an empty label id.
     */
    private void loadLabels() {
        AnswerApi.getBaziLabels(getContext(), getClass().getName())
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new WaitLoadingObserver<HttpModel<List<BaziLabel>>>(getActivity(), getLifecycleOwner()) {
                    @Override
                    public void onNext(HttpModel<List<BaziLabel>> labelHttpModel) {
                        super.onNext(labelHttpModel);
                        if (HttpErrorUtils.checkSuccess(labelHttpModel)) {
                            labelList = labelHttpModel.getData();
                            if (!ListUtils.isEmpty(labelList)) {
                                initTagLayout();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismisses the loading view here and shows the generic request-error
                        // toast; the label area stays empty.
                        dismissLoading();
                        ToastUtils2.showToast(AddBaziFragment.this.getContext(), R.string.base_request_error_tip_msg);
                    }
                });
    }

    /**
     * 初始化标签布局
     */
    private void initTagLayout() {
        // The first label starts checked and selected, so a label id is sent even if the user
        // never taps a tag.
        selectedLabel = labelList.get(0).setChecked(true);
        TagAdapter<BaziLabel> adapter = new TagAdapter<BaziLabel>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, BaziLabel label) {
                return createTagView(label);
            }

            @NonNull
            private TextView createTagView(BaziLabel label) {
                Context context = AddBaziFragment.this.getContext();
                TextView tagView = new TextView(context);
                tagView.setText(label.getName());
                tagView.setTextSize(14f);
                // At most nine ems on a single line, ending in an ellipsis when the name is
                // longer.
                tagView.setMaxEms(9);
                tagView.setMaxLines(1);
                tagView.setIncludeFontPadding(false);
                tagView.setEllipsize(TextUtils.TruncateAt.END);
                // Padding is 10dp left and right and 4dp top and bottom, converted to pixels for
                // the screen density.
                int paddingLeft = DensityUtils.dp2px(AddBaziFragment.this.getContext(), 10f);
                int paddingRight = DensityUtils.dp2px(AddBaziFragment.this.getContext(), 10f);
                int paddingTop = DensityUtils.dp2px(AddBaziFragment.this.getContext(), 4f);
                int paddingBottom = DensityUtils.dp2px(AddBaziFragment.this.getContext(), 4f);
                tagView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                // Background and text colour follow the label's checked flag, so calling
                // notifyDataChanged after a selection restyles every tag.
                boolean checked = label.isChecked();
                tagView.setBackgroundResource(checked ? R.drawable.answer_tag_bg_select : R.drawable.answer_tag_bg_unselect);
                tagView.setTextColor(checked ? ContextCompat.getColor(AddBaziFragment.this.getContext(), R.color.base_txt_color_normal) :
                        ContextCompat.getColor(AddBaziFragment.this.getContext(), R.color.base_txt_color_hint));
                return tagView;
            }
        };
        tagLayout.setAdapter(adapter);
        // Allows at most one selected tag at a time.
        tagLayout.setMaxSelectCount(1);
        tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                List<Integer> selectPosList = new ArrayList<>(selectPosSet);
                // With the limit of one, the set holds at most one position. An empty set changes
                // nothing, so the previous label stays selected and checked.
                if (selectPosList.size() > 0) {
                    int selectedPos = selectPosList.get(0);
                    // Leaves exactly one label checked: selecting position 2 of four labels checks
                    // index 2 and unchecks 0, 1 and 3.
                    for (int i = 0; i < labelList.size(); i++) {
                        BaziLabel baziLabel = labelList.get(i);
                        if (i == selectedPos) {
                            baziLabel.setChecked(true);
                            selectedLabel = baziLabel;
                        } else {
                            baziLabel.setChecked(false);
                        }
                    }
                    adapter.notifyDataChanged();
                }
            }
        });
    }

    /**
     * 提交八字
     *
     * @param baziParamsModel 八字参数
     */
    private void submitBazi(AddUserBaziParamsModel baziParamsModel) {
        // A visitor's record is not sent to the server. Its fields go into a map under fixed keys
        // and are saved as JSON through LoginStore.
        if (!isLogin()) {
            Map<String, Object> map = new HashMap<>();
            map.put("user_name", baziParamsModel.getName());
            // Sex and calendar type are added only when set, and province, city and label id only
            // when non-empty. Name, birthday, hours and timestamp are always written.
            if (baziParamsModel.getSexEnum() != null) {
                map.put("gender", baziParamsModel.getSexEnum().getCode());
            }
            map.put("birthday", baziParamsModel.getBirthday());
            map.put("hours", baziParamsModel.getHours());
            if (baziParamsModel.getCalendarTypeEnum() != null) {
                map.put("is_calendar", baziParamsModel.getCalendarTypeEnum().getCode());
            }
            if (!TextUtils.isEmpty(baziParamsModel.getProvince())) {
                map.put("province", baziParamsModel.getProvince());
            }
            if (!TextUtils.isEmpty(baziParamsModel.getCity())) {
                map.put("city", baziParamsModel.getCity());
            }
            if (!TextUtils.isEmpty(baziParamsModel.getLabelId())) {
                map.put("label_id", baziParamsModel.getLabelId());
            }
            map.put("bir_timestamp", baziParamsModel.getBirTimestamp());
            com.talvavan.lingjidashi.base.lib.bus.LoginStore.setVisitorDailyInfo(GsonUtils.toJson(map));

            // Both branches post the same event and close the activity, so listeners cannot tell a
            // local save from a server save.
            RxBus.getDefault().post("action_add_bazi_success", "");
            finishActivity();
            return;
        }
        // The signed-in path sends the model through the login service. The event is posted and
        // the activity closed only in onNext, after HttpModelCheckFunction has mapped the
        // response.
        loginService.addUserBaziInfo(getLifecycleOwner(), baziParamsModel)
                .compose(ProviderFactory.create())
                .map(new HttpModelCheckFunction<>())
                .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new WaitLoadingObserver<HttpModel<UserBaziInfoModel>>(getActivity(), getLifecycleOwner()) {
                    @Override
                    public void onNext(HttpModel<UserBaziInfoModel> userBaziInfoModelHttpModel) {
                        super.onNext(userBaziInfoModelHttpModel);
                        RxBus.getDefault().post("action_add_bazi_success", "");
                        AddBaziFragment.this.finishActivity();
                    }
                });
    }

    /**
     * Creates the fragment without an arguments bundle; all of its data comes from user input and
     * the label request.
     */
    public static AddBaziFragment newInstance() {
        return new AddBaziFragment();
    }

    /**
     * 农历日期格式化
     *
     * @param context  上下文
     * @param calendar 日历
     * @return 日期字符串
     */
    public static String formatLunarDate(Context context, Calendar calendar) {
        // Converts the calendar's date from solar to lunar. The result is the lunar year with its
        // year suffix, then the month text, then the day text with its day suffix, all taken from
        // the library's resources.
        Lunar lunar = LunarCalendarUtil.solarToLunar(calendar, false);
        String lunarMonthString = Lunar.getLunarMonthString(context, lunar);
        String lunarDayString = Lunar.getLunarDayString(context, lunar) + context.getString(oms.mmc.R.string.oms_mmc_day);
        return lunar.getLunarYear() + context.getString(oms.mmc.R.string.oms_mmc_year) + lunarMonthString + lunarDayString;
    }
}
