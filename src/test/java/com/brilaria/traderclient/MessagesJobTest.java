/*
 * Drives the messages screen end to end after a real login. It opens the screen from the watch
 * list's bottom menu and checks the listed notices against the chat client's unread count. It then
 * opens one notice in the detail screen and hands the detail's result back, so the list redraws
 * that notice as read. The second test logs in as a user with no notices and expects an empty
 * adapter.
 */
package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.ApplicationConstants;

import org.junit.Test;

import fenroNix.Net.Chat.ChatClient;

/** The messages screen: the notices of the data file, given to trader1 at its login; trader2 has none. */
public class MessagesJobTest extends JobTest {

    @Test
    public void theNoticesOfTheLoginAreCountedListedUnreadAndReadInTheirDetail() throws Exception {
        Activity messages = openMessages("trader1", "secret1");
        // the latest notice first, both unread and counted, as the notification of the login says
        ListView list = messages.findViewById(R.id.lv_message);
        // Rows exist only once the list is laid out with both notices, so this wait must come
        // before any getChildAt call. The lambda returns null until both rows are there.
        waitFor(() -> list.getChildCount() == 2 ? list : null);
        ChatClient chat = ApplicationConstants.getCurrent().getAdapter().getChatClient();
        assertEquals(2, chat.GetStatusInfo().getUnReadNotices());
        assertEquals("Trading hours", subject(list, 0).getText().toString());
        assertEquals("Markets close early on Friday at 20:00.", ((TextView) list.getChildAt(0).findViewById(R.id.txt_message)).getText().toString().trim());
        assertEquals("Deposit received", subject(list, 1).getText().toString());
        String time = ((TextView) list.getChildAt(1).findViewById(R.id.txt_time)).getText().toString();
        // An unread subject is drawn in white. The read colour checked later is white_75, so this
        // line fixes the starting point for that change.
        assertEquals(messages.getColor(R.color.white), subject(list, 1).getCurrentTextColor());

        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity detail = next(messages);
        assertEquals("Deposit received", ((TextView) detail.findViewById(R.id.txt_subject)).getText().toString());
        assertEquals("Your deposit of 500 USD has been credited to account 1001.",
                ((TextView) detail.findViewById(R.id.txt_description)).getText().toString().trim());
        assertEquals(time, ((TextView) detail.findViewById(R.id.txt_time)).getText().toString());

        detail.findViewById(R.id.btn_title_left).performClick();
        // Robolectric does not deliver a finished activity's result on its own. Passing the
        // detail's intent, result code and result intent gives the messages screen the
        // onActivityResult call a device would make.
        shadowOf(messages).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitFor(() -> subject(list, 1).getCurrentTextColor() == messages.getColor(R.color.white_75) ? list : null);
        // Only the opened row changes colour; row 0, still unread, keeps white.
        assertEquals(messages.getColor(R.color.white), subject(list, 0).getCurrentTextColor());
        // the detail's messages acknowledge the notice to the stand-in, which confirms it
        waitFor(() -> chat.GetStatusInfo().getUnReadNotices() == 1 ? chat : null);
    }

    @Test
    public void aUserWithNoMessagesSeesAnEmptyList() throws Exception {
        Activity messages = openMessages("trader2", "secret2");
        ListView list = messages.findViewById(R.id.lv_message);
        // waitFor(list::getAdapter) returns once an adapter is set, so a count of 0 means the data
        // arrived empty, not that it has not loaded yet.
        assertEquals(0, waitFor(list::getAdapter).getCount());
    }

    private Activity openMessages(String userName, String password) throws Exception {
        WatchListActivity watchList = logInToWatchList(userName, password);
        watchList.findViewById(R.id.tv_bottom_message).performClick();
        return next(watchList);
    }

    private static TextView subject(ListView list, int position) {
        return list.getChildAt(position).findViewById(R.id.txt_subject);
    }
}
