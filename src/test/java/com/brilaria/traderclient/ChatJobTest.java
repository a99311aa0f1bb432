/*
 * Robolectric tests of chat between trader1 in the app and a support user played by Desk, a raw
 * socket client on the session port. The tests cover a conversation opened from the support queue
 * and reopened from recent conversations, a message sent while trader1 was logged out that arrives
 * at the next login, and a blank request the app refuses. Desk reads messages in order and drops
 * the types a test is not waiting for, so each read must name the next type expected.
 */
package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.UtilityClass;
import com.tutego.jrtf.Rtf;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageType;
import fenroNix.Net.Chat.ChatClient;
import fenroNix.Net.Chat.OfflineMessage;
import fenroNix.Utils.DateHelper;
import tangible.RefObject;

/**
 * Chat with support and recent conversations: trader1 in the app, the support desk on the other side as a plain
 * session client of the stand-in.
 */
public class ChatJobTest extends JobTest {

    @Test
    public void aTraderChatsWithSupportAndReopensTheConversation() throws Exception {
        Activity queues = openChatQueue();
        ListView queueList = queues.findViewById(R.id.lv_chat_support);
        assertEquals("Support", text(queueList.getChildAt(0), R.id.txt_chat_queue_name));
        // Before Desk logs in, the queue shows as unavailable.
        assertEquals(R.drawable.chat_queue_off, availability(queueList));
        // Try-with-resources closes the support socket even when an assertion fails.
        try (Desk desk = new Desk()) {
            // the queue's agent has logged in
            waitFor(() -> availability(queueList) == R.drawable.chat_queue_on ? queueList : null);

            Dialog request = requestChat(queueList, "I need help with a deposit");
            // A non-blank request closes the dialog.
            assertFalse(request.isShowing());
            // The room request must be read before the first message; Desk drops any messages of
            // other types read in between.
            Message room = desk.read(MessageType.NewRoomCreationRequest);
            assertEquals("I need help with a deposit", plain(desk.read(MessageType.NewChatMessage)));
            // Answers in the same room, copying the room id and name from the request.
            desk.send(chatMessage(room, "It has arrived."));
            // Takes the next chat message off the queue, so the trader's later message is the next
            // one read.
            desk.read(MessageType.NewChatMessage);

            // support's answer binds the queue to its room: the queue now opens the chat window
            ChatClient chat = ApplicationConstants.getCurrent().getAdapter().getChatClient();
            // Waits until queue 1 maps to a room, because only then does tapping the queue open
            // the chat window.
            waitFor(() -> chat.getQueueRoomCollection().get(1));
            queueList.performItemClick(queueList.getChildAt(0), 0, 0);
            Activity window = next(queues);
            ((EditText) window.findViewById(R.id.ed_message)).setText("Thanks");
            window.findViewById(R.id.btn_send).performClick();
            Message thanks = desk.read(MessageType.NewChatMessage);
            assertEquals("Thanks", plain(thanks));
            ListView messages = window.findViewById(R.id.lv_chat_support);
            // Waits for all three rows: the request, the answer and the thanks.
            waitFor(() -> messages.getChildCount() == 3 ? messages : null);
            assertEquals("trader1: I need help with a deposit", shown(messages, 0));
            assertEquals("support: It has arrived.", shown(messages, 1));
            assertEquals("trader1: Thanks", shown(messages, 2));
            // The row's date is the server's timestamp of that message, formatted for display.
            assertEquals(DateHelper.DateTimeFormatter(AmpDateFormatter.ConvertStringToDateFormat((String) thanks.getItem(MessageTagKey.TimeStamp))),
                    text(messages.getChildAt(2), R.id.txt_left_sender_date));

            window.findViewById(R.id.btn_title_left).performClick();
            // Answers no to the dialog shown on leaving the window.
            ShadowDialog.getLatestDialog().findViewById(R.id.noButton).performClick();
            Activity reopened = reopenLastConversation(queues, "Thanks");
            // A conversation reopened from the recent list shows no input area.
            assertEquals(View.GONE, reopened.findViewById(R.id.ll_bottom_window).getVisibility());
            ListView again = reopened.findViewById(R.id.lv_chat_support);
            waitFor(() -> again.getChildCount() == 3 ? again : null);
            assertEquals("support: It has arrived.", shown(again, 1));
        }
    }

