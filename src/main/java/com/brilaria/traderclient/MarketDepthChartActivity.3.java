package com.brilaria.traderclient;

import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Trade.TimeInForce;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Trading.Chart.ChartType;
import fenroNix.Trading.Chart.IChartItemDataSubscriber;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Trade.DeliveryMode;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Utils.NumberHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.adapters.ChartTypeAdapter;
import com.brilaria.adapters.SymbolChangeAdapter;
import com.brilaria.adapters.TimeIntervalAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.chartfeature.ChartOptions;
import com.brilaria.chartfeature.ChartRealTimeUpdate;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.stockchart.StockChartActivity;
import org.stockchart.StockChartView;
import org.stockchart.core.Theme;
import org.stockchart.points.AbstractPoint;

/**
 * Chart screen for one watchlist symbol with a trade ticket beside it. It handles chart touches,
 * crosshair readout, swipe pickers for account, order type, time in force and delivery mode, and
 * the spinners that change symbol, chart type and time interval.
 */
public class MarketDepthChartActivity extends StockChartActivity implements IChartItemDataSubscriber, View.OnClickListener, ChartRealTimeUpdate.IRealTimeChartUpdate {

    float x1, x2;                                               // X-axis point 1 , point 2 of a swipe
    private IAccount CurrentAccount;                            //Declare the account holder instance
    @BindView(R.id.stoploss_sugg)
    TextView stoplosssuggesstion;
    @BindView(R.id.toastdata)
    TextView txtCrosshairInfo;
    @BindView(R.id.img_chart_symbol_change)
    ImageView imgChartSymbolChange;                             //Image for chart symbol change
    @BindView(R.id.tv_toggle_buy_option)
    TextView toggleBuyOption;                                   // buy side
    @BindView(R.id.tv_toggle_sell_option)
    TextView toggleSellOption;                                  //sell side
    @BindView(R.id.img_chart_close)
    ImageView imgChartClose;                                    // chart close
    @BindView(R.id.img_chart_expand_option)
    ImageView imgChartMenuOption;                               // menu option
    @BindView(R.id.ll_account_value)
    LinearLayout llAccountHolder;                               // account
    @BindView(R.id.img_chart_analysis)
    ImageView imgChartAnalysis;                                 // chart analysis option
    @BindView(R.id.img_chart_move_to_end)
    ImageView imgChartMoveToEnd;                                // move chart to end option
    @BindView(R.id.img_chart_crosshair)
    ImageView imgChartCrosshair;                                //cross hair
    @BindView(R.id.tv_account_value)
    TextView accountText;                                       // account values
    @BindView(R.id.ed_quantity_value)
    EditText quantityText;                                      //quantity value
    private ArrayList<Object> orderTypeList;                    // order
    private ArrayList<Object> timeInForceArray;                 // time in force (Day, GTC, GTF)
    private ArrayList<Object> deliveryModeList;                 // delivery modes
    private ArrayList<IAccount> accountNumberList;              // account no
    @BindView(R.id.tv_time_in_force_value)
    TextView timeInForceText;
    @BindView(R.id.tv_delivery_mode_value)
    TextView deliveryModeText;
    @BindView(R.id.ed_price_value)
    EditText priceText;
    @BindView(R.id.linear_layout_take_profit_checkbok)
    LinearLayout linearLayoutTakeProfitCheckBoxHolder;
    @BindView(R.id.linear_layout_stop_loss_checkbok)
    LinearLayout linearLayoutStopLossCheckBoxHolder;
    @BindView(R.id.ed_take_profit_value)
    EditText takeProfitText;
    @BindView(R.id.ed_stop_loss_value)
    EditText stopLossText;
    @BindView(R.id.btn_quantity_down_arrow)
    ImageButton quantityDownArrow;
    @BindView(R.id.btn_quantity_up_arrow)
    ImageButton quantityUpArrow;
    @BindView(R.id.btn_price_down_arrow)
    ImageButton priceDownArrow;
    @BindView(R.id.btn_price_up_arrow)
    ImageButton priceUpArrow;
    @BindView(R.id.btn_take_profit_down_arrow)
    ImageButton takeProfitDownArrow;
    @BindView(R.id.btn_take_profit_up_arrow)
    ImageButton takeProfitUpArrow;
    @BindView(R.id.btn_stop_loss_down_arrow)
    ImageButton stopLossDownArrow;
    @BindView(R.id.btn_stop_loss_up_arrow)
    ImageButton stopLossUpArrow;

