/*
 * Shows a dialog that lists purchasable items with checkboxes, totals the checked ones on the pay
 * button, and passes them to a listener when that button is pressed. The items are PayItem objects
 * held by the inner PayItemAdapter. Flagged items are drawn with the unlock image and a hidden
 * checkbox and cannot be selected. The other items toggle their checked state from a row tap or
 * from the checkbox. Each toggle rebinds the rows and rewrites the button through
 * updateButtonText, which reads getDiscountTotalPrice. Until setItems is called, the totals are
 * zero and nothing counts as selected.
 */
package oms.mmc.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.R;

/***
 * 特色功能付费，套餐购物对话框
 */
public class MultiPayDialog extends Dialog implements View.OnClickListener {
	/**
	 * Image shown beside flagged rows, while lockDrawable goes beside selectable rows. Both are
	 * read each time a row is bound, so setLockDrawables takes effect on the next rebind.
	 */
	protected Drawable unlockDrawable;
	protected Drawable lockDrawable;

	/**
	 * Format strings for the pay button and for each row price. Each receives one float argument,
	 * so its conversion must accept a float, e.g. %.2f; a %d would throw.
	 */
	protected String confirmFormat;
	protected String itemPayFormat;
	protected Object tag;
	protected PayItemAdapter adapter;

	protected ListView listView;
	protected Button payButton;
	protected TextView titleText;
	protected TextView messageText;
	protected TextView errorText;

	/**
	 * When false, the button shows a fixed string instead of the formatted total.
	 */
	protected boolean showPriceInButton = true;

	/**
	 * -1 means unset. When set, it replaces the summed total, but only while every item is checked
	 * and none is flagged. discountPrice also turns on the struck-through price in every
	 * selectable row once the total equals it.
	 */
	protected float discountPrice = -1;
	protected float fullPrice = -1;
	protected OnMultiPayListener listener;

	public MultiPayDialog(Context context) {
		this(context, null);
	}

	public MultiPayDialog(Context context, int theme) {
		this(context, null, theme);
	}

	/**
	 *
	 * @param context
	 * @param theme
	 *            主题Id
	 * @param showPrice
	 *            是否在按钮上显示价格
	 */
	public MultiPayDialog(Context context, int theme, boolean showPrice) {
		// initView has already drawn the button with showPriceInButton true, so the new value only
		// appears on the next updateButtonText, e.g. from setItems.
		this(context, null, theme);
		showPriceInButton = showPrice;
	}

	public MultiPayDialog(Context context, OnMultiPayListener listener) {
		super(context, R.style.OMSMMCTransparentDialog);
		this.listener = listener;
		initView(context);
	}

	public MultiPayDialog(Context context, OnMultiPayListener listener, int theme) {
		super(context, theme);
		this.listener = listener;
		initView(context);
	}

	/**
	 * Rewrites the button from the current discounted total. It is called after every change of
	 * items, format or selection so the label follows the checkboxes; with no adapter the total is
	 * 0.
	 */
	private void updateButtonText() {
		float totalPrice = getDiscountTotalPrice();
		if (showPriceInButton) {
			payButton.setText(String.format(confirmFormat, totalPrice));
		} else {
			payButton.setText(R.string.oms_mmc_pay_dialog_goto_confirm);
		}
	}

