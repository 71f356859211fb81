/*
 * Runs a quick-ask chat page as a list: loadData fetches the assess config and shows it as the
 * only row, a tag tap in that row appends the user's message and an example reply card, and a
 * typed send appends the text and a closing card. Every row lives in the shared items list behind
 * the adapter, and assessInfo must be loaded before a tap or send reads its avatar and texts.
 * Commit then creates a consulting room, submits the chosen and typed texts as a report, and opens
 * the room only if both calls succeed.
 */
package com.lanvovo.dashi.answer.fastask;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.AnswerRouter;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.chat.item.BaseMsgItem;
import com.lanvovo.dashi.answer.chat.item.SenderTextMsgItem;
import com.lanvovo.dashi.answer.enums.IsMeEnum;
import com.lanvovo.dashi.answer.fastask.model.AssessInfoModel;
import com.lanvovo.dashi.answer.fastask.model.HeadTextModel;
import com.lanvovo.dashi.answer.fastask.model.TextContentMsg;
import com.lanvovo.dashi.service.answer.ConsultRoomTypeEnum;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.lanvovo.dashi.websocket.model.CreateConsultingRoomModel;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * @Description 快速提问
 * @comment 快速提问，勾选自己需要帮助的问题
 */
public class TeacherAssistantFragment extends BaseRvFragment {
    /**
     * 快速提问配置信息
     */
    private AssessInfoModel assessInfo;

    private LinearLayout inputLayout;
    private EditText inputEditText;
    private TextView sendView;
    private TextView commitView;
    private TopBar topBar;
    /**
     * Text of the most recently tapped tag; sent as the first text of the room report, and empty
     * if no tag was tapped.
     */
    private String draftText = "";
    /**
     * Text of the last typed message that was sent; sent as the second text of the room report,
     * and empty if nothing was sent.
     */
    private String pendingText = "";
    private UserViewModel userViewModel;
    /**
     * The three ext values come from the arguments and are passed unchanged to createConsultRoom;
     * they stay null when no arguments were set.
     */
    private String extData;
    private String extData1;
    private String extData2;

