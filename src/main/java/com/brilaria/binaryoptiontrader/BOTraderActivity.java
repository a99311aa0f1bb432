/*
 * Activity that drives the binary-option screen around lists it owns and shares with its adapters.
 * onCreate checks for a live connection, registers three CommunicatorAdapter listeners, sets up
 * the instrument and contract spinners and the order list, then calls refresh once. While the
 * screen is resumed, a one-second UITimer calls refresh again, which refills instruments,
 * contracts, orders and expired orders in place and notifies the adapters; onPause stops the timer
 * and onDestroy unregisters the listeners. Communicator events may arrive off the UI thread, so
 * the listeners that touch views post their work with runOnUiThread. Order placement reads the
 * spinner selections and the amount field, and always uses the first account.
 */
package com.brilaria.binaryoptiontrader;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Trading.BinaryOptions.BinaryOptionContract;
import fenroNix.Trading.BinaryOptions.BinaryOptionExpiredOrder;
import fenroNix.Trading.BinaryOptions.BinaryOptionInstrument;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrder;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderGenerator;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderStatusChangedEventArgs;
import fenroNix.Trading.BinaryOptions.BinaryOptionTradersChoice;
import fenroNix.Trading.BinaryOptions.BinaryOptionTradersChoiceEventArgs;
import fenroNix.Trading.BinaryOptions.BinaryOptionTradingMode;
import fenroNix.Trading.ComponentModel.UITimer;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Errors.GenericResponseEventArgs;
import fenroNix.Trading.Exceptions.TraderException;
import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Utils.NumberHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.ax1traderClient.R;
import com.brilaria.boadapter.BOContractsAdapter;
import com.brilaria.boadapter.BOExpandableExpiredOrderAdapter;
import com.brilaria.boadapter.BOExpandableOrderAdapter;
import com.brilaria.boadapter.BOInstrumentAdapter;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.traderclient.AccountStatementActivity;
import com.brilaria.traderclient.AppBaseActivity;
import com.brilaria.traderclient.ChatQueueActivity;
import com.brilaria.traderclient.MessageActivity;
import com.brilaria.traderclient.NewsActivity;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Main screen of a binary-option trader (R.bool.enable_binary_trader_mode): pick an instrument and
 * a contract, place an Up or Down order for an amount, and follow the active or expired orders.
 * It takes the place of the watch list and of the bottom menu, which binary traders do not get.
 */
public class BOTraderActivity extends AppBaseActivity {

    @BindView(R.id.tv_title_content)
    TextView txtTitleContent;
    @BindView(R.id.sp_bo_instrument)
    Spinner spInstrument;
    @BindView(R.id.sp_bo_contract)
    Spinner spContract;
    @BindView(R.id.ed_bo_amount)
    EditText edAmount;
    @BindView(R.id.elv_bo_orders)
    ExpandableListView elvOrders;
    @BindView(R.id.tv_bo_balance)
    TextView txtBalance;
    @BindView(R.id.tv_bo_traders_choice)
    TextView txtTradersChoice;