	/**
	 * Runs from both base constructors after the listener is stored. It looks up the views that
	 * the rest of the class dereferences without null checks, and loads the default images and
	 * formats. Its updateButtonText call runs before any items exist, so the button starts with a
	 * zero total.
	 */
	private void initView(Context context) {
		setContentView(R.layout.oms_mmc_multi_pay_layout);

		Resources rs = context.getResources();

		unlockDrawable = rs.getDrawable(R.drawable.oms_mmc_pay_unlock);
		lockDrawable = rs.getDrawable(R.drawable.oms_mmc_pay_lock);

		titleText = (TextView) findViewById(R.id.mmwidget_dialog_title_text);
		messageText = (TextView) findViewById(R.id.mmwidget_message_text);
		listView = (ListView) findViewById(R.id.mmwidget_multi_pay_list);
		payButton = (Button) findViewById(R.id.mmwidget_multi_pay_button);
		errorText = (TextView) findViewById(R.id.oms_mmc_multi_pay_title_er);
		payButton.setOnClickListener(this);

		confirmFormat = context.getString(R.string.oms_mmc_pay_dialog_confirm);
		itemPayFormat = context.getString(R.string.oms_mmc_pay_dialog_item_pay);

		updateButtonText();

	}

	public void setErrorVisible(boolean isErrorVisible) {
		errorText.setVisibility(isErrorVisible ? View.VISIBLE : View.GONE);
	}

	public void setErrorText(int resid) {
		errorText.setText(resid);
	}

	/**
	 * 为该对话框加入一个跟随Tag数据<br>
	 * tag: Object <br>
	 * tag的内容都由外界自己决定
	 *
	 * @param tag
	 */
	public void setTag(Object tag) {
		this.tag = tag;
	}

	/**
	 * 设置价格格式
	 *
	 * @param format
	 *            要含有%f才可以。
	 */
	public void setItemPayFormat(String format) {
		this.itemPayFormat = format;
		// Rows format their price at bind time, so a refresh redraws them with the new format;
		// before setItems there is nothing to refresh.
		if (adapter != null) {

			adapter.notifyDataSetChanged();

		}
	}

	/**
	 * 设置全价（优惠前的价格）
	 *
	 */
	public void setFullPrice(float fullPrice) {
		// Only stored; the button shows it on the next updateButtonText call, such as a selection
		// change or setItems.
		this.fullPrice = fullPrice;

	}

	/**
	 * 设置折后价格
	 *
	 * @param disPrice
	 */
	public void setDiscountPrice(float disPrice) {
		// Only stored, like setFullPrice; the button and the rows pick it up on their next
		// refresh.
		this.discountPrice = disPrice;

	}

	/**
	 * 设置该对话框的事件监听器
	 *
	 * @param listener
	 */
	public void setOnMultiPayListener(OnMultiPayListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置对话框主要信息
	 *
	 * @param msg
	 */
	public void setMessage(String msg) {
		messageText.setText(msg);
	}

	public void setStyledMessage(SpannableStringBuilder stringBuilder) {
		messageText.setText(stringBuilder);
	}

	public void setSpannedMessage(SpannableString text) {
		messageText.setText(text);
	}

	/**
	 * 设置文字信息
	 *
	 * @param resid
	 */
	public void setMessageRes(int resid) {
		messageText.setText(resid);
	}

	/**
	 * 设置锁图数据
	 *
	 * @param lock
	 * @param unlock
	 */
	public void setLockDrawables(Drawable lock, Drawable unlock) {
		this.lockDrawable = lock;
		this.unlockDrawable = unlock;
	}

	/**
	 * 设置选择项目
	 *
	 * @param items
	 */
	public void setItems(List<PayItem> items) {
		// A new adapter wraps the caller's list itself and replaces any earlier one. The same
		// adapter handles row taps, and the button is then refreshed to the new total.
		adapter = new PayItemAdapter(items, getContext());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter);
		updateButtonText();
	}

	/**
	 * 设置支付按钮风格
	 * <p>
	 * <p>
	 * 注意：必须带有%f
	 *
	 * @param format
	 */
	public void setConfirmFormat(String format) {
		// The button is rewritten at once with the new format.
		confirmFormat = format;
		updateButtonText();
	}