    @BindView(R.id.check_box_take_profit)
    CheckBox takeProfitCheckBox;
    @BindView(R.id.check_box_stop_loss)
    CheckBox stopLossCheckBox;
    @BindView(R.id.check_box_deviation)
    CheckBox deviationCheckBox;
    @BindView(R.id.tv_trade_ticket_place_order)
    Button btnPlaceOrder;

    @BindView(R.id.tv_deviation_value)
    EditText deviationText;
    @BindView(R.id.linear_layout_order_type_holder)
    LinearLayout linearLayoutOrderType;
    @BindView(R.id.ll_delivery_mode)
    LinearLayout llDeliveryMode;
    @BindView(R.id.ll_time_in_force)
    LinearLayout llTimeInForce;
    @BindView(R.id.ll_ordertype)
    LinearLayout llOrderTypeHolder;
    @BindView(R.id.ll_buy_holder)
    LinearLayout linearLayoutBuyHolder;                                     // Buy holder
    @BindView(R.id.ll_sell_holder)
    LinearLayout linearLayoutSellHolder;
    @BindView(R.id.ll_delivery_insturment_holder)
    LinearLayout linearLayoutDeliveryInstrumentHolder;
    private String[] orderTypeResource;
    @BindView(R.id.sp_chart_symbol_change)
    Spinner spSymbolChange;                                                     //  symbol change spinner
    @BindView(R.id.sp_chart_type)
    Spinner spChartType;
    @BindView(R.id.sp_time_interval)
    Spinner spTimeInterval;
    @BindView(R.id.chattype_text)
    TextView chattype_text;
    private ISymbol receivedSymbol;
    CommunicatorAdapter communicatorAdapter;
    String receivedItemCode, symbolValue;
    private ChartTypeAdapter chartTypeAdapter;
    private IAccount[] iaccount;
    private ISymbol[] isymbolForSymbolChange;
    private String folderName;
    Toast fToast;
    int size;
    private NetworkChangeReceiver networkChangeReceiver;
    private IntentFilter filter;
    private CommonEventsClass customLogout;
    private ChartRealTimeUpdate chartRealTimeUpdate;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Set the theme before creating the view.

        try {
            // The theme is applied before super.onCreate and setContentView so the chart views are
            // built with it. If reading or parsing the theme fails, the error is only logged and
            // the chart keeps its current theme.
            Theme.setCurrentThemeFromResources(this, R.raw.dark);


        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.market_depth_chart_activity);
        // Spaces in the app name become underscores, and the result always starts with a slash.
        // For example, "My App" gives "/My_App".
        folderName = "/"+getResources().getString(com.fenronix.R.string.app_name).replace(" ","_");
        networkChangeReceiver = new NetworkChangeReceiver();
        filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        ButterKnife.bind(this);
        initVariable();
        // This item code is used later to find the watchlist symbol and to preselect the symbol
        // spinner.
        receivedItemCode = getIntent().getStringExtra(getResources().getString(R.string.R125));
        orderTypeList = new ArrayList<>();
        timeInForceArray = new ArrayList<>();
        timeInForceArray.add(TimeInForce.Day);
        timeInForceArray.add(TimeInForce.GTC);
        timeInForceArray.add(TimeInForce.GTF);
        deliveryModeList = new ArrayList<>();
        deliveryModeList.add(0, DeliveryMode.Regular);
        // The order type picker has exactly two entries, so orderTypePosition stays in the range 0
        // to 1.
        orderTypeResource = new String[]{getResources().getString(R.string.R341), getResources().getString(R.string.R342)};
        orderTypePosition = 0;
        txtOrderTypeText.setText(orderTypeResource[0]);
        // Everything that needs the communicator adapter runs only inside this branch. Without an
        // adapter, the connection-failed dialog is shown instead.
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();

