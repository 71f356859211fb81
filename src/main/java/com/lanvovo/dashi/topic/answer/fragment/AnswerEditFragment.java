/*
 * Hosts a rich-text editor where the user writes a new answer to a topic or revises an existing
 * one, then submits it through a TopicAnswerClient. The two factory methods pack the mode and ids
 * into the arguments. onPrepare reads them back and points the client's callbacks at this
 * fragment, and onBindView connects the toolbar buttons, keyboard observer, image pickers and
 * focus callback to the editor. Submitting reads the editor's HTML asynchronously and, once no
 * upload is pending, sends either an edit request keyed by answerId or a new-answer request keyed
 * by topicId. The client's success callbacks announce the result with a sticky broadcast, show a
 * toast and finish the page.
 */
package com.lanvovo.dashi.topic.answer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.dashi.service.UploadClient;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicAnalytics;
import com.lanvovo.dashi.topic.answer.TopicAnswerClient;
import com.lanvovo.dashi.topic.answer.viewcontroller.RichEditorFloatWindowFragment;
import com.talvavan.lingjidashi.base.lib.SelectPicViewModel;
import com.talvavan.lingjidashi.base.lib.TakePhotoDelegateFragment;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.editor.BooleanValueCallback;
import com.talvavan.lingjidashi.base.lib.editor.EditorHost;
import com.talvavan.lingjidashi.base.lib.lifecycle.DelegateFragmentHelper;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.KeyboardHeightObserver;
import com.talvavan.lingjidashi.base.lib.utils.KeyboardUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.richeditor.Editor;
import com.talvavan.richeditor.TalvavanRichEditorWebView;
import com.talvavan.richeditor.widget.RichEditorCheckBox;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oms.mmc.util.AppHelper;

/**
 * 编辑回答 Fragment
 */
public class AnswerEditFragment extends BaseLingJiFragment implements TopicAnswerClient.AnswerCallback,TopicAnswerClient.ItemListener {

    /**
     * Tag passed to the upload and answer requests along with their data.
     */
    private static final String TAG = "AnswerEditFragment";
    private TopicAnswerClient answerClient;
    private TalvavanRichEditorWebView webView;
    private String topicId;
    private String title;
    private String answerContent;
    private String answerId;
    /**
     * Set by onPrepare from the arguments; true selects the edit path in submitContent and enables
     * the one-time content restore on focus.
     */
    private boolean isEditAgain;
    /**
     * Tracks whether the soft keyboard is showing, as reported by the KeyboardHeightObserver set
     * up in onBindView; toggleKeyboard reads it to choose between hiding and showing.
     */
    private boolean fontPanelVisible = false;
    /**
     * Guards restoreContent so the saved answer is written into the editor at most once per bound
     * view; onBindView resets it to false.
     */
    private boolean contentRestored = false;

    /**
     * Asks the editor whether an image upload is still in progress and continues only when it
     * reports false, so this method sends nothing while an image is still uploading.
     */
    private void submitContent(String value) {
        ((EditorHost) webView.getEditor()).checkUploading(new BooleanValueCallback() {
            @Override
            protected void onReceiveBoolean(boolean result) {
                if (result) {
                    ToastUtils2.showToast(getHostActivity(), getString(R.string.topic_comment_edit_is_uploading_tip));
                } else {
                    // The HTML is fetched asynchronously; a null or zero-length result, per
                    // TextUtils.isEmpty, stops here with a toast and no request is made.
                    webView.getEditor().getHtml(v -> {
                        if (TextUtils.isEmpty(v)){
                            ToastUtils2.showToast(getHostActivity(), getString(R.string.topic_comment_edit_commit_empty_tip));
                        }else{
                            // Edit mode sends answerId with the new HTML; new-answer mode first
                            // asks the editor for the image source at index 0 and sends it with
                            // topicId and the HTML.
                            if (isEditAgain) {
                                answerClient.requestItemDetail(TAG, answerId, v);
                            } else {
                                webView.getEditor().getImageSrc(0, html -> {
                                    answerClient.requestTopicList(TAG, topicId, v, html);
                                });
                            }
                        }
                    });

                }
            }
        });

    }

