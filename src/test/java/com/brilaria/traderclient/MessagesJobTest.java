package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.UtilityClass;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The messages screen: the notices of the data file, given to trader1 at its login; trader2 has none. */
public class MessagesJobTest extends JobTest {

    @Test
    public void theNoticesOfTheLoginAreCountedListedUnreadAndReadInTheirDetail() throws Exception {
        Activity messages = openMessages("trader1", "secret1");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification unread = waitFor(() -> shadowOf(notifications).getNotification(UtilityClass.MESSAGE_NOTIFICATION));
        assertEquals("You have 2 unread notices", unread.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // the latest notice first, both unread
        ListView list = messages.findViewById(R.id.lv_message);
        waitFor(() -> list.getChildCount() == 2 ? list : null);
        assertEquals("Trading hours", subject(list, 0).getText().toString());
        assertEquals("Markets close early on Friday at 20:00.", ((TextView) list.getChildAt(0).findViewById(R.id.txt_message)).getText().toString().trim());
        assertEquals("Deposit received", subject(list, 1).getText().toString());
        String time = ((TextView) list.getChildAt(1).findViewById(R.id.txt_time)).getText().toString();
        assertEquals(messages.getColor(R.color.white), subject(list, 1).getCurrentTextColor());

        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity detail = next(messages);
        assertEquals("Deposit received", ((TextView) detail.findViewById(R.id.txt_subject)).getText().toString());
        assertEquals("Your deposit of 500 USD has been credited to account 1001.",
                ((TextView) detail.findViewById(R.id.txt_description)).getText().toString().trim());
        assertEquals(time, ((TextView) detail.findViewById(R.id.txt_time)).getText().toString());

        detail.findViewById(R.id.btn_title_left).performClick();
        shadowOf(messages).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitFor(() -> subject(list, 1).getCurrentTextColor() == messages.getColor(R.color.white_75) ? list : null);
        assertEquals(messages.getColor(R.color.white), subject(list, 0).getCurrentTextColor());
    }

    @Test
    public void aUserWithNoMessagesSeesAnEmptyList() throws Exception {
        Activity messages = openMessages("trader2", "secret2");
        ListView list = messages.findViewById(R.id.lv_message);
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
