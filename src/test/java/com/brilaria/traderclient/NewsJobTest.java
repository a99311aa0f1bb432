/*
 * Checks the news screen against a stub news server that is started beside the trading server.
 * openNews starts that server on the port taken from the app's own news URL, logs in and opens the
 * screen from the watch list. The tests then read row titles through texts and waitForRows. They
 * pick categories either through the picker screen or through the spinner, and read an item's
 * detail. The @After method stops the server after every test. The last test skips the server and
 * checks that the screen stays empty and can still be navigated.
 */
package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brilaria.ax1traderClient.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.NewsServer;

/** The news job: categories, the news of one, an item's text, against the stand-in news service beside the trading one. */
public class NewsJobTest extends JobTest {
    /**
     * Set only when a test asks for the service, which is why stopNews checks for null before
     * stopping it.
     */
    private NewsServer news;

    @After
    public void stopNews() {
        if (news != null) news.stop();
    }

    /** The stand-in news service on the port of the app's news address, then the news screen from the watch list. */
    private NewsActivity openNews(boolean serviceRunning) throws Exception {
        if (serviceRunning) {
            // The port comes from the app's url_rss_news resource, so the stub listens exactly
            // where the app will connect, with no change to the app's settings.
            int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.url_rss_news)).getPort();
            // The data file path is relative, so it resolves against the working directory the
            // tests run in.
            news = new NewsServer(Paths.get("stubs/server/news-data.txt"), port);
            news.start();
        }
        WatchListActivity watchList = logInToWatchList("trader1", "secret1");
        watchList.findViewById(R.id.tv_bottom_news).performClick();
        return (NewsActivity) next(watchList);
    }

    /**
     * Reads the text of the view with the given id inside each child the list currently holds.
     * Rows that are not laid out are not included, so the result matches what is drawn on screen.
     */
    private static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }

    private static void waitForRows(ListView list, String... titles) throws InterruptedException {
        // With no titles, List.of() is empty, so waitForRows(list) waits until the list shows no
        // rows at all.
        waitFor(() -> texts(list, R.id.txt_subject).equals(List.of(titles)) ? list : null);
    }

    @Test
    public void aChosenCategoryListsItsNewsNewestFirstAndAnItemShowsItsText() throws Exception {
        NewsActivity newsScreen = openNews(true);
        ListView list = newsScreen.findViewById(R.id.list_view_news);
        // the spinner's first category, in the app's order, is loaded at once
        waitForRows(list, "ECB expected to hold rates", "Dollar steady ahead of payrolls");

        newsScreen.findViewById(R.id.btn_title_left).performClick();
        Activity picker = next(newsScreen);
        ListView categories = picker.findViewById(R.id.list_view_category);
        assertEquals(List.of("General", "Metals", "World Markets"), texts(categories, R.id.txt_left));
        // Position 2 is "World Markets", going by the order asserted just above.
        categories.performItemClick(categories.getChildAt(2), 2, 2);
        // Hands the picker's result back to the news screen, which is how it learns the chosen
        // category. The title and rows are checked only after this.
        shadowOf(newsScreen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("World Markets", ((TextView) newsScreen.findViewById(R.id.btn_title_left)).getText().toString());
        waitForRows(list, "European stocks close at record high", "Asian shares mixed in thin trade");

        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = next(newsScreen);
        assertEquals("European stocks close at record high", ((TextView) detail.findViewById(R.id.txt_subject)).getText().toString());
        assertEquals("Mon, 04 Mar 2024 17:45:00 GMT", ((TextView) detail.findViewById(R.id.txt_time)).getText().toString());
        assertEquals("The broad European index ended the day up 0.4 percent, led by banks.",
                ((TextView) detail.findViewById(R.id.txt_description)).getText().toString().trim());

        // the chosen category is the one the news screen opens with again
        newsScreen.onBackPressed();
        // Going back from the news screen lands on the watch list, whose bottom menu then reopens
        // the news screen.
        Activity watchList = next(newsScreen);
        watchList.findViewById(R.id.tv_bottom_news).performClick();
        NewsActivity again = (NewsActivity) next(watchList);
        assertEquals("World Markets", ((TextView) again.findViewById(R.id.btn_title_left)).getText().toString());
        waitForRows(again.findViewById(R.id.list_view_news), "European stocks close at record high", "Asian shares mixed in thin trade");
    }

    @Test
    public void aCategoryWithNoItemsShowsTheEmptyList() throws Exception {
        NewsActivity newsScreen = openNews(true);
        ListView list = newsScreen.findViewById(R.id.list_view_news);
        waitForRows(list, "ECB expected to hold rates", "Dollar steady ahead of payrolls");
        ((Spinner) newsScreen.findViewById(R.id.spinner_category)).setSelection(1);
        waitForRows(list);
        // Checking the adapter as well as the rows shows the data itself is empty, not merely not
        // drawn yet.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void withoutTheNewsServiceTheScreenStaysEmptyAndUsable() throws Exception {
        NewsActivity newsScreen = openNews(false);
        // Relies on the app having shown a dialog when the service cannot be reached. The wait
        // returns newsScreen only once that dialog is no longer showing.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() ? null : newsScreen);
        assertEquals(0, ((Spinner) newsScreen.findViewById(R.id.spinner_category)).getCount());
        assertEquals(0, ((ListView) newsScreen.findViewById(R.id.list_view_news)).getChildCount());
        // The bottom menu still opens the watch list, so the empty screen can still be left.
        newsScreen.findViewById(R.id.tv_bottom_watch_list).performClick();
        assertEquals(WatchListActivity.class, next(newsScreen).getClass());
    }
}
