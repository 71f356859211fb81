/*
 * Wraps a DatePickerView in an inflated layout with a solar/lunar RadioGroup and a confirm button.
 * It translates between this view's type codes, 0 for solar and 1 for lunar, and the picker's
 * codes 1 and 2. Construction loads today's solar date and current hour, and checking a radio
 * button re-applies the type. Pressing confirm, once a listener is registered, reads the picker
 * and converts a lunar date to solar. It then builds a display string and hands everything to
 * whichever callback interface the registered object implements.
 */
package oms.mmc.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import java.util.Calendar;

import oms.mmc.R;
import oms.mmc.numerology.LunarCalendarUtil;

public class LunarDateTimeView extends FrameLayout implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {

	protected DatePickerView datePicker;
	protected Button confirmButton;
	protected RadioGroup typeGroup;
	/**
	 * Held as the marker type; notifyListener tests the concrete interface with instanceof, so an
	 * object implementing only DateSetSource is never called back.
	 */
	protected DateSetSource dateSetListener;
	/**
	 * Hour reported to listeners in place of the picker's 24 (unknown hour) value; set through
	 * setDefaultHour.
	 */
	protected int defaultHour = 0;
	/**
	 * When true, an unknown hour leaves the hour part of the display string empty instead of
	 * showing the not-sure text.
	 */
	protected boolean hideUnknownHour = false;

	public LunarDateTimeView(Context context){
		super(context);
		this.initView(context);
	}
	public LunarDateTimeView(Context context, AttributeSet attrs){
		super(context, attrs);

		this.initView(context);

	}

