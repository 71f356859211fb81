/*
 * Shows a single payment choice in a dialog with the transparent dialog style. The constructor
 * builds the layout, finds its views and makes the dialog the pay button's click handler.
 * setAmount stores a title and amount, then refreshes the money text and the button label. Both
 * texts pass the amount as the only argument to an optional format string, or fall back to the
 * plain float. A pay button click is forwarded to the PayClickListener only if one is set.
 */
package oms.mmc.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.R;

public class SinglePayDialog extends Dialog implements View.OnClickListener {
	private TextView titleText;
	private TextView messageText;
	private TextView dialogTitleText;
	private TextView moneyText;
	private ImageView flagImage;
	private Button payButton;
	private Object tag;
	private String title;
	private float amount;
	private String moneyFormat ;
	private String buttonText;
	private PayClickListener payListener;
	
	public interface PayClickListener {
		public void onPayClick();
	}
	
	public SinglePayDialog(Context context) {
		this(context, null);
	}

	public SinglePayDialog(Context context, PayClickListener l) {
		// initView runs inside the constructor, so every view field is bound before any setter can
		// touch it.
		super(context, R.style.OMSMMCTransparentDialog);
		payListener = l;
		initView(context);
	}
	
	public void setTag(Object tag) {
		this.tag = tag;
	}
	
	public void setAmount(String title, float amount) {
		this.title = title;
		this.amount = amount;
		updateTitleAndMoney();
		updateButtonText();
	}
	
	/**
	 * Only the money text is refreshed here; the button label keeps whatever format it had.
	 */
	public void setMoneyFormat(String format) {
		this.moneyFormat = format;
		updateTitleAndMoney();
	}
	
	public void setPayClickListener(PayClickListener l) {
		payListener = l;
	}
	
	public void setMessage(String msg) {
		messageText.setText(msg);
	}
	
	public void setMessage(int resId) {
		messageText.setText(resId);
	}
	
	public void setFlagDrawable(Drawable d) {
		flagImage.setImageDrawable(d);
	}
	
	public void setButtonText(String text) {
		this.buttonText = text;
		updateButtonText();
	}
	
	public Object getTag() {
		return tag;
	}
	
	@Override
	public void onClick(View v) {
		if (v == payButton) {
			if (payListener != null) {
				payListener.onPayClick();
			}
		}
	}
	
	/**
	 * 设置充值显示金额
	 */
	private void updateTitleAndMoney() {
		titleText.setText(title);
		final String moneyFormat = this.moneyFormat;
		if (moneyFormat != null) {
			// The float is boxed as the sole format argument, so a format such as "%.2f" turns 9.9
			// into "9.90", while the fallback gives "9.9".
			moneyText.setText(String.format(moneyFormat, amount));
		} else {
			moneyText.setText(String.valueOf(amount));
		}
	}
	
	private void updateButtonText() {
		if (buttonText != null) {
			// String.format ignores unused arguments, so a label with no specifier is shown
			// unchanged.
			payButton.setText(String.format(buttonText, amount));
		} else {
			payButton.setText(String.valueOf(amount));
		}
	}
	
	
	private void initView(Context context) {
		setContentView(R.layout.oms_mmc_single_pay_layout);
		dialogTitleText = (TextView) findViewById(R.id.mmwidget_dialog_title_text);
		messageText = (TextView) findViewById(R.id.mmwidget_message_text);
		flagImage = (ImageView) findViewById(R.id.mmwidget_multi_pay_flag_img);
		titleText = (TextView) findViewById(R.id.mmwidget_multi_pay_title_text);
		moneyText = (TextView) findViewById(R.id.mmwidget_multi_pay_money_text);
		payButton = (Button) findViewById(R.id.mmwidget_multi_pay_button);
		payButton.setOnClickListener(this);
		
		// The label starts as the confirm string and is drawn now with amount still 0.0, until
		// setAmount supplies a real value.
		buttonText = context.getString(R.string.oms_mmc_pay_dialog_confirm);
		updateButtonText();
	}

	/**
	 * The title goes to the layout's own title view, not the window title and not the title text
	 * that setAmount fills.
	 */
	@Override
	public void setTitle(CharSequence text) {
		dialogTitleText.setText(text);
	}
	
	@Override
	public void setTitle(int resId) {
		dialogTitleText.setText(resId);
	}

}