        customLogout = new CommonEventsClass(this, communicatorAdapter);
        customLogout.addListener();
        // receivedSymbol may be null here. Each later use is guarded by a null check.
        receivedSymbol = communicatorAdapter.GetWatchlistSymbol(receivedItemCode);
        if (receivedSymbol != null) {
            setSymbol(receivedSymbol.getItemCode());
        }
        chattype_text.setText(symbolValue + ", " + getResources().getString(R.string.R10986));
        iaccount = communicatorAdapter.getTradableAccounts();
        accountNumberList = new ArrayList<>();
        accountArrayIndex = 0;
        if (receivedSymbol != null) {
            for (int i = 0; i < iaccount.length; i++) {
                // Only accounts whose group contains the symbol's id are kept, so the swipe picker
                // offers only accounts that can trade this symbol.
                if (iaccount[i].getGroup().Contains(receivedSymbol.getId())) {
                    accountNumberList.add(iaccount[i]);
                }
            }
        }

        if (accountNumberList.size() > 0) {
            // Accounts are sorted by ascending account id. For example, ids 7 and 3 sort as 3, 7.
            Collections.sort(accountNumberList, new Comparator<IAccount>() {
                @Override
                public int compare(IAccount lhs, IAccount rhs) {
                    return lhs.getAccountId() - rhs.getAccountId();
                }
            });
            // Index 0 is the account with the lowest id, and it is selected by default.
            CurrentAccount = accountNumberList.get(accountArrayIndex);
            updateFirstAccountDetails(CurrentAccount);
            accountText.setText(accountNumberList.get(accountArrayIndex).getAccountNumber());
        }

