/*
 * Dialog-styled variant of the assessment list, routed at "/answer/assess_live", that hosts an
 * AssessListFragment in live mode. Binding the view sets up the top bar, makes a tap on the empty
 * view close the screen, registers a receiver that closes the screen when the
 * "extra_live_emotion_result" broadcast arrives, and applies the window style. The overridden
 * finish() is the exit for both the tap and the broadcast.
 */
package com.lanvovo.dashi.answer.assess;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.report.ReportFragment;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.ActivityUtils;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

@Route(path = "/answer/assess_live")
public class AssessListDialogActivity extends BaseLingJiActivity {

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    private void registerLiveResultReceiver() {
        // The registry is given this activity's lifecycle owner. The receiver does nothing but
        // call finish() when the broadcast action arrives.
        BroadcastRegistry registry = new BroadcastRegistry(this.getLifecycleOwner());
        registry.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        }, "extra_live_emotion_result");
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_assess_dialog;
    }

    @Override
    public void onLoadData() {
        if (findFragment(AssessListFragment.class) == null) {
            loadRoot(R.id.base_container, AssessListFragment.createLiveInstance());
        }
    }

    @Override
    public void finish() {
        // Looks up R.id.empty on the activity and makes it fully transparent before the normal
        // finish, so the layout must contain that view.
        findViewById(R.id.empty).setAlpha(0F);
        super.finish();
    }

    private void onEmptyClick(View view) {
        finish();
    }

    @Override
    public void onBindView(View view) {
        TopBar topBar = (TopBar) view.findViewById(R.id.top_bar);
        View empty = view.findViewById(R.id.empty);
        topBar.setTitle(R.string.answer_chat_emotion_assess);
        topBar.getBackView().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                getHostActivity().finish();
            }
        });
        empty.setOnClickListener(this::onEmptyClick);
        registerLiveResultReceiver();
        ActivityUtils.applyWindowStyle(this);
        topBar.setBackgroundResource(R.drawable.base_card_top_right_bg_white);
    }
}