    /**
     * 1. 通过参数获取数据
     */
    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle bundle = getArguments();
        if (bundle != null) {
            extData = bundle.getString("ext_data");
            extData1 = bundle.getString("ext_data_1");
            extData2 = bundle.getString("ext_data_2");

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_fast_ask_fragment;
    }


    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        topBar = view.findViewById(R.id.top_bar);
        commitView = view.findViewById(R.id.commit);
        // Commit stays hidden until a typed message has been sent, when the send handler makes it
        // visible.
        commitView.setVisibility(View.GONE);
        // Back closes the whole host activity, not just this fragment.
        topBar.getBackView().setOnClickListener(this::onBackClicked);
        topBar.setTitle(R.string.answer_fast_ask_tea_title);
        sendView = view.findViewById(R.id.send);
        sendView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                String input = inputEditText.getText().toString();
                // Empty input only shows a tip; no row is added and the input stays open.
                if (TextUtils.isEmpty(input)) {
                    ToastUtils2.showToast(getContext(), R.string.answer_ask_send_not_content_tip);
                    return;
                }
                // Each send overwrites pendingText, so only the latest typed text reaches the
                // report.
                pendingText = input;
                List<MsgListModel.MsgItem> items = new ArrayList<>();
                items.add(TeacherAssistantFragment.this.buildTextItem(input));
                // This relies on adapter.getItems() being the same list as items, because
                // notifyItemRangeInserted below takes its positions from the adapter count.
                TeacherAssistantFragment.this.items.addAll(items);
                HeadTextModel model = new HeadTextModel();
                // assessInfo is filled by loadData; the closing card takes the sales avatar and
                // the end text from it, with no content line.
                model.setHead(assessInfo.getSales().getAvatar());
                model.setTitle(assessInfo.getEnd());
                TeacherAssistantFragment.this.items.add(model);
                // This is the index of the HeadTextModel just added. For example, with 4 items it
                // is 3, and the user message at 2 is reported with it.
                int positionStart = adapter.getItemCount() - 1;
                adapter.notifyItemRangeInserted(positionStart - items.size(), items.size() + 1);
                TeacherAssistantFragment.this.popChild();
                // Hiding the input after one send means only one typed message can be added on
                // this page.
                inputLayout.setVisibility(View.GONE);
                // Scrolls to the closing card so the new reply is in view.
                recyclerView.smoothScrollToPosition(positionStart);
                commitView.setVisibility(View.VISIBLE);
            }
        });
        inputEditText = view.findViewById(R.id.input_edit_text);
        inputLayout = view.findViewById(R.id.input_layout);
        // Pull-to-refresh and load-more are off because the list is built locally after the single
        // config fetch.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // The user model is scoped to the host activity; buildTextItem reads the local user's
        // avatar from it.
        userViewModel = ViewModelProviders.of(getHostActivity(), UserViewModelFactory.newInstance()).get(UserViewModel.class);
        commitView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                ConsultAnalytics.onCommitClick();
                // The click is logged before the room request starts.
                createFreeConsultingRoom();
            }
        });

    }

    @Override
    protected void loadData() {
        // The config request is bound to this fragment's lifecycle; a successful reply replaces
        // the whole list with one config row.
        AnswerApi.getAssessInfo(getHostActivity(), getClass().getName())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel<AssessInfoModel>>() {
                    @Override
                    public void onNext(HttpModel httpModel) {
                        // Content is shown first and then replaced by the error view when the
                        // reply is not a success.
                        statusView.showContent();
                        if (HttpErrorUtils.checkSuccess(httpModel)) {
                            assessInfo = ((AssessInfoModel) httpModel.getData());
                            // Clearing first keeps a repeated load from stacking a second config
                            // row above old messages.
                            items.clear();
                            items.add(httpModel.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            statusView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        statusView.showError();
                    }
                });
    }


    @Override
    protected void bindAdapter(RAdapter adapter) {
        // Rows are drawn by model class: the config card, the reply card, and the user's own text
        // messages.
        adapter.register(AssessInfoModel.class, new com.lanvovo.dashi.answer.fastask.binder.AssessInfoBinder(getHostActivity(), new com.lanvovo.dashi.answer.fastask.binder.AssessInfoBinder.Listener() {
            @Override
            public void onTagClick(String content) {
                // Each tap replaces draftText and appends another message and reply pair, so
                // several taps add several pairs while only the last tag is reported.
                draftText = content;
                List<MsgListModel.MsgItem> items = new ArrayList<>();
                items.add(TeacherAssistantFragment.this.buildTextItem(content));
                TeacherAssistantFragment.this.items.addAll(items);
                ConsultAnalytics.onQuestionSelected(content);
                HeadTextModel model = new HeadTextModel();
                model.setHead(assessInfo.getSales().getAvatar());
                // The reply card here uses the examples title and text, unlike the closing card
                // after a send.
                model.setTitle(assessInfo.getExamples().getTitle());
                model.setContent(assessInfo.getExamples().getText());
                TeacherAssistantFragment.this.items.add(model);
                // The user message and the reply card are reported together as one range.
                int insertedCount = items.size() + 1;
                adapter.notifyItemRangeInserted(adapter.getItemCount() - insertedCount, insertedCount);
                // The input appears only after a tag is tapped, so typing follows a chosen topic.
                inputLayout.setVisibility(View.VISIBLE);
            }
        }));
        adapter.register(HeadTextModel.class, new com.lanvovo.dashi.answer.fastask.binder.HeadTextBinder(getHostActivity()));
        adapter.register(MsgListModel.MsgItem.class, new SenderTextMsgItem(getHostActivity(), new BaseMsgItem.EmptyChatEventListener()));
    }


    /**
     * 包装消息实体类
     *
     * @param content 消息文本
     * @return MsgListModel.MsgItem
     */
    private MsgListModel.MsgItem buildTextItem(String content) {
        MsgListModel.MsgItem addItem = new MsgListModel.MsgItem();
        // Marked as the user's own message so SenderTextMsgItem draws it on the sender side.
        addItem.setIsMe(IsMeEnum.IS_ME.getCode());
        RoomUserModel user = new RoomUserModel();
        // The avatar is looked up by the logged-in uid from the locally stored user.
        user.setAvatar(userViewModel.getLocalUser(LoginStore.getUid()).getAvatar());
        addItem.setFromUser(user);
        TextContentMsg textContentMsg = new TextContentMsg();
        textContentMsg.setContent(content);
        // The text goes in as JSON: the output of TextContentMsg.toString is parsed by Gson into a
        // JsonObject, so that output must be JSON text.
        JsonObject msgContent = GsonUtils.fromJson(textContentMsg.toString(), JsonObject.class);
        addItem.setText(msgContent);
        return addItem;
    }

    // ------------------------------------------------------------------------------
    //  2. JUMP-各种页面跳转
    // ------------------------------------------------------------------------------

    private void createFreeConsultingRoom() {
        // Success goes to onConsultingRoomCreated; errors go to RxClickUtils.errorConsumer and no
        // room opens.
        AnswerApi.createConsultRoom(getHostActivity(),
                "routerPreFreeConsultingRoom",
                extData, extData1, extData2)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::onConsultingRoomCreated, RxClickUtils.errorConsumer());
    }


    /**
     * 根据创建咨询室返回jsonBody
     *
     * @param httpModel
     * @throws Exception
     */
    private void onConsultingRoomCreated(HttpModel httpModel) throws Exception {
        // Nothing happens unless the reply is a success carrying both a non-empty uid and a room
        // id; otherwise the tap ends silently.
        if (BaseClient.isSuccess(httpModel)) {
            String uid = ((CreateConsultingRoomModel) httpModel.getData()).getFromUid();
            String roomId = ((CreateConsultingRoomModel) httpModel.getData()).getRoomId();
            if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(roomId)) {
                // The room id comes first here, while submitAndOpenRoom opens the room with uid
                // first.
                submitAndOpenRoom(roomId, uid);
            }
        }
    }

    private void onBackClicked(View view) {
        finishActivity();
    }


    public static TeacherAssistantFragment newInstance(String extData, String extData1, String extData2) {
        // The arguments use the same three keys that onPrepare reads back.
        TeacherAssistantFragment teacherAssistantFragment = new TeacherAssistantFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ext_data", extData);
        bundle.putString("ext_data_1", extData1);
        bundle.putString("ext_data_2", extData2);
        teacherAssistantFragment.setArguments(bundle);
        return teacherAssistantFragment;
    }

    private void submitAndOpenRoom(String RoomId, String uid) {
        // Reports the tapped tag text and the typed text for the new room; either may be empty.
        AnswerApi.submitRoomReport(getHostActivity(),
                "sumbit", RoomId, draftText, pendingText)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(httpModel -> {
                    if (BaseClient.isSuccess(httpModel)) {
                        // The room opens as a PRE consult room only after the report succeeds.
                        AnswerRouter.openConsultRoom(uid, RoomId, ConsultRoomTypeEnum.PRE, false, null, null);
                    }

                }, RxClickUtils.errorConsumer());
    }
}
