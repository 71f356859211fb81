/*
 * A floating formatting toolbar bound to a rich editor web view. Its bold, italic and
 * strikethrough checkboxes and its heading radio group send each tap to the editor, and the
 * editor's style listener pushes the caret's style back into the checkboxes. toggle() flips a flag
 * and runs a 300 ms alpha fade on the root_layout child that getBar() returns. The bar is made
 * VISIBLE when a fade-in starts and GONE when a fade-out ends. The editor must come from
 * newInstance before onBindView runs, because bindListeners dereferences it.
 */
package com.lanvovo.dashi.topic.answer.viewcontroller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;

import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.richeditor.TalvavanRichEditorWebView;
import com.talvavan.richeditor.enums.TitleSizeEnum;
import com.talvavan.richeditor.widget.RichEditorCheckBox;
import com.talvavan.richeditor.widget.RichEditorRadioButton;
import com.talvavan.richeditor.widget.RichEditorRadioGroup;

public class RichEditorFloatWindowFragment extends BaseLingJiFragment {

    private TalvavanRichEditorWebView editorWebView;

    private RichEditorCheckBox boldCheckBox;
    private RichEditorCheckBox italicCheckBox;
    private RichEditorCheckBox deleteLineCheckBox;
    private RichEditorRadioGroup headingRadioGroup;
    /**
     * The state toggle() last asked for, flipped as soon as a fade starts rather than when it
     * ends, so isShowing() can be true while the bar is still fading in.
     */
    private boolean visible;
    /**
     * Lazily filled cache of the root_layout child; it stays null until getBar() runs after the
     * view exists.
     */
    private View rootView;

    private ValueAnimator fadeOutAnimator;
    private ValueAnimator fadeInAnimator;

    /**
     * The editor is kept in a plain field rather than in fragment arguments, so only instances
     * built here have it; bindListeners fails without it.
     */
    public static RichEditorFloatWindowFragment newInstance(TalvavanRichEditorWebView talvavanRichEditorView) {
        RichEditorFloatWindowFragment fragment = new RichEditorFloatWindowFragment();
        fragment.setEditorView(talvavanRichEditorView);
        return fragment;
    }

