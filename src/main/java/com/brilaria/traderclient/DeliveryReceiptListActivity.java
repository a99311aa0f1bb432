/*
 * Shows a list of open orders that pass UtilityClass.checkDeliveryOrder, gathered across every
 * account of the shared communicator adapter, with the sum of their unrealised P/L as a total. A
 * UITimer runnable rebuilds that list in place on each tick, sorts it newest order ID first,
 * updates the total's text and colour, and then refreshes or replaces the list adapter. onResume
 * registers the network receiver and starts or restarts the timer; onPause unregisters the
 * receiver and stops the timer, so updates run only while the screen is in front. Tapping a row
 * opens DeliveryReceiptActivity for that order. Back returns to WatchListActivity. When no adapter
 * is available, an unable-to-connect dialog is shown instead.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Trading.ComponentModel.UITimer;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.adapters.DeliveryReceiptAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class DeliveryReceiptListActivity extends AppBaseMenuActivity {

    @BindView(R.id.tv_title_content)
    TextView txtTitleContent;
    @BindView(R.id.tv_total_value)
    TextView netPLValue;

    @BindView(R.id.txt_label_symbol)
    TextView txtLableSymbol;

    @BindView(R.id.bottomScroller)
    HorizontalScrollView scrollView;

    @BindView(R.id.list_view_open)
    ListView openPositionList;
    private Intent intent;
    private Dialog unableTOConnectConfirmation;
    private IntentFilter filter;
    private NetworkChangeReceiver networkChangeReceiver;
    private CommunicatorAdapter communicatorAdapter;
    /**
     * Replaced with the adapter's current accounts on every timer tick.
     */
    private IAccount[] iaccount;
    /**
     * The same list instance is handed to DeliveryReceiptAdapter, so refilling it in place plus
     * notifyDataSetChanged updates the rows.
     */
    private ArrayList<OpenOrder> openOrdersList;
    private DeliveryReceiptAdapter openListAdapter;
    /**
     * Created once on the first resume and only stopped and restarted afterwards, so a single
     * timer drives the refresh.
     */
    private UITimer mUITimer;
    /**
     * Reset to zero and re-summed on each tick.
     */
    private double netPL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, and ButterKnife.bind must
        // follow it so the view lookups succeed.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.delivery_receipt_list_activity);
        ButterKnife.bind(this);
        txtTitleContent.setText(UtilityClass.getRelevantString(this, R.string.R627));
        txtLableSymbol.setText(UtilityClass.getRelevantString(this, R.string.R11));
        UtilityClass.showBackground(bottomDeliveryReceipt,this);
        try
        {
            // Posted so the scroll runs after layout, when bottomWatchList has real coordinates;
            // before layout its left and top would still read zero.
            scrollView.post(new Runnable() {
                public void run() {
                    Log.i("ScrollView", "Runnable");
                    scrollView.scrollTo(bottomWatchList.getLeft(),bottomWatchList.getTop());
                }
            });

            // when network is changed
            networkChangeReceiver = new NetworkChangeReceiver();
            // Only built here; the receiver is registered in onResume and unregistered in onPause.
            filter = new IntentFilter(
                    ConnectivityManager.CONNECTIVITY_ACTION);

            // Without both a current instance and its adapter, no list adapter or logout listener
            // is set up, and the user sees the reconnect dialog.
            if (ApplicationConstants.getCurrent() != null
                    && ApplicationConstants.getCurrent().getAdapter() != null) {
                communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
                // Removed again in onDestroy or onBackPressed; it stays null when there was no
                // adapter.
                customLogout = new CommonEventsClass(this, communicatorAdapter);
                customLogout.addListener();
                openOrdersList = new ArrayList<OpenOrder>();
                openListAdapter = new DeliveryReceiptAdapter(this,
                        openOrdersList, communicatorAdapter);
                openPositionList.setAdapter(openListAdapter);
            }
            else
            {
                unableTOConnectConfirmation  = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED,
                        ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
                // Tolerates a null return and avoids showing a dialog that is already on screen.
                if(unableTOConnectConfirmation!=null && !unableTOConnectConfirmation.isShowing())
                {
                    unableTOConnectConfirmation.show();
                }
            }
            //Click Listener for list view
            openPositionList.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    OpenOrder openOrder = null;
                    int accountID = 0;
                    int openOrderID = 0;
                    openOrder = (OpenOrder)parent.getAdapter().getItem(position);
                    if(openOrder != null)
                    {
                        Intent openOrderDetailsIntent = new Intent(DeliveryReceiptListActivity.this, DeliveryReceiptActivity.class);
                        accountID = openOrder.getAccount().getAccountId();
                        openOrderID = openOrder.getOrderId();
                        // back from the receipt, its row is open with its actions
                        DeliveryReceiptAdapter.mSelectedItem = String.valueOf(position);
                        // The extras are keyed by string resources, so the receiving screen must
                        // read them with the same resource strings.
                        openOrderDetailsIntent.putExtra(getResources().getString(R.string.R12),accountID);
                        openOrderDetailsIntent.putExtra(getResources().getString(R.string.R75),openOrderID);
                        startActivity(openOrderDetailsIntent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
            });
        }
        catch (Exception ex)
        {
            // Any setup failure is only logged, and the activity carries on, possibly with no list
            // adapter.
            ex.printStackTrace();
        }
        // Runs whether or not the try block succeeded, so opening this list always resets the
        // new-delivery count and clears the pending delivery notes.
        CommonEventsClass.newDeliveryCount = 0;
        if (CommonEventsClass.currentDeliveryNoteList != null) {
            CommonEventsClass.currentDeliveryNoteList.clear();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        try
        {
            // Rebuilt here in case onCreate threw before it assigned them.
            if (networkChangeReceiver == null) {
                networkChangeReceiver = new NetworkChangeReceiver();
            }
            if (filter == null) {
                filter = new IntentFilter(
                        ConnectivityManager.CONNECTIVITY_ACTION);
            }

            // Balanced by unregisterReceiver in onPause.
            registerReceiver(networkChangeReceiver, filter);
            if (ApplicationConstants.getCurrent() != null
                    && ApplicationConstants.getCurrent().getAdapter() != null) {
                // Starts the refresh timer, or restarts it after a pause.
                updateOpenList();
            }
            else
            {
                try
                {
                    unableTOConnectConfirmation  = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED,
                            ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
                    if(unableTOConnectConfirmation!=null && !unableTOConnectConfirmation.isShowing())
                    {
                        unableTOConnectConfirmation.show();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
        // Stops ticks from touching views while the activity is paused; onResume restarts the same
        // timer.
        if(mUITimer != null){
            mUITimer.stopUpdates();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (customLogout != null) {
            customLogout.removeListener();
        }
    }
    @Override
    public void onBackPressed() {
        if (customLogout != null) {
            customLogout.removeListener();
        }
        // CLEAR_TOP brings an existing WatchListActivity to the front and removes the activities
        // above it; finish also closes this one.
        intent = new Intent(DeliveryReceiptListActivity.this, WatchListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void updateOpenList()
    {
        // Filled lazily when onCreate ran without an adapter; callers check that getCurrent() and
        // its adapter are non-null first.
        if(communicatorAdapter == null){
            communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
        }
        if(openOrdersList == null){
            openOrdersList = new ArrayList<OpenOrder>();
            openListAdapter = new DeliveryReceiptAdapter(this,
                    openOrdersList, communicatorAdapter);
            openPositionList.setAdapter(openListAdapter);
        }

        // Reusing the timer prevents a second runnable from refilling the same list after each
        // resume.
        if(mUITimer == null)
        {
            mUITimer = new UITimer(new Runnable() {
                public void run() {
                    // With no communicator, the list keeps its last contents, but the adapter
                    // refresh below still runs.
                    if (communicatorAdapter != null) {
                        if(openOrdersList != null){
                            openOrdersList.clear();}

                        iaccount = communicatorAdapter.getAccounts();
                        netPL = 0;
                        for (int i = 0; i < iaccount.length; i++) {
                            OpenOrder[] getOpenOrders = iaccount[i].getOpenOrders().GetOpenOrders();
                            for(int k = 0 ; k<getOpenOrders.length;k++){
                                // Only orders that pass this check are listed and counted in the
                                // total; for example, two such orders with unrealised P/L of 120.5
                                // and -20 give a netPL of 100.5.
                                if (UtilityClass.checkDeliveryOrder(DeliveryReceiptListActivity.this,getOpenOrders[k])){
                                    openOrdersList.add(getOpenOrders[k]);
                                    netPL += (getOpenOrders[k].getUnrealisedPl());
                                }
                            }
                        }

                        // newest orders first
                        Collections.sort(openOrdersList, new Comparator<OpenOrder>() {
                            // Sorts by descending order ID: compare(a=5, b=9) returns 9-5=4, so
                            // order 9 is placed before order 5.
                            public int compare(final OpenOrder a, final OpenOrder b) {
                                int compare_value = 0;
                                int orderID = a.getOrderId();
                                int newOrderID = b.getOrderId();
                                compare_value = newOrderID - orderID;
                                return compare_value;
                            }
                        });
                        // The pattern requests grouping and two decimals, so 100.5 is shown as
                        // "100.50".
                        netPLValue.setText(StringHelper.formatAmountValue(netPL,"#,##0.00"));
                        // Only a strictly positive total is green; a total of zero is shown in
                        // red, the same as a loss.
                        if (netPL > 0) {
                            netPLValue.setTextColor(getResources().getColor(R.color.green));
                        } else {
                            netPLValue.setTextColor(getResources().getColor(R.color.red));
                        }
                    }

                    // Normally the current adapter is told to redraw. If there is no adapter yet,
                    // or OffsetPositionActivity.isOffseted is set, the flag is cleared and a fresh
                    // adapter is installed over the same list.
                    if(openListAdapter != null && !OffsetPositionActivity.isOffseted){
                        openListAdapter.notifyDataSetChanged();
                    }
                    else{
                        OffsetPositionActivity.isOffseted = false;
                        openListAdapter = new DeliveryReceiptAdapter(DeliveryReceiptListActivity.this,
                                openOrdersList, communicatorAdapter);
                        openPositionList.setAdapter(openListAdapter);
                    }
                }
            }, 1000);
            mUITimer.startUpdates();
        }
        else
        {
            mUITimer.startUpdates();
        }
    }

}
