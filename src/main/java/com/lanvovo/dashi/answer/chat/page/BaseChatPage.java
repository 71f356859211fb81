package com.lanvovo.dashi.answer.chat.page;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.lanvovo.dashi.answer.chat.message.ChatMessageDispatcher;
import com.lanvovo.dashi.answer.widget.ChatBottomView;
import com.lanvovo.dashi.answer.widget.ConsultingRoomOnlineIndicator;
import com.lanvovo.dashi.service.UploadClient;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.call.CallService;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.lanvovo.dashi.service.relax.RelaxService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.websocket.listener.MsgListener;
import com.lanvovo.dashi.websocket.listener.StateListener;
import com.lanvovo.dashi.websocket.model.response.GuessYouWantCardModel;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.RoomInfoModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.view.dialog.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.LinkedList;

import me.drakeet.multitype.Items;
import mmc.image.ImageLoader;

/**
 * Abstract base for a chat page. The one instance serves as the page view, the message listener,
 * the socket state listener and the bottom bar listener, so all four callback sets reach the same
 * state.
 */
public abstract class BaseChatPage implements ConsultingChatPageView, MsgListener, StateListener, ChatBottomView.ChatBottomListener {

    /**
     * Number of the first history page. The count starts at 1 rather than 0.
     */
    private static final int FIRST_PAGE_INDEX = 1;
    private static final String TAG = "ChatPage";
    private LoadingDialog loadingDialog;
    private boolean loadingHistory;
    private View rootView;
    private GuessYouWantCardModel guessCard;
    private int leftPayMsgCount;
    private int leftMsgCount;
    private String popupTitle;
    private boolean historyLoaded;
    private RecyclerView menuRecyclerView;
    private ConstraintLayout tipLayout;
    private TextView tipTitleView;
    private TextView tipContentView;
    private TextView tipButtonView;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    private String chatId;
    private String pendingText;
    private boolean firstTextPending;
    private boolean hasPendingImage;
    /**
     * Queued local image paths. A LinkedList keeps them in the order they were added, and they can
     * be taken from the head.
     */
    private LinkedList<String> pendingImagePaths;
    /**
     * Messages kept in arrival order. Adding at either end is cheap.
     */
    private LinkedList<MsgListModel.MsgItem> msgList;
    private ConsultingRoomOnlineIndicator onlineIndicator;
    private ChatBottomView chatBottomView;
    private RecyclerView msgRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private ChatMessageDispatcher messageDispatcher;
    private CallService callService;
    private RelaxService relaxService;
    private LoginService loginService;
    private UCenterService uCenterService;
    private AnswerService answerService;
    private LiveService liveService;
    private HomeService homeService;
    private UserFrameImageModel userFrameImage;
    private RoomInfoModel roomInfo;
    private String roomId;
    private String askId;
    private ChatRoomPayHelper payHelper;
    private VoiceChatPresenter voicePresenter;
    private UploadClient uploadClient;
    private RAdapter adapter;
    private Items items;
    private FragmentActivity activity;
    private ImageLoader imageLoader;
    /**
     * Starts at 0, one below FIRST_PAGE_INDEX, so this initial value is never the number of a real
     * page.
     */
    private int pageIndex = 0;

    /**
     * Collapses the tools panel when clicked.
     */
    private LoginGuardClickListener clickListener = new LoginGuardClickListener() {
        // Reached through LoginGuardClickListener, which hands the click to doClick.
        @Override
        public void doClick(View view) {
            // The qualified this is needed inside the anonymous class. A plain this would mean the
            // listener, not the page.
            BaseChatPage.this.collapseTools();
        }
    };
}