    /**
     * Stays null when onCreate returns early for lack of a connection, and onResume, onDestroy and
     * placeOrder all check for that.
     */
    private CommunicatorAdapter communicatorAdapter;
    private CommonEventsClass customLogout;
    private Dialog unableTOConnectConfirmation;
    /**
     * This list and the lists below are handed to their adapters by reference, so they are only
     * cleared and refilled, never replaced, and the adapters keep seeing them.
     */
    private ArrayList<BinaryOptionInstrument> instruments = new ArrayList<BinaryOptionInstrument>();
    private BOInstrumentAdapter instrumentsAdapter;
    private ArrayList<BinaryOptionContract> contracts = new ArrayList<BinaryOptionContract>();
    private BOContractsAdapter contractsAdapter;
    private ArrayList<BinaryOptionOrder> orders = new ArrayList<BinaryOptionOrder>();
    private ArrayList<BinaryOptionExpiredOrder> expiredOrders = new ArrayList<BinaryOptionExpiredOrder>();
    /**
     * Declared as the base type so it can hold either the active-order adapter or the
     * expired-order adapter that showOrders installs.
     */
    private BaseExpandableListAdapter ordersAdapter;
    /**
     * Created lazily on the first onResume and reused on later resumes.
     */
    private UITimer mUITimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bo_trader_activity);
        // Binding needs the content view already set, or the required views would not be found.
        ButterKnife.bind(this);
        txtTitleContent.setText(getResources().getString(R.string.R11041));

        // On this early return no adapters or listeners are set up, which is why later lifecycle
        // methods guard against a null communicatorAdapter.
        if (ApplicationConstants.getCurrent() == null || ApplicationConstants.getCurrent().getAdapter() == null) {
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing()) {
                unableTOConnectConfirmation.show();
            }
            return;
        }
        communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
        // The logout listener added here is removed in onDestroy.
        customLogout = new CommonEventsClass(this, communicatorAdapter);
        customLogout.addListener();

        // The three listener fields are initialised when the activity is constructed, before
        // onCreate, so they exist by the time they are registered here.
        communicatorAdapter.addTraderChoiceRecieved(tradersChoiceListener, CommunicatorAdapter.TraderChoiceRecieved);
        communicatorAdapter.addBinaryOptionOrderResponse(orderRefusedListener, CommunicatorAdapter.BinaryOptionOrderResponse);
        communicatorAdapter.addBinaryOptionOrderStatusChanged(orderStatusListener, CommunicatorAdapter.BinaryOptionOrderStatusChanged);

        instrumentsAdapter = new BOInstrumentAdapter(this, instruments);
        spInstrument.setAdapter(instrumentsAdapter);
        contractsAdapter = new BOContractsAdapter(this, contracts);
        spContract.setAdapter(contractsAdapter);
        // The contracts follow the selected instrument, whose traders' choice is asked for.
        spInstrument.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showContracts();
                // The position indexes instruments directly, which works because the spinner's
                // adapter is backed by that same list.
                communicatorAdapter.RequestBinaryOptionTraderChoice(instruments.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The expiry notification (UtilityClass.showNotificationAlertBinaryOrder) opens the expired orders.
        showOrders("Expired".equals(getIntent().getStringExtra("Option")));
        // Must run after showOrders, because refresh calls notifyDataSetChanged on ordersAdapter,
        // which would still be null before it.
        refresh();
    }

    private void showOrders(boolean expired) {
        // Each switch builds a new adapter over the same shared list, and the ExpandableListView
        // is handed that new adapter.
        if (expired) {
            ordersAdapter = new BOExpandableExpiredOrderAdapter(this, elvOrders, expiredOrders);
        } else {
            ordersAdapter = new BOExpandableOrderAdapter(this, elvOrders, orders);
        }
        elvOrders.setAdapter(ordersAdapter);
    }

    /**
     * The orders are read again every second, which also moves the time-to-expire countdown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // With no connection, no timer is created, so refresh never runs on a half-initialised
        // screen.
        if (communicatorAdapter == null) {
            return;
        }
        // The Runnable calls refresh, and the interval is 1000 milliseconds.
        if (mUITimer == null) {
            mUITimer = new UITimer(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            }, 1000);
        }
        mUITimer.startUpdates();
    }

    /**
     * The instruments, contracts and orders as loaded so far (they arrive after the login), and the balance.
     */
    private void refresh() {
        BinaryOptionInstrument[] loaded = communicatorAdapter.GetAllBinaryOptionInstrument();
        // The instruments are replaced only when their count changes, so the spinner is not reset
        // on every tick. If the count stays the same, a changed instrument is not picked up.
        if (loaded.length != instruments.size()) {
            instruments.clear();
            instruments.addAll(Arrays.asList(loaded));
            instrumentsAdapter.notifyDataSetChanged();
        }
        // Contracts are rebuilt on every tick, so expired contracts drop out and new ones appear.
        showContracts();
        orders.clear();
        // Active orders are gathered from every account, while the balance below shows only the
        // first account.
        for (IAccount account : communicatorAdapter.getAccounts()) {
            orders.addAll(account.getBinaryOptionOrders().GetActiveBinaryOptionOrders());
        }
        expiredOrders.clear();
        expiredOrders.addAll(communicatorAdapter.GetAllBinaryOptionExpiredOrder());
        // Notifies whichever order adapter showOrders last installed.
        ordersAdapter.notifyDataSetChanged();
        // Without any accounts, the balance text keeps its previous value.
        if (communicatorAdapter.getAccounts().length > 0) {
            txtBalance.setText(getResources().getString(R.string.R13) + ": "
                    + StringHelper.formatAmountValue(communicatorAdapter.getAccounts()[0].getBalance(), "#,##0.00"));
        }
    }

    /**
     * The selected instrument's contracts that are still open, soonest first; the selected contract stays selected.
     */
    private void showContracts() {
        // Read before clearing contracts, because clearing changes what spContract reports as
        // selected.
        BinaryOptionInstrument instrument = (BinaryOptionInstrument) spInstrument.getSelectedItem();
        Object selected = spContract.getSelectedItem();
        contracts.clear();
        for (BinaryOptionContract contract : communicatorAdapter.GetAllActiveValidContracts()) {
            // Instruments are compared by reference, so a contract matches only if it holds the
            // same instance the communicator returned for the spinner.
            if (contract.getBinaryOptionInstrument() == instrument) {
                contracts.add(contract);
            }
        }
        Collections.sort(contracts, new Comparator<BinaryOptionContract>() {
            @Override
            public int compare(BinaryOptionContract a, BinaryOptionContract b) {
                // Sorts ascending by expiry time, so the contract that expires soonest comes
                // first.
                return a.getExpiryTime().compareTo(b.getExpiryTime());
            }
        });
        contractsAdapter.notifyDataSetChanged();
        // contains uses equals. For example, if the selected contract was at index 2 and an
        // earlier contract has expired, it is now at index 1 and is selected there. A selected
        // contract that has itself expired is simply no longer found.
        if (contracts.contains(selected)) {
            spContract.setSelection(contracts.indexOf(selected));
        }
    }

    private GenericEventListener tradersChoiceListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, final Event args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BinaryOptionTradersChoice choice = ((BinaryOptionTradersChoiceEventArgs) args).getBOTradersChoice();
                    BinaryOptionInstrument instrument = (BinaryOptionInstrument) spInstrument.getSelectedItem();
                    // A choice for any symbol other than the currently selected instrument's is
                    // ignored; symbols are compared by reference.
                    if (instrument != null && instrument.getSymbol() == choice.getSymbol()) {
                        // The up and down percentages are cast to int, which truncates them, so
                        // 62.7 is shown as 62%.
                        txtTradersChoice.setText(getResources().getString(R.string.R604) + ": " + getResources().getString(R.string.R611) + " "
                                + (int) choice.getUpSide() + "% " + getResources().getString(R.string.R612) + " " + (int) choice.getDownSide() + "%");
                    }
                }
            });
        }
    };

    /**
     * A placed or expired order changes the traders' choice of its instrument.
     */
    private GenericEventListener orderStatusListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event args) {
            // Only sends a request and touches no views, so it is not posted to the UI thread; the
            // answer comes back through tradersChoiceListener.
            communicatorAdapter.RequestBinaryOptionTraderChoice(((BinaryOptionOrderStatusChangedEventArgs) args).getBinaryOptionOrder()
                    .getBinaryOptionContract().getBinaryOptionInstrument());
        }
    };

    private GenericEventListener orderRefusedListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, final Event args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null or None reason falls back to the generic R1017 message instead of a
                    // localized one.
                    LocalizationId reason = ((GenericResponseEventArgs) args).getId();
                    UtilityClass.showAlertDialog(BOTraderActivity.this, getResources().getString(R.string.R134),
                            reason != null && reason != LocalizationId.None ? communicatorAdapter.GetString(reason) : getResources().getString(R.string.R1017),
                            getResources().getString(R.string.R167), null, null);
                }
            });
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the timer here ends the per-second refresh while the screen is not in the
        // foreground; onResume starts it again.
        if (mUITimer != null)
            mUITimer.stopUpdates();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both guards cover the case where onCreate returned before creating these objects.
        if (customLogout != null)
            customLogout.removeListener();
        if (communicatorAdapter != null) {
            communicatorAdapter.removeTraderChoiceRecieved(tradersChoiceListener, CommunicatorAdapter.TraderChoiceRecieved);
            communicatorAdapter.removeBinaryOptionOrderResponse(orderRefusedListener, CommunicatorAdapter.BinaryOptionOrderResponse);
            communicatorAdapter.removeBinaryOptionOrderStatusChanged(orderStatusListener, CommunicatorAdapter.BinaryOptionOrderStatusChanged);
        }
    }

    /**
     * As on the watch list, back asks whether to log out.
     */
    @Override
    public void onBackPressed() {
        // The dialog is given customLogout, so confirming logs out through the same object that
        // listens for logout events.
        UtilityClass.showLogoutDialog(this, customLogout, getResources().getString(R.string.R11036), getResources().getString(R.string.R20209));
    }

    /**
     * Places an order on the selected contract at its current price, for the first account.
     */
    private void placeOrder(BinaryOptionTradingMode side) {
        BinaryOptionContract contract = (BinaryOptionContract) spContract.getSelectedItem();
        // Nothing happens, and no message is shown, when there is no connection, no contract
        // selected or no account.
        if (communicatorAdapter == null || contract == null || communicatorAdapter.getAccounts().length == 0) {
            return;
        }
        IAccount account = communicatorAdapter.getAccounts()[0];
        // An amount that cannot be parsed is passed on as whatever TryParseStringToDouble returns;
        // the price and expiry are taken from the contract, and the time comes from the server
        // message time.
        BinaryOptionOrder order = new BinaryOptionOrderGenerator(account).GenerateBinaryOptionOrder(contract,
                NumberHelper.TryParseStringToDouble(edAmount.getText().toString()), contract.getPrice(),
                contract.getExpiryTime(), side, ApplicationConstants.getCurrent().getServerMessageTime());
        try {
            // A null from either the generator or PlaceBinaryOptionOrder shows the generic R1017
            // alert.
            if (order == null || communicatorAdapter.PlaceBinaryOptionOrder(order) == null) {
                UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134), getResources().getString(R.string.R1017), getResources().getString(R.string.R167), null, null);
            }
        } catch (TraderException ex) {
            // A TraderException carries a localization id, which is turned into the text shown in
            // the alert.
            UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134), communicatorAdapter.GetString(ex.getId()), getResources().getString(R.string.R167), null, null);
        }
    }

    @OnClick({R.id.btn_bo_up, R.id.btn_bo_down, R.id.txt_bo_orders, R.id.txt_bo_expired,
            R.id.txt_bo_account_statement, R.id.txt_bo_news, R.id.txt_bo_messages, R.id.txt_bo_chat})
    void onClick(View view) {
        // The cases match the ids bound in the ViewBinding; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_bo_up:
                placeOrder(BinaryOptionTradingMode.Up);
                break;
            case R.id.btn_bo_down:
                placeOrder(BinaryOptionTradingMode.Down);
                break;
            case R.id.txt_bo_orders:
                showOrders(false);
                break;
            case R.id.txt_bo_expired:
                showOrders(true);
                break;
            case R.id.txt_bo_account_statement:
                open(AccountStatementActivity.class);
                break;
            case R.id.txt_bo_news:
                open(NewsActivity.class);
                break;
            case R.id.txt_bo_messages:
                open(MessageActivity.class);
                break;
            case R.id.txt_bo_chat:
                open(ChatQueueActivity.class);
                break;
        }
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        // Slides the new screen in from the right and the current one out to the left.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
