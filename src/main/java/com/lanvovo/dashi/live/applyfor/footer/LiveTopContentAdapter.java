/*
 * Binds one ApplyLiveTopViewModel to the top block of the live-apply form and keeps that entity in
 * sync with the row. Each bind first copies the entity's theme, type name, time, paid flag,
 * video/audio choice and goods into the views. It then adds listeners: theme edits and the
 * video/audio choice are written back into the same entity, while taps on type, time, paid switch
 * and goods are forwarded to the TopActionListener. Click streams stop at the lifecycle owner's
 * end event. The isNoEdit flag locks or unlocks every control.
 */
package com.lanvovo.dashi.live.applyfor.footer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.applyfor.model.ApplyLiveTopViewModel;
import com.talvavan.lingjidashi.base.lib.click.EditProfileEvent;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

import io.reactivex.functions.Consumer;
import mmc.image.ImageLoader2;

public class LiveTopContentAdapter extends ItemViewBinder<ApplyLiveTopViewModel, LiveTopContentAdapter.TopViewHolder> {
    /**
     * May be null; every call site checks it before use, so a row without a listener still edits
     * its entity.
     */
    private final TopActionListener imageDialog;

    /**
     * Passed to bindUntilEvent so each click subscription made in onBindViewHolder ends with this
     * owner's lifecycle.
     */
    private final LifecycleOwner lifecycleOwner;
    /**
     * Used as the context for the overflow message string and for loading the goods image.
     */
    private final Activity activity;

