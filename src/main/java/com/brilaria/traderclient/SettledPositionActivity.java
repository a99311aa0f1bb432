package com.brilaria.traderclient;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Trading.ComponentModel.UITimer;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.SettledOrder;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.adapters.SettledAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * SettledPositionActivity class displays the settled order list of all accounts.
 */
public class SettledPositionActivity extends AppBaseMenuActivity {
    /* references */

    /**
     * Instance to communicate with the server
     */
    private CommunicatorAdapter communicatorAdapter;
    /**
     * UI timer to fetch the updated data
     */
    private UITimer mUITimer;
    /**
     * List to hold the latest data fetched from server
     */
    private ArrayList<SettledOrder> settledOrderList;
    /**
     * Accounts fetched on the latest timer tick; the array is replaced whole on every tick, not
     * merged.
     */
    private IAccount[] iaccount;
    Intent intent;

    /* end references */
    /* variables */
    /**
     * Variable to store the Net profit and loss
     */
    private double netPL;
    /* end variables */
    /* UI references */
    /**
     * TextView to display Net PL value
     */
    @BindView(R.id.tv_settled_position_total_value)
    TextView totalText;
    @BindView(R.id.txt_label_symbol)
    TextView txtLabelSymbol;

    /**
     * Horizontal scroll view of the bottom side bar
     */
    @BindView(R.id.bottomScroller)
    HorizontalScrollView scrollView;
    /**
     * List view to display the settled orders
     */
    @BindView(R.id.list_view_settled_position)
    ListView selltedPositionListView;
    /**
     * Frame layout of the open order option in the bottom side bar
     */
    @BindView(R.id.fl_open_order)
    FrameLayout flOpenOrder;
    @BindView(R.id.tv_title_content)
    TextView txtTitleContent;
    /**
     * Custom adapter to display the settled orders
     */
    private SettledAdapter settledAdapter;
    /**
     * The network change receiver
     */
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Intent filter to get the connectivity change action
     */
    private IntentFilter filter;
    /**
     * Reconnect dialog; it is kept in a field so that a second call in onResume can check
     * isShowing before showing it again.
     */
    private Dialog unableTOConnectConfirmation;
    /* end UI references */

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws when the
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.settledposition_activity);
        // ButterKnife.bind has to follow setContentView, because the bound views are looked up in
        // the inflated layout.
        ButterKnife.bind(this );

        txtLabelSymbol.setText(UtilityClass.getRelevantString(this, R.string.R11));

        UtilityClass.showBackground(bottomSettled,this);
        txtTitleContent.setText(getResources().getString(R.string.R106));
        /* bringing the particular scroll view to the top of the visible area */
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                Log.i("ScrollView", "Runnable");
                scrollView.scrollTo(flOpenOrder.getLeft(), flOpenOrder.getTop());
            }
        });
        /* referencing the network change receiver to get the connection changes */
        networkChangeReceiver = new NetworkChangeReceiver();
        /* initialize the intent filter to get the CONNECTIVITY_CHANGE action */
        filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The adapter is taken only when both the current session and its adapter exist. Otherwise
        // communicatorAdapter stays null, and the timer in showSettledOrder then never fills the
        // list.
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            communicatorAdapter = ApplicationConstants.getCurrent().getAdapter(); // getting instance to communicate with server
            customLogout=new CommonEventsClass(SettledPositionActivity.this,communicatorAdapter);
            customLogout.addListener();
        } else {
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(SettledPositionActivity.this, ResourceConstant.CONNECTION_FAILED,
                    ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing())
                unableTOConnectConfirmation.show();
        }
        /*
        Whenever the user clicks the notification or relevant push notification action , below function is executed, to check the connectivity.
         */
        Intent intent = getIntent();
        // When the screen is opened from a notification, the highlighted row is reset. With no
        // live connection, the user is sent back to login and this process is ended.
        if (intent != null && intent.hasExtra("Notification")) {
            SettledAdapter.mSelectedItem = "";
            if (communicatorAdapter == null || (communicatorAdapter != null && !communicatorAdapter.getConnected())) {
                Intent dialogIntent = new Intent(this, LoginActivity.class);
                dialogIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(dialogIntent);
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                // Killing the process ends all activities and static state, including
                // CommonEventsClass counts; nothing after this line runs in that case.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }

        settledOrderList = new ArrayList<SettledOrder>(); // initializing the settled order list
        settledAdapter = new SettledAdapter(this, settledOrderList); // initializing the settled order adapter
        /* setting the empty view to ListView, when there is no order available in server */
        selltedPositionListView.setAdapter(settledAdapter);
        // The empty view is attached only when the shared settled count is positive while the
        // freshly created list is empty. In all other cases the list shows no placeholder until
        // showSettledOrder creates a new list.
        if (CommonEventsClass.settledCount > 0 && settledOrderList.size() == 0) {
            selltedPositionListView.setEmptyView(findViewById(R.id.emptyElement));
        }
        /* On click listener to the list view item, when it get selected the row should be highlighted */
        selltedPositionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, int position, long l) {
                // mSelectedItem holds the selected row position as a decimal string. Null or blank
                // means no selection; tapping the selected row again clears it.
                if (SettledAdapter.mSelectedItem != null && SettledAdapter.mSelectedItem.trim().length() > 0) {
                    // parseInt throws NumberFormatException if mSelectedItem is set elsewhere to a
                    // non-numeric string.
                    if (Integer.parseInt(SettledAdapter.mSelectedItem) == position) {
                        SettledAdapter.mSelectedItem = null;
                        settledAdapter.notifyDataSetChanged();
                    } else {
                        SettledAdapter.mSelectedItem = String.valueOf(position);
                        settledAdapter.notifyDataSetChanged();
                    }
                } else {
                    SettledAdapter.mSelectedItem = String.valueOf(position);
                    settledAdapter.notifyDataSetChanged();
                }

                /*To bring the clicked list item onto the screen when clicked */
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // This is posted so that it runs after notifyDataSetChanged has re-laid
                        // the rows and the view's drawing rectangle is current.
                        Rect posRect = new Rect();
                        view.getDrawingRect(posRect);
                        parent.requestChildRectangleOnScreen(view, posRect, false);
                    }
                });

            }
        });
        /* resetting the settled order count and clearing the list, when this activity open */
        CommonEventsClass.newSettledCount=0;
        // These are cleared on create so that the new-settled badge counts only orders arriving
        // after this screen was shown.
        if(CommonEventsClass.currentSettledList!=null)
            CommonEventsClass.currentSettledList.clear();

    }

    /* lifecycle methods */
    /**
     * When activity is resumed the network receiver is registered and the settled order is fetched from the server
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Any exception here is printed and swallowed. If it happens after registerReceiver, the
        // receiver stays registered and onPause still unregisters it.
        try {
            /* registering the connectivity action to network change receiver */
            if (networkChangeReceiver == null)
                networkChangeReceiver = new NetworkChangeReceiver();
            if (filter == null)
                filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // This is paired with unregisterReceiver in onPause; every resume registers once, so
            // each pause must unregister exactly once.
            registerReceiver(networkChangeReceiver, filter);
            /* checking the connectivity status, if  its connected show the settled orders from server, if not show the dialog */
            if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
                // This starts or restarts the one-second refresh timer.
                showSettledOrder();
            } else {
                unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(SettledPositionActivity.this, ResourceConstant.CONNECTION_FAILED,
                        ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
                if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing())
                    unableTOConnectConfirmation.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stopping timer and unregister the network change receiver
     */
    @Override
    protected void onPause() {
        super.onPause();
        /* unregister network Receiver */
        if (networkChangeReceiver != null)
            unregisterReceiver(networkChangeReceiver);
        /* stop the timer task */
        if (mUITimer != null)
            mUITimer.stopUpdates();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed here and also in onBackPressed, so removeListener may be called
        // twice for the same object.
        if (customLogout != null) {
            customLogout.removeListener();
        }

    }


    /**
     * If back key is pressed it moves to the watch list screen
     */
    @Override
    public void onBackPressed() {
        // The listener is removed before finishing, so that logout events no longer reach this
        // activity while it is being torn down.
        if (customLogout != null) {
            customLogout.removeListener();
        }
        intent=new Intent(SettledPositionActivity.this, WatchListActivity.class);
        // CLEAR_TOP reuses an existing watch list activity on the back stack and closes the
        // activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }

    /**
     * the method has the timer task, which is having instance of runnable and with given time interval the
     * settled orders are fetched from server and updated.
     */
    private void showSettledOrder() {
        // The list is only null if onCreate did not run through. In that case the empty view is
        // set unconditionally, unlike in onCreate.
        if (settledOrderList == null) {
            settledOrderList = new ArrayList<SettledOrder>();
            settledAdapter = new SettledAdapter(this, settledOrderList);
            selltedPositionListView.setAdapter(settledAdapter);
            selltedPositionListView.setEmptyView(findViewById(R.id.emptyElement));
        }
        // One timer is kept for the life of the activity; later resumes only restart it, after
        // onPause has stopped it.
        if (mUITimer == null) {
            mUITimer = new UITimer(new Runnable() {
                @Override
                public void run() {
                    // With no adapter, the tick only notifies the adapter and leaves the list and
                    // total unchanged.
                    if (communicatorAdapter != null) {
                        /* if list is not null clear it until new order is added to list */
                        if (settledOrderList != null)
                            settledOrderList.clear();
                        iaccount = communicatorAdapter.getAccounts(); // get the account from server
                        // The total is rebuilt from zero each tick over every account. For
                        // example, settled P/L values of 12.50, -3.25 and 40 give 49.25.
                        netPL = 0;
                        for (int i = 0; i < iaccount.length; i++) {
                            SettledOrder[] settledOrders = iaccount[i].getSettledOrders().GetSettledOrders(); /* get the settled orders and add it to the list */
                            for (int j = 0; j < settledOrders.length; j++) {
                                settledOrderList.add(settledOrders[j]);
                                netPL = netPL + settledOrders[j].getSettledPl();/* calculated the profit and loss */
                            }
                        }
                        /* sorting the data by settled ID, newest first */
                        Collections.sort(settledOrderList, new Comparator<SettledOrder>() {
                            @Override
                            public int compare(SettledOrder lhs, SettledOrder rhs) {
                                // This gives descending ID order. Subtracting IDs can overflow
                                // when they differ by more than the int range, which makes the
                                // order wrong.
                                return rhs.getSettledId()-lhs.getSettledId() ;
                            }
                        });
                        /* display the total PL and its color */
                        totalText.setText(StringHelper.formatAmountValue(netPL,"#,##0.00"));
                        // Zero counts as not positive, so a total of exactly 0.00 is shown in red.
                        if (netPL > 0) {
                            totalText.setTextColor(getResources().getColor(R.color.green));
                        } else
                            totalText.setTextColor(getResources().getColor(R.color.red));
                    }
                    // The list is cleared and refilled in place, so notifying the shared adapter
                    // is enough to redraw it.
                    if(settledAdapter!=null) // if adapter instance is not null the data set is notified about the changes happened
                        settledAdapter.notifyDataSetChanged();
                }
            }, 1000);
            // Each tick runs the Runnable; the 1000 is the refresh interval passed to UITimer.
            mUITimer.startUpdates();
        } else {
            mUITimer.startUpdates();
        }
    }
}