	/**
	 * 是否没有选中的项目
	 *
	 * @return
	 */
	public boolean isNothingSelected() {
		// Checks every item, flagged ones included; a PayItem starts checked unless
		// setChecked(false) is called on it.
		if (adapter == null) {
			return true;
		}
		for (PayItem item : adapter.items) {
			if (item.isChecked()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 是否所有PayItem都已付费
	 *
	 * @return
	 */
	public boolean isAllPaid() {
		// True when every item is either flagged or checked. An empty list gives true, while no
		// adapter gives false.
		if (adapter == null) {
			return false;
		}
		for (PayItem item : adapter.items) {
			// 不是旗帜 且 没有被选中
			if (!item.isFlag() && !item.isChecked()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 获取Tag
	 *
	 * @return
	 */
	public Object getTag() {
		return tag;
	}

	/**
	 * 获取选中的未支付项目的优惠前总额
	 *
	 * @return
	 */
	public float getTotalPrice() {
		// Sums price over checked, unflagged items. isFullPay stays true only if no item is
		// unchecked or flagged, and then a set fullPrice replaces the sum. Example: items 10 and
		// 20 both checked with fullPrice 25 gives 25; uncheck the 20 and it gives 10. An empty
		// list keeps isFullPay true, so it returns fullPrice if set, else 0.
		if (adapter == null) {
			return 0f;
		}
		float total = 0f;

		boolean isFullPay = true;
		for (PayItem item : adapter.items) {
			if (item.isChecked() && !item.isFlag()) {
				total += item.getPrice();
			} else {
				isFullPay = false;
			}
		}
		if (isFullPay && fullPrice != -1) {
			total = fullPrice;
		}
		return total;
	}

	/**
	 * 获取选中的未支付项目的优惠后总额
	 *
	 * @return
	 */
	public float getDiscountTotalPrice() {
		// Walks the list like getTotalPrice, but an enabled item contributes its originalPrice and
		// any other item its price. A set discountPrice replaces the sum when every item is
		// checked and unflagged. Example: an enabled item with price 10 and originalPrice 8, plus
		// a plain item priced 5, both checked and discountPrice unset, gives 8 + 5 = 13.
		if (adapter == null) {
			return 0f;
		}
		float total = 0f;
		boolean isFullPay = true;
		for (PayItem item : adapter.items) {
			if (item.isChecked() && !item.isFlag()) { // 在没有支付情况下
				float disPrice = item.isEnabled() ? item.getOriginalPrice() : item.getPrice();
				total += disPrice;
			} else {
				isFullPay = false;
			}
		}
		if (isFullPay && discountPrice != -1) {
			total = discountPrice;
		}
		return total;
	}

	/**
	 * 获取当前选中的Item列表
	 *
	 * @return
	 */
	public List<PayItem> getSelectedItems() {
		// Builds a new list on each call, holding the checked, unflagged items in adapter order;
		// it is empty when no items are set.
		List<PayItem> items = new ArrayList<PayItem>();
		if (adapter == null) {
			return items;
		}
		for (PayItem item : adapter.items) {
			// 不是旗帜 且 被选中
			if (!item.isFlag() && item.isChecked()) {
				items.add(item);
			}
		}
		return items;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The listener only hears about a non-empty selection and gets a fresh list. The dialog
		// closes on every press of the button either way.
		if (id == R.id.mmwidget_multi_pay_button) {
			if(listener != null && !getSelectedItems().isEmpty()){
				listener.onPay(getSelectedItems());
			}
			this.dismiss();
		}
	}

	/**
	 * Binds PayItem rows and also serves as the list's item-click listener. It reads the dialog's
	 * formats, drawables and totals directly, so changes to them show on the next
	 * notifyDataSetChanged.
	 */
	private final class PayItemAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
		private List<PayItem> items;
		private LayoutInflater inflater;

		public PayItemAdapter(List<PayItem> items, Context context) {
			this.items = items;
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public PayItem getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final PayItem item = getItem(position);
			// 创建Item View
			ViewHolder holder;
			View view;
			// Rows are recycled through the ViewHolder stored as the view tag. Each branch below
			// must reset every view property it touches, or a recycled row keeps the previous
			// item's state.
			if (convertView == null) {
				holder = new ViewHolder();
				view = inflater.inflate(R.layout.oms_mmc_multi_pay_layout_item, null);
				holder.titleText = (TextView) view.findViewById(R.id.mmwidget_multi_pay_title_text);
				holder.moneyText = (TextView) view.findViewById(R.id.mmwidget_multi_pay_money_text);
				holder.discountMoneyText = (TextView) view.findViewById(R.id.mmwidget_multi_pay_discount_money_text);
				holder.checkBox = (CheckBox) view.findViewById(R.id.mmwidget_multi_pay_checkbox);
				holder.flagImg = (ImageView) view.findViewById(R.id.mmwidget_multi_pay_flag_img);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}

			// 设置Items数据

			holder.titleText.setText(item.getTitle());
			holder.moneyText.setText(String.format(itemPayFormat, item.getPrice()));

			if (item.isHasDiscount()) {
				holder.discountMoneyText.setVisibility(View.VISIBLE);
			} else {
				holder.discountMoneyText.setVisibility(View.GONE);
			}


			// 是旗帜
			if (item.isFlag()) {
				holder.flagImg.setImageDrawable(unlockDrawable);

				// The listener is removed before setChecked so that resetting a recycled checkbox
				// does not fire the previous row's listener and change that item.
				holder.checkBox.setOnCheckedChangeListener(null);
				holder.checkBox.setChecked(false);
				holder.checkBox.setEnabled(false);
				holder.checkBox.setVisibility(View.INVISIBLE);

				holder.titleText.setEnabled(false);
				holder.moneyText.setEnabled(false);
				view.setEnabled(false);
				holder.discountMoneyText.setVisibility(View.GONE);

				// setFlags replaces the whole flag set, which clears any strike-through left over
				// from a recycled selectable row.
				holder.moneyText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);

			} else {// 不是旗帜

				holder.flagImg.setImageDrawable(lockDrawable);

				holder.checkBox.setOnCheckedChangeListener(null);
				// Uses the same detach-then-set order as above; the new listener captures this
				// row's item.
				holder.checkBox.setChecked(item.isChecked());
				holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						item.setChecked(isChecked);
						updateButtonText();
						// Every row is rebound because the total decides the struck-through price
						// in the other rows too.
						notifyDataSetChanged();
					}
				});
				holder.checkBox.setEnabled(true);
				holder.checkBox.setVisibility(View.VISIBLE);

				holder.titleText.setEnabled(true);
				holder.moneyText.setEnabled(true);

				view.setEnabled(true);

				// The total is computed over all items on each row bind, so binding n rows walks
				// the list n times.
				float totalPrice = MultiPayDialog.this.getDiscountTotalPrice();


				// Shows the old price beside a struck-through current price when this item is
				// enabled, or when the basket-wide discountPrice is in effect because the total
				// equals it. An originalPrice of -1 means there is no old price to show.
				if (totalPrice == discountPrice || item.isEnabled()) {
					float money = item.getOriginalPrice();
					final MultiPayDialog dialog = MultiPayDialog.this;
					if (money != -1) {

						holder.discountMoneyText.setText(String.format(dialog.itemPayFormat, money));
						holder.discountMoneyText.setVisibility(View.VISIBLE);
						// Setting only STRIKE_THRU_TEXT_FLAG drops anti-aliasing and kerning for
						// this text; the other branches put them back.
						holder.moneyText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					}else {
						holder.discountMoneyText.setVisibility(View.GONE);
						holder.moneyText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
					}

				}else {
					holder.discountMoneyText.setVisibility(View.GONE);
					holder.moneyText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
				}

			}
			return view;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			PayItem payItem = getItem(position);
			// Flagged rows ignore taps. Other rows flip their checked state, rebind so the
			// checkbox follows, and rewrite the button.
			if (payItem.isFlag()) {
				/**
				 * 该项目已是支付状态，直接返回。
				 */
				return;
			} else {
				payItem.setChecked(!payItem.isChecked());
				this.notifyDataSetChanged();

				updateButtonText();

			}

		}

		/**
		 * Caches a row's subviews found at inflation, so rebinding skips findViewById.
		 */
		class ViewHolder {
			TextView titleText;
			TextView moneyText;
			TextView discountMoneyText;

			CheckBox checkBox;
			ImageView flagImg;

		}
	}

	/**
	 * Receives only the checked, unflagged items when the pay button is pressed.
	 */
	public static interface OnMultiPayListener {
		public void onPay(List<PayItem> payItems);
	}

	/**
	 * Holds one row's data, with -1 meaning unset for originalPrice and discountPrice. checked
	 * starts true, so every item begins selected. enabled makes originalPrice count instead of
	 * price in the discounted total. flag makes the row unselectable and leaves it out of totals
	 * and selection.
	 */
	public static class PayItem {
		String title;
		float price;
		float originalPrice=-1;
		float discountPrice=-1;
		float finalPrice;

		boolean checked = true;
		boolean enabled = false;

		boolean hasDiscount=true;

		Object tag;

		boolean flag=false;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTag(Object tag) {
			this.tag = tag;
		}

		public void setHasDiscount(boolean hasDiscount) {
			this.hasDiscount = hasDiscount;
		}

		public void setPrice(float price) {
			this.price = price;
		}

		public void setOriginalPrice(float originalPrice) {
			this.originalPrice = originalPrice;
		}

		public void setDiscountPrice(float discountPrice) {
			this.discountPrice = discountPrice;
		}

		public void setFinalPrice(float finalPrice) {
			this.finalPrice = finalPrice;
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}

		public void setFlag(boolean flag) {
			this.flag = flag;
		}

		public void setChecked(boolean checked) {
			this.checked = checked;
		}

		public boolean isHasDiscount() {
			return hasDiscount;
		}

		public boolean isEnabled() {
			return enabled;
		}

		public boolean isFlag() {
			return flag;
		}

		public boolean isChecked() {
			return checked;
		}

		public String getTitle() {
			return title;
		}

		public Object getTag() {
			return tag;
		}

		public float getPrice() {
			return price;
		}

		public float getOriginalPrice() {
			return originalPrice;
		}

		public float getDiscountPrice() {
			return discountPrice;
		}

		public float getFinalPrice() {
			return finalPrice;
		}

		/**
		 * Leaves originalPrice at -1 and enabled false, so the row shows no old price unless those
		 * are set later.
		 */
		public PayItem(String title, float price, boolean isFlag, Object tag) {
			this.title = title;
			this.price = price;
			this.flag = isFlag;
			this.tag = tag;
		}


		public PayItem(String title, float price, float originalPrice, boolean isFlag, Object tag) {
			this.title = title;
			this.originalPrice = originalPrice;
			this.price = price;
			this.flag = isFlag;
			this.tag = tag;
		}


		public PayItem(String title, float price, float originalPrice, boolean isFlag, Object tag, boolean isEnabled) {
			this.title = title;
			this.originalPrice = originalPrice;
			this.price = price;
			this.flag = isFlag;
			this.tag = tag;
			this.enabled = isEnabled;
		}


		public PayItem(String title, float price, float originalPrice, boolean isFlag, Object tag, boolean isEnabled, boolean hasDiscount) {
			this.title = title;
			this.originalPrice = originalPrice;
			this.price = price;
			this.flag = isFlag;
			this.tag = tag;
			this.enabled = isEnabled;
			this.hasDiscount = hasDiscount;
		}

	}


	/**
	 * Overridden to write into the layout's own title view rather than the window title.
	 */
	@Override
	public void setTitle(CharSequence title) {
		titleText.setText(title);
	}

	@Override
	public void setTitle(int titleId) {
		titleText.setText(titleId);
	}

}
