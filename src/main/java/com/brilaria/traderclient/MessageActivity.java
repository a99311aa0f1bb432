/*
 * Shows the chat client's notice messages as a list sorted by descending room id, and opens
 * MessageDetailActivity for a chosen room. onCreate registers three chat listeners, requests the
 * recent conversations and may show a progress dialog. Each listener only forwards its event to
 * handlerTest under a code (10, 11 or 12), so list changes and navigation happen on the main
 * thread. Code 10 builds noticeMessageList and messageAdapter, code 11 appends to them, and code
 * 12 opens a room. The detail screen returns its room name through onActivityResult, which clears
 * that notice's status.
 */
package com.brilaria.traderclient;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Net.Chat.ChatClient;
import fenroNix.Net.Chat.NoticeMessage;
import fenroNix.Net.Chat.Room;
import fenroNix.Net.Client.MessageEventArgs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.adapters.MessageAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.binaryoptiontrader.BOTraderActivity;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkCheckUtil;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class MessageActivity extends AppBaseMenuActivity {

    /**
     * Used as the request code when opening MessageDetailActivity, and that activity also sets it
     * as its result code; onActivityResult tests only the request code.
     */
    public static int MESSAGE_DETAIL_REQUEST = 100;
    @BindView(R.id.tv_title_content)
    TextView txtPageTitle;
    private MessageAdapter messageAdapter;
    /**
     * Null until handler code 10 first runs; code 11 and onActivityResult both check for that
     * before touching it.
     */
    private ArrayList<NoticeMessage> noticeMessageList;
    @BindView(R.id.bottomScroller)
    HorizontalScrollView scrollView;
    private CommunicatorAdapter communicatorAdapter;
    private ChatClient chatClient;
    /**
     * Shown in onCreate only when chat is enabled and the device has a connection; code 10
     * dismisses it once the list arrives.
     */
    private ProgressDialog mDialog;
    @BindView(R.id.lv_message)
    ListView lvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.message_activity);
        ButterKnife.bind(this);
        showBottomMenu();
        UtilityClass.showBackground(bottomMessage, this);
        txtPageTitle.setText(getResources().getString(R.string.R99));

        // Posted so the scroll runs after the current layout pass; read any earlier, bottomNews
        // would report an unmeasured position of 0 and the bar would not move.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(bottomNews.getLeft(), bottomNews.getTop());
            }
        });


        // Everything chat-related depends on the shared adapter. Without one, no listeners are
        // registered, chatClient stays null and the list gets no adapter.
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            this.communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();

            customLogout = new CommonEventsClass(this, communicatorAdapter);
            customLogout.addListener();

            Intent intent = getIntent();

            // When started from a notification while the adapter reports no connection, the screen
            // hands over to LoginActivity with a cleared task. killProcess then ends the app's own
            // process, so nothing below runs on this path.
            if (intent != null && intent.hasExtra("Notification") && (this.communicatorAdapter == null || this.communicatorAdapter != null
                    && !this.communicatorAdapter.getConnected())) {

                Intent intentLogin = new Intent(MessageActivity.this, LoginActivity.class);
                intentLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentLogin);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();

                android.os.Process.killProcess(android.os.Process.myPid());
            }

            this.chatClient = this.communicatorAdapter.getChatClient();
            if (chatClient != null) {
                // Removing before adding means a listener already registered with this client is
                // not added a second time.
                chatClient.removeGetRecentConversationResponse(GetRecentConversationListener, ChatClient.GetRecentConversationResponse);
                chatClient.addGetRecentConversationResponse(GetRecentConversationListener, ChatClient.GetRecentConversationResponse);

                chatClient.removeNewChatMessage(NewChatMessageListener, ChatClient.NewChatMessage);
                chatClient.addNewChatMessage(NewChatMessageListener, ChatClient.NewChatMessage);

                chatClient.removeGetRoomInfoResponse(GetRoomInfoListener, ChatClient.GetRoomMessageResponse);
                chatClient.addGetRoomInfoResponse(GetRoomInfoListener, ChatClient.GetRoomMessageResponse);

                // The response comes back through GetRecentConversationListener as code 10. The
                // handler queues it on the main thread, so code 10 runs after onCreate returns,
                // and the dialog below is already showing when code 10 dismisses it.
                this.chatClient.GetRecentConversation();

                if (communicatorAdapter != null && communicatorAdapter.getChatEnabled() && NetworkCheckUtil.TYPE_NOT_CONNECTED != NetworkCheckUtil.getConnectivityStatus(MessageActivity.this)) {
                    mDialog = UtilityClass.showProgressDialog(MessageActivity.this, getResources().getString(R.string.R474));
                    if (mDialog != null && !mDialog.isShowing()) {
                        // show() can throw if the window cannot be attached; the failure is only
                        // printed and loading continues without a dialog.
                        try {
                            mDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NoticeMessage selected = (NoticeMessage) adapterView.getAdapter().getItem(i);
                // A room the client does not hold yet gives null, and nothing opens here. The code
                // 12 path can open it later when the room info arrives, but without a read status.
                Room room = chatClient.GetOrRequestRoom(selected.getRoomName());
                if (room != null) {
                    openNoticesWindow(room, selected);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (chatClient != null) {
            chatClient.removeGetRecentConversationResponse(GetRecentConversationListener, ChatClient.GetRecentConversationResponse);
            chatClient.removeNewChatMessage(NewChatMessageListener, ChatClient.NewChatMessage);
            chatClient.removeGetRoomInfoResponse(GetRoomInfoListener, ChatClient.GetRoomMessageResponse);
        }
        if (customLogout != null) {
            customLogout.removeListener();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MESSAGE_DETAIL_REQUEST) {
            if (data != null) {
                String roomName = data.getStringExtra("ROOMNAME");
                if (roomName != null && noticeMessageList != null) {
                    for (int i = 0; i < noticeMessageList.size(); i++) {
                        if (roomName.equalsIgnoreCase(noticeMessageList.get(i).getRoomName())) {
                            NoticeMessage message = noticeMessageList.get(i);
                            message.setStatus(false);
                            noticeMessageList.set(i, message);
                            messageAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.img_back)
    public void onBackFromTitle(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. The listeners are also released here, not only in
        // onDestroy, so events stop reaching this screen as soon as it is left.
        super.onBackPressed();
        if (chatClient != null) {
            chatClient.removeGetRecentConversationResponse(GetRecentConversationListener, ChatClient.GetRecentConversationResponse);
            chatClient.removeNewChatMessage(NewChatMessageListener, ChatClient.NewChatMessage);
            chatClient.removeGetRoomInfoResponse(GetRoomInfoListener, ChatClient.GetRoomMessageResponse);

        }
        if (customLogout != null) {
            customLogout.removeListener();

        }

        Intent intent;
        // Binary-option traders go to BOTraderActivity, and everyone else goes to
        // WatchListActivity.
        if (ApplicationConstants.isBinaryTrader()) {
            intent = new Intent(MessageActivity.this, BOTraderActivity.class);
        } else {
            intent = new Intent(MessageActivity.this, WatchListActivity.class);
        }
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    /**
     * The three listeners only wrap their event in a Message with a code. All list and view work
     * is left to handlerTest on the main thread.
     */
    private GenericEventListener GetRecentConversationListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object o, Event event) {
            MessageEventArgs messageEventArgs = (MessageEventArgs) event;
            Message message = handlerTest.obtainMessage();
            message.what = 10;
            message.obj = messageEventArgs;
            handlerTest.sendMessage(message);
        }
    };

    private GenericEventListener NewChatMessageListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object o, Event event) {
            Log.i("Chat", "NewChatMessageListener");
            MessageEventArgs messageEventArgs = (MessageEventArgs) event;
            Message message = handlerTest.obtainMessage();
            message.what = 11;
            message.obj = messageEventArgs;
            handlerTest.sendMessage(message);
        }
    };

    private GenericEventListener GetRoomInfoListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object o, Event event) {
            Log.i("Chat", "GetRecentConversation");
            MessageEventArgs messageEventArgs = (MessageEventArgs) event;
            Message message = handlerTest.obtainMessage();
            message.what = 12;
            message.obj = messageEventArgs;
            handlerTest.sendMessage(message);
        }
    };

    /**
     * Created with the activity on the main thread, so it handles messages on the main looper,
     * where views and the list may be touched. Code 10 rebuilds the list, code 11 adds one notice
     * and code 12 opens a notice room.
     */
    private final Handler handlerTest = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 10) {
                MessageEventArgs messageEventArgs = (MessageEventArgs) msg.obj;
                // Each code 10 rebuilds the list from the client's current notices, replacing any
                // earlier list and adapter.
                noticeMessageList = new ArrayList<>(Arrays.asList(chatClient.getNoticeMessages()));

                // Sorts by descending room id. For ids 3, 7 and 5 the result is 7, 5, 3, because
                // compare with 3 and 7 returns 7 - 3 = 4 and so places 7 first.
                Collections.sort(noticeMessageList, new Comparator<NoticeMessage>() {
                    @Override
                    public int compare(NoticeMessage o1, NoticeMessage o2) {

                        int roomId1 = o1.getRoomId();
                        int roomId2 = o2.getRoomId();
                        return roomId2 - roomId1;
                    }
                });


                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                messageAdapter = new MessageAdapter(MessageActivity.this, noticeMessageList);
                lvMessage.setAdapter(messageAdapter);
            } else if (msg.what == 11) {
                MessageEventArgs messageEventArgs = (MessageEventArgs) msg.obj;
                // The notice is fetched when the room is unknown, already has a chat window, or is
                // a notice room. A known room that passes none of these tests is ignored, and a
                // null notice is skipped by the next test.
                Room room = chatClient.GetRoom(messageEventArgs.getMessage());
                if (room == null || room.getChatWindow() != null || chatClient.IsRoomForNotice(room)) {
                    NoticeMessage noticeMessage = chatClient.GetNoticeMessage(room);
                    if (noticeMessage != null && noticeMessageList != null && messageAdapter != null) {
                        Log.i("ChatClient", "Message RTF:" + noticeMessage.getRtf());
                        // Skipped until code 10 has built noticeMessageList and messageAdapter.
                        // Before that, both are null.
                        noticeMessageList.add(noticeMessage);
                        // The new notice is appended even if its room already has an entry. The
                        // whole list is then re-sorted into descending room-id order before the
                        // adapter redraws.
                        Collections.sort(noticeMessageList, new Comparator<NoticeMessage>() {
                            @Override
                            public int compare(NoticeMessage o1, NoticeMessage o2) {

                                int roomId1 = o1.getRoomId();
                                int roomId2 = o2.getRoomId();
                                return roomId2 - roomId1;
                            }
                        });
                        messageAdapter.notifyDataSetChanged();

                    }
                }
            } else if (msg.what == 12) {
                MessageEventArgs messageEventArgs = (MessageEventArgs) msg.obj;
                // The room travels in the event's tag, not in its message. Only notice rooms open,
                // and no NoticeMessage is passed, so no READSTATUS extra is sent.
                Room room = (Room) messageEventArgs.getTag();
                if (chatClient.IsRoomForNotice(room)) {
                    openNoticesWindow(room, null);
                }
            }
        }
    };

    /**
     * Opens the detail screen for the room's name. FLAG_ACTIVITY_CLEAR_TOP clears anything stacked
     * above an existing detail screen. READSTATUS is sent only when a notice is given, and the
     * detail screen acknowledges the message when it is true.
     */
    protected void openNoticesWindow(Room room, NoticeMessage noticeMessage) {
        Intent intent = new Intent(this, MessageDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ROOMNAME", room.getRoomName());
        if (noticeMessage != null)
            intent.putExtra("READSTATUS", noticeMessage.getStatus());
        startActivityForResult(intent, MESSAGE_DETAIL_REQUEST);

    }

}