    /**
     * A fade-out still running is ended first, which jumps it to alpha 0 and fires its GONE
     * listener before the new animation restarts from alpha 1.
     */
    private void fadeOut() {
        if (fadeOutAnimator != null && fadeOutAnimator.isRunning()) {
            fadeOutAnimator.end();
        }
        fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f);
        fadeOutAnimator.setDuration(300);
        fadeOutAnimator.setInterpolator(new AccelerateInterpolator());
        fadeOutAnimator.addUpdateListener(this::onFadeOutUpdate);
        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (getBar() != null) {
                    // Hiding only after the animation ends lets the fade stay visible; getBar()
                    // is the root_layout child, not the fragment root.
                    getBar().setVisibility(View.GONE);
                }
            }
        });
        fadeOutAnimator.start();
    }

    private void fadeIn() {
        // A running fade-out is dropped without its end listener so it cannot hide the bar again.
        if (fadeOutAnimator != null && fadeOutAnimator.isRunning()) {
            fadeOutAnimator.removeAllListeners();
            fadeOutAnimator.cancel();
        }
        // Ending a running fade-in jumps it to alpha 1 before the new one restarts from 0.
        if (fadeInAnimator != null && fadeInAnimator.isRunning()) {
            fadeInAnimator.end();
        }
        fadeInAnimator = ValueAnimator.ofFloat(0f, 1f);
        fadeInAnimator.setDuration(300);
        fadeInAnimator.setInterpolator(new AccelerateInterpolator());
        fadeInAnimator.addUpdateListener(this::onFadeInUpdate);
        // The bar becomes VISIBLE at the start, so the whole fade from alpha 0 can be seen.
        fadeInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (getBar() != null) {
                    getBar().setVisibility(View.VISIBLE);
                }
            }
        });
        fadeInAnimator.start();
    }

    /**
     * With the default AccelerateInterpolator, progress is t squared, so at 150 ms of 300 the
     * alpha is 1 - 0.25 = 0.75; the bar dims slowly at first and then quickly.
     */
    private void onFadeOutUpdate(ValueAnimator animation) {
        final Float value = (Float) animation.getAnimatedValue();
        if (getBar() != null) {
            getBar().setAlpha(value);
        }
    }

    /**
     * Same curve rising from 0: at 150 ms the alpha is 0.25, and it reaches 1 at 300 ms.
     */
    private void onFadeInUpdate(ValueAnimator animation) {
        final Float value = (Float) animation.getAnimatedValue();
        if (getBar() != null) {
            getBar().setAlpha(value);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_rich_editor_font_tool_float_window_view;
    }

    /**
     * Returns the cached root_layout child instead of the fragment's root view, so alpha and
     * visibility changes elsewhere in this class affect only that child. Not getView(): the
     * fragment manager shows and fades the fragment's root through getView().
     */
    @Nullable
    private View getBar() {
        // Once found, the child is cached and reused on every later call.
        if (rootView != null) {
            return rootView;
        }
        // Before the view exists, null is returned without caching, so a later call can still find
        // the child.
        if (super.getView() == null) {
            return null;
        }
        return rootView = super.getView().findViewById(R.id.root_layout);
    }

    @Override
    public void onLoadData() {

    }

    /**
     * The views must be looked up before the listeners are attached, because bindListeners uses
     * the fields that initViews fills.
     */
    @Override
    public void onBindView(View view) {
        initViews(view);
        bindListeners();
    }


    private void setEditorView(TalvavanRichEditorWebView editorWebView) {
        this.editorWebView = editorWebView;
    }

    private void bindListeners() {
        // Each checkbox handler ignores the checked flag and asks the editor to toggle the style;
        // the editor's style callback then sets the real state.
        boldCheckBox.setOnCheckChangeListener(this::onBoldChanged);

        italicCheckBox.setOnCheckChangeListener(this::onItalicChanged);

        deleteLineCheckBox.setOnCheckChangeListener(this::onDeleteLineChanged);

        headingRadioGroup.setOnCheckedChangeListener(this::setTitleSize);

        // Only bold, italic and strikethrough are mirrored; underline and font have no control
        // here, and heading changes are not reflected in the radio group.
        editorWebView.getEditor().setStyleListener(new com.talvavan.richeditor.Editor.StyleListener() {
            @Override
            public void onStyleChanged(boolean bold, boolean italic, boolean underline, boolean deleteLine, String font) {
                updateFontState(bold, italic, underline, deleteLine, font);
            }

            @Override
            public void onTitleSizeChanged(TitleSizeEnum oldTitleSize, TitleSizeEnum newTitleSize, boolean isBodyText) {
            }
        });

        // The bar starts hidden, which matches visible being false, so the first toggle() fades it
        // in.
        if (getBar() != null) {
            getBar().setVisibility(View.GONE);
        }
    }

    private void initViews(View view) {
        boldCheckBox = view.findViewById(R.id.bold_check_box);
        italicCheckBox = view.findViewById(R.id.italic_check_box);
        deleteLineCheckBox = view.findViewById(R.id.delete_line_check_box);
        headingRadioGroup = view.findViewById(R.id.h_radio_group);
    }

    private void onBoldChanged(boolean checked) {
        editorWebView.getEditor().bold2();
    }

    private void onItalicChanged(boolean checked) {
        editorWebView.getEditor().italic2();
    }

    private void onDeleteLineChanged(boolean checked) {
        editorWebView.getEditor().deleteLine();
    }

    /**
     * Maps the newly checked button id to a heading level; any other id leaves the title size
     * unchanged.
     */
    private void setTitleSize(RichEditorRadioGroup group, RichEditorRadioButton now, RichEditorRadioButton prev) {
        if (now.getId() == R.id.h1_radio_btn) {
            editorWebView.getEditor().setTitleSize(TitleSizeEnum.H1);
        } else if (now.getId() == R.id.h2_radio_btn) {
            editorWebView.getEditor().setTitleSize(TitleSizeEnum.H2);
        } else if (now.getId() == R.id.h3_radio_btn) {
            editorWebView.getEditor().setTitleSize(TitleSizeEnum.H3);
        } else if (now.getId() == R.id.h4_radio_btn) {
            editorWebView.getEditor().setTitleSize(TitleSizeEnum.H4);
        } else if (now.getId() == R.id.h5_radio_btn) {
            editorWebView.getEditor().setTitleSize(TitleSizeEnum.H5);
        }
    }

    /**
     * The fade is chosen from the old flag before it flips, so the first call (visible false)
     * fades in and sets visible to true.
     */
    public void toggle() {
        if (visible) {
            fadeOut();
        } else {
            fadeIn();
        }
        visible = !visible;
    }

    public boolean isShowing() {
        return visible;
    }

    /**
     * Called from the editor's style listener; it updates the three checkboxes to match the style
     * at the caret.
     */
    private void updateFontState(boolean isBold, boolean isItalic, boolean isUnderline, boolean isStrikethrough, String currentFont) {
        final String descStr = "是粗体：" + isBold +
                "是斜体：" + isItalic +
                "是下划线：" + isUnderline +
                "是删除线：" + isStrikethrough +
                "是当前Font：" + currentFont;
        boldCheckBox.setChecked(isBold);
        italicCheckBox.setChecked(isItalic);
        deleteLineCheckBox.setChecked(isStrikethrough);
    }

}
