/*
 * Shows a dialog 74% of the screen wide with two tap targets. The close button dismisses the
 * dialog. The relax area records an analytics event, then looks up the relax service by route and
 * opens its index with the ORDER source. If the lookup returns null, the tap only records the
 * event.
 */
package com.lanvovo.dashi.answer.quesdetail.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.relax.GoRelaxSourceEnum;
import com.lanvovo.dashi.service.relax.RelaxService;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

public class RelaxGuideDialog extends BaseDialog {
    private View relaxLayout;
    private ImageView closeButton;

    public RelaxGuideDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }


    @Override
    public int getLayoutId() {
        return R.layout.answer_dialog_relax_guide;
    }

    @Override
    public void onBindView(View view) {
        closeButton = view.findViewById(R.id.guide_close);
        relaxLayout = view.findViewById(R.id.remind_guide_relax_layout);
        closeButton.setOnClickListener(new SafeClick() {
            @Override
            public void doClick(View view) {
                dismissDialog();
            }
        });

        // Tapping this area does not dismiss the dialog; it stays open behind the relax screen it
        // opens.
        relaxLayout.setOnClickListener(new SafeClick() {
            @Override
            public void doClick(View view) {
                ConsultAnalytics.trackOrderNotifyGoMoodTool();
                // The route result is cast to RelaxService, and a null result skips navigation.
                RelaxService relaxService = (RelaxService) NavigationHelper.navigate("/relaxs/main");
                if (relaxService != null) {
                    relaxService.goRelaxIndex(GoRelaxSourceEnum.ORDER, null);
                }
            }
        });
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // For example, a 1080 px wide screen gives 799 px (1080 × 0.74 = 799.2, truncated by the
        // int cast), while the height wraps the content.
        return new int[]{(int) (screenWidth * 0.74), ViewGroup.LayoutParams.WRAP_CONTENT};
    }
}