    @Test
    public void aMessageToATraderWhoIsNotConnectedIsDeliveredAtTheNextLogin() throws Exception {
        try (Desk desk = new Desk()) {
            // Desk creates a room with trader1 before trader1 logs in, so the message that follows
            // has no online recipient.
            Message newRoom = new Message(MessageType.NewRoomCreationRequest);
            newRoom.setItem(MessageTagKey.RequestId, "1");
            newRoom.setItem(MessageTagKey.Room_Users, "trader1");
            desk.send(newRoom);
            // The room id and name come from the creation response, which is read before the chat
            // message is built.
            desk.send(chatMessage(desk.read(MessageType.NewRoomCreationResponse), "Your deposit has arrived."));
            desk.read(MessageType.NewChatMessage);

            Activity queues = openChatQueue();
            ChatClient chat = ApplicationConstants.getCurrent().getAdapter().getChatClient();
            // waitFor returns the lambda's first non-null result, here the single offline message.
            OfflineMessage kept = waitFor(() -> chat.getOfflineMessages().length == 1 ? chat.getOfflineMessages()[0] : null);
            assertEquals("Your deposit has arrived.", UtilityClass.convertRTFTOString(kept.getRtf()).trim());

            // the app knows the room only from the offline message: it asks for the room and its messages, and
            // acknowledges them
            ListView messages = reopenLastConversation(queues, "Your deposit has arrived.").findViewById(R.id.lv_chat_support);
            waitFor(() -> messages.getChildCount() == 1 ? messages : null);
            assertEquals("support: Your deposit has arrived.", shown(messages, 0));
            // Once acknowledged, the offline messages are cleared.
            waitFor(() -> chat.getOfflineMessages().length == 0 ? chat : null);
        }
    }

    @Test
    public void anEmptyChatRequestIsNotSent() throws Exception {
        try (Desk desk = new Desk()) {
            Activity queues = openChatQueue();
            // Whitespace-only text keeps the dialog open and shows the R1046 toast instead of
            // sending.
            Dialog request = requestChat(queues.findViewById(R.id.lv_chat_support), "  ");
            assertTrue(request.isShowing());
            assertEquals(queues.getString(R.string.R1046), ShadowToast.getTextOfLatestToast());
        }
    }

    /** trader1 logged in, from the watch list to the chat queue, once the contact list is there. */
    private Activity openChatQueue() throws Exception {
        WatchListActivity watchList = logInToWatchList("trader1", "secret1");
        // the chat queue screen lists the queues of the contact list, which comes after the login
        ChatClient chat = ApplicationConstants.getCurrent().getAdapter().getChatClient();
        // The queues arrive with the contact list after login, so the screen is opened only once
        // they exist.
        waitFor(() -> chat.getChatQueues().length > 0 ? chat : null);
        watchList.findViewById(R.id.tv_bottom_chat).performClick();
        Activity queues = next(watchList);
        ListView queueList = queues.findViewById(R.id.lv_chat_support);
        // Waits until the first queue row has been laid out.
        waitFor(() -> queueList.getChildAt(0));
        return queues;
    }

    private static int availability(ListView queueList) {
        // Compares the drawable's resource id through its shadow, because the image view gives no
        // resource id itself.
        return shadowOf(((ImageView) queueList.getChildAt(0).findViewById(R.id.img_chat_queue_availability)).getDrawable()).getCreatedFromResId();
    }

    private static Dialog requestChat(ListView queueList, String text) {
        queueList.performItemClick(queueList.getChildAt(0), 0, 0);
        Dialog request = ShadowDialog.getLatestDialog();
        ((EditText) request.findViewById(R.id.message_content)).setText(text);
        request.findViewById(R.id.yesButton).performClick();
        return request;
    }

