/*
 * Shows a bottom popup asking the user to accept the protocol and privacy terms. The overridden
 * Www looks up the service and views, builds text with two clickable links, and wires the skip and
 * agree buttons. Each button dismisses the popup before telling the listener set through
 * setOnClickListener. Agreement is stored through AppSettings before onAgree runs, while the skip
 * path only dismisses and calls onDisagree.
 */
package com.lanvovo.dashi.home.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.base.AppSettings;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.SafeClick.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.lxj.xpopup.core.BottomPopupView;

public class ProtocolDialog extends BottomPopupView {


    /**
     * Optional: both buttons check it for null, so a dialog shown without a listener just
     * dismisses.
     */
    private ProtocolListener listener;
    private TextView skipView;
    private TextView agreeView;
    private TextView contentView;
    private HomeService homeService;

    public interface ProtocolListener {
        void onDisagree();

        void onAgree();
    }

    public ProtocolDialog(@org.jetbrains.annotations.NotNull @NonNull Context context) {
        super(context);
    }

    @Override
    protected void Www() {
        super.Www();
        // The service may be null; each link click checks for that and then does nothing rather
        // than failing.
        homeService = (HomeService) NavigationHelper.navigation("/homes/main");
        contentView = findViewById(R.id.content);
        skipView = findViewById(R.id.skip);
        agreeView = findViewById(R.id.agree);

        // The text is assembled in order: plain content, protocol link, content3, privacy link,
        // content5. Each link reads its URL from ConfigHolder at click time, not when the dialog
        // is built.
        SpanTextBuilder builder = new SpanTextBuilder();
        builder.append(getContext().getText(R.string.home_protocol_content));
        builder.appendWithSpan(getContext().getString(R.string.home_protocol_content2), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (homeService != null) {
                    homeService.routerUrl(ConfigHolder.getInstance().getProtocolUrl());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link look with a fixed colour and no underline.
                ds.setColor(0xff5c8ec3);
                ds.setUnderlineText(false);
            }
        });
        builder.append(getContext().getString(R.string.home_protocol_content3));
        builder.appendWithSpan(getContext().getString(R.string.home_protocol_content4), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (homeService != null) {
                    homeService.routerUrl(ConfigHolder.getInstance().getPrivacyUrl());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xff5c8ec3);
                ds.setUnderlineText(false);
            }
        });
        builder.append(getContext().getString(R.string.home_protocol_content5));
        contentView.setText(builder);
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        skipView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                ProtocolDialog.this.dismiss();
                if (listener != null) {
                    listener.onDisagree();
                }
            }
        });

        agreeView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                ProtocolDialog.this.dismiss();
                // Storing the agreed flag before calling onAgree means the listener already sees
                // the agreement saved.
                AppSettings.setProtocolAgreed();
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });
    }

    /**
     * Stores the ProtocolListener used by both buttons. This overloads View.setOnClickListener
     * rather than overriding it, since the parameter type differs.
     */
    public void setOnClickListener(ProtocolListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_protocol_dialog;
    }
}