    /**
     * When the keyboard is reported as shown, a click hides it, otherwise it shows it, so the
     * button toggles based on the observer's last report.
     */
    private void toggleKeyboard(View v) {

        if (fontPanelVisible) {
            KeyboardUtils.hideKeyboard(webView);
        } else {
            KeyboardUtils.showKeyboard(webView);
        }
    }

    private void insertDivider(View v) {
        webView.getEditor().insertHorizontalRule();
    }

    /**
     * Opens the album picker through a TakePhotoDelegateFragment attached to the host activity,
     * capped at the view model's remaining count; the shared callback receives the chosen paths.
     */
    private void pickImageFromAlbum(TakePhotoDelegateFragment.PhotoResultCallback photoResultCallback, SelectPicViewModel mViewModel, View v) {
        DelegateFragmentHelper.getInstance().getOrCreateForActivity(getHostActivity(), TakePhotoDelegateFragment.class)
                .selectImages(photoResultCallback, mViewModel.getRemainingCount());
    }

    /**
     * Launches the camera through the same delegate fragment and callback, so captured photos
     * reach uploadImages the same way album picks do.
     */
    private void takePhoto(TakePhotoDelegateFragment.PhotoResultCallback photoResultCallback, View v) {
        DelegateFragmentHelper.getInstance().getOrCreateForActivity(getHostActivity(), TakePhotoDelegateFragment.class)
                .takePhoto(photoResultCallback);
    }

    /**
     * Restores the original answer HTML the first time the editor gains focus in edit mode; this
     * replaces whatever is currently in the editor with answerContent.
     */
    private void restoreContent(boolean hasFocus) {
        // Setting the flag before setHtml means a later focus event sees contentRestored as true
        // and leaves the editor's text alone.
        if (hasFocus && isEditAgain && !contentRestored) {
            contentRestored = true;
            webView.getEditor().setHtml(answerContent);
        }
    }

