/*
 * Shows a form for a seat application in a live room, or for editing one: sex, birth date and
 * hour, a question, and up to four pictures. onPrepare reads the argument bundle and builds the
 * birth-date dialog, and loadServerTime subscribes to that dialog's selections. onBindView wires
 * the views, and onLoadData attaches the click and text streams, then restores answers saved
 * earlier for the same user. A commit click must pass two validation filters before submit sends
 * the model through the room view model; on success it saves the model locally and closes the
 * activity.
 */
package com.lanvovo.dashi.live.room.upseat;

import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRoomPrefs;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.livestream.model.IMApplySeatModel;
import com.lanvovo.dashi.service.ImageGridManager;
import com.lanvovo.dashi.service.base.CalendarTypeEnum;
import com.lanvovo.dashi.service.base.SexEnum;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.lunar.CustomEvent;
import com.talvavan.lingjidashi.base.lib.utils.lunar.LunarDateDialog;
import com.talvavan.lingjidashi.base.lib.utils.lunar.LunarDateTimeObservable;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.NumberFormatUtils;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Objects;

import oms.mmc.util.DateTimeUtils;
import oms.mmc.util.OnDebouncedClickListener;
import oms.mmc.widget.LunarDateTimeView;

public class UpseatApplyFragment extends BaseLingJiFragment {
	private static final String TAG = "UpseatApplyFragment";

	/**
	 * Cap on the number of pictures the image grid accepts; onLoadData passes it to init.
	 */
	private static final int maxPicCount = 4;
	/**
	 * Holds the chosen birth moment, set only to the hour with smaller fields cleared; submit
	 * sends it as epoch seconds.
	 */
	private Calendar birthCalendar;
	private LunarDateDialog birthDialog;
	private LunarDateTimeView lunarDateTimeView;

	private LinearLayout birthLayout;
	private TextView birthText;
	private SexEnum sex;
	private TextView tipsView;
	private RadioButton maleRadio;
	private RadioButton femaleRadio;
	private EditText questionInput;
	private ImageGridManager picAdapter;
	private RecyclerView picList;

	/**
	 * Year at onPrepare time; a pick whose year is above currentYear - 1 is refused.
	 */
	private int currentYear;
	private int maxLength = 50;
	private TextView questionError;
	private TextView commitView;
	/**
	 * Characters beyond maxLength, or -1 once the text fits; the commit filter rejects any
	 * positive value. It starts at 0 until the first text event.
	 */
	private int overCount;
	/** 日历类型 1:阳历 2：农历 */
	private String calendarType = "1";
	private String question;
	private boolean isTarot;
	private TextView auditAnnounce;
	/**
	 * Set by the ARouter injector class from the argument extra_live_theme, not in onPrepare.
	 */
	@Autowired(name = "extra_live_theme")
	String liveTheme;
	private LiveRoomViewModel roomViewModel;
	private String liveId;
	private String applyId;
	private String lid;
	private String userId;

	/**
	 * The bundle should carry the extra_* keys read in onPrepare; a missing string key leaves its
	 * field null.
	 */
	public static UpseatApplyFragment newInstance(Bundle bundle) {
		UpseatApplyFragment upseatApplyFragment = new UpseatApplyFragment();
		upseatApplyFragment.setArguments(bundle);
		return upseatApplyFragment;
	}

	@Override
	public void onPrepare() {
		super.onPrepare();
		Bundle arguments = getArguments();
		lid = arguments.getString("extra_l_id");
		liveId = arguments.getString("extra_live_id");
		applyId = arguments.getString("extra_live_apply_id");
		userId = arguments.getString("extra_u_id");
		question = arguments.getString("extra_live_question");
		isTarot = arguments.getBoolean("extra_live_is_tarot");

		// Defaults to the current moment until the picker or saved data replaces it.
		birthCalendar = Calendar.getInstance();
		currentYear = birthCalendar.get(Calendar.YEAR);
		birthDialog = new LunarDateDialog(getActivity());
		lunarDateTimeView = birthDialog.getDateView();
		lunarDateTimeView.getYearWheelView().setCyclic(false);
		// Taken from the shared room manager; submit sends its request through it.
		roomViewModel = LiveRoomManager.getInstance().getLiveRoomViewModel();

		loadServerTime();
	}