    /** From the chat queue to the recent conversations, whose first one shows the given last message and is opened. */
    private static Activity reopenLastConversation(Activity queues, String lastMessage) throws Exception {
        // a bound button ignores a click until the main thread has run after the last one
        shadowOf(Looper.getMainLooper()).idle();
        queues.findViewById(R.id.menuBtn).performClick();
        Activity recent = next(queues);
        ListView conversations = recent.findViewById(R.id.lv_recent_conversation);
        // The first recent conversation's row is taken as the TextView showing its last message.
        TextView last = (TextView) waitFor(() -> conversations.getChildAt(0));
        assertEquals(lastMessage, last.getText().toString());
        conversations.performItemClick(last, 0, 0);
        return next(recent);
    }

    /** A chat window row as "sender: message", from the side it is shown on. */
    private static String shown(ListView messages, int position) {
        View row = messages.getChildAt(position);
        // A visible sender holder marks the trader's own message, read from the left-hand fields;
        // otherwise the received fields are read.
        boolean owner = row.findViewById(R.id.rl_sender_chat_message_holder).getVisibility() == View.VISIBLE;
        return text(row, owner ? R.id.txt_left_sender : R.id.txt_right_sender) + ": "
                + text(row, owner ? R.id.txt_send_message : R.id.txt_received_message);
    }

    private static String plain(Message chatMessage) {
        // RTF is reduced to plain text and trimmed of the surrounding whitespace the conversion
        // leaves.
        return UtilityClass.convertRTFTOString((String) chatMessage.getItem(MessageTagKey.Message)).trim();
    }

    private static Message chatMessage(Message room, String text) {
        Message message = new Message(MessageType.NewChatMessage);
        message.setItem(MessageTagKey.RoomId, room.getItem(MessageTagKey.RoomId));
        message.setItem(MessageTagKey.Room_Name, room.getItem(MessageTagKey.Room_Name));
        Rtf rtf = Rtf.rtf();
        rtf.p(text);
        // The message body is sent as an RTF document holding one paragraph.
        message.setItem(MessageTagKey.Message, rtf.out().toString());
        return message;
    }

    /** The support user's side: a plain session client of the stand-in that logs in and reads what it is sent. */
    private class Desk implements AutoCloseable {
        /**
         * Connects at construction, and the constructor then logs in as support.
         */
        private final Socket socket = new Socket(InetAddress.getLoopbackAddress(), sessionPort);
        private final Deque<Message> received = new ArrayDeque<>();
        /**
         * Carries a partial frame left at the end of one socket read into the next parse.
         */
        private final RefObject<String> leftOver = new RefObject<>(null);

        Desk() throws IOException {
            // Blocking reads fail after 15 seconds instead of hanging the test.
            socket.setSoTimeout(15000);
            Message login = new Message(MessageType.LoginRequestMessage);
            login.setItem(MessageTagKey.UserName, "support");
            login.setItem(MessageTagKey.Password, "support1");
            send(login);
            // Blocks until the server accepts the login, so messages sent after construction come
            // from a logged-in user.
            read(MessageType.LoginResponseMessage);
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }

        void send(Message message) throws IOException {
            socket.getOutputStream().write(Message.BuildByteMessage(message));
        }

        /** The next message of the given type; those of other types before it are passed over. */
        Message read(MessageType type) throws IOException {
            byte[] buffer = new byte[8192];
            for (Message message; ; ) {
                // Reads from the socket only when no parsed message is waiting, so one read that
                // yields several frames serves several calls.
                while ((message = received.poll()) == null) {
                    int n = socket.getInputStream().read(buffer);
                    // Empty frames are skipped rather than turned into messages.
                    for (String frame : Message.ParseToStringMessages(new String(buffer, 0, n, StandardCharsets.UTF_8), leftOver))
                        if (!frame.isEmpty()) received.add(new Message(frame));
                }
                // Messages of any other type are dropped for good.
                if (message.messageType == type) return message;
            }
        }
    }
}
