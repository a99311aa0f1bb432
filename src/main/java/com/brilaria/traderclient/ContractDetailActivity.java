/*
 * Shows a detail screen for one trading symbol, chosen by an id passed in the launching intent.
 * onCreate looks that symbol up through the shared communicator adapter and fills the static
 * fields. It then shows storage rates, minimum pips and margins from the first account group that
 * contains the symbol. Market session schedules appear right away if they already exist; otherwise
 * they appear when a GetAllSessionSchedules task completes. Completion events reach
 * taskCompleteListener, which forwards them as messages with what=1 to handler, and handler
 * rebuilds the schedule rows. onResume and onPause register and remove the network receiver and
 * the task listener as a pair, and every adapter-dependent step is skipped when no adapter is
 * available at creation.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Adapters.Tasks.AmpTaskEventArgs;
import fenroNix.Adapters.Tasks.AmpTaskId;
import fenroNix.Amp.Trade.AmpSessionSchedules;
import fenroNix.Amp.Trade.MarginType;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.SessionScheduleInfo;
import fenroNix.Trading.Data.SymbolAdvancedInfo;
import fenroNix.Trading.Helpers.SymbolHelper;
import fenroNix.Trading.Trade.AccountGroup;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.StringHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

/**
 * The view fields are bound by ButterKnife in onCreate and must not be touched before that call;
 * symbol, communicatorAdapter and customLogout are set only when an adapter is available.
 */
public class ContractDetailActivity extends AppBaseActivity {

    @BindView(R.id.tv_title_content)
    TextView contractDetailsTitle;
    @BindView(R.id.tv_contract_details_conctract_size)
    TextView contractSizeText;
    @BindView(R.id.txt_label_symbol)
    TextView txtLableSymbol;
    @BindView(R.id.txt_label_initial_margin)
    TextView txtLabelInitialMargin;
    @BindView(R.id.txt_label_overnight_margin)
    TextView txtLabelOvernightMargin;
    @BindView(R.id.txt_label_intraday_margin)
    TextView txtLabelIntradayMargin;
    @BindView(R.id.txt_label_btst_margin)
    TextView txtLabelBtstMargin;
    @BindView(R.id.tv_contract_details_fnd)
    TextView fndText;
    @BindView(R.id.tv_contract_details_limit_min_pips)
    TextView limitMinPipsText;
    @BindView(R.id.tv_contract_details_stop_min_pips)
    TextView stopMinPipsText;
    @BindView(R.id.tv_contract_details_initial_margin)
    TextView initialMarginText;
    @BindView(R.id.tv_contract_details_overnight_margin)
    TextView overnightMarginText;
    @BindView(R.id.tv_contract_details_intraday_margin)
    TextView txtIntradayMargin;
    @BindView(R.id.tv_contract_details_btst_margin)
    TextView txtBtstMargin;
    @BindView(R.id.tv_contract_details_symbol)
    TextView symbolText;
    @BindView(R.id.tv_contract_details_name)
    TextView symbolNameText;
    @BindView(R.id.tv_contract_details_type)
    TextView symbolType;
    @BindView(R.id.btn_title_left)
    Button doneText;
    @BindView(R.id.tv_contract_details_tick)
    TextView tickText;
    @BindView(R.id.tv_contract_details_buy_storage_rate)
    TextView buyStorageRateText;
    @BindView(R.id.tv_contract_details_sell_storage_rate)
    TextView sellStorageRateText;
    @BindView(R.id.tv_contract_details_ltd)
    TextView ltdText;
    @BindView(R.id.tv_contract_details_circuitlimit_up)
    TextView txtLimitUp;
    @BindView(R.id.tv_contract_details_circuitlimit_down)
    TextView txtLimtiDown;
    @BindView(R.id.ll_FND_Holder)
    LinearLayout linearLayoutFND;
    @BindView(R.id.ll_LTD_Holder)
    LinearLayout linearLayoutLTD;
    @BindView(R.id.ll_intraday_margin_holder)
    LinearLayout linearLayoutIntraday;
    @BindView(R.id.ll_btst_margin_holder)
    LinearLayout linearLayoutBtst;
    /**
     * Built in onCreate to match the connectivity-change broadcast, and used by onResume to
     * register networkChangeReceiver.
     */
    private IntentFilter filter;
    @BindView(R.id.ll_market_session_content_holder)
    LinearLayout linearLayoutMarketSession;
    /**
     * Resolved from the intent id in onCreate and read again by handler when schedules arrive, so
     * it stays null if onCreate found no adapter.
     */
    private ISymbol symbol;
    @BindView(R.id.ll_market_session_root_holder)
    LinearLayout linearLayoutMarketSessionRootHolder;