	private void initView(Context context){
		FrameLayout.inflate(context, R.layout.oms_mmc_date_time_layout_new, this);

		this.datePicker = (DatePickerView)this.findViewById(R.id.lunar_datepicker_view);
		this.confirmButton = (Button)this.findViewById(R.id.lunar_date_confirm_btn);
		this.confirmButton.setOnClickListener(this);
		this.typeGroup = (RadioGroup) this.findViewById(R.id.lunar_date_radiogroup);
		this.typeGroup.setOnCheckedChangeListener(this);
		this.setToday();
	}
	private String getTypeName(int type){
		String[] nameArr = getResources().getStringArray(R.array.oms_mmc_date_type);
		// The type indexes the array directly, so it must be 0 or 1 as returned by getType.
		return nameArr[type];
	}
	private void setToday(){
		this.datePicker.setDateOpts(1048560L);
		Calendar c = Calendar.getInstance();
		// Calendar months are zero-based, hence the +1; setDate and the picker work with months 1
		// to 12.
		this.setDate(0, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE), c.get(Calendar.HOUR_OF_DAY));
	}
	private int getCheckType(){
		int id = this.typeGroup.getCheckedRadioButtonId();

		// Any checked id other than the solar button, including no selection, counts as lunar.
		return id == R.id.lunar_date_solar_radiobtn ? 0 : 1;
	}
	private void setCheckType(int type){

		this.typeGroup.check(type == 0 ? R.id.lunar_date_solar_radiobtn : R.id.lunar_date_lunar_radiobtn);
	}
	/**
	 * 设置时间类型，公历或农历
	 */
	public void setType(int type){
		this.setCheckType(type);

		// Maps this view's type 1 to the picker's 2 and every other value, not only 0, to the
		// picker's 1; getType reverses this by subtracting 1.
		if(type + 1 == 2){
			this.datePicker.setDateType(2);
		}else{
			this.datePicker.setDateType(1);
		}

	}
	/**
	 * 设置时间
	 * 
	 * @param type公历(0)或阴历(1)
	 */
	public void setDate(int type, int year, int month, int day, int hour){
		this.setType(type);
		// The minute is always 30 here; callers cannot pass a minute through this method.
		this.datePicker.setDateTime(year, month, day, hour,30);
	}

	/**
	 * Stores the substitute for an unknown hour and passes b to the picker's accurate-hour
	 * setting.
	 */
	protected void setDefaultHour(boolean b, int hour){
		this.defaultHour = hour;
		this.datePicker.setAccurateHour(b);
	}

	public void addYearChangedListener(WheelView.ScrollListener listener){
		this.datePicker.addChangingListener(listener);
	}

	public void addMonthChangedListener(WheelView.ClipListener listener){
		this.datePicker.addScrollingListener(listener);
	}

	protected void notifyListener(){

		int type = this.getType();
		int year = this.getYear();
		int month = this.getMonthOfYear();
		int day = this.getDayOfMonth();
		int hour = this.getTime();
		int minu=this.getMin();

		Resources r = this.getContext().getResources();
		String val = r.getString(R.string.oms_mmc_year);
		// Slots in order: type name, year name, then the localized year word, month, day and hour
		// text.
		String template = "%s %s" + val + "%s%s%s";

		String typeName = this.getTypeName(type);
		// Wheel adapters are zero-based, so the year index is offset by DatePickerView.MIN_YEAR
		// and months and days by 1.
		CharSequence yearName = this.datePicker.getYearAdapter().getItemText(year - DatePickerView.MIN_YEAR);
		CharSequence monthName = this.datePicker.getMonthAdapter().getItemText(month - 1);
		CharSequence dayName = this.datePicker.getDayAdapter().getItemText(day - 1);
		CharSequence minuName= this.datePicker.getMinuteAdapter().getItemText(minu - 1);


		String hourName;
		if(type == 1){
			String[] hours = r.getStringArray(R.array.oms_mmc_time3);
			// For lunar dates the hour value indexes the time3 array and only its first two
			// characters are shown; solar hours are the number plus the hour suffix.
			hourName = hours[hour].substring(0, 2);
		}else{
			hourName = hour + r.getString(R.string.oms_mmc_hour);
		}

		if(type == 1){
			// 农历日期换算成公历日期
			int leapMonth = LunarCalendarUtil.getLeapMonth(year);
			// The picker lists a leap month right after its regular month, so with leapMonth 4 the
			// picker's month 5 is the leap fourth month; isLeap is computed before month is
			// shifted below.
			boolean isLeap = leapMonth > 0 && month == leapMonth + 1;
			if(leapMonth != 0){
				if(month > leapMonth){
					// Months after the leap slot move down by one: picker month 6 becomes lunar
					// month 5, and picker month 5 becomes 4.
					month -= 1;
				}
			}
			if(isLeap){
				// Leap months are passed to lunarToSolar as month + 12, so the leap fourth month
				// becomes 16.
				month += 12;
			}
			// From here year, month and day are solar even when type is 1, while type and the
			// display string still describe the lunar choice.
			Calendar c = LunarCalendarUtil.lunarToSolar(year, month, day);
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH) + 1;
			day = c.get(Calendar.DAY_OF_MONTH);
		}

		boolean isAccurateHour = true;
		Context context = getContext();
		// Hour 24 is the picker's unknown-hour value; listeners receive defaultHour instead, with
		// isAccurateHour false.
		if(hour == 24){ // 时间不确认
			isAccurateHour = false;
			hour = this.defaultHour;
			if(!this.hideUnknownHour){
				hourName = context.getString(R.string.oms_mmc_minute_not_sure);
				val = String.format(template, typeName, yearName, monthName, dayName, " " + hourName);
			}else{
				val = String.format(template, typeName, yearName, monthName, dayName, "");
			}
		}else{
			val = String.format(template, typeName, yearName, monthName, dayName, hourName);
		}

		// Checked in this order, so an object implementing several interfaces receives only the
		// first matching callback; DateSetListener gets no accuracy flag, and only
		// MinuteDateSetListener gets the minute, appended to the string with the 分 suffix.
		if(this.dateSetListener instanceof DateSetListener){
			((DateSetListener) this.dateSetListener).onDateSet(this, type, year, month, day, hour, val);
		}else if(this.dateSetListener instanceof HourDateSetListener){
			((HourDateSetListener) this.dateSetListener).onHourDateSet(this, type, year, month, day, hour, val, isAccurateHour);
		}else if(this.dateSetListener instanceof MinuteDateSetListener){
			((MinuteDateSetListener)this.dateSetListener).onMinuteDateSet(this, type, year, month, day, hour, minu, val+" "+minuName+"分", isAccurateHour);
		}
	}

	public void addDayChangedListener(WheelView.ScrollListener listener){
		this.datePicker.addDayScrollingListener(listener);
	}

	public void addHourChangedListener(WheelView.ClipListener listener){
		this.datePicker.addHourChangingListener(listener);
	}

	public int getDayOfMonth(){
		return this.datePicker.getDayOfMonth();
	}

	public WheelView getDayWheelView(){
		return this.datePicker.getDayWheelView();
	}

	public WheelView getHourWheelView(){
		return this.datePicker.getHourView();
	}
	public int getMin() {
		return  this.datePicker.getMinute();
	}
	public int getMonthOfYear(){
		return this.datePicker.getMonthOfYear();
	}

	public WheelView getMonthWheelView(){
		return this.datePicker.getMonthWheelView();
	}
	public int getTime(){
		return this.datePicker.getHourOfDay();
	}

	/**
	 * 获取当前的时间类型，公历/农历
	 */
	public int getType(){
		// Picker types 1 and 2 become 0 (solar) and 1 (lunar).
		return this.datePicker.getDateType() - 1;
	}

	/**
	 * 获取公历农历选择的RadioGroup
	 */
	public RadioGroup getTypeView(){
		return this.typeGroup;
	}

	public int getYear(){
		return this.datePicker.getYear();
	}

	public WheelView getYearWheelView(){
		return this.datePicker.getYearWheelView();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId){
		this.setType(this.getCheckType());
	}

	@Override
	public void onClick(View v){
		// Without a listener nothing is computed, so the lunar conversion in notifyListener only
		// runs when someone will receive it.
		if(v == this.confirmButton){
			if(this.dateSetListener != null){
				this.notifyListener();
			}
		}
	}

	protected void setAccurateHour(boolean b){
		this.datePicker.setAccurateHour(b);
	}

	/**
	 * 设置要显示的类型
	 * 
	 * @param opts
	 */
	public void setDateType(long opts){
		this.datePicker.setDateOpts(opts);
	}

	protected void setHideUnknownHour(boolean b){
		this.hideUnknownHour = b;
	}

	public void setOnDateSetListener(DateSetSource listener){
		this.dateSetListener = listener;
	}

	/**
	 * Marker interface so setOnDateSetListener can accept any of the three callback styles.
	 */
	public interface DateSetSource {

	}

	public interface DateSetListener extends DateSetSource {

		/**
		 * 返回时间
		 */
		public void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String dateString);
	}

	public interface HourDateSetListener extends DateSetSource {

		public void onHourDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String dateString, boolean bo);
	}

	public interface MinuteDateSetListener extends DateSetSource {
        /**
		 * 返回年月日时分
		 */
		public void onMinuteDateSet(LunarDateTimeView view,int type,int year,int month,int day,int hour,int minu,String dateString,boolean bo);
	}
}
