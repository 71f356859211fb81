/*
 * Binds the top section of a live-broadcast application form: an editable theme with an
 * over-length notice, type and time pickers, a video/audio choice, a paid-call switch with a price
 * row, and an optional goods entry. ContentViewHolder looks up the views once per inflated layout,
 * and onBindViewHolder fills them from an ApplyLiveTopViewModel and attaches listeners. Theme text
 * and the video flag are written straight back into the model. Clicks, paid-call toggles, theme
 * lengths and chosen prices go to the LiveActionCallback. The Activity is cast to FragmentActivity
 * when the price dialog opens.
 */
package com.lanvovo.dashi.live.applyfor.top;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.applyfor.model.ApplyLiveTopViewModel;
import com.lanvovo.dashi.live.room.ui.dialog.OnlinePriceDialog;
import com.talvavan.lingjidashi.base.lib.list.RViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.listener.SimpleTextWatcher;
import com.talvavan.lingjidashi.base.lib.utils.PriceUtils;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxTimingUtils;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import mmc.image.ImageLoader;

public class FooterViewHolder extends RViewBinder<ApplyLiveTopViewModel, FooterViewHolder.ContentViewHolder> {

    /**
     * Holds the constructor's paidCallPrice argument; when it parses to a number above zero it is
     * the first choice for the price shown in onBindViewHolder.
     */
    private String roleType;

    /**
     * May be null; with a null callback the forwards that check it do nothing, and the paid-call
     * switch no longer shows or hides the price row.
     */
    private final LiveActionCallback callback;
    private final Activity context;
    private final LifecycleOwner lifecycleOwner;