	@Override
	public int getLayoutId() {
		return R.layout.live_room_up_apply_for_layout;
	}

	@Override
	public void onBindView(View view) {
		maleRadio = view.findViewById(R.id.male);
		femaleRadio = view.findViewById(R.id.female);
		if (getActivity() != null) {
            // A tap outside the form closes the whole activity.
            findView2(R.id.touch_outside).setOnClickListener(new OnDebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    getActivity().finish();
                }
            });
		}
		birthLayout = view.findViewById(R.id.birth_layout);
		birthText = view.findViewById(R.id.live_birth);
		questionInput = view.findViewById(R.id.live_question);
		if (!TextUtils.isEmpty(question)) {
			questionInput.setText(question);
			Selection.setSelection(questionInput.getText(), question.length() - 1);
		}
		questionError = view.findViewById(R.id.live_question_error);
		picList = view.findViewById(R.id.pic_list);
		commitView = view.findViewById(R.id.commit);
		tipsView = view.findViewById(R.id.live_room_up_apply_for_tips);
		tipsView.setText(isTarot ? R.string.live_room_up_apply_for_tips_tarot : R.string.live_room_up_apply_for_tips2);
		auditAnnounce = view.findViewById(R.id.live_audit_announce);
		auditAnnounce.setText(liveTheme);

		SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
		spanTextBuilder.append(getString(R.string.base_question_tip), new RelativeSizeSpan(1.33f));
		spanTextBuilder.append(getString(R.string.live_room_up_apply_for_question_tip2));
		questionInput.setHint(spanTextBuilder);
		// Tarot forms hide birth and pictures, and the commit filter then skips the birth check as
		// well.
		if (isTarot) {
			View view2 = view.findViewById(R.id.picture_title);
			birthLayout.setVisibility(View.GONE);
			view2.setVisibility(View.GONE);
			picList.setVisibility(View.GONE);
		}
	}

	private void loadServerTime() {
		// Subscribes to date selections from the dialog for the fragment's lifecycle; skip(1)
		// drops the observable's first event, so only later emissions reach the handler.
		new LunarDateTimeObservable(birthDialog)
				.skip(1L)
				.compose(LifecycleTransformers.bindLifecycle(this))
				.subscribe(new Consumer<CustomEvent>() {
					@Override
					public void accept(CustomEvent selection) throws Exception {
						// 只能选择今年之前的年份
						if (selection.getYear() > currentYear - 1) {
							ToastUtils2.showToast(getActivity(), getString(R.string.live_room_up_apply_for_nomore) + (currentYear - 1));
						} else {
							int type = selection.getType();
							CalendarTypeEnum calendarTypeEnum = CalendarTypeEnum.SOLAR;
							// Type 1 maps to SOLAR and 2 to LUNAR; any other value stays SOLAR.
							if (1 == type)
								calendarTypeEnum = CalendarTypeEnum.SOLAR;
							else if (2 == type)
								calendarTypeEnum = CalendarTypeEnum.LUNAR;
							birthCalendar.set(Calendar.YEAR, selection.getYear());
							// Subtracting 1 gives Calendar's zero-based month, so picker month 3
							// becomes MONTH 2.
							birthCalendar.set(Calendar.MONTH, selection.getMonthOfYear() - 1);
							birthCalendar.set(Calendar.DAY_OF_MONTH, selection.getDayOfMonth());
							birthCalendar.set(Calendar.HOUR_OF_DAY, selection.getHour());
							// Minutes and below are zeroed, so two picks in the same hour produce
							// the same timestamp.
							birthCalendar.set(Calendar.MINUTE, 0);
							birthCalendar.set(Calendar.SECOND, 0);
							birthCalendar.set(Calendar.MILLISECOND, 0);
							calendarType = calendarTypeEnum.toString();
							updateBirthText();
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						throwable.printStackTrace();
					}
				});
	}

	private void updateBirthText() {
		String format = getString(R.string.base_ymdt);
		String value = DateTimeUtils.formatMillis(birthCalendar.getTime().getTime(), format);

		birthText.setText(value);
	}

	@Override
	public void onLoadData() {
		// The birth row opens the shared dialog, and its picks flow into the subscription from
		// loadServerTime.
		birthLayout.setOnClickListener(new LoginGuardClickListener() {
			@Override
			public void doClick(View v) {
				birthDialog.show();
			}
		});
		RxClickUtils.clicks(commitView)
				.filter(new Predicate<Object>() {
					@Override
					public boolean test(Object o) {
						// Birth is checked through the shown text, so it passes only after a pick
						// or a restore has filled birthText.
						if (TextUtils.isEmpty(birthText.getText().toString()) && !isTarot) {
							ToastUtils2.showToast(getActivity(), R.string.base_birth_tip);
							return false;
						}
						return true;
					}
				})
				.filter(new Predicate<Object>() {
					@Override
					public boolean test(Object o) {
						String questionStr = questionInput.getText().toString();
						// Too-short text and overCount are checked again here, since the button
						// state from the text stream can be changed by fillEditData.
						if (NumberFormatUtils.isShorterThan(questionStr, 2)) {
							ToastUtils2.showToast(getActivity(), R.string.base_question_tip_at_least2);
							return false;
						} else if (overCount > 0) {
							ToastUtils2.showToast(getActivity(), getString(R.string.base_question_over, String.valueOf(overCount)));
							return false;
						}
						return true;
					}
				})
				.compose(LifecycleTransformers.bindLifecycle(getActivity()))
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						submit();
					}
				});

		RxClickUtils.textChanges(questionInput)
				.compose(LifecycleTransformers.bindLifecycle(this))
				.subscribe(new Consumer<CharSequence>() {
					@Override
					public void accept(CharSequence charSequence) {
						// With maxLength 50, 53 characters disable commit and set overCount to 3.
						// Lengths of 0 or 1 also disable it, while 2 to 50 enable it and reset
						// overCount to -1.
						int currentLength = charSequence.toString().length();
						if (currentLength > maxLength) {
							commitView.setEnabled(false);
							overCount = (currentLength - maxLength);
							questionError.setText(getString(R.string.base_question_over, String.valueOf(overCount)));
							questionError.setVisibility(View.VISIBLE);
						} else {
							if (currentLength <= 1) {
								commitView.setEnabled(false);
							} else {
								commitView.setEnabled(true);
							}
							overCount = -1;
							questionError.setVisibility(View.GONE);
						}
					}
				});

		maleRadio.setOnClickListener(new LoginGuardClickListener() {
			@Override
			public void doClick(View v) {
				setSex(true);
			}
		});
		femaleRadio.setOnClickListener(new LoginGuardClickListener() {
			@Override
			public void doClick(View v) {
				setSex(false);
			}
		});

		picAdapter = new ImageGridManager(getActivity(), picList);
		picAdapter.init(true, maxPicCount, 4);
		// Runs last because it needs the views, and every branch calls setSex, which submit relies
		// on for a non-null sex.
		fillEditData();
	}

	private void submit() {
		final ApplySeatModel seatModel = new ApplySeatModel();
		seatModel.setId(applyId);
		seatModel.setLid(lid);
		seatModel.setLiveId(liveId);
		seatModel.setSex(String.valueOf(sex.getCode()));
		seatModel.setCalendar(calendarType);
		// Milliseconds are divided by 1000, so the server receives epoch seconds; fillEditData
		// multiplies them back.
		seatModel.setBirthTime(birthCalendar.getTimeInMillis() / 1000L);
		seatModel.setIssue(questionInput.getText().toString());
		// The uploaded image URLs are sent as one comma-joined string.
		seatModel.setImages(ListUtils.joinWithComma(picAdapter.getImageUrls()));
		// For tarot with a user id, the model is saved before the request, so it stays stored even
		// if the request fails.
		if (isTarot && !TextUtils.isEmpty(userId)) {
			LiveRoomPrefs.saveApplySeatInfo(GsonUtils.toJson(seatModel), userId);
			// and handed back to the room, which draws the cards for it when the form closes (request 678)
			getActivity().setResult(android.app.Activity.RESULT_OK, new android.content.Intent()
					.putExtra("extra_live_is_tarot", true).putExtra("extra_apply_seat_info", seatModel));
		}
		roomViewModel.editSeatup(TAG, seatModel)
				.compose(LifecycleTransformers.bindLifecycle(this))
				.subscribe(new Consumer<HttpModel>() {
					@Override
					public void accept(HttpModel httpModel) throws Exception {
						// A null response means a network error. A non-success response keeps the
						// form open and shows the server message in questionError.
						if (httpModel != null) {
							if (httpModel.success()) {
								// Stores the sent model under the user id, so the next form for
								// this user restores it through fillEditData.
								if (!TextUtils.isEmpty(userId)) {
									LiveRoomPrefs.saveApplySeatInfo(GsonUtils.toJson(seatModel), userId);
								}
								ToastUtils2.showToast(getContext(), R.string.live_room_edit_success);
								getActivity().finish();
							} else {
								questionError.setVisibility(View.VISIBLE);
								questionError.setText(httpModel.getMsg());
							}
						} else {
							BaseClient.showNetError();
						}
					}
				}, RxClickUtils.errorConsumer());
	}

	private void fillEditData() {
		if (!TextUtils.isEmpty(userId)) {
			// Saved answers exist only per user id; with no id, no JSON, or JSON that does not
			// parse, the form falls back to male.
			String json = LiveRoomPrefs.getApplySeatInfo(userId);
			if (TextUtils.isEmpty(json)) {
				setSex(true);
				return;
			}
			IMApplySeatModel seatModel = GsonUtils.fromJson(json, ApplySeatModel.class);
			if (seatModel == null) {
				setSex(true);
				return;
			}
			// Commit is enabled directly, without waiting for a text change, because restored
			// answers count as already filled.
			commitView.setEnabled(true);
			// Female is chosen whenever the stored sex differs from SexEnum.MALE.toString(),
			// including when it is null.
			setSex(Objects.equals(seatModel.getSex(), SexEnum.MALE.toString()));
			// The stored birth time is in seconds, so it is converted back to milliseconds before
			// the picker and the text are refreshed.
			birthCalendar.setTimeInMillis(seatModel.getBirthTime() * 1000L);
			calendarType = seatModel.getCalendar();
			// HOUR_OF_DAY is the field the picker writes, so afternoon hours restore into the
			// wheel as 12 to 23.
			lunarDateTimeView.setDate(0,
					birthCalendar.get(Calendar.YEAR),
					birthCalendar.get(Calendar.MONTH),
					birthCalendar.get(Calendar.DAY_OF_MONTH),
					birthCalendar.get(Calendar.HOUR_OF_DAY));
			updateBirthText();
			// Setting the text fires the text-change stream, which re-evaluates the commit button
			// and overCount for the restored question.
			questionInput.setText(seatModel.getIssue());
		} else {
			setSex(true);
		}
	}

	/**
	 * Records the sex that submit sends and checks the matching radio button, so the field and the
	 * UI stay in step.
	 */
	private void setSex(boolean isMale) {
		if (isMale) {
			sex = SexEnum.MALE;
			maleRadio.toggle();
		} else {
			sex = SexEnum.FEMALE;
			femaleRadio.toggle();
		}
	}
}