    /**
     * Taken from ApplicationConstants.getCurrent() in onCreate; it stays null when no connection
     * exists, and every lifecycle method checks for that before using it.
     */
    private CommunicatorAdapter communicatorAdapter;
    private NetworkChangeReceiver networkChangeReceiver;
    private CommonEventsClass customLogout;
    /**
     * Dialog shown by onCreate when no adapter is available.
     */
    private Dialog unableTOConnectConfirmation;
    @BindView(R.id.txt_buy_storage_label)
    TextView txtBuyStorageLabel;
    @BindView(R.id.txt_sell_storage_label)
    TextView txtSellStorageLabel;

    /**
     * <summary>
     * Registers the network receiver and (re)subscribes to task completion events.
     * </summary>
     */
    @Override
    protected void onResume() {
        super.onResume();
        // networkChangeReceiver and filter are created in onCreate, which always runs before
        // onResume, so both are set here; onPause unregisters the receiver, keeping each
        // registration paired with one removal.
        registerReceiver(networkChangeReceiver, filter);
        if (communicatorAdapter != null) {
            // Removing the listener before adding it keeps a second copy from being added if the
            // listener is still registered when the screen resumes.
            communicatorAdapter.removeTaskComplete(taskCompleteListener, CommunicatorAdapter.TaskComplete);
            communicatorAdapter.addTaskComplete(taskCompleteListener, CommunicatorAdapter.TaskComplete);
        }

    }


