/*
 * Base activity for screens that share a bottom navigation menu. Its fields are view references
 * that AppBaseMenuActivity_ViewBinding fills in, and each annotated click handler opens one screen
 * unless the running activity is already that screen. showBottomMenu swaps the menu for the back
 * image in binary-trader mode. onLogout hands the logout flow to UtilityClass once a subclass has
 * set customLogout. attachBaseContext routes every instance's context through LocaleHelper.
 */
package com.brilaria.traderclient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.LocaleHelper;
import com.brilaria.utils.UtilityClass;

public class AppBaseMenuActivity extends Activity {


    @BindView(R.id.linear_layout_bottom_menu)
    LinearLayout linearBottomMenu;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv_bottom_watch_list)
    TextView bottomWatchList;

    @BindView(R.id.tv_bottom_wl_advanced)
    TextView bottomAdvancedWatchList;

    @BindView(R.id.tv_bottom_delivery_note)
    TextView bottomDeliveryReceipt;

    @BindView(R.id.txt_watch_list_count)
    TextView txtWatchListCount;

    @BindView(R.id.txt_advanced_watch_list_count)
    TextView txtAdvancedInstrumentCount;

    @BindView(R.id.tv_bottom_open)
    TextView bottomOpen;

    @BindView(R.id.tv_bottom_working)
    TextView bottomWorking;

    @BindView(R.id.tv_bottom_more)
    TextView bottomMore;

    @BindView(R.id.tv_bottom_settled)
    TextView bottomSettled;

    @BindView(R.id.tv_bottom_cancelled)
    TextView bottomCancelled;

    @BindView(R.id.tv_bottom_executed)
    TextView bottomExecuted;

    @BindView(R.id.tv_bottom_account)
    TextView bottomAccount;

    @BindView(R.id.tv_bottom_news)
    TextView bottomNews;

    @BindView(R.id.tv_bottom_chat)
    TextView bottomChat;

    @BindView(R.id.tv_bottom_message)
    TextView bottomMessage;

    @BindView(R.id.tv_bottom_journal)
    TextView bottomJournal;

    @BindView(R.id.tv_bottom_setting)
    TextView bottomSettings;

    @BindView(R.id.tv_bottom_logout)
    TextView bottomLogout;

    @BindView(R.id.tv_bottom_exit)
    TextView bottomExit;

    @BindView(R.id.tv_bottom_unfixed)
    TextView bottomUnfixedOrder;

    /**
     * Shared by all navigation handlers; each one overwrites it with a fresh Intent right before
     * startActivity, so it carries nothing between clicks.
     */
    private Intent intent;
    /**
     * Callback handed to the logout dialog; nothing here assigns it, so onLogout does nothing
     * until a subclass sets it.
     */
    protected CommonEventsClass customLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Acts only when ApplicationConstants.isBinaryTrader() is true: the bottom menu is hidden with
     * GONE, so it takes no layout space, and the back image is shown; otherwise both views keep
     * the visibility the layout gave them.
     */
    public void showBottomMenu() {

        if (ApplicationConstants.isBinaryTrader()) {
            // The null checks make this a no-op when called before the views are bound or after
            // unbind.
            if (linearBottomMenu != null) {
                linearBottomMenu.setVisibility(View.GONE);
            }

            if (imgBack != null) {
                imgBack.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * getClass() returns the concrete running subclass, so tapping Watch List while
     * WatchListActivity is in front does nothing, while from OpenPositionsActivity it starts a new
     * WatchListActivity; every navigation handler below uses the same exact-class test, which a
     * subclass of the target screen would not pass.
     */
    @OnClick(R.id.tv_bottom_watch_list)
    void OnWatchList(View view) {

        if (!getClass().equals(WatchListActivity.class)) {
            intent = new Intent(this, WatchListActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_bottom_wl_advanced)
    void OnAdvancedWatchList(View view) {

        if (!getClass().equals(AdvancedWatchListActivity.class)) {
            intent = new Intent(this, AdvancedWatchListActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_bottom_delivery_note)
    void OnDeliveryNote(View view) {

        if (!getClass().equals(DeliveryReceiptListActivity.class)) {
            intent = new Intent(this, DeliveryReceiptListActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_bottom_open)
    void OnOpen(View view) {

        if (!getClass().equals(OpenPositionsActivity.class)) {
            intent = new Intent(this, OpenPositionsActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_bottom_working)
    void OnWorking(View view) {

        if (!getClass().equals(WorkingActivity.class)) {
            intent = new Intent(this, WorkingActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_bottom_settled)
    void OnSettled(View view) {

        if (!getClass().equals(SettledPositionActivity.class)) {
            intent = new Intent(this, SettledPositionActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_bottom_cancelled)
    void OnCancelled(View view) {

        if (!getClass().equals(CancelledOrderActivity.class)) {
            intent = new Intent(this, CancelledOrderActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Unlike the other handlers it takes no View, and the binding calls it without the clicked
     * view.
     */
    @OnClick(R.id.tv_bottom_executed)
    void OnExecuted() {

        if (!getClass().equals(ExecutedPositionsActivity.class)) {
            intent = new Intent(this, ExecutedPositionsActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_bottom_account)
    void onAccount(View view) {

        if (!getClass().equals(AccountsActivity.class)) {
            intent = new Intent(this, AccountsActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_bottom_news)
    void onNews(View view) {

        if (!getClass().equals(NewsActivity.class)) {
            intent = new Intent(this, NewsActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_bottom_chat)
    void onChat(View view) {

        if (!getClass().equals(ChatQueueActivity.class)) {
            intent = new Intent(this, ChatQueueActivity.class);
            startActivity(intent);
        }

    }

    @OnClick(R.id.tv_bottom_message)
    void onMessage(View view) {

        if (!getClass().equals(MessageActivity.class)) {
            intent = new Intent(this, MessageActivity.class);
            startActivity(intent);
        }

    }

    @OnClick(R.id.tv_bottom_journal)
    void onJournal(View view) {

        if (!getClass().equals(JournalActivity.class)) {
            intent = new Intent(this, JournalActivity.class);
            startActivity(intent);
        }

    }

    @OnClick(R.id.tv_bottom_setting)
    void onSetting(View view) {

        if (!getClass().equals(SettingsActivity.class)) {
            intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Shows the confirmation dialog through UtilityClass with two string resources and
     * customLogout as the callback; while customLogout is null the tap is ignored.
     */
    @OnClick(R.id.tv_bottom_logout)
    void onLogout(View view) {

        if(customLogout != null) {
            UtilityClass.showLogoutDialog(this, customLogout, getResources().getString(R.string.R11036),
                    getResources().getString(R.string.R20209));
        }
    }

    @OnClick(R.id.tv_bottom_exit)
    void onExit(View view) {

    }

    @OnClick(R.id.tv_bottom_unfixed)
    void onUnFixed(View view) {

        if (!getClass().equals(UnfixedOpenOrderActivity.class)) {
            intent = new Intent(this, UnfixedOpenOrderActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Runs before onCreate; the context returned by LocaleHelper.onAttach replaces the base
     * context, so resources loaded by this activity and its subclasses go through that helper.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

}
