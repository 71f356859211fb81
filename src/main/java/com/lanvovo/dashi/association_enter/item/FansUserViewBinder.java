/*
 * Binds one fans-group member to a list row showing an intimacy line, an avatar, a nickname and a
 * level badge. A host row hides the intimacy line and shows a host label as its badge. Other rows
 * show a level-and-fan-title badge only when the binder was built with showFanTitle. Tapping the
 * row records a teacher-home member event and, if a UCenterService was supplied, opens that
 * member's user center.
 */
package com.lanvovo.dashi.association_enter.item;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.association_enter.R;
import com.lanvovo.dashi.association_enter.FansGroupTracker;
import com.lanvovo.dashi.association_enter.model.FansGroupUserModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;

import mmc.image.ImageLoader2;
import oms.mmc.util.OnDebouncedClickListener;

/**
 * 粉丝群成员列表项
 *
 */
public class FansUserViewBinder extends ItemViewBinder<FansGroupUserModel, RViewHolder> {

    private final FragmentActivity activity;
    private final UCenterService ucenterService;
    private final boolean showFanTitle;

    public FansUserViewBinder(FragmentActivity activity, UCenterService ucenterService, boolean showFanTitle) {
        this.activity = activity;
        this.ucenterService = ucenterService;
        this.showFanTitle = showFanTitle;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.live_fans_group_fans_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull FansGroupUserModel model) {
        Context mContext = holder.getContext();
        // 贡献值
        TextView contributionValue = holder.findView(R.id.contribution_value);
        // The line is the localized title, a space, then the number in bold orange. For example,
        // intimacy 120 gives the title followed by " 120", with only "120" styled.
        String contributionNum = String.valueOf(model.getIntimacyNumber());
        String title = mContext.getString(R.string.live_fans_group_intimate_value);
        SpanTextBuilder builder = new SpanTextBuilder();
        int style = mContext.getResources().getColor(R.color.base_orange);
        builder.append(title);
        builder.append(" ");
        builder.appendSpans(contributionNum, new ForegroundColorSpan(style),new StyleSpan(Typeface.BOLD));
        contributionValue.setText(builder);
        // The text is built for host rows too and then hidden. Visibility is set both ways because
        // a row may be reused for another member.
        if (model.isHost()) {
            contributionValue.setVisibility(View.GONE);
        } else {
            contributionValue.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind so that it uses this row's model. Tracking runs even
        // when ucenterService is null, and both calls use model.getUid().
        holder.itemView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                FansGroupTracker.trackTeacherFansMember(activity, model.getUid());
                if (ucenterService != null) {
                    ucenterService.goUCenter(model.getUid());
                }
            }
        });
        ImageLoader2.getInstance().loadAvatar(activity, model.getAvatar(), holder.findView(R.id.avatar), -1);
        holder.setText(R.id.name, model.getNickname());

        TextView levelView = holder.findView(R.id.level);
        // A host always shows the host badge, whatever showFanTitle is set to.
        if (model.isHost()) {
            levelView.setVisibility(View.VISIBLE);
            levelView.setText(R.string.live_fans_group_host);
            levelView.setBackgroundResource(R.drawable.live_fans_group_task_level_bg);
        } else {
            if (showFanTitle) {
                levelView.setVisibility(View.VISIBLE);
                // The level and the fan title are joined by one space; for example, level 3 with
                // title "abc" gives "3 abc". The background is a rounded rectangle in the member's
                // fan-title color.
                levelView.setText(model.getLevel() + " ".concat(model.getFanTitle()));
                levelView.setBackground(ViewDrawableUtils.createRoundRectDrawable(model.getFanTitleColor(), 23));
            } else {
                levelView.setVisibility(View.GONE);
            }
        }
    }
}