    /**
     * 回答编辑
     *
     * @param topicId 话题ID
     * @param title   话题名称
     * @return fragment
     */
    public static AnswerEditFragment newInstance(String topicId, String title) {
        // Stores the edit flag as false plus the topic id and title; onPrepare reads these keys
        // back, so the key strings must match there.
        Bundle bundle = new Bundle();
        bundle.putBoolean("topic_answer_is_edit_again", false);
        bundle.putString("extra_topic_id", topicId);
        bundle.putString("extra_title", title);
        AnswerEditFragment fragment = new AnswerEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 回答编辑
     *
     * @param answerId      回答ID
     * @param title         话题名称
     * @param answerContent 回答内容
     * @return fragment
     */
    public static AnswerEditFragment newEditInstance(String answerId, String title, String answerContent) {
        // Stores the edit flag as true plus the answer id, title and content; in this mode
        // onPrepare never reads a topic id, so topicId stays null.
        Bundle bundle = new Bundle();
        bundle.putBoolean("topic_answer_is_edit_again", true);
        bundle.putString("extra_topic_answer_id", answerId);
        bundle.putString("extra_title", title);
        bundle.putString("extra_topic_answer_content", answerContent);
        AnswerEditFragment fragment = new AnswerEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initTopBar(View parent) {
        TopBar topBar = parent.findViewById(R.id.top_bar);
        topBar.setTitle(title);
        // Back finishes the host activity directly, and skips that when no host activity is
        // returned.
        topBar.getBackView().setOnClickListener(new SafeClick() {
            @Override
            public void doClick(View v) {

                if (getHostActivity() != null) {
                    getHostActivity().finish();
                }
            }
        });

        // The submit button is added to the top bar at runtime with a fixed id and routes its
        // clicks through submit.
        topBar.addRightText(R.string.topic_topic_submit, R.id.topic_topbar_item_right_commit)
                .setOnClickListener(new SafeClick(1000) {
                    @Override
                    public void doClick(View v) {
                        submit();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_answer_edit_fragment;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Without arguments every field keeps its default: not edit mode, and null ids, content
        // and title.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isEditAgain = bundle.getBoolean("topic_answer_is_edit_again", false);
            if (isEditAgain) {
                // A missing content or id falls back to an empty string here, while topicId and
                // title may stay null.
                answerContent = bundle.getString("extra_topic_answer_content", "");
                answerId = bundle.getString("extra_topic_answer_id", "");
            } else {
                topicId = bundle.getString("extra_topic_id");
            }
            title = bundle.getString("extra_title");
        }

        // This fragment implements both callback interfaces, so request results arrive in
        // onDetail, onAllItem or onItemSuccess.
        answerClient = new TopicAnswerClient(getHostActivity());
        answerClient.setAnswerCallback(this);
        answerClient.setItemListener(this);
    }

    @Override
    public void onLoadData() {

    }

    private void uploadImages(List<String> photoPaths) {
        // Uploads the picked files, then for each returned entry inserts its URL into the editor
        // with a success toast; a null entry gives a failure toast instead, and a stream error
        // gives one failure toast. For example, three photos whose second entry comes back null
        // yield two inserted images, two success toasts and one failure toast.
        new UploadClient(this)
                .uploadImages(getHostActivity(), TAG, photoPaths, new HashMap<>())
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new Consumer<List<Images>>() {
                    @Override
                    public void accept(List<Images> imagesModels) throws Exception {
                        for (Images imagesModel : imagesModels) {
                            if (imagesModel != null) {
                                String Url = imagesModel.getImageUrl();
                                webView.getEditor().insertImages(Url);
                                ToastUtils2.showToast(getHostActivity(), getString(R.string.topic_upload_success_tip));
                            } else {
                                ToastUtils2.showToast(getHostActivity(), getString(R.string.topic_upload_fail_tip));
                            }
                        }
                    }
                }, throwable -> ToastUtils2.showToast(getHostActivity(), getString(R.string.topic_upload_fail_tip)));
    }

    private void submit() {
        // Reads the current HTML, then hands off to submitContent, which runs the upload check and
        // the send.
        webView.getEditor().getHtml(v -> {
            submitContent(v);
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once the editor view is bound, and only when the editor
        // implements EditorHost.
        if (webView == null) {
            return;
        }
        Editor editor = webView.getEditor();
        if(editor instanceof EditorHost){
            ((EditorHost) editor).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBindView(View view) {
        initTopBar(view);
        webView = view.findViewById(R.id.web_view);
        ImageView keyboardSwitch = view.findViewById(R.id.keyboard_switch);
        RichEditorCheckBox fontCheckBox = view.findViewById(R.id.font_check_box);
        ImageView addDividerView = view.findViewById(R.id.add_divider_iv);
        ImageView choosePicView = view.findViewById(R.id.choose_pic_iv);
        ImageView takePicView = view.findViewById(R.id.take_pic_iv);
        ImageView addLinkView = view.findViewById(R.id.add_link);
        webView.getEditor().setPlaceholder(getResources().getString(R.string.topic_comment_edit_text_placeholder));
        // The observer drives the switch icon's rotation, 0 when the keyboard is shown and 180
        // when it is hidden, and keeps fontPanelVisible in step for toggleKeyboard.
        new KeyboardHeightObserver(getHostActivity()).setKeyboardListener(new KeyboardHeightObserver.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                if (keyboardSwitch != null) {
                    keyboardSwitch.setRotation(0);
                }
                fontPanelVisible = true;
            }

            @Override
            public void onKeyboardHidden(int height) {
                if (keyboardSwitch != null) {
                    keyboardSwitch.setRotation(180);
                }
                fontPanelVisible = false;
            }
        });

        keyboardSwitch.setOnClickListener(v -> {
            toggleKeyboard(v);
        });
        // The floating font panel is built for this web view and loaded into its container; the
        // checkbox toggles it on every check change, whatever the checked value.
        RichEditorFloatWindowFragment fragment = RichEditorFloatWindowFragment.newInstance(webView);
        loadRootFragment(R.id.float_font_edit_container, fragment);
        fontCheckBox.setOnCheckChangeListener(isChecked -> {
            fragment.toggle();
        });
        addDividerView.setOnClickListener(v -> {
            insertDivider(v);
        });

        // The view model is scoped to this fragment and capped at 9 images; pickImageFromAlbum
        // asks it for the remaining count.
        SelectPicViewModel mViewModel = ViewModelProviders.of(this).get(SelectPicViewModel.class);
        mViewModel.setMaxCount(9);
        // One callback serves both the album and the camera; after the base handling it uploads
        // the returned paths.
        TakePhotoDelegateFragment.PhotoResultCallback photoResultCallback = new TakePhotoDelegateFragment.EmptyPhotoResultCallback(){
            @Override
            public void onResult(ArrayList<String> photoPaths) {
                super.onResult(photoPaths);
                uploadImages(photoPaths);
            }
        };
        choosePicView.setOnClickListener(v -> {
            pickImageFromAlbum(photoResultCallback, mViewModel, v);
        });
        takePicView.setOnClickListener(v -> {
            takePhoto(photoResultCallback, v);
        });

        // Reset on every bind so a recreated view can restore the saved answer again on its first
        // focus.
        contentRestored = false;
        webView.getEditor().setBooleanCallback(hasFocus -> {
            restoreContent(hasFocus);
        });
        RxClickUtils.clicks(addLinkView).compose(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                });
    }

    /** The editor sends no request that answers through the item listener. */
    @Override
    public void onItemSuccess() {
    }

    @Override
    public void onDetail(TopicAllItemModel model,String htmlContent) {
        // On edit success, hides the keyboard and posts a sticky broadcast under the edit-success
        // action carrying the answer id, the returned model and the HTML, then shows a toast and
        // enables the recharge-minute setting.
        KeyboardUtils.hideKeyboard(webView);
        Intent intent = new Intent();
        intent.putExtra("extra_topic_answer_id", answerId);
        intent.putExtra("extra_topic_answer_content", model);
        intent.putExtra("extra_topic_answer_content_with_html", htmlContent);
        BroadcastUtils.sendStickyBroadcast3("action_topic_answer_edit_success", intent);
        ToastUtils2.showToast(getHostActivity(), R.string.topic_answer_edit_again_success_tip);
        DashiBaseSettings.setRechargeMinuteEnabled(true);
        // The page is finished only while the host activity is still alive, and the cast assumes
        // the host is a BaseLingJiActivity.
        if (!AppHelper.isActivityGone(getHostActivity())){
            ((BaseLingJiActivity)getHostActivity()).finishPage();
        }
    }

    @Override
    public void onAllItem(TopicAllItemModel model) {
        KeyboardUtils.hideKeyboard(webView);
        // On new-answer success, records the release with topicId and the new model's id, then
        // broadcasts under the add-success action; unlike onDetail, no HTML is included in the
        // intent.
        TopicAnalytics.sendReleaseView(topicId, model.getId());
        Intent intent = new Intent();
        intent.putExtra("extra_topic_id", topicId);
        intent.putExtra("extra_topic_answer_content", model);
        BroadcastUtils.sendStickyBroadcast3("action_topic_answer_add_success", intent);
        ToastUtils2.showToast(getHostActivity(), R.string.topic_publish_success_tip);
        DashiBaseSettings.setRechargeMinuteEnabled(true);
        if (!AppHelper.isActivityGone(getHostActivity())){
            ((BaseLingJiActivity)getHostActivity()).finishPage();
        }
    }
}