    public FooterViewHolder(String paidCallPrice, LiveActionCallback liveActionCallback, Activity activity, LifecycleOwner lifecycleOwner) {
        this.roleType = paidCallPrice;
        this.callback = liveActionCallback;
        this.context = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Shows the notice only when count is above 16 and fills the string with the excess, so 20
     * characters shows 4; at 16 or fewer the notice is hidden with GONE.
     */
    private void updateThemeCount(ContentViewHolder contentViewHolder, int count) {
        if (count > 16) {
            contentViewHolder.themeTooLong.setText(context.getString(R.string.base_question_over, String.valueOf(count - 16)));
            contentViewHolder.themeTooLong.setVisibility(View.VISIBLE);
        } else {
            contentViewHolder.themeTooLong.setVisibility(View.GONE);
        }
    }


    @Override
    @NonNull
    protected ContentViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ContentViewHolder(inflater.inflate(R.layout.live_apply_apply_layout_top_content, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ContentViewHolder contentViewHolder, @NonNull ApplyLiveTopViewModel topViewModel) {
        if (contentViewHolder.themeWatcher != null) {
            contentViewHolder.themeEdit.removeTextChangedListener(contentViewHolder.themeWatcher);
        }
        contentViewHolder.themeEdit.setText(topViewModel.getLiveTheme());
        contentViewHolder.liveType.setText(topViewModel.getLiveTypeName());
        contentViewHolder.liveTime.setText(topViewModel.getLiveTime());
        // Runs once with the bound text so the notice matches the model's theme before the user
        // types anything.
        updateThemeCount(contentViewHolder, contentViewHolder.themeEdit.getText().length());

        // The watcher from an earlier bind is removed before setText, so only this bind's watcher
        // writes into its model. The watcher is added after setText, so the initial theme does not
        // trigger it.
        contentViewHolder.themeWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = s.toString().length();
                updateThemeCount(contentViewHolder, len);
                if (callback != null) {
                    callback.onThemeLengthChanged(len);
                }
                // Each change writes the whole current text into this bind's model, so the model
                // holds the latest theme with no separate save step.
                topViewModel.setLiveTheme(s.toString());
            }
        };
        contentViewHolder.themeEdit.addTextChangedListener(contentViewHolder.themeWatcher);

        // Clicks arrive as an Rx stream bound to lifecycleOwner through bindLifecycle; each click
        // is sent to onTypeClick when a callback exists.
        RxClickUtils.clicks(contentViewHolder.liveType)
                .as(RxTimingUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (callback != null) {
                            callback.onTypeClick();
                        }
                    }
                });

        // Same pattern as the type picker, forwarding time-field clicks to onTimeClick.
        RxClickUtils.clicks(contentViewHolder.liveTime)
                .as(RxTimingUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (callback != null) {
                            callback.onTimeClick();
                        }
                    }
                });

        // The price row is visible only when the model's isPaidCall equals 1; any other value
        // hides it.
        contentViewHolder.evenPriceLayout.setVisibility(topViewModel.getIsPaidCall() == 1 ? View.VISIBLE : View.GONE);

        // Attached before the switch state is restored below, so restoring a checked state also
        // runs onPaidCallToggled and reports true to the callback; setChecked fires the listener
        // only when the state actually changes.
        contentViewHolder.paidLiveSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onPaidCallToggled(contentViewHolder, buttonView, isChecked));

        String lastPaidCallPrice = topViewModel.getLastPaidCallPrice();

        // Price source order: roleType above zero, then lastPaidCallPrice above zero, then the
        // first entry of the model's price list shown unformatted, then lastAdjustOnlinePrice. For
        // example, with roleType empty and lastPaidCallPrice "30", formatPrice("30") is shown. If
        // no branch applies, the view keeps whatever text it had.
        if ((!TextUtils.isEmpty(roleType)) && Double.parseDouble(roleType) > 0) {
            contentViewHolder.currentPriceView.setText(PriceUtils.formatPrice(roleType));
        } else if (!TextUtils.isEmpty(lastPaidCallPrice) && Double.parseDouble(lastPaidCallPrice) > 0) {
            contentViewHolder.currentPriceView.setText(PriceUtils.formatPrice(lastPaidCallPrice));
        } else if (!ListUtils.isEmpty(topViewModel.getPaidCallPrice())) {
            contentViewHolder.currentPriceView.setText(topViewModel.getPaidCallPrice().get(0));
        } else if (!TextUtils.isEmpty(topViewModel.getLastAdjustOnlinePrice())) {
            contentViewHolder.currentPriceView.setText(PriceUtils.formatPrice(topViewModel.getLastAdjustOnlinePrice()));
        }

        // A click opens the price dialog, which starts from whatever text the price view shows at
        // that moment.
        RxClickUtils.clicks(contentViewHolder.evenPriceLayout)
                .as(RxTimingUtils.bindLifecycle(lifecycleOwner))
                .subscribe(o -> {
                    showPriceDialog(contentViewHolder, topViewModel, o);
                });

        RxClickUtils.clicks(contentViewHolder.shopView)
                .as(RxTimingUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (callback != null) {
                            callback.onShopClick();
                        }
                    }
                });


        // Restores the switch from the model; see the listener above for the callback this can
        // trigger.
        contentViewHolder.paidLiveSwitch.setChecked(topViewModel.getIsPaidCall() == 1);

        // Exactly one of the two radio buttons is checked: isVideo 1 picks video, and any other
        // value picks audio.
        if (topViewModel.getIsVideo() == 1) {
            contentViewHolder.setChecked(R.id.radio_video, true);
            contentViewHolder.setChecked(R.id.radio_audio, false);
        } else {
            contentViewHolder.setChecked(R.id.radio_video, false);
            contentViewHolder.setChecked(R.id.radio_audio, true);
        }
        ((RadioGroup)contentViewHolder.getView(R.id.group_type)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_video) {
                    topViewModel.setIsVideo(1);
                } else {
                    topViewModel.setIsVideo(0);
                }
            }
        });

        // The goods image and title show only when a goods model with a non-null image exists;
        // otherwise the image is hidden and the title cleared so its hint text shows instead.
        if (topViewModel.getImGoodsModel() != null && topViewModel.getImGoodsModel().getImage() != null) {
            int id = R.id.live_shop_iv;
            contentViewHolder.setVisible(id, true);
            contentViewHolder.setText(R.id.live_shop, topViewModel.getImGoodsModel().getTitle());
            ImageLoader.getInstance().loadImage(
                    context, topViewModel.getImGoodsModel().getImage(), (ImageView) contentViewHolder.getView(id), 0
            );
        } else {
            contentViewHolder.setVisible(R.id.live_shop_iv, false);
            TextView shopView = (TextView) contentViewHolder.getView(R.id.live_shop);
            shopView.setText("");
            shopView.setHint(contentViewHolder.getString(R.string.live_apply_for_shop_detail));
        }
        // When isNoEdit is true the theme cannot take focus, and the pickers, switch, goods row,
        // price row and both radio buttons stop taking clicks.
        if (topViewModel.isNoEdit()) {
            contentViewHolder.themeEdit.setFocusable(false);
            contentViewHolder.themeEdit.setFocusableInTouchMode(false);
            contentViewHolder.liveType.setClickable(false);
            contentViewHolder.liveTime.setClickable(false);
            contentViewHolder.paidLiveSwitch.setClickable(false);
            contentViewHolder.shopView.setClickable(false);
            contentViewHolder.evenPriceLayout.setClickable(false);
            contentViewHolder.getView(R.id.radio_audio).setClickable(false);
            contentViewHolder.getView(R.id.radio_video).setClickable(false);
        }
    }

    /**
     * 展示价格dialog
     *
     * @param contentViewHolder 控件对象
     * @param topViewModel      页面持有数据
     * @param o                 点击事件返回
     */
    private void showPriceDialog(ContentViewHolder contentViewHolder, final ApplyLiveTopViewModel topViewModel, Object o) throws Exception {
        // The displayed text is passed as the current price, so it may be a formatted value or a
        // raw list entry, depending on which source filled it.
        final String currentPrice = contentViewHolder.currentPriceView.getText().toString();

        // The dialog receives the title view, the current price and the model's price list; the
        // chosen price comes back through the lambda into setPriceText.
        OnlinePriceDialog.show(
                (FragmentActivity) context, contentViewHolder.onlinePriceTitle, currentPrice, topViewModel.getPaidCallPrice(),
                s -> setPriceText(contentViewHolder, s));
    }

    /**
     * Shaped as a Kotlin Unit-returning function so it can serve as the dialog's result handler;
     * it shows the chosen price and reports it through onPriceChanged.
     */
    private Unit setPriceText(ContentViewHolder contentViewHolder, String price) {
        contentViewHolder.currentPriceView.setText(price);
        callback.onPriceChanged(price);
        return null;
    }

    /**
     * 开启付费直播回调
     *
     * @param contentViewHolder switch 所在VH
     * @param buttonView        switch
     * @param isChecked         选中状态
     */
    private void onPaidCallToggled(ContentViewHolder contentViewHolder, CompoundButton buttonView, boolean isChecked) {
        // Both the row visibility and the report depend on the callback being present.
        if (callback != null) {
            contentViewHolder.evenPriceLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            callback.onPaidCallChanged(isChecked);
        }
    }

    /**
     * Keeps view references looked up once per inflated layout, plus the theme watcher currently
     * attached, so the next bind can detach it before changing the text.
     */
    static class ContentViewHolder extends RViewHolder {
        protected EditText themeEdit;
        protected TextView themeTooLong;
        protected TextView liveType;
        protected TextView liveTime;
        protected TextView shopView;
        protected Switch paidLiveSwitch;
        private LinearLayout evenPriceLayout;
        private TextView currentPriceView;
        private TextView onlinePriceTitle;
        /**
         * Null until the first bind; afterwards it always refers to the watcher most recently
         * added to themeEdit.
         */
        private SimpleTextWatcher themeWatcher;

        ContentViewHolder(View itemView) {
            super(itemView);
            themeEdit = (EditText) getView(R.id.theme);
            themeTooLong = (TextView) getView(R.id.theme_toolong);
            liveType = (TextView) getView(R.id.live_type);
            liveTime = (TextView) getView(R.id.live_time);
            shopView = (TextView) getView(R.id.live_shop);
            paidLiveSwitch = (Switch) getView(R.id.paid_live);
            evenPriceLayout = (LinearLayout) getView(R.id.ll_even_the_price);
            currentPriceView = (TextView) getView(R.id.tv_current_price);
            onlinePriceTitle = (TextView) getView(R.id.tv_online_price_title);
        }
    }

    /**
     * Implemented by the host screen to react to the actions this binder forwards.
     */
    public interface LiveActionCallback {
        /**
         * Receives the theme's character count after each edit, the same value used for the
         * over-length notice.
         */
        void onThemeLengthChanged(int length);

        void onTypeClick();

        void onTimeClick();

        /**
         * 商品
         */
        void onShopClick();

        /**
         * Receives the price string picked in the dialog, exactly as it is shown in the price
         * view.
         */
        void onPriceChanged(String price);

        void onPriceClick();

        /**
         * Receives the switch's new state, including when a bind restores a checked state from the
         * model.
         */
        void onPaidCallChanged(boolean isChecked);
    }
}