    public LiveTopContentAdapter(TopActionListener clickListener, Activity activity, LifecycleOwner lifecycleOwner) {
        this.imageDialog = clickListener;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Caches the row's views once per holder; themeWatcher keeps the watcher added by the latest
     * bind so the next bind of a recycled holder can detach it.
     */
    static class TopViewHolder extends RViewHolder {

        protected EditText themeEdit;
        protected TextView themeTooLong;
        protected TextView liveType;
        protected TextView liveTime;
        protected TextView liveShop;
        protected Switch paidLive;
        protected EditProfileEvent themeWatcher;

        TopViewHolder(@NonNull View itemView) {
            super(itemView);
            themeEdit = (EditText) findViewById(R.id.theme);
            themeTooLong = (TextView) findViewById(R.id.theme_toolong);
            liveType = (TextView) findViewById(R.id.live_type);
            liveTime = (TextView) findViewById(R.id.live_time);
            liveShop = (TextView) findViewById(R.id.live_shop);
            paidLive = (Switch) findViewById(R.id.paid_live);
        }
    }

    @NonNull
    @Override
    protected TopViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself; parent only supplies
        // layout params.
        return new TopViewHolder(inflater.inflate(R.layout.live_apply_apply_layout_top_content, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TopViewHolder holder, @NonNull ApplyLiveTopViewModel entity) {
        // Null only on the holder's first bind.
        if (holder.themeWatcher != null) {
            holder.themeEdit.removeTextChangedListener(holder.themeWatcher);
        }
        holder.themeEdit.setText(entity.getLiveTheme());
        holder.liveType.setText(entity.getLiveTypeName());
        holder.liveTime.setText(entity.getLiveTime());
        // Measured from the text the EditText now holds, so the warning matches the theme just
        // set, not the previous row's.
        updateThemeCounter(holder, holder.themeEdit.getText().length());
        // The watcher from an earlier bind is removed before the setText above and this one is
        // added after it, so binding does not echo the theme back and only this entity is written.
        holder.themeEdit.addTextChangedListener(holder.themeWatcher = new EditProfileEvent() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts UTF-16 chars of the whole current text, the same measure the counter and
                // listener both receive.
                int length = s.toString().length();
                updateThemeCounter(holder, length);
                if (imageDialog != null) {
                    imageDialog.onThemeLengthChanged(length);
                }
                // Writes into the entity captured by this bind, so the model always holds the
                // latest typed theme without a separate save step.
                entity.setLiveTheme(s.toString());
            }
        });
        // 直播类型
        RxClickUtils.clicks(holder.liveType)
                .compose(LifecycleTransformers.<Object>bindUntilEvent(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object var) throws Exception {
                        if (imageDialog != null) {
                            imageDialog.onTypeClick();
                        }
                    }
                });
        // 直播时间
        RxClickUtils.clicks(holder.liveTime)
                .compose(LifecycleTransformers.<Object>bindUntilEvent(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object var) throws Exception {
                        if (imageDialog != null) {
                            imageDialog.onTimeClick();
                        }
                    }
                });

        // 收费设置
        RxClickUtils.clicks(holder.paidLive)
                .compose(LifecycleTransformers.<Object>bindUntilEvent(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object var) throws Exception {
                        if (imageDialog != null) {
                            // Reads isChecked when the click arrives, so the listener gets the
                            // switch's new state.
                            imageDialog.onPaidChanged(holder.paidLive.isChecked());
                        }
                    }
                });

        // 直播商品
        RxClickUtils.clicks(holder.liveShop)
                .compose(LifecycleTransformers.<Object>bindUntilEvent(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object var) throws Exception {
                        if (imageDialog != null) {
                            imageDialog.onShopClick();
                        }
                    }
                });

        // Only the value 1 counts as paid; any other value, such as 0 or 2, leaves the switch off.
        holder.paidLive.setChecked(entity.getIsPaidCall() == 1);

        // 视频/语音类型
        if (entity.getIsVideo() == 1) {
            holder.setChecked(R.id.radio_video, true);
            holder.setChecked(R.id.radio_audio, false);
        } else {
            holder.setChecked(R.id.radio_video, false);
            holder.setChecked(R.id.radio_audio, true);
        }

        ((RadioGroup) holder.findViewById(R.id.group_type)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id, including the -1 a group reports when cleared, is stored as 0,
                // i.e. audio.
                if (checkedId == R.id.radio_video) {
                    entity.setIsVideo(1);
                } else {
                    entity.setIsVideo(0);
                }
            }
        });

        // Both the goods model and its image must be present; a goods entry with a title but no
        // image falls through to the empty state.
        if (null != entity.getImGoodsModel() && null != entity.getImGoodsModel().getImage()) {
            final int shopIconId = R.id.live_shop_iv;
            holder.setVisible(shopIconId, true);
            holder.setText(R.id.live_shop, entity.getImGoodsModel().getTitle());
            // The trailing 0 is passed through unchanged to the image loader.
            ImageLoader2.getInstance().displayImage(activity, entity.getImGoodsModel().getImage(), (ImageView) holder.findViewById(shopIconId), 0);
        } else {
            // The text is cleared before the hint is set because an EditText or TextView shows its
            // hint only while its text is empty; this also drops a recycled row's old title.
            holder.setVisible(R.id.live_shop_iv, false);
            TextView shop_name_tv = (TextView) holder.findViewById(R.id.live_shop);
            shop_name_tv.setText("");
            String text = holder.getString(R.string.live_apply_for_shop_detail);
            shop_name_tv.setHint(text);
        }

        // Controls are disabled for isNoEdit and enabled again otherwise, so a recycled row
        // matches the entity it is bound with.
        if (entity.isNoEdit()) {
            // Both focus flags are turned off so the theme can be neither typed into nor focused
            // by touch while locked.
            holder.themeEdit.setFocusable(false);
            holder.themeEdit.setFocusableInTouchMode(false);
            holder.liveType.setClickable(false);
            holder.liveTime.setClickable(false);
            holder.paidLive.setClickable(false);
            holder.liveShop.setClickable(false);
            holder.findViewById(R.id.radio_audio).setClickable(false);
            holder.findViewById(R.id.radio_video).setClickable(false);
        } else {
            holder.themeEdit.setFocusable(true);
            holder.themeEdit.setFocusableInTouchMode(true);
            holder.liveType.setClickable(true);
            holder.liveTime.setClickable(true);
            holder.paidLive.setClickable(true);
            holder.liveShop.setClickable(true);
            holder.findViewById(R.id.radio_audio).setClickable(true);
            holder.findViewById(R.id.radio_video).setClickable(true);
        }

    }

    /**
     * Shows how far the theme is over 16 characters; for length 20 the message is formatted with
     * "4", and at 16 or less the line is hidden with GONE so it takes no space.
     */
    private void updateThemeCounter(TopViewHolder holder, int length) {
        if (length > 16) {
            holder.themeTooLong.setText(activity.getString(R.string.base_question_over, String.valueOf(length - 16)));
            holder.themeTooLong.setVisibility(View.VISIBLE);
        } else {
            holder.themeTooLong.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the row's taps and edits; onThemeLengthChanged gets the full character count after
     * every text change, including when it drops back under 16.
     */
    public interface TopActionListener {
        void onThemeClick();

        void onPaidChanged(boolean isPaid);

        void onTypeClick();

        void onTimeClick();

        void onThemeLengthChanged(int length);

        void onShopClick();
    }
}
