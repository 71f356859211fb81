/*
 * Tests the app's room messaging against the IM SDK: IMHelper sets up and signs in,
 * GroupChatManager binds to a group conversation by id and hands messages to listeners, and
 * IMMessageConverter turns SDK messages into the app's models. Each test runs the main looper with
 * idle() so results posted there arrive before the asserts. Only the sending, receiving and
 * successful login tests call initOptions first.
 */
package com.lanvovo.dashi.livestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvovo.dashi.livestream.chat.send.GroupChatManager;
import com.lanvovo.dashi.livestream.im.IMHelper;
import com.lanvovo.dashi.livestream.im.listener.ImMessageListener;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMResultModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMTextModel;
import com.lanvovo.dashi.livestream.im.message.IMMessageConverter;
import com.lanvovo.dashi.livestream.model.IMUserLevelUpModel;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A room message goes out through the app's IM helper and sender and comes back to the room's listener. */
@RunWith(RobolectricTestRunner.class)
public class LivestreamImTest {

    @Test
    public void sentMessageComesBackToItsSenderOnly() {
        IMHelper.initOptions(RuntimeEnvironment.getApplication(), null);
        List<IMResultModel> login = new ArrayList<>();
        // The login result arrives through the subscription, not as a return value; the idle below
        // must run first, or login may still be empty and get(0) would throw.
        IMHelper.login("10001", "sig").subscribe(login::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.get(0).isSuccess());

        GroupChatManager room = new GroupChatManager();
        // The id set here is the group's; the last assert checks that the echoed message carries
        // it as its peer.
        room.setConversation("room-1");
        List<IMMessageInfoModel> received = new ArrayList<>();
        room.setMessageListener(new ImMessageListener() {
            @Override
            public void onNewMessages(List<IMMessageInfoModel> models) {
                received.addAll(models);
            }
        });
        IMSendUserModel user = new IMSendUserModel();
        List<IMMessageInfoModel> sent = new ArrayList<>();
        // The fourth argument is a listener for this send only, and it gets the sender's own
        // message back, which the room listener never hears.
        room.sendMessage(user, new IMTextModel("hello room"), null, new ImMessageListener() {
            @Override
            public void onNewMessages(List<IMMessageInfoModel> models) {
                sent.addAll(models);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // the sender gets its message back through the send's listener; the room's listener hears only others
        assertEquals(0, received.size());
        assertEquals(1, sent.size());
        assertEquals("text", sent.get(0).getMsgType());
        assertEquals("hello room", ((IMTextModel) sent.get(0).getMsgInfo()).getText());
        assertEquals("room-1", sent.get(0).getSessionInfo().getPeer());
    }

    @Test
    public void aSenderWithoutConversationSendsNothing() {
        // No conversation and no login: sending here must deliver nothing, and the send passes no
        // listener of its own.
        GroupChatManager room = new GroupChatManager();
        List<IMMessageInfoModel> received = new ArrayList<>();
        room.setMessageListener(new ImMessageListener() {
            @Override
            public void onNewMessages(List<IMMessageInfoModel> models) {
                received.addAll(models);
            }
        });
        room.sendMessage(new IMSendUserModel(), new IMTextModel("lost"), null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received.isEmpty());
    }

    @Test
    public void aSenderClearedAndSetOnTheRoomAgainHearsAnotherMember() {
        IMHelper.initOptions(RuntimeEnvironment.getApplication(), null);
        // Subscribed with no consumer, so this test never checks the login result; it only needs
        // the SDK set up for the conversation.
        IMHelper.login("10001", "sig").subscribe();
        GroupChatManager room = new GroupChatManager();
        room.setConversation("room-2");
        // Clearing and then setting the same group again checks that clear leaves the manager
        // usable, with messages still routed to a listener set afterwards.
        room.clear();
        room.setConversation("room-2");
        List<IMMessageInfoModel> received = new ArrayList<>();
        room.setMessageListener(new ImMessageListener() {
            @Override
            public void onNewMessages(List<IMMessageInfoModel> models) {
                received.addAll(models);
            }
        });
        TIMMessage message = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("hello again");
        message.addElement(text);
        // The sender id differs from the signed-in "10001", so the message counts as another
        // member's and reaches the room listener, unlike the own message in the first test.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "room-2").receive(message, "20002");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals("hello again", ((IMTextModel) received.get(0).getMsgInfo()).getText());
        room.clear();
    }

    @Test
    public void aLevelUpMessageKeepsItsActionWhenPassedOnAsSerializable() throws Exception {
        TIMMessage message = new TIMMessage();
        TIMCustomElem levelUp = new TIMCustomElem();
        // The type field selects the model: with "user_level_up" the converter yields an
        // IMUserLevelUpModel, and any other type would make the cast below fail.
        levelUp.setData(("{\"type\":\"user_level_up\",\"data\":{\"level\":3,\"action\":\"app\","
                + "\"action_content\":{\"global_type\":\"vip\"}}}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        message.addElement(levelUp);
        IMUserLevelUpModel model = (IMUserLevelUpModel) IMMessageConverter.toMessageInfo(message, false).getMsgInfo();
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        // A plain Java serialization round trip; the copy is read back from the same bytes, so
        // every field the asserts read must be serializable.
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes)) {
            out.writeObject(model);
        }
        IMUserLevelUpModel copy = (IMUserLevelUpModel) new java.io.ObjectInputStream(
                new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(3, copy.getLevel());
        // The action content is held as a JSON element; reading global_type from the copy shows it
        // survived writeObject and readObject.
        assertEquals("vip", copy.getActionContent().getAsJsonObject().get("global_type").getAsString());
    }

    @Test
    public void loginWithoutIdFails() {
        List<IMResultModel> login = new ArrayList<>();
        // An empty id still yields a result model, marked unsuccessful, rather than an empty
        // subscription, so get(0) finds it.
        IMHelper.login("", "sig").subscribe(login::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.get(0).isSuccess());
    }
}