    /**
     * <summary>
     * Triggered when this activity moved to background. Unsubscribes from task completion events and unregisters the network receiver.
     * </summary>
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Task events stop while the screen is in the background; onResume subscribes again, and
        // schedules that complete in between are not shown until another task completes.
        if (communicatorAdapter != null)
            communicatorAdapter.removeTaskComplete(taskCompleteListener, CommunicatorAdapter.TaskComplete);
        if (networkChangeReceiver != null)
            unregisterReceiver(networkChangeReceiver);

    }


    /**
     * <summary>
     * Triggered when this activity is no longer visible
     * </summary>
     */
    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * <summary>
     * It is the life cycle method, invoked when the activity is destroyed; removes the logout listener.
     * </summary>
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (customLogout != null) {
            // Detaches the logout listener added in onCreate; onBackPressed also does this before
            // finishing.
            customLogout.removeListener();
        }
    }

    /**
     * <summary>
     * It will get triggered when the user presses the back button, which removes the logout listener and finishes the activity.
     * </summary>
     */
    @Override
    public void onBackPressed() {
        // The logout listener is removed before finish() so it stops before the screen closes, not
        // only later in onDestroy.
        if (customLogout != null) {
            customLogout.removeListener();
        }
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Triggered when click on back button
     */
    @OnClick(R.id.img_title_back)
    void OnBackClick() {
        onBackPressed();
    }

    /**
     * <summary>
     * Forwards completed task events to the UI handler
     * </summary>
     */
    public GenericEventListener taskCompleteListener = new GenericEventListener() {


        @Override
        public void eventTriggered(Object sender, Event ev) {

            // The cast assumes every TaskComplete event is an AmpTaskEventArgs; the event is
            // wrapped as what=1 so handler can pick it up and change the views on its own thread.
            AmpTaskEventArgs task = (AmpTaskEventArgs) ev;
            Message msg = handler.obtainMessage();
            msg.what = 1;
            msg.obj = task;
            handler.sendMessage(msg);
        }


    };

    /**
     * called on Create
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.contractdetail_activity);
        // Binds every @BindView field; all the view access below depends on this call.
        ButterKnife.bind(this);
        txtLableSymbol.setText(UtilityClass.getRelevantString(this, R.string.R11));
        txtLabelInitialMargin.setText(UtilityClass.getRelevantString(this, R.string.R274));
        txtLabelIntradayMargin.setText(UtilityClass.getRelevantString(this, R.string.R419));
        txtLabelBtstMargin.setText(UtilityClass.getRelevantString(this, R.string.R420));
        txtLabelOvernightMargin.setText(UtilityClass.getRelevantString(this, R.string.R421));
        // Storage labels get a " (%)" suffix, so a label text L is shown as "L (%)".
        txtBuyStorageLabel.setText(getResources().getString(R.string.R270) + " (%)");
        txtSellStorageLabel.setText(getResources().getString(R.string.R271) + " (%)");
        doneText.setVisibility(View.VISIBLE);
        doneText.setText(getResources().getString(R.string.R10857));
        doneText.setTextColor(getResources().getColor(R.color.blue_200));
        networkChangeReceiver = new NetworkChangeReceiver();
        filter = new IntentFilter(
                "android.net.conn.CONNECTIVITY_CHANGE");
        // Both the current instance and its adapter are needed; otherwise the symbol is never
        // loaded and only the unable-to-connect dialog is shown.
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            this.communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
            customLogout = new CommonEventsClass(this, communicatorAdapter);
            customLogout.addListener();
            //Fetch action performed symbol represent the unique id of action performed symbol.
            String symbolId = getIntent().getStringExtra(getResources().getString(R.string.R125));;
            // The result is used at once without a null check, so the id must name a symbol in the
            // watchlist.
            symbol = communicatorAdapter.GetWatchlistSymbol(symbolId);
            contractDetailsTitle.setText(symbol.getItemCode());
            symbolText.setText(symbol.getItemCode());
            symbolType.setText(String.valueOf(symbol.getType()));
            symbolNameText.setText(symbol.getName());
            tickText.setText(UtilityClass.DoubleToStringWithLocaleNotation(symbol.getPriceTick()));
            // Read as a Java format string, "%20.2f%n" left-pads to 20 characters and ends with a
            // line separator, and trim() removes both, so a contract size of 100000 is shown as
            // "100000.00".
            contractSizeText.setText(StringHelper.FormatNumber("%20.2f%n", Double.valueOf(symbol.getContractSize())).trim());
            // The limit prices use the symbol's own format string, together with the
            // thousand-separator flag and a "#,##0" pattern.
            txtLimitUp.setText(StringHelper.FormatNumber(symbol.getFormatString(), SymbolHelper.GetFluctuationLimitUpPrice(symbol), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
            txtLimtiDown.setText(StringHelper.FormatNumber(symbol.getFormatString(), SymbolHelper.GetFluctuationLimitDownPrice(symbol), UtilityClass.isThousandSeparatorEnabled, "#,##0"));
            // When a date is missing, its row is hidden and its text cleared; the same is done for
            // the last trade date below.
            if (symbol.getFirstNoticeDate() != null) {
                linearLayoutFND.setVisibility(View.VISIBLE);
                fndText.setText(DateHelper.DateFormatter(symbol.getFirstNoticeDate(), "MM-dd-yyyy HH:mm:ss"));
            } else {
                linearLayoutFND.setVisibility(View.GONE);
                fndText.setText("");
            }
            if (symbol.getLastTradeDate() != null) {
                linearLayoutLTD.setVisibility(View.VISIBLE);
                ltdText.setText(DateHelper.DateFormatter(symbol.getLastTradeDate(), "MM-dd-yyyy HH:mm:ss"));
            } else {
                linearLayoutLTD.setVisibility(View.GONE);
                ltdText.setText("");
            }


            IAccount[] accounts = communicatorAdapter.getAccounts();
            Log.i("Contract Details", "IAccount Array Size:" + String.valueOf(accounts.length));
            // Only the first account whose group contains the symbol is used, because of the break
            // at the end; if no group contains it, the settings fields keep their layout defaults.
            for (IAccount account : accounts) {
                AccountGroup group = account.getGroup();
                if (group.Contains(symbol.getId())) {
                    // Looked up by the intent's id string and the group id; a null setting leaves
                    // every settings field unchanged, but the loop still stops.
                    SymbolSetting setting = communicatorAdapter.GetSymbolSetting(symbolId, group.getGroupId());
                    if (setting != null) {
                        buyStorageRateText.setText(StringHelper.FormatNumber("%20.2f%n", setting.getBuyInterestRate()).trim());
                        sellStorageRateText.setText(StringHelper.FormatNumber("%20.2f%n", setting.getSellInterestRate()).trim());
                        limitMinPipsText.setText(String.valueOf(setting.getLimitMinPips()));
                        stopMinPipsText.setText(String.valueOf(setting.getStopMinPips()));
                        // In Percent mode a "%" is appended, so an initial margin of 5 is shown as
                        // "5.00%"; in any other mode the bare "5.00" is shown.
                        if (setting.getMarginCalculationMode() == MarginType.Percent) {
                            initialMarginText.setText(String.valueOf(StringHelper.FormatNumber("%20.2f%n", setting.getInitialMargin())).trim() + "%");
                        } else {
                            initialMarginText.setText(StringHelper.FormatNumber("%20.2f%n", setting.getInitialMargin()).trim());
                        }
                        if (setting.getMarginCalculationMode() == MarginType.Percent) {
                            overnightMarginText.setText(String.valueOf(StringHelper.FormatNumber("%20.2f%n", setting.getOverNightMargin())).trim() + "%");
                        } else {
                            overnightMarginText.setText(StringHelper.FormatNumber("%20.2f%n", setting.getOverNightMargin()).trim());
                        }
                        // The intraday row is shown only for a margin above zero; a zero or
                        // negative value hides it, and the BTST row below follows the same rule.
                        if (setting.getIntradayMargin() > 0) {
                            linearLayoutIntraday.setVisibility(View.VISIBLE);
                            if (setting.getMarginCalculationMode() == MarginType.Percent) {
                                txtIntradayMargin.setText(String.valueOf(StringHelper.FormatNumber("%20.2f%n", setting.getIntradayMargin())).trim() + "%");
                            } else {
                                txtIntradayMargin.setText(StringHelper.FormatNumber("%20.2f%n", setting.getIntradayMargin()).trim());
                            }
                        } else {
                            linearLayoutIntraday.setVisibility(View.GONE);
                        }
                        if (setting.getBtstMargin() > 0) {
                            linearLayoutBtst.setVisibility(View.VISIBLE);
                            if (setting.getMarginCalculationMode() == MarginType.Percent) {
                                txtBtstMargin.setText(String.valueOf(StringHelper.FormatNumber("%20.2f%n", setting.getBtstMargin())).trim() + "%");
                            } else {
                                txtBtstMargin.setText(StringHelper.FormatNumber("%20.2f%n", setting.getBtstMargin()).trim());
                            }
                        } else {
                            linearLayoutBtst.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
            }
            // Schedules are drawn now only if this call returns true; otherwise the section waits
            // for a GetAllSessionSchedules completion, which handler handles.
            if (communicatorAdapter.EnsureSymbolSessionScheduleCreated(symbol)) {
                SymbolAdvancedInfo symbolAdvancedInfo = communicatorAdapter.GetSymbolAdvancedInfo(symbol);
                showAdvancedIndo(symbolAdvancedInfo);
            }
        } else {
            // No adapter: symbol stays null, the detail fields stay unfilled, and the lifecycle
            // methods skip all listener work.
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(ContractDetailActivity.this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            // show() is called only if the dialog exists and is not already visible.
            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing())
                unableTOConnectConfirmation.show();
        }

    }

    /**
     * Builds one horizontal row per session whose schedules are non-null, after clearing old rows
     * so a later call from handler replaces them instead of adding more. The arrays are sized to
     * all sessions, but index counts only the rows built, so skipped sessions leave trailing null
     * slots. When info or its schedules are null, nothing changes and the root holder keeps its
     * current visibility.
     */
    private void showAdvancedIndo(SymbolAdvancedInfo info) {
        LinearLayout[] linearLayoutList;
        TextView[] textViewDayHolders;
        TextView[] textViewScheduleHolders;
        if (info != null) {
            SessionScheduleInfo[] sessionSchedules = info.getSessionSchedules();
            if (sessionSchedules != null) {
                linearLayoutMarketSessionRootHolder.setVisibility(View.VISIBLE);
                linearLayoutMarketSession.removeAllViews();
                linearLayoutList = new LinearLayout[sessionSchedules.length];
                textViewDayHolders = new TextView[sessionSchedules.length];
                textViewScheduleHolders = new TextView[sessionSchedules.length];
                int index = 0;
                for (SessionScheduleInfo session : sessionSchedules) {
                    if (session.getSchedules() != null) {
                        linearLayoutList[index] = new LinearLayout(this);
                        linearLayoutList[index].setOrientation(LinearLayout.HORIZONTAL);
                        linearLayoutList[index].setGravity(Gravity.CENTER_VERTICAL);
                        linearLayoutList[index].setPadding(2, 2, 2, 2);
                        // getDimension already returns pixels, and COMPLEX_UNIT_PX passes that
                        // value through unchanged, so the cast only truncates the fraction.
                        linearLayoutList[index].setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.contract_details_min_height), getResources().getDisplayMetrics()));
                        linearLayoutList[index].setBackgroundColor(getResources().getColor(R.color.white_5));
                        // Each row fills the container width and has a 1px margin on every side.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                        params.setMargins(1, 1, 1, 1);
                        linearLayoutList[index].setLayoutParams(params);

                        textViewDayHolders[index] = new TextView(this);
                        textViewDayHolders[index].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        // A width of 0 with weights 0.3 and 0.7 splits each row 30/70 between the
                        // day and the schedule text.
                        textViewDayHolders[index].setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.3f));
                        textViewDayHolders[index].setText(session.getDay().toString());
                        textViewDayHolders[index].setTextColor(getResources().getColor(R.color.backgroud_light_grey));
                        textViewDayHolders[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.content_textsize));

                        textViewScheduleHolders[index] = new TextView(this);
                        textViewScheduleHolders[index].setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
                        // A schedule that is empty or only whitespace is shown as the R10971
                        // string.
                        if (session.getSchedules().trim().length() > 0) {
                            textViewScheduleHolders[index].setText(session.getSchedules());
                        } else {
                            textViewScheduleHolders[index].setText(getResources().getString(R.string.R10971));
                        }
                        textViewScheduleHolders[index].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        textViewScheduleHolders[index].setTextColor(getResources().getColor(R.color.white));
                        textViewScheduleHolders[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_large_size));


                        linearLayoutList[index].addView(textViewDayHolders[index]);
                        linearLayoutList[index].addView(textViewScheduleHolders[index]);
                        linearLayoutMarketSession.addView(linearLayoutList[index]);
                        index++;
                    }
                }
            }
        }
    }

    /**
     * Created without an explicit Looper, so it binds to the thread that builds the activity,
     * normally the main thread, and its view changes run there.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what=1 are handled; that value is the one taskCompleteListener
            // sets.
            if (msg.what == 1) {
                AmpTaskEventArgs task = (AmpTaskEventArgs) msg.obj;
                if (task.getTaskId() == AmpTaskId.GetAllSessionSchedules) {
                    // Both a present request and a non-failed result are needed before the
                    // response is read.
                    if (task.getRequest() != null && !task.getRequest().getFailed()) {
                        // An empty AmpSessionSchedules response is ignored. A non-empty one
                        // redraws this screen's symbol, whichever symbols the task covered.
                        if (task.getRequest().getCurrentResponse() != null && ((AmpSessionSchedules) task.getRequest().getCurrentResponse()).size() > 0) {
                            // communicatorAdapter is non-null here because the listener is only
                            // registered when onCreate found an adapter.
                            SymbolAdvancedInfo symbolAdvancedInfo = communicatorAdapter.GetSymbolAdvancedInfo(symbol);
                            showAdvancedIndo(symbolAdvancedInfo);
                        }
                    }
                }
            }
        }
    };
}
