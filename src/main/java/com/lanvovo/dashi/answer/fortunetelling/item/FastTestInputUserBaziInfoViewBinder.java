/*
 * Binds a birth-profile form row and reports its values to one of two listener kinds, chosen by
 * the constructor used. onBindViewHolder fills the fields from the profile and reports once; on a
 * holder's first bind it also attaches watchers, so each later edit reports again. report reads
 * the current text and sex choice and takes the calendar type, city, hours, label and timestamp
 * from the bound profile. It forwards the values only when both name and birthday are filled. The
 * holder keeps the profile it was last bound to, so a recycled holder reports for that profile.
 */
package com.lanvovo.dashi.answer.fortunetelling.item;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.base.CalendarTypeEnum;
import com.lanvovo.dashi.service.base.SexEnum;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * The bazi input form of the quick-test dialogs: name, sex, birthday and birthplace, filled from
 * the profile the row is bound to. Every change is reported to the host, which sends the latest
 * values on confirm.
 */
public class FastTestInputUserBaziInfoViewBinder
        extends ItemViewBinder<UserBaziInfoModel, FastTestInputUserBaziInfoViewBinder.ViewHolder> {

    private final FragmentActivity activity;
    private final LifecycleOwner lifecycleOwner;
    /**
     * Each constructor sets only one of these two listeners; the other stays null and report skips
     * it.
     */
    private OnInputListener inputListener;
    private BaziInfoListener baziInfoListener;

    public FastTestInputUserBaziInfoViewBinder(FragmentActivity activity, LifecycleOwner lifecycleOwner,
                                               OnInputListener listener) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.inputListener = listener;
    }

    public FastTestInputUserBaziInfoViewBinder(FragmentActivity activity, LifecycleOwner lifecycleOwner,
                                               BaziInfoListener listener) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.baziInfoListener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.answer_ask_fast_test_input_user_bazi_info_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserBaziInfoModel item) {
        // Stored on the holder so that later edits, which arrive through the watchers, can read
        // this profile's city, hours and timestamp.
        holder.model = item;
        holder.nameView.setText(item.getUserName());
        holder.birthdayView.setText(item.getBirthday());
        holder.placeView.setText(item.getProvince());
        // Any gender code other than FEMALE's checks the male button, so an unset gender shows as
        // male.
        holder.sexGroup.check(item.getGender() == SexEnum.FEMALE.getCode() ? R.id.female_radio_btn : R.id.male_radio_btn);
        // Tells the ask form that a bind has happened, before the first report of the prefilled
        // values.
        if (inputListener != null) {
            inputListener.onStateChanged(true);
        }
        // Reports the prefilled values right away, so a complete profile counts without any edit.
        report(holder);
        // Watchers are added only once per holder, because adding them on every bind would stack
        // them and report each edit several times. They read holder.model when an edit happens, so
        // they follow the profile bound last; on a rebind, the setText calls above already fire
        // them.
        if (!holder.watching) {
            holder.watching = true;
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    report(holder);
                }
            };
            holder.nameView.addTextChangedListener(watcher);
            holder.birthdayView.addTextChangedListener(watcher);
            holder.placeView.addTextChangedListener(watcher);
            holder.sexGroup.setOnCheckedChangeListener((group, checkedId) -> report(holder));
        }
    }

    private void report(ViewHolder holder) {
        UserBaziInfoModel model = holder.model;
        String name = holder.nameView.getText().toString().trim();
        String birthday = holder.birthdayView.getText().toString().trim();
        String province = holder.placeView.getText().toString().trim();
        // Any checked id other than the female button, including none (-1), counts as male.
        SexEnum sex = holder.sexGroup.getCheckedRadioButtonId() == R.id.female_radio_btn ? SexEnum.FEMALE : SexEnum.MALE;
        // The calendar type is not edited in this form; it comes from the bound profile and is
        // lunar only for the exact LUNAR code, otherwise solar.
        CalendarTypeEnum calendarType = model.getIsCalendar() == CalendarTypeEnum.LUNAR.getCode()
                ? CalendarTypeEnum.LUNAR : CalendarTypeEnum.SOLAR;
        // Only name and birthday decide validity, after trimming, so a name of spaces alone counts
        // as empty; province may be left empty.
        boolean valid = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(birthday);
        // The ask form only hears about valid input; an invalid edit sends it nothing.
        if (inputListener != null && valid) {
            inputListener.onSubmit(name, sex, birthday, province, calendarType, model.getCity(), model.getHours(),
                    model.getBirTimestamp());
        }
        // The profile form gets the values only when they are valid, but onValidChanged on every
        // report, so it learns both when the input becomes complete and when it stops being
        // complete.
        if (baziInfoListener != null) {
            if (valid) {
                baziInfoListener.onInfoChanged(name, sex, province, model.getCity(), calendarType, birthday,
                        model.getLabelId(), model.getBirTimestamp());
            }
            baziInfoListener.onValidChanged(valid);
        }
    }

    /** The ask dialog's form: state changes and the values to submit. */
    public interface OnInputListener {
        void onStateChanged(boolean isInit);

        /**
         * birthTime is filled from the profile's hours; unlike onInfoChanged, this call carries no
         * label id.
         */
        void onSubmit(String name, SexEnum sex, String birthday, String province, CalendarTypeEnum calendarType,
                      String city, String birthTime, long birTimestamp);
    }

    /** The profile dialog's form: the values as they change, and whether they are complete. */
    public interface BaziInfoListener {
        void onInfoChanged(String name, SexEnum sexEnum, String province, String city,
                           CalendarTypeEnum calendarTypeEnum, String birthday, String labelId, long birTimestamp);

        void onValidChanged(boolean valid);
    }

    static class ViewHolder extends RViewHolder {
        private final EditText nameView;
        private final RadioGroup sexGroup;
        private final EditText birthdayView;
        private final EditText placeView;
        private UserBaziInfoModel model;
        /**
         * Set on the first bind, so the watchers are attached to this holder exactly once.
         */
        private boolean watching;

        ViewHolder(View itemView) {
            super(itemView);
            nameView = findViewById(R.id.name_value);
            sexGroup = findViewById(R.id.sex_radio_group);
            birthdayView = findViewById(R.id.birthday_value);
            placeView = findViewById(R.id.birthplace_value);
        }
    }
}