        isymbolForSymbolChange = communicatorAdapter.symbolManager.getCurrentWatchListSymbols();
        }
        else{

            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing())
                unableTOConnectConfirmation.show();
        }
        // The price fields start out non-focusable. The take profit, stop loss and deviation
        // checkboxes make their fields editable again.
        priceText.setFocusable(false);
        takeProfitText.setFocusable(false);
        stopLossText.setFocusable(false);
        deviationText.setFocusable(false);

        if (receivedSymbol != null) {
            UpdateSymbolPrice();
        }


        showViewContentForOrientation();

        linearLayoutBuyHolder.setOnClickListener(this);
        linearLayoutSellHolder.setOnClickListener(this);
        toggleBuyOption.setOnClickListener(this);
        toggleSellOption.setOnClickListener(this);
        quantityDownArrow.setOnClickListener(this);
        quantityUpArrow.setOnClickListener(this);
        priceDownArrow.setOnClickListener(this);
        priceUpArrow.setOnClickListener(this);
        takeProfitDownArrow.setOnClickListener(this);
        takeProfitUpArrow.setOnClickListener(this);
        stopLossDownArrow.setOnClickListener(this);
        stopLossUpArrow.setOnClickListener(this);
        btnPlaceOrder.setOnClickListener(this);
        imgChartClose.setOnClickListener(this);
        imgChartMoveToEnd.setOnClickListener(this);
        imgChartMenuOption.setOnClickListener(this);
        imgChartAnalysis.setOnClickListener(this);
        imgChartCrosshair.setOnClickListener(this);
        imgChartSymbolChange.setOnClickListener(this);

        linearLayoutTakeProfitCheckBoxHolder.setOnClickListener(this);
        linearLayoutStopLossCheckBoxHolder.setOnClickListener(this);
        toggleBuyOption.setOnClickListener(this);
        toggleSellOption.setOnClickListener(this);
        quantityDownArrow.setOnClickListener(this);
        quantityUpArrow.setOnClickListener(this);
        priceDownArrow.setOnClickListener(this);
        priceUpArrow.setOnClickListener(this);
        takeProfitDownArrow.setOnClickListener(this);
        takeProfitUpArrow.setOnClickListener(this);
        stopLossDownArrow.setOnClickListener(this);
        stopLossUpArrow.setOnClickListener(this);
        btnPlaceOrder.setOnClickListener(this);
        imgChartClose.setOnClickListener(this);
        imgChartMoveToEnd.setOnClickListener(this);
        imgChartMenuOption.setOnClickListener(this);
        imgChartAnalysis.setOnClickListener(this);
        imgChartCrosshair.setOnClickListener(this);
        imgChartSymbolChange.setOnClickListener(this);

        linearLayoutTakeProfitCheckBoxHolder.setOnClickListener(this);
        linearLayoutStopLossCheckBoxHolder.setOnClickListener(this);
        chartRealTimeUpdate = new ChartRealTimeUpdate();

        getStockChartView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action1 = event.getAction();
                // ACTION_MASK removes the pointer index bits, so the switch sees only the action
                // type.
                int action = action1 & MotionEvent.ACTION_MASK;


                switch (action) {
                    case MotionEvent.ACTION_DOWN:

                        startTime = System.currentTimeMillis();
                        // There is no earlier ACTION_UP before the first tap, so the gap between
                        // taps is measured only from the second tap on.
                        if (upCounter != 0L)
                            timeBetweenTwoClick = startTime - endTime;
                        break;

                    case MotionEvent.ACTION_UP:

                        endTime = System.currentTimeMillis();
                        currentClickTime = endTime - startTime;
                        // Both press durations plus the gap between them must fit in
                        // doubleClickTimeDiffrence to count as a double tap. For example, a 100 ms
                        // press, a 150 ms gap and an 80 ms press total 330 ms.
                        consecutiveTwoClickTime = currentClickTime + previousClickTime;
                        // The first ACTION_UP only records its press time. A double tap can be
                        // detected only from the second ACTION_UP onward.
                        if (upCounter == 0) {
                            upCounter++;
                            previousClickTime = currentClickTime;
                        } else {
                            previousClickTime = currentClickTime;
                            if ((consecutiveTwoClickTime + timeBetweenTwoClick) <= doubleClickTimeDiffrence) {
                                expandFullChartView();
                            }
                        }
                        break;


                    case MotionEvent.ACTION_MOVE:

                        // This runs only on the first move of a gesture. It marks the chart as
                        // moving and clears candle_Move.
                        if (!isChartMove){
                            isChartMove=true;
                            candle_Move=false;
                        }

                        break;
                }

                // The crosshair readout is built only while cosshair_Enable is false. Otherwise
                // the crosshair is drawn transparent.
                if (!cosshair_Enable) {
                    getStockChartView().getCrosshair().setAuto(true);
                    getStockChartView().getCrosshair().getLabelFormatProvider();
                    getStockChartView().getCrosshair().getAppearance().getFont().setSize(16);
                    getStockChartView().getCrosshair().getAppearance().setAllColors(Color.YELLOW);
                    getStockChartView().getCrosshair().getAppearance().getFont().setColor(Color.WHITE);

                    StockChartView.HitTestInfo hiTestInfo = getStockChartView().getHitTestInfo((int) event.getX(), (int) event.getY());
                    if (hiTestInfo.element != null) {
                        if (hiTestInfo.points != null) {
                            Set set = hiTestInfo.points.entrySet();
                            Iterator iter = set.iterator();
                            int countArray = 0;
                            // The labels line up by position with each point's values. countArray
                            // runs across all values of all hit points, and a value with no label
                            // throws an exception, which the catch logs before that value is
                            // skipped.
                            String[] arrayToastBoard = {getResources().getString(R.string.R10987), getResources().getString(R.string.R195), getResources().getString(R.string.R196), getResources().getString(R.string.R246)};
                            text = "";
                            while (iter.hasNext()) {
                                Map.Entry me = (Map.Entry) iter.next();

                                double[] values = ((AbstractPoint) me.getValue()).getValues();
                                for (Double value : values) {
                                    try {
                                        if (receivedSymbol != null) {
                                            // "%-5s" left-aligns the label in five characters. The
                                            // price uses the symbol's own format string, and the
                                            // trailing newline separates the entries.
                                            text = text + new StringBuilder().append(String.format(LanguageSetting.getAppLocale(), "%-5s", arrayToastBoard[countArray])).append(":").append(StringHelper.FormatNumber(receivedSymbol.getFormatString(), value)).toString().trim() + "\n";
                                        } else
                                            text = text + arrayToastBoard[countArray] + ":" + StringHelper.FormatNumber("%10.4f", value).trim() + "\n";
                                        countArray++;
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }


                            }
                        }
                        // A single Toast is reused and only its text is updated, so repeated
                        // touches do not create new toasts. It is never shown from here.
                        if (fToast == null) // Toast not created yet
                        {
                            fToast = Toast.makeText(MarketDepthChartActivity.this, text, Toast.LENGTH_SHORT);
                        } else   // Toast already created then update it with the new text
                        {
                            fToast.setText(text);
                        }

                        // The info text is replaced only when the readout contains the literal
                        // "Open".
                        if (text.contains("Open")) {

                            txtCrosshairInfo.setText(text);
                        }

                    }
                } else {
                    getStockChartView().getCrosshair().getAppearance().setAllColors(Color.TRANSPARENT);
                }

                // Returning false leaves the event to the chart, so panning and zooming still
                // work.
                return false;
            }
        });
        takeProfitCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    takeProfitText.setFocusableInTouchMode(true);
                    takeProfitDownArrow.setBackgroundColor(getResources().getColor(R.color.black));
                    takeProfitUpArrow.setBackgroundColor(getResources().getColor(R.color.black));

                    SynchContingentPriceCheckBoxUpdate(takeProfitCheckBox);
                } else {
                    // Unchecking resets the stored take profit to 0 and empties the field, so no
                    // old value carries over to a later order.
                    takeProfitValue = 0;
                    takeProfitText.setFocusable(false);
                    takeProfitText.setText("");
                    takeProfitText.setText("");
                    takeProfitText.setBackgroundColor(getResources().getColor(R.color.dark_grey));
                    takeProfitDownArrow.setBackgroundColor(getResources().getColor(R.color.black_mixed_gary));
                    takeProfitUpArrow.setBackgroundColor(getResources().getColor(R.color.black_mixed_gary));

                }
            }

        });
        stopLossCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SynchContingentPriceCheckBoxUpdate(stopLossCheckBox);

                    stopLossText.setFocusableInTouchMode(true);
                    stopLossDownArrow.setBackgroundColor(getResources().getColor(R.color.black));
                    stopLossUpArrow.setBackgroundColor(getResources().getColor(R.color.black));

                } else {
                    // Unchecking clears the stop loss value, its field and the suggestion text
                    // together.
                    stopLossValue = 0;
                    stopLossText.setText("");
                    stoplosssuggesstion.setText("");
                    stopLossText.setFocusable(false);
                    stopLossText.setBackgroundColor(getResources().getColor(R.color.dark_grey));
                    stopLossDownArrow.setBackgroundColor(getResources().getColor(R.color.black_mixed_gary));
                    stopLossUpArrow.setBackgroundColor(getResources().getColor(R.color.black_mixed_gary));

                }
            }

        });
        deviationCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    deviationText.setFocusableInTouchMode(true);
                    // Enabling deviation always starts it at "0".
                    deviationText.setText("0");
                } else {
                    deviationText.setFocusable(false);
                    deviationText.setText("");
                }
            }

        });

        llAccountHolder.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent touchevent) {
                switch (touchevent.getAction()) {
                    // when user first touches the screen we get x and y coordinate
                    case MotionEvent.ACTION_DOWN: {
                        // x1 and x2 are shared by all the swipe pickers. Each picker sets x1 on
                        // its own ACTION_DOWN before it reads them on ACTION_UP.
                        x1 = touchevent.getX();
                        y1 = touchevent.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        x2 = touchevent.getX();
                        y2 = touchevent.getY();

                        //if left to right sweep event
                        if (x1 < x2) {
                            if (accountArrayIndex != 0) {
                                accountArrayIndex = accountArrayIndex - 1;
                                if (accountNumberList != null && accountNumberList.size() > 0) {
                                    CurrentAccount = accountNumberList.get(accountArrayIndex);
                                    updateFirstAccountDetails(CurrentAccount);

                                }

                            }
                            if (accountNumberList != null && accountNumberList.size() > 0)
                                accountText.setText(accountNumberList.get(accountArrayIndex).getAccountNumber());
                        }

                        //if right to left sweep event
                        if (x1 > x2) {

                            if (accountArrayIndex != accountNumberList.size() - 1) {
                                accountArrayIndex = accountArrayIndex + 1;
                                if (accountNumberList != null && accountNumberList.size() > 0) {
                                    CurrentAccount = accountNumberList.get(accountArrayIndex);
                                    updateFirstAccountDetails(CurrentAccount);
                                }

                            }
                            if (accountNumberList != null && accountNumberList.size() > 0)
                                accountText.setText(accountNumberList.get(accountArrayIndex).getAccountNumber());
                        }

                        break;

                    }

                }
                // Returning true consumes ACTION_DOWN, so this view also receives the matching
                // ACTION_UP.
                return true;
            }
        });
        linearLayoutOrderType.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent touchevent) {
                switch (touchevent.getAction()) {
                    // when user first touches the screen we get x and y coordinate
                    case MotionEvent.ACTION_DOWN: {
                        x1 = touchevent.getX();
                        y1 = touchevent.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        x2 = touchevent.getX();
                        y2 = touchevent.getY();

                        //if left to right sweep event
                        if (x1 < x2) {
                            // The index is clamped to 0. setOrderType is still called so the
                            // display is refreshed even at the edge.
                            if (orderTypeIndex != 0) {
                                orderTypeIndex = orderTypeIndex - 1;
                            }
                            setOrderType(orderTypeIndex);
                        }

                        //if right to left sweep event
                        if (x1 > x2) {
                            if (orderTypeIndex != orderTypeList.size() - 1) {
                                orderTypeIndex = orderTypeIndex + 1;
                            }
                            setOrderType(orderTypeIndex);
                        }

                        break;

                    }

                }
                return true;
            }
        });
        llTimeInForce.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent touchevent) {
                switch (touchevent.getAction()) {
                    // when user first touches the screen we get x and y coordinate
                    case MotionEvent.ACTION_DOWN: {
                        x1 = touchevent.getX();
                        y1 = touchevent.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        x2 = touchevent.getX();
                        y2 = touchevent.getY();

                        //if left to right sweep event
                        if (x1 < x2) {
                            // The index is clamped to the range of timeInForceArray (Day, GTC,
                            // GTF).
                            if (timeInForceIndex != 0) {
                                timeInForceIndex = timeInForceIndex - 1;
                            }
                            timeInForceText.setText(timeInForceArray.get(timeInForceIndex).toString());
                        }

                        //if right to left sweep event
                        if (x1 > x2) {
                            if (timeInForceIndex != timeInForceArray.size() - 1) {
                                timeInForceIndex = timeInForceIndex + 1;
                            }
                            timeInForceText.setText(timeInForceArray.get(timeInForceIndex).toString());
                        }

                        break;

                    }

                }
                return true;
            }
        });
        llDeliveryMode.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent touchevent) {
                switch (touchevent.getAction()) {
                    // when user first touches the screen we get x and y coordinate
                    case MotionEvent.ACTION_DOWN: {
                        x1 = touchevent.getX();
                        y1 = touchevent.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        x2 = touchevent.getX();
                        y2 = touchevent.getY();

                        //if left to right sweep event
                        if (x1 < x2) {
                            // deliveryModeList holds only Regular, so both swipe directions stay
                            // at index 0.
                            if (deliveryModeIndex != 0) {
                                deliveryModeIndex = deliveryModeIndex - 1;
                            }
                            deliveryModeText.setText(deliveryModeList.get(deliveryModeIndex).toString());
                        }

                        //if right to left sweep event
                        if (x1 > x2) {
                            if (deliveryModeIndex != deliveryModeList.size() - 1) {
                                deliveryModeIndex = deliveryModeIndex + 1;
                            }
                            deliveryModeText.setText(deliveryModeList.get(deliveryModeIndex).toString());
                        }

                        break;

                    }

                }
                return true;
            }
        });
        llOrderTypeHolder.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent touchevent) {
                switch (touchevent.getAction()) {
                    // when user first touches the screen we get x and y coordinate
                    case MotionEvent.ACTION_DOWN: {
                        x1 = touchevent.getX();
                        y1 = touchevent.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        x2 = touchevent.getX();
                        y2 = touchevent.getY();

                        //if left to right sweep event
                        if (x1 < x2) {
                            // orderTypePosition is clamped to the range of orderTypeResource.
                            // Changing the text triggers the watcher below.
                            if (orderTypePosition != 0) {
                                orderTypePosition = orderTypePosition - 1;
                            }
                            txtOrderTypeText.setText(orderTypeResource[orderTypePosition]);
                        }

                        //if right to left sweep event
                        if (x1 > x2) {
                            if (orderTypePosition != orderTypeResource.length - 1) {
                                orderTypePosition = orderTypePosition + 1;
                            }
                            txtOrderTypeText.setText(orderTypeResource[orderTypePosition]);
                        }

                        break;

                    }

                }
                return true;
            }
        });

        txtOrderTypeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changing the order type unchecks take profit, stop loss and deviation, which
                // clears their values through their listeners. The sub-type is then reset to index
                // 0.
                if (takeProfitCheckBox.isChecked())
                    takeProfitCheckBox.setChecked(false);
                if (stopLossCheckBox.isChecked())
                    stopLossCheckBox.setChecked(false);
                if (deviationCheckBox.isChecked())
                    deviationCheckBox.setChecked(false);
                orderTypeIndex = 0;
                setOrderType(orderTypeIndex);
                showViewModeRelevantContent();
            }
        });

        quantityText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The total is shown only while the delivery holder is visible. It equals quantity
                // times ask times contract size; for example, 2 × 1.25 × 100000 gives "250,000.00"
                // followed by the currency name.
                if (linearLayoutDeliveryInstrumentHolder.getVisibility() == View.VISIBLE) {
                    double tempAmount = 0;
                    double quantity = NumberHelper.TryParseStringToDouble(s.toString());
                    if (quantity > 0) {
                        tempAmount = quantity * receivedSymbol.getAsk() * receivedSymbol.getContractSize();
                    }
                    // A quantity that is zero, negative or cannot be parsed leaves the total
                    // empty.
                    if (tempAmount > 0)
                        txtDeliveryInstrumentTotalValue.setText(StringHelper.formatAmountValue(tempAmount, "#,##0.00") + " " + communicatorAdapter.GetCurrecyName(receivedSymbol.getCurrencyId()));
                    else
                        txtDeliveryInstrumentTotalValue.setText("");
                }

            }
        });

        TimeIntervalAdapter timeIntervalAdapter = new TimeIntervalAdapter(this, getResources().getStringArray(R.array.chart_time_interval));
        spTimeInterval.setAdapter(timeIntervalAdapter);
        setDefaultTimeInterval();

        spTimeInterval.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The tag holds the last applied position, so selection callbacks that repeat it
                // are ignored. The tag must already hold an Integer before the first callback, or
                // unboxing it fails.
                if ((Integer) spTimeInterval.getTag() == position) {
                    return;
                } else {
                    spTimeInterval.setTag(position);
                    chartModuleOptionsChange(ChartOptions.TimeInterval, parent.getItemAtPosition(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        chartTypeAdapter = new ChartTypeAdapter(this, getResources().getStringArray(R.array.chart_type_array));
        spChartType.setAdapter(chartTypeAdapter);
        selectRequiredChartType(getDefaultChartTypeString(defaultChartType));

        spChartType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ImageView imgView = view.findViewById(R.id.img_spinner_selected_image);
                String selectedText = (String) parent.getItemAtPosition(position);
                if (selectedText.equalsIgnoreCase(getResources().getString(R.string.area_chart)))
                    defaultChartType = ChartType.Area;
                else if (selectedText.equalsIgnoreCase(getResources().getString(R.string.line_chart)))
                    defaultChartType = ChartType.Line;
                else if (selectedText.equalsIgnoreCase(getResources().getString(R.string.candle_chart)))
                    defaultChartType = ChartType.CandleStick;
                else if (selectedText.equalsIgnoreCase(getResources().getString(R.string.bar_chart)))
                    defaultChartType = ChartType.Bar;

                // The icon is updated on every callback, even when the option is not reapplied.
                setChartTypeIcon(imgView, defaultChartType);

                if ((Integer) spChartType.getTag() == position) {
                    return;
                } else {
                    spChartType.setTag(position);
                    chartModuleOptionsChange(ChartOptions.ChartType, defaultChartType);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The symbol adapter is set only when watchlist symbols were loaded.
        if (isymbolForSymbolChange != null) {
            SymbolChangeAdapter symbolChangeViewAdapter = new SymbolChangeAdapter(MarketDepthChartActivity.this, isymbolForSymbolChange);
            spSymbolChange.setAdapter(symbolChangeViewAdapter);
        }
        // The received symbol is preselected and its position is stored in the tag, so the first
        // selection callback does not reload the chart.
        for (int i = 0; i < spSymbolChange.getCount(); i++) {
            Symbol symbol = (Symbol) spSymbolChange.getItemAtPosition(i);
            if (receivedItemCode.equalsIgnoreCase(symbol.getItemCode())) {
                spSymbolChange.setSelection(i);
                spSymbolChange.setTag(i);
                break;
            }
        }
        spSymbolChange.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if ((Integer) spSymbolChange.getTag() == position) {
                    return;
                } else {
                    spSymbolChange.setTag(position);
                    chartModuleOptionsChange(ChartOptions.Symbol, parent.getItemAtPosition(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


}
