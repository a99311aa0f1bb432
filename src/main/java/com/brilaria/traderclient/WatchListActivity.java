/*
 * Shows the watchlist as two lists side by side, one of symbols and one of detail columns, kept in
 * step by mirrored touches and scrolls. A spinner of watchlist templates decides which symbols the
 * symbol manager holds. Events from the communicator adapter and the template manager reach
 * listeners that only post messages. The Handler fields then rebuild the adapters, redraw single
 * visible rows, or update the template spinner on the thread that created them. onCreate binds
 * views, applies the starting template and wires the lists; onResume registers the listeners and
 * starts a timer that checks preference flags for account alerts, and onPause undoes that.
 * Template choices, local templates, the current symbol ids and header field settings are stored
 * in SharedPreferences as strings, with Gson converting lists to JSON.
 */
package com.brilaria.traderclient;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Adapters.Communicator.WatchListSymbolManager;
import fenroNix.Eventing.EventArgs;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.ComponentModel.UITimer;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.PriceUpdateEventArgs;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Templates.DataTemplate;
import fenroNix.Trading.Templates.DataTemplateActionEventArgs;
import fenroNix.Trading.Templates.DataTemplateActionType;
import fenroNix.Trading.Templates.DataTemplateMode;
import fenroNix.Trading.Templates.DataTemplateType;
import fenroNix.Trading.Templates.DataTemplatesManager;
import fenroNix.Trading.Templates.SymbolTemplateInfo;
import fenroNix.Trading.Templates.WatchListDataTemplate;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.OrderStatus;
import fenroNix.Trading.Trade.OrderStatusEventArgs;
import fenroNix.Trading.Trade.PositionStatusEventArgs;
import fenroNix.Trading.Trade.SessionChangedEventArgs;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilaria.adapters.SymbolTemplateAdapter;
import com.brilaria.adapters.WatchListDetailAdapter;
import com.brilaria.adapters.WatchListSymbolAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.customwidget.CustomeSpinner;
import com.brilaria.managesymbolandfield.FieldsPOJO;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.rateapplication.RateTheApp;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.BuildConst;
import com.brilaria.utils.NotificationType;
import com.brilaria.utils.Pref;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WatchListActivity extends AppBaseMenuActivity {

    /**
     * Public static number pattern with one '0' per decimal place of the last tapped symbol. Each
     * row-click handler rebuilds it before opening MarketDepthChartActivity; it keeps its initial
     * four-place value until the first tap.
     */
    public static String selectedSymbolFormatString = "#.0000";

    @BindView(R.id.listview_watch_list)
    ListView watchListView;
    /**
     * symbolList and detailList are filled from the same Symbol array by setWatchListAdapter, so
     * row i of each describes the same symbol. The touch and scroll listeners in onCreate depend
     * on that alignment.
     */
    @BindView(R.id.listSymbol)
    ListView symbolList;
    @BindView(R.id.listDetails)
    ListView detailList;
    /**
     * Both adapters are replaced, not updated, each time setWatchListAdapter runs. Code that keeps
     * a reference across a symbols-changed event would hold a stale adapter.
     */
    private WatchListSymbolAdapter symbolAdapter;
    private WatchListDetailAdapter detailsAdapter;
    private final String TAG = WatchListActivity.class.getSimpleName();
    private CommunicatorAdapter communicatorAdapter;
    private PopupWindow popUp;
    private Dialog symbolTemplateListDialog;
    private Dialog alertDialog;
    private SharedPreferences sharedPreferences;
    public static final int MANAGE_SYMBOL_CODE = 200;

    /**
     * Created lazily by updateWatchListData with period 1000, and stopped in onPause and onStop.
     * Each tick only posts to symbolUpdate, so the preference checks run on the thread that
     * created that Handler.
     */
    private UITimer mUITimer;
    private NetworkChangeReceiver networkChangeReceiver;
    private IntentFilter filter;
    private ArrayList<FieldsPOJO> fileArrayList;

    /**
     * The list that last finished a touch gesture (ACTION_UP), or null after ACTION_CANCEL. Click
     * and scroll listeners act only when the event comes from this list, so the mirrored copy of a
     * gesture in the other list is ignored.
     */
    View clickSource;
    /**
     * The list that began the current gesture. It is set on the first touch event and cleared on
     * ACTION_UP or ACTION_CANCEL, so the partner list's listener sees a non-matching view and does
     * not mirror back.
     */
    View touchSource;
    /**
     * Measures the vertical gap between the two lists when a message arrives; onResume posts that
     * message with a delay of 300 ms.
     */
    Handler handler;
    /**
     * Window y of symbolList minus window y of detailList, as measured by handler. It is
     * subtracted from the partner's child top when the lists are scrolled together, and stays 0
     * until the first measurement.
     */
    int offset = 0;

    /**
     * Runs on every UI timer tick and turns preference flags into one-off account alerts. Each
     * flag is reset to false after it is shown, so an alert appears once per setting of the flag.
     * The account string is parsed as an int for the notification id; when the key is missing, the
     * default "-1" is used.
     */
    private Handler symbolUpdate = new Handler() {
        public void handleMessage(Message msg) {

            // The equity alert is only shown when customLogout exists. Otherwise the flag stays
            // true and is checked again on the next tick.
            if (sharedPreferences.getBoolean(getResources().getString(R.string.is_equity_hit), false)) {
                if (customLogout != null) {
                    UtilityClass.showNotificationAlert(WatchListActivity.this, getResources().getString(R.string.R425), "#"
                            + sharedPreferences.getString(getResources().getString(R.string.margin_or_equity_account), "") + " " + getResources().getString(R.string.R333), Integer.valueOf(sharedPreferences.getString(getResources().getString(R.string.margin_or_equity_account), "-1")) + 69, NotificationType.Account);
                    customLogout.showAlertDialogAccount(WatchListActivity.this, getResources().getString(R.string.R425), "#"
                            + sharedPreferences.getString(getResources().getString(R.string.margin_or_equity_account), "")  + " " + getResources().getString(R.string.R333)).show();
                    // Both commit calls clear the flag and the stored account, so the next tick
                    // does not repeat this alert.
                    sharedPreferences.edit().putBoolean(getResources().getString(R.string.is_equity_hit),
                            false).commit();
                    sharedPreferences.edit().putString(getResources().getString(R.string.margin_or_equity_account),
                            "").commit();
                }


            }
            // Unlike the equity branch, the margin-call alert does not depend on customLogout. It
            // shows a notification and a bottom toast, then clears the same two keys.
            if (sharedPreferences.getBoolean(getResources().getString(R.string.is_margin_call), false)) {

                UtilityClass.showNotificationAlert(WatchListActivity.this, UtilityClass.getRelevantString(WatchListActivity.this, R.string.R476), "#"
                        + sharedPreferences.getString(getResources().getString(R.string.margin_or_equity_account), "") + " " + UtilityClass.getRelevantString(WatchListActivity.this, R.string.R20217), Integer.valueOf(sharedPreferences.getString(getResources().getString(R.string.margin_or_equity_account), "-1")), NotificationType.Account);
                UtilityClass.showBottomToastMessage(WatchListActivity.this, "#"
                        + sharedPreferences.getString(getResources().getString(R.string.margin_or_equity_account), "") + " " + UtilityClass.getRelevantString(WatchListActivity.this, R.string.R20217));
                sharedPreferences.edit().putBoolean(getResources().getString(R.string.is_margin_call),
                        false).commit();
                sharedPreferences.edit().putString(getResources().getString(R.string.margin_or_equity_account),
                        "").commit();

            }

        }

    };
    private Dialog unableTOConnectConfirmation;

    /**
     * Preferences file "permissions". requestStoragePermission stores under the permission name
     * whether storage access has been requested before.
     */
    private Pref pref;
    //Permissions code
    private final static int EXTERNAL_STORAGE_PERMISSION_CONSTANT = 100;
    private final static int REQUEST_PERMISSION_SETTING = 101;

    //serialize and deserialize  selected data template
    private Gson gsonObject;
    /**
     * Local templates deserialized from the local_data_template JSON preference; null when that
     * key has no value.
     */
    private ArrayList<WatchListDataTemplate> localDataTemplateList;
    /**
     * Backing list of the template spinner, shared with dataTemplateAdapter. After any change to
     * it, notifyDataSetChanged must be called.
     */
    private ArrayList<WatchListDataTemplate> templateSymbolList;
    private SymbolTemplateAdapter dataTemplateAdapter;
    /**
     * The template applied in onCreate. It is chosen from the manager's current template, then the
     * last saved name, then FirstOrDefault.
     */
    private WatchListDataTemplate initialTemplate;
    /**
     * Template name read from the last_selected_data_template preference. It is matched
     * case-insensitively against spinner item strings.
     */
    private String lastSelectedTemplate;
    private DataTemplatesManager dataTemplatesManager;
    /**
     * Local templates with non-null names, sorted by name in PopulateDataTemplates before they are
     * inserted into the spinner list.
     */
    private ArrayList<WatchListDataTemplate> removetemplateSymbolList;
    /**
     * One instance is registered as both the normal and the even-if-unchanged selection listener.
     * The shared selectCount therefore counts calls from both.
     */
    private CustomeSpinnerSelectedListener spTemplateListener;

    @BindView(R.id.bottomScroller)
    HorizontalScrollView scrollView;

    @BindView(R.id.tv_title_content)
    TextView txtPageTitle;
    @BindView(R.id.imgTitleLogo)
    ImageView imgLogo;

    @BindView(R.id.menuBtn)
    ImageView imgOverFlowMenu;

    @BindView(R.id.txt_info_title)
    TextView lblInfo;


    @BindView(R.id.sp_symbol_list)
    CustomeSpinner spTemplateSymbolList;
    @BindView(R.id.txt_label_symbol)
    TextView lblSymbol;

    @BindView(R.id.txtNameTitle)
    TextView lblName;

    @BindView(R.id.txtBidTitle)
    TextView lblBid;

    @BindView(R.id.txtAskTitle)
    TextView lblAsk;

    @BindView(R.id.txtTimeTitle)
    TextView lblTime;

    @BindView(R.id.txtLastTitle)
    TextView lblLast;

    @BindView(R.id.txtSpreadTitle)
    TextView lblSpread;

    @BindView(R.id.txtStatusTitle)
    TextView lblStatus;

    @BindView(R.id.txtItemTypeTitle)
    TextView lblItemType;

    @BindView(R.id.txtOpenTitle)
    TextView lblOpen;

    @BindView(R.id.txtOpenPriceTitle)
    TextView lblOpenPrice;

    @BindView(R.id.txtHighTitle)
    TextView lblHigh;

    @BindView(R.id.txtLowTitle)
    TextView lblLow;

    @BindView(R.id.txtPreviousCloseTitle)
    TextView lblPreviousClose;

    @BindView(R.id.txtNetChangeTitle)
    TextView lblNetChange;

    @BindView(R.id.txtTradingStatusTitle)
    TextView lblTradingStatus;

    /**
     * Header row of the detail list. updateFieldTitle empties it and adds back the bound title
     * labels in the stored field order.
     */
    @BindView(R.id.ll_detail_title_holder)
    LinearLayout llDetailsTitleHolder;

    /**
     * Binds views, reads the communicator adapter and template manager from ApplicationConstants,
     * and applies the starting template. It then wires click, touch and scroll listeners and sets
     * up the rating prompt. The main block is wrapped in a catch-all, so a failure there is only
     * printed. The touch, scroll and offset setup after it still runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watchlist_activity);
        ButterKnife.bind(this);

        pref = new Pref(this, "permissions");
        // The storage permission is requested only for one build flavor.
        if (BuildConst.getFlavor().equals("traderAlfaGold")) {
            requestStoragePermission();
        }
        try {
            lblSymbol.setText(UtilityClass.getRelevantString(this, R.string.R11));
            UtilityClass.showBackground(bottomWatchList, this);
            if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
                lblInfo.setVisibility(View.INVISIBLE);
            } else {
                lblInfo.setVisibility(View.VISIBLE);
            }

            spTemplateSymbolList.setVisibility(View.VISIBLE);
            txtPageTitle.setText(getResources().getString(R.string.trader));
            imgLogo.setVisibility(View.VISIBLE);
            imgLogo.setImageResource(UtilityClass.getAppLauncherIcon(this));
            imgOverFlowMenu.setVisibility(View.VISIBLE);
            // Posting defers the scroll until the view hierarchy has been laid out, when
            // bottomWatchList has real left and top values.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    Log.i("ScrollView", "Runnable");
                    scrollView.scrollTo(bottomWatchList.getLeft(), bottomWatchList.getTop());
                }
            });


            // Every later preference read and write in this activity uses this file. Several
            // methods repeat this null check before use.
            if (sharedPreferences == null) {
                sharedPreferences = getSharedPreferences(getResources().getString(R.string.login_server_details), 0);
            }


            // Without a current adapter, no listeners are attached and communicatorAdapter stays
            // null. The unable-to-connect dialog is shown instead, and only if it is not already
            // showing.
            if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {

                communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();

                customLogout = new CommonEventsClass(this, communicatorAdapter);
                customLogout.addListener();


                if (communicatorAdapter != null) {
                    // Removing before adding keeps at most one registration of this activity's
                    // listener; onDestroy removes it.
                    communicatorAdapter.symbolManager.removeSymbolsChanged(symbolChangedListener, WatchListSymbolManager.SymbolsChanged);
                    communicatorAdapter.symbolManager.addSymbolsChanged(symbolChangedListener, WatchListSymbolManager.SymbolsChanged);
                }

            } else {
                unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
                if (unableTOConnectConfirmation != null) {
                    if (!unableTOConnectConfirmation.isShowing())
                        unableTOConnectConfirmation.show();
                }

            }

            Intent intent = getIntent();
            // Launched from a notification: the notification is cancelled by id when one is given.
            // The optional action URL is opened in a browser if the session is connected, or
            // passed to LoginActivity otherwise.
            if (intent != null && intent.hasExtra("Notification")) {

                String actionName = null;
                String actionURL = null;

                if (intent.hasExtra("action_name")) {
                    actionName = intent.getExtras().getString("action_name");
                    actionURL = intent.getExtras().getString("action_url");
                }
                if (intent.hasExtra("NotificationId"))
                    UtilityClass.cancelNotification(WatchListActivity.this, intent.getIntExtra("NotificationId", 0));

                // When disconnected, login is restarted with a cleared task. The current process
                // is then killed right after startActivity and finish.
                if (communicatorAdapter == null || (communicatorAdapter != null && !communicatorAdapter.getConnected())) {
                    Intent home = new Intent(this, LoginActivity.class);
                    if (actionName != null && actionURL != null) {

                        home.putExtra("action_name", actionName);
                        home.putExtra("action_url", actionURL);

                    }
                    home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(home);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    if (actionName != null && actionURL != null) {

                        UtilityClass.openInBrowser(this, actionURL);
                    }
                }

            }

            // The adapter wraps templateSymbolList directly, so RefreshTemplate fills the spinner
            // by changing that list.
            templateSymbolList = new ArrayList<>();
            dataTemplateAdapter = new SymbolTemplateAdapter(this, templateSymbolList);
            dataTemplateAdapter.setDropDownViewResource(R.layout.symbol_template_dropdown_item);
            spTemplateSymbolList.setAdapter(dataTemplateAdapter);
            spTemplateListener = new CustomeSpinnerSelectedListener();
            spTemplateSymbolList.setOnItemSelectedListener(spTemplateListener);
            // Registered twice so reselecting the same entry also reaches the listener. The
            // selectCount guard in the listener skips the first callback after setup.
            spTemplateSymbolList.setOnItemSelectedEvenIfUnchangedListener(spTemplateListener);

            // Template manager present: the list is populated first, so the name lookups below can
            // find spinner positions.
            if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getWatchlistTemplateManager() != null) {
                dataTemplatesManager = ApplicationConstants.getCurrent().getWatchlistTemplateManager();
                RefreshTemplate();

                if (dataTemplatesManager.getCurrentWatchListDataTemplate() != null) {
                    initialTemplate = dataTemplatesManager.getCurrentWatchListDataTemplate();
                } else {

                    // Fallback when the manager has no current template: look up the last saved
                    // name among spinner items, comparing toString case-insensitively.
                    lastSelectedTemplate = sharedPreferences.getString(getResources().getString(R.string.last_selected_data_template), null);
                    if (lastSelectedTemplate != null) {
                        for (int i = 0; i < spTemplateSymbolList.getCount(); i++) {
                            if (spTemplateSymbolList.getItemAtPosition(i).toString().equalsIgnoreCase(lastSelectedTemplate)) {
                                initialTemplate = (WatchListDataTemplate) spTemplateSymbolList.getItemAtPosition(i);
                                break;
                            }
                        }
                    }

                    // If no saved name matched, the manager's FirstOrDefault is used. If that is
                    // null too, no template is applied here.
                    if (initialTemplate == null && dataTemplatesManager.FirstOrDefault() != null) {
                        initialTemplate = (WatchListDataTemplate) dataTemplatesManager.FirstOrDefault();
                    }
                }

                // The spinner selection is moved to the template's row, and OnSetTemplate loads
                // its symbols into the watchlist. OnSetTemplate is called whether or not a row
                // matched.
                if (initialTemplate != null) {
                    for (int i = 0; i < spTemplateSymbolList.getCount(); i++) {
                        if (spTemplateSymbolList.getItemAtPosition(i).toString().equalsIgnoreCase(initialTemplate.getTemplateName())) {
                            spTemplateSymbolList.setSelection(i);
                            break;
                        }
                    }
                    OnSetTemplate(initialTemplate, false);
                }
            }


            // For this list, the tapped row alone sets the decimal pattern and opens the chart for
            // the symbol's item code. It has no clickSource check because it is not part of the
            // mirrored pair.
            watchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    try {
                        ISymbol symbol = (ISymbol) parent.getItemAtPosition(position);
                        byte decimalPlace = symbol.getDotPosition();

                        // Example: getDotPosition of 3 gives "#.000", and 0 leaves "#.".
                        selectedSymbolFormatString = "#.";

                        for (int i = 0; i < decimalPlace; i++) {
                            selectedSymbolFormatString = selectedSymbolFormatString + "0";
                        }
                        Intent intent = new Intent(WatchListActivity.this, MarketDepthChartActivity.class);
                        intent.putExtra(getResources().getString(R.string.R125), symbol.getItemCode());
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    } catch (Exception e) {
                        Log.e("Exception", "exception" + e);
                    }

                }
            });

            // The parent == clickSource test drops clicks that reach this list only as the
            // mirrored copy of a gesture made on detailList. Exceptions are swallowed.
            symbolList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {

                        if (parent == clickSource) {
                            ISymbol symbol = (ISymbol) parent.getItemAtPosition(position);
                            byte dotPosition = symbol.getDotPosition();

                            selectedSymbolFormatString = "#.";

                            for (int i = 0; i < dotPosition; i++) {
                                selectedSymbolFormatString = selectedSymbolFormatString + "0";
                            }
                            Log.i("Check Format String", selectedSymbolFormatString);
                            Intent intent = new Intent(WatchListActivity.this, MarketDepthChartActivity.class);
                            intent.putExtra(getResources().getString(R.string.R125), symbol.getItemCode());
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }


                    } catch (Exception e) {

                    }
                }
            });


            // Same as the symbolList handler, but accepts clicks only when detailList itself
            // received the gesture.
            detailList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {


                        if (parent == clickSource) {

                            ISymbol symbol = (ISymbol) parent.getItemAtPosition(position);

                            byte dotPosition = symbol.getDotPosition();

                            selectedSymbolFormatString = "#.";
                            for (int i = 0; i < dotPosition; i++) {
                                selectedSymbolFormatString = selectedSymbolFormatString + "0";
                            }
                            Log.i("Check Format String", selectedSymbolFormatString);
                            Intent intent = new Intent(WatchListActivity.this, MarketDepthChartActivity.class);
                            intent.putExtra(getResources().getString(R.string.R125), symbol.getItemCode());
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }

                    } catch (Exception e) {

                    }

                }
            });

            imgOverFlowMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopUpWindow(imgOverFlowMenu);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Mirror touches between the symbol and detail lists so they scroll together
        symbolList.setOnTouchListener(new View.OnTouchListener() {

            // The first list to see a gesture claims touchSource and forwards every event to its
            // partner. When the partner's own listener fires for that forwarded event, view
            // differs from touchSource and nothing is sent back, so there is no loop.
            public boolean onTouch(View view, MotionEvent event) {
                if (touchSource == null) {
                    touchSource = view;
                }
                if (view == touchSource) {
                    detailList.dispatchTouchEvent(event);
                    // ACTION_UP marks this list as clickSource for the click and scroll listeners.
                    // ACTION_CANCEL clears it, so a cancelled gesture causes neither a click nor
                    // synced scrolling.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        clickSource = view;
                        touchSource = null;
                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        clickSource = null;
                        touchSource = null;
                    }

                }


                // Returning false lets the list also handle the touch itself, so it scrolls and
                // clicks as usual.
                return false;
            }


        });


        detailList.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                if (touchSource == null) {
                    touchSource = view;
                }
                if (view == touchSource) {
                    symbolList.dispatchTouchEvent(event);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        clickSource = view;
                        touchSource = null;
                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        clickSource = null;
                        touchSource = null;
                    }

                }

                return false;
            }


        });

        symbolList.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only the list the user dragged drives the other. Without this check each list's
                // setSelectionFromTop would fire the partner's onScroll and the two would push
                // each other.
                if (view == clickSource) {
                    if (view.getChildAt(0) != null) {
                        // Moves detailList to the same first visible row, with a top of this
                        // list's first child top minus offset. Example: with offset -40, a child
                        // top of -10 becomes 30.
                        detailList.setSelectionFromTop(firstVisibleItem, view.getChildAt(0).getTop() - offset);
                    }
                }
            }
        });

        detailList.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (view == clickSource) {
                    if (view.getChildAt(0) != null) {
                        // Mirror of the symbolList scroll sync, driving symbolList from detailList
                        // with the same offset.
                        symbolList.setSelectionFromTop(firstVisibleItem, view.getChildAt(0).getTop() - offset);
                    }
                }
            }
        });

        // Reads both lists' window positions and stores their y difference in offset. Example:
        // symbolList at y 300 and detailList at y 340 give offset -40.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                int[] listViewCoords = new int[2];
                symbolList.getLocationInWindow(listViewCoords);
                int listTop = listViewCoords[1];
                detailList.getLocationInWindow(listViewCoords);
                offset = listTop - listViewCoords[1];
            }
        };

        // Prompt settings: no minimum days, at least three launches, and not after a crash.
        RateTheApp rateTheApp = new RateTheApp(WatchListActivity.this, true);
        rateTheApp.setMinDaysUntilPromt(0);
        rateTheApp.setMinLaunchesUntilPromt(3);
        rateTheApp.setShowIfAppHasCrashed(false);
        rateTheApp.init();

    }


    /**
     * Storage permission flow. If it is not granted and a rationale is due, an explanatory dialog
     * is shown first. If it was requested before (pref flag) and no rationale is due, the settings
     * dialog is shown, since the system will not ask again. On the first request, the system
     * dialog is shown directly. The flag is set to true after any of these.
     */
    private void requestStoragePermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setTitle("Need Storage Permission");
                alertBuilder.setMessage("This app needs storage permission.");
                alertBuilder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(WatchListActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_CONSTANT);
                    }
                });
                alertBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertBuilder.show();
            } else if (pref.getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                // Rationale is false after an earlier request here, which is how the system
                // reports that the user chose not to be asked again.
                showSettingsDialog();

            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_CONSTANT);

            }
            pref.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        }
    }

    /**
     * Offers to open this app's system settings page, where a permission the system will no longer
     * request can be granted.
     */
    private void showSettingsDialog() {


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to download images. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    // navigating user to app settings
    private void openSettings() {
        // Targets this package's details screen. The result returns to onActivityResult under
        // REQUEST_PERMISSION_SETTING.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
    }

    /**
     * Handles only the storage request code. On denial it offers another request if a rationale is
     * due; otherwise it shows a toast, because the system will not ask again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == EXTERNAL_STORAGE_PERMISSION_CONSTANT) {
            // Permission was denied
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                    alertBuilder.setTitle("Need Storage Permission");
                    alertBuilder.setMessage("This app needs storage permission");
                    alertBuilder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ActivityCompat.requestPermissions(WatchListActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_CONSTANT);
                        }
                    });
                    alertBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertBuilder.show();
                } else {
                    Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Registers the connectivity receiver and the template, price and session listeners, then
     * rebuilds the lists and restarts the timer. onPause reverses each of these. Removing before
     * adding keeps a single registration of each listener if onResume runs again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.i("Watch List", "Resume");
        try {
            if (networkChangeReceiver == null) {
                networkChangeReceiver = new NetworkChangeReceiver();
            }

            if (filter == null) {
                filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            }

            // A new registration on every resume, matched by the unregisterReceiver in onPause.
            registerReceiver(networkChangeReceiver, filter);

            if (dataTemplatesManager != null) {
                dataTemplatesManager.removeTemplatesChanged(templateChangedListerner, DataTemplatesManager.TemplatesChanged);
                dataTemplatesManager.addTemplatesChanged(templateChangedListerner, DataTemplatesManager.TemplatesChanged);
                dataTemplatesManager.removeDataTemplateChanged(dataTemplateChangedListerner, DataTemplatesManager.DataTemplateChanged);
                dataTemplatesManager.addDataTemplateChanged(dataTemplateChangedListerner, DataTemplatesManager.DataTemplateChanged);

            }

            if (communicatorAdapter != null) {
                communicatorAdapter.removePriceUpdated(priceUpdatedListener, CommunicatorAdapter.PriceUpdated);
                communicatorAdapter.addPriceUpdated(priceUpdatedListener, CommunicatorAdapter.PriceUpdated);
                communicatorAdapter.removeSessionChanged(sessionChangedListener, CommunicatorAdapter.SessionChanged);
                communicatorAdapter.addSessionChanged(sessionChangedListener, CommunicatorAdapter.SessionChanged);
            }

            updateWatchListData();
            // Delayed so the offset measurement runs after the lists have been laid out, not
            // during resume.
            handler.sendEmptyMessageDelayed(0, 300);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the timer and detaches the receiver and the price, session and template listeners.
     * Events that arrive while paused are not handled, and onResume rebuilds the lists from
     * current data.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.i("Watch List", "onPause");

        if (mUITimer != null) {
            mUITimer.stopUpdates();
        }

        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }

        if (communicatorAdapter != null) {
            communicatorAdapter.removePriceUpdated(priceUpdatedListener, CommunicatorAdapter.PriceUpdated);
            communicatorAdapter.removeSessionChanged(sessionChangedListener, CommunicatorAdapter.SessionChanged);
        }

        if (dataTemplatesManager != null) {
            dataTemplatesManager.removeTemplatesChanged(templateChangedListerner, DataTemplatesManager.TemplatesChanged);
            dataTemplatesManager.removeDataTemplateChanged(dataTemplateChangedListerner, DataTemplatesManager.DataTemplateChanged);

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("Watch List", "onRestart");

    }

    /**
     * The timer is also stopped here, as in onPause.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.i("Watch List", "onStop");
        if (mUITimer != null) {
            mUITimer.stopUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("Watch List", "onDestroy");
        // The position-status and symbols-changed listeners are removed only here, unlike the
        // price and session listeners that onPause removes.
        if (communicatorAdapter != null) {
            communicatorAdapter.removePositionStatusChanged(PositionStatusChangedListener, CommunicatorAdapter.PositionStatusChanged);
            communicatorAdapter.symbolManager.removeSymbolsChanged(symbolChangedListener, WatchListSymbolManager.SymbolsChanged);
        }

        // Detaches the listener set up by customLogout.addListener in onCreate.
        if (customLogout != null) {
            customLogout.removeListener();
        }

    }

    /**
     * After ManageSymbolActivity returns RESULT_OK, the spinner list is rebuilt. The manager's
     * current template is reselected by name and saved as the last selected template.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == MANAGE_SYMBOL_CODE) {
                RefreshTemplate();
                if (dataTemplatesManager != null && dataTemplatesManager.getCurrentWatchListDataTemplate() != null) {
                    // Lookup is by case-insensitive name, since RefreshTemplate creates a new list
                    // whose entries may not be the same objects as before.
                    for (int i = 0; i < spTemplateSymbolList.getCount(); i++) {
                        if (spTemplateSymbolList.getItemAtPosition(i).toString().equalsIgnoreCase(dataTemplatesManager.getCurrentWatchListDataTemplate().getTemplateName())) {
                            spTemplateSymbolList.setSelection(i);
                            if (sharedPreferences != null) {
                                sharedPreferences.edit().putString(getResources().getString(R.string.last_selected_data_template),
                                        dataTemplatesManager.getCurrentWatchListDataTemplate().getTemplateName()).commit();
                            }
                            break;
                        }
                    }
                }
            }


        } else if (requestCode == REQUEST_PERMISSION_SETTING) {
            // Reached only when the settings screen returns a result other than RESULT_OK; the
            // permission check's result is not stored.
            ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Back does not close the activity directly; the logout dialog is shown instead.
     */
    @Override
    public void onBackPressed() {
        UtilityClass.showLogoutDialog(this, customLogout, getResources().getString(R.string.R11036), getResources().getString(R.string.R20209));
    }

    /**
     * Only a showing overflow popup is dismissed here; it was anchored to imgOverFlowMenu.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (popUp != null) {
            if (popUp.isShowing()) {
                popUp.dismiss();
            }

        }
    }

    /**
     * Refreshes both symbol counters, the header labels and the list adapters, then (re)starts the
     * UI timer. It is called from onResume and after every template change.
     */
    private void updateWatchListData() {
        try {


            UtilityClass.GetWatchListSymbolCount(this, communicatorAdapter, txtWatchListCount);
            UtilityClass.GetWatchListSymbolCount(this, communicatorAdapter, txtAdvancedInstrumentCount);
            updateFieldTitle();
            setWatchListAdapter();
            // The timer is created once and reused; later calls only call startUpdates again.
            if (mUITimer == null) {
                mUITimer = new UITimer(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "UI Timer");
                        symbolUpdate.sendEmptyMessage(0);

                    }
                }, 1000);
                mUITimer.startUpdates();

            } else {
                mUITimer.startUpdates();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds both paired adapters from the symbol manager's current watchlist. It also saves the
     * symbol ids as JSON under a key chosen by the is_live flag, so live and other sessions keep
     * separate lists. A null array leaves the old adapters in place; a missing adapter shows the
     * unable-to-connect dialog.
     */
    protected void setWatchListAdapter() {
        try {
            if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {

                Symbol[] symbols = ApplicationConstants.getCurrent().getAdapter().symbolManager.getCurrentWatchListSymbols();

                if (symbols != null) {
                    symbolAdapter = new WatchListSymbolAdapter(this, symbols);
                    symbolList.setAdapter(symbolAdapter);
                    detailsAdapter = new WatchListDetailAdapter(this, symbols);
                    detailList.setAdapter(detailsAdapter);
                    // A null Symbol leaves a null slot in the array, which Gson writes as null.
                    // Example: ids 5 and 9 with a null between give "[5,null,9]".
                    Integer[] symbolIds = new Integer[symbols.length];
                    for (int i = 0; i < symbols.length; i++) {
                        if (symbols[i] != null) {
                            symbolIds[i] = symbols[i].getId();
                        }
                    }
                    if (gsonObject == null) {
                        gsonObject = new Gson();

                    }
                    String json = gsonObject.toJson(symbolIds);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (sharedPreferences.getBoolean(getResources().getString(R.string.is_live), false)) {
                        editor.putString(getResources().getString(R.string.live_curent_watchlist), json);
                    } else {
                        editor.putString(getResources().getString(R.string.curent_watchlist), json);
                    }
                    editor.commit();
                } else {
                    Log.i("WatchList", "Current WatchList Array is Empty");
                }
            } else {
                unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
                if (unableTOConnectConfirmation != null) {
                    if (!unableTOConnectConfirmation.isShowing())
                        unableTOConnectConfirmation.show();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the detail header from the field_list JSON. The holder is emptied, then each
     * selected field's label is added in list order and made visible; unselected labels are
     * hidden. If the preference is missing, Gson returns null, the loop throws, the catch prints
     * it, and the header stays empty.
     */
    private void updateFieldTitle() {
        try {

            // Clearing first is required because addView fails for a label that still has a
            // parent.
            llDetailsTitleHolder.removeAllViews();
            Type type = new TypeToken<List<FieldsPOJO>>() {
            }.getType();
            if (gsonObject == null) {
                gsonObject = new Gson();
            }
            fileArrayList = gsonObject.fromJson(sharedPreferences.getString(getString(R.string.field_list), null), type);
            for (FieldsPOJO fieldsPOJO : fileArrayList) {
                switch (fieldsPOJO.getFieldName()) {
                    case Name: {

                        if (fieldsPOJO.isSelected()) {
                            llDetailsTitleHolder.addView(lblName);
                            lblName.setVisibility(View.VISIBLE);
                        } else {

                            lblName.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case Bid: {

                        if (fieldsPOJO.isSelected()) {
                            // In product-delivery mode, the Bid and Ask titles have the demo
                            // currency appended in parentheses.
                            if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
                                lblBid.setText(getResources().getString(R.string.R192) + " (" + getResources().getString(R.string.demo_currency) + ")");
                            } else {
                                lblBid.setText(getResources().getString(R.string.R192));
                            }
                            llDetailsTitleHolder.addView(lblBid);
                            lblBid.setVisibility(View.VISIBLE);
                        } else {
                            lblBid.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case Ask: {

                        if (fieldsPOJO.isSelected()) {
                            if (getResources().getBoolean(R.bool.enable_product_delivery_mode)) {
                                lblAsk.setText(getResources().getString(R.string.R193) + " (" + getResources().getString(R.string.demo_currency) + ")");
                            } else {
                                lblAsk.setText(getResources().getString(R.string.R193));
                            }
                            llDetailsTitleHolder.addView(lblAsk);
                            lblAsk.setVisibility(View.VISIBLE);
                        } else {
                            lblAsk.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case Time: {

                        if (fieldsPOJO.isSelected()) {
                            llDetailsTitleHolder.addView(lblTime);
                            lblTime.setVisibility(View.VISIBLE);
                        } else {
                            lblTime.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case Last: {

                        if (fieldsPOJO.isSelected()) {
                            llDetailsTitleHolder.addView(lblLast);
                            lblLast.setVisibility(View.VISIBLE);
                        } else {
                            lblLast.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case Spread: {

                        if (fieldsPOJO.isSelected()) {
                            llDetailsTitleHolder.addView(lblSpread);
                            lblSpread.setVisibility(View.VISIBLE);
                        } else {
                            lblSpread.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case Status: {

                        if (fieldsPOJO.isSelected()) {
                            llDetailsTitleHolder.addView(lblStatus);
                            lblStatus.setVisibility(View.VISIBLE);
                        } else {
                            lblStatus.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case Itemtype: {

                        if (fieldsPOJO.isSelected()) {
                            llDetailsTitleHolder.addView(lblItemType);
                            lblItemType.setVisibility(View.VISIBLE);
                        } else {
                            lblItemType.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case Open: {

                        if (fieldsPOJO.isSelected()) {
                            llDetailsTitleHolder.addView(lblOpen);
                            lblOpen.setVisibility(View.VISIBLE);
                        } else {
                            lblOpen.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case Openprice: {

                        if (fieldsPOJO.isSelected()) {
                            llDetailsTitleHolder.addView(lblOpenPrice);
                            lblOpenPrice.setVisibility(View.VISIBLE);
                        } else {
                            lblOpenPrice.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case High: {

                        if (fieldsPOJO.isSelected()) {
                            llDetailsTitleHolder.addView(lblHigh);
                            lblHigh.setVisibility(View.VISIBLE);
                        } else {
                            lblHigh.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case Low: {

                        if (fieldsPOJO.isSelected()) {
                            llDetailsTitleHolder.addView(lblLow);
                            lblLow.setVisibility(View.VISIBLE);
                        } else {
                            lblLow.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case PreviousClose: {

                        if (fieldsPOJO.isSelected()) {
                            llDetailsTitleHolder.addView(lblPreviousClose);
                            lblPreviousClose.setVisibility(View.VISIBLE);
                        } else {
                            lblPreviousClose.setVisibility(View.GONE);
                        }
                        break;
                    }

                    case NetChange: {

                        if (fieldsPOJO.isSelected()) {
                            llDetailsTitleHolder.addView(lblNetChange);
                            lblNetChange.setVisibility(View.VISIBLE);
                        } else {
                            lblNetChange.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case TradingStatus: {

                        if (fieldsPOJO.isSelected()) {
                            llDetailsTitleHolder.addView(lblTradingStatus);
                            lblTradingStatus.setVisibility(View.VISIBLE);
                        } else {
                            lblTradingStatus.setVisibility(View.GONE);
                        }
                        break;
                    }


                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new popup menu each time, with entries for editing symbols, toggling text size and
     * editing fields. It is shown below the anchor view.
     */
    protected void showPopUpWindow(View view) {


        int[] location = new int[2];
        view.getLocationInWindow(location);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.menu_options, null, false);
        TextView txtViewMode = popupView.findViewById(R.id.txtViewMode);
        TextView txtEditFields = popupView.findViewById(R.id.txtEditFields);
        TextView txtEdit = popupView.findViewById(R.id.txtEdit);
        txtEdit.setText(UtilityClass.getRelevantString(this, R.string.R40));
        popUp = new PopupWindow(this);
        popUp.setContentView(popupView);
        // set height and width of poup window
        popUp.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popUp.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


        // A focusable popup with a background drawable can be dismissed by touching outside it.
        popUp.setFocusable(true);
        popUp.setBackgroundDrawable(new ColorDrawable());
        if (popUp != null && !popUp.isShowing()) {
            popUp.showAsDropDown(view, 0, 0);
        }
        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences(getResources().getString(R.string.login_server_details), 0);
        }
        // The large-text flag defaults to true. The label shows the mode that a tap will switch
        // to.
        if (sharedPreferences.getBoolean(getResources().getString(R.string.is_large_text_required), true)) {
            txtViewMode.setText(getResources().getString(R.string.R524));
        } else {
            txtViewMode.setText(getResources().getString(R.string.R11041));
        }
        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUp.dismiss();
                Intent manageSymbolIntent = new Intent(WatchListActivity.this, ManageSymbolActivity.class);
                startActivityForResult(manageSymbolIntent, MANAGE_SYMBOL_CODE);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        txtViewMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUp.dismiss();
                if (sharedPreferences == null) {
                    sharedPreferences = getSharedPreferences(getResources().getString(R.string.login_server_details), 0);
                }
                // Flips is_large_text_required and relabels the entry. The detail adapter is then
                // notified, since its rows reflect this setting.
                if (sharedPreferences.getBoolean(getResources().getString(R.string.is_large_text_required), true)) {
                    sharedPreferences.edit().putBoolean(getResources().getString(R.string.is_large_text_required), false).commit();
                    txtViewMode.setText(getResources().getString(R.string.R11041));
                } else {
                    sharedPreferences.edit().putBoolean(getResources().getString(R.string.is_large_text_required), true).commit();
                    txtViewMode.setText(getResources().getString(R.string.R524));
                }
                if (detailsAdapter != null)
                    detailsAdapter.notifyDataSetChanged();
            }
        });
        txtEditFields.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUp.dismiss();
                Intent intent = new Intent(WatchListActivity.this, EditFieldsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });


    }


    private void RefreshTemplate() {

        PopulateDataTemplates();

    }

    /**
     * Registers a new local template, puts it first in the spinner and selects it, then saves all
     * local templates as JSON. gsonObject was already created by PopulateDataTemplates, which
     * onCreate runs whenever dataTemplatesManager is set.
     */
    private void saveNewTemplate(WatchListDataTemplate template) {
        if (templateSymbolList != null && dataTemplatesManager != null) {
            dataTemplatesManager.AddTemplate(template);
            templateSymbolList.add(0, template);
            spTemplateSymbolList.setSelection(0);
            dataTemplateAdapter.notifyDataSetChanged();
            if (sharedPreferences != null) {
                sharedPreferences.edit().putString(getString(R.string.local_data_template), gsonObject.toJson(dataTemplatesManager.getLocalTemplates())).commit();
            }
        }
    }


    /**
     * Rebuilds the spinner list. It starts with the two default entries named by R737 and R738;
     * each server template is then inserted at index 0, which reverses their order ahead of the
     * defaults. Local templates are then sorted by name and also inserted at index 0, so they end
     * up first in descending name order. Example: locals "B" and "A" sort to A, B and finish as B,
     * A.
     */
    private void PopulateDataTemplates() {


        if (dataTemplatesManager != null) {
            templateSymbolList.clear();
            templateSymbolList.add(new WatchListDataTemplate(DataTemplateType.Default, getResources().getString(R.string.R737)));
            templateSymbolList.add(new WatchListDataTemplate(DataTemplateType.Default, getResources().getString(R.string.R738)));
            // Server templates come from the manager on every refresh, so server entries are added
            // again each time rather than kept from the previous list.
            for (DataTemplate template : dataTemplatesManager.getServerTemplates()) {
                templateSymbolList.add(0, (WatchListDataTemplate) template);
            }
            //serilizing - deserializing local data template
            Type type = new TypeToken<List<WatchListDataTemplate>>() {
            }.getType();
            if (gsonObject == null) {
                gsonObject = new Gson();
            }
            // A missing preference gives null from Gson, in which case no local templates are
            // added.
            localDataTemplateList = gsonObject.fromJson(sharedPreferences.getString(getString(R.string.local_data_template), null), type);

            removetemplateSymbolList = new ArrayList<>();
            if (localDataTemplateList != null && localDataTemplateList.size() > 0) {
                for (WatchListDataTemplate template : localDataTemplateList) {
                    if (template != null && template.getTemplateName() != null) {
                        removetemplateSymbolList.add(template);
                    }
                }

            }


            if (removetemplateSymbolList != null && removetemplateSymbolList.size() > 0) {

                // Natural String order, case-sensitive, so "Zeta" sorts before "alpha".
                Collections.sort(removetemplateSymbolList, new Comparator<DataTemplate>() {
                    @Override
                    public int compare(DataTemplate t1, DataTemplate t2) {
                        return t1.getTemplateName().compareTo(t2.getTemplateName());
                    }
                });
                // Each local template is also passed to AddTemplate, so the manager knows the
                // stored local templates after every refresh.
                for (WatchListDataTemplate template : removetemplateSymbolList) {
                    if (template != null && template.getTemplateName() != null) {
                        templateSymbolList.add(0, template);
                        dataTemplatesManager.AddTemplate(template);
                    }
                }

            }
            dataTemplateAdapter.notifyDataSetChanged();

        }


    }

    private void SelectDataTemplate(WatchListDataTemplate template) {

        OnSetTemplate(template, true);
    }


    /**
     * Makes the template current and replaces the watchlist with its symbols. A symbol is added
     * only if communicatorAdapter knows its id and at least one account's group contains it. A
     * null template clears the current template and the watchlist. The isNeedMessage flag is not
     * read.
     */
    private void OnSetTemplate(WatchListDataTemplate template, boolean isNeedMessage) {


        try {
            if (template != null) {
                if (template.getSymbolInfo() != null && dataTemplatesManager != null) {

                    dataTemplatesManager.setCurrentWatchListDataTemplate(template);

                    // The watchlist is emptied before the loop, so the result holds only this
                    // template's allowed symbols.
                    communicatorAdapter.symbolManager.ClearWatchlistSymbols();


                    IAccount[] accountList = communicatorAdapter.getAccounts();

                    for (SymbolTemplateInfo info : template.getSymbolInfo()) {
                        Symbol info_symbol = communicatorAdapter.GetSymbol(info.getId());

                        if (info_symbol != null) {
                            if (accountList != null) {
                                // The break after the first matching account adds each symbol
                                // once, even if several accounts contain it.
                                for (int i = 0; i < accountList.length; i++) {
                                    if (accountList[i].getGroup().Contains(info_symbol.getId())) {
                                        communicatorAdapter.symbolManager.addSymbol(info_symbol);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                if (dataTemplatesManager != null) {
                    dataTemplatesManager.setCurrentWatchListDataTemplate(null);
                }
                communicatorAdapter.symbolManager.ClearWatchlistSymbols();
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } finally {
            // Runs after the try whether it succeeded or an ArrayIndexOutOfBoundsException was
            // caught. Other exceptions still pass on after it.
            communicatorAdapter.symbolManager.ResumeSymbolsChanged();
        }


        // Rebuilds the adapters from the new watchlist and saves its symbol ids.
        updateWatchListData();

    }


    /**
     * Dialog for naming a new local watchlist template, prefilled with a name from the manager. OK
     * accepts only a non-blank trimmed name that does not already exist as a WatchList template.
     * On a duplicate name the dialog stays open and shows a toast.
     */
    private void showCreateNewSymbolListDialog() {
        symbolTemplateListDialog = new Dialog(new ContextThemeWrapper(this, R.style.Theme_Holo_Light_Dialog_MinWidth));
        symbolTemplateListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        symbolTemplateListDialog.setContentView(R.layout.symbol_template_dialog);
        TextView txt_ok = symbolTemplateListDialog.findViewById(R.id.txt_ok);
        TextView txt_Cancel = symbolTemplateListDialog.findViewById(R.id.txt_cancel);
        TextView txtDialogTitle = symbolTemplateListDialog.findViewById(R.id.dialogTitleText);
        final EditText edSymbolListName = symbolTemplateListDialog.findViewById(R.id.ed_symbol_list_name);
        txtDialogTitle.setText(getResources().getString(R.string.R737));
        if (dataTemplatesManager != null) {
            edSymbolListName.setText(dataTemplatesManager.GetNewDataTemplateName());
        }
        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edSymbolListName.getText().toString().trim().length() > 0 && dataTemplatesManager != null) {
                    WatchListDataTemplate template = new WatchListDataTemplate(DataTemplateType.WatchList, edSymbolListName.getText().toString().trim(), DataTemplateMode.Local);
                    // Duplicate check by type and name; saveNewTemplate runs only for a new name,
                    // and only then is the dialog dismissed.
                    if (!dataTemplatesManager.IsExists(DataTemplateType.WatchList, template.getTemplateName())) {
                        saveNewTemplate(template);
                        symbolTemplateListDialog.dismiss();
                    } else {
                        UtilityClass.showToastMessage(WatchListActivity.this, getResources().getString(R.string.R1161));
                    }
                }
            }
        });

        txt_Cancel.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View arg0) {

                symbolTemplateListDialog.dismiss();

            }

        });

        symbolTemplateListDialog.show();

    }

    /**
     * Confirmation dialog for deleting a template. Server-mode templates are never removed; a
     * message is shown instead. A local template is removed from the manager if it exists, and a
     * Remove action with it is raised. templateHandler's Remove branch updates the spinner list
     * and the saved JSON when such an event arrives.
     */
    public void showDeleteTemplateDialog(final WatchListDataTemplate dataTemplate, String title, String msg) {

        final Dialog alertDialog = new Dialog(new ContextThemeWrapper(this, R.style.Theme_Holo_Light_Dialog_MinWidth));

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        alertDialog.setContentView(R.layout.logout_confirmation_dialog);

        final TextView txtMessage = alertDialog.findViewById(R.id.message_content);

        final TextView txtConfirmYesButton = alertDialog.findViewById(R.id.yesButton);

        final TextView txtConfirmNoButton = alertDialog.findViewById(R.id.noButton);

        final TextView txtHeaderTitle = alertDialog.findViewById(R.id.message_title);

        txtMessage.setText(msg);

        if (title != null) {
            txtHeaderTitle.setText(title);
            txtHeaderTitle.setVisibility(View.VISIBLE);
        } else {
            txtHeaderTitle.setVisibility(View.GONE);
        }

        txtConfirmYesButton.setText(txtMessage.getResources().getString(R.string.R10852));

        txtConfirmNoButton.setText(txtMessage.getResources().getString(R.string.R64));

        txtConfirmYesButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {
                alertDialog.dismiss();
                if (dataTemplate.getMode() == DataTemplateMode.Server) {
                    UtilityClass.showMessageAlertDialog(WatchListActivity.this, getResources().getString(com.fenronix.R.string.app_name), getResources().getString(R.string.R1163), true).show();
                } else {
                    if (dataTemplatesManager != null && dataTemplatesManager.IsExists(DataTemplateType.WatchList, dataTemplate.getTemplateName())) {
                        dataTemplatesManager.RemoveTemplate(dataTemplate);
                        DataTemplateActionEventArgs templateActionArgs = new DataTemplateActionEventArgs(DataTemplateActionType.Remove);
                        templateActionArgs.getInfo().setTemplate(dataTemplate);
                        dataTemplatesManager.RaiseTemplateChanged(templateActionArgs);
                    }
                }


            }

        });

        txtConfirmNoButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View arg0) {
                alertDialog.dismiss();


            }

        });

        alertDialog.show();

    }

    /**
     * Spinner actions: the entry named R737 opens the create dialog, and R738 opens the delete
     * dialog for the current template. Any other entry becomes the current template only if its
     * name differs case-insensitively from the current one, and its name is saved as the last
     * selection first.
     */
    class CustomeSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The first callback after setup is skipped; the template shown by then was already
            // applied by OnSetTemplate in onCreate.
            selectCount++;
            if (selectCount > 1) {

                WatchListDataTemplate selectedDataTemplate = (WatchListDataTemplate) parent.getItemAtPosition(position);
                if (selectedDataTemplate != null) {

                    if (selectedDataTemplate.getTemplateName().equalsIgnoreCase(getResources().getString(R.string.R737))) {
                        showCreateNewSymbolListDialog();

                    } else if (selectedDataTemplate.getTemplateName().equalsIgnoreCase(getResources().getString(R.string.R738))) {
                        // The delete dialog targets the current watchlist template.
                        WatchListDataTemplate currentTemplate = dataTemplatesManager != null ? dataTemplatesManager.getCurrentWatchListDataTemplate() : null;
                        if (currentTemplate != null) {
                            String delete_Message = UtilityClass.msgFormat(getResources().getString(R.string.R1164), currentTemplate.toString());
                            showDeleteTemplateDialog(currentTemplate, getResources().getString(com.fenronix.R.string.app_name), delete_Message);
                        }

                    } else {

                        if (dataTemplatesManager != null && dataTemplatesManager.getCurrentWatchListDataTemplate() != null) {

                            if (!selectedDataTemplate.getTemplateName().equalsIgnoreCase(dataTemplatesManager.getCurrentWatchListDataTemplate().getTemplateName())) {
                                if (sharedPreferences != null) {
                                    sharedPreferences.edit().putString(getResources().getString(R.string.last_selected_data_template), selectedDataTemplate.getTemplateName()).commit();
                                }
                                SelectDataTemplate(selectedDataTemplate);
                            }
                        } else {
                            if (sharedPreferences != null) {
                                sharedPreferences.edit().putString(getResources().getString(R.string.last_selected_data_template), selectedDataTemplate.getTemplateName()).commit();
                            }
                            SelectDataTemplate(selectedDataTemplate);

                        }
                    }

                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Counts every selection callback for the spinner listener; it is never reset, so only the
     * first callback is skipped.
     */
    int selectCount = 0;

    /**
     * Template events on the creating thread. what 1 comes from templateChangedListerner, and
     * Remove drops the entry, saves local templates and selects a new one, while Refresh rebuilds.
     * what 2 comes from dataTemplateChangedListerner and only handles Refresh.
     */
    public Handler templateHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            DataTemplateActionEventArgs eventArgs = (DataTemplateActionEventArgs) msg.obj;

            if (msg.what == 1) {
                Log.i("Check", "TemplateChanged");
                if (eventArgs.getActionType() == DataTemplateActionType.Remove) {
                    // Removes only the first case-insensitive name match. The break also ends the
                    // loop before it continues over a list changed during iteration, which would
                    // throw ConcurrentModificationException.
                    for (WatchListDataTemplate template : templateSymbolList) {
                        if (eventArgs.getInfo().getTemplate().getTemplateName().equalsIgnoreCase(template.getTemplateName())) {
                            templateSymbolList.remove(template);
                            break;
                        }
                    }
                    if (sharedPreferences != null && dataTemplatesManager != null) {
                        if (gsonObject == null) {
                            gsonObject = new Gson();
                        }

                        sharedPreferences.edit().putString(getString(R.string.local_data_template), gsonObject.toJson(dataTemplatesManager.getLocalTemplates())).commit();
                    }

                    dataTemplateAdapter.notifyDataSetChanged();

                    // After a removal, the first spinner entry is selected if it is a real
                    // template. If it is one of the Default entries, no templates are left, and
                    // the watchlist is cleared through SelectDataTemplate(null).
                    WatchListDataTemplate selectedTemplate = (WatchListDataTemplate) spTemplateSymbolList.getItemAtPosition(0);

                    if (selectedTemplate != null && selectedTemplate.getTemplateType() != DataTemplateType.Default) {
                        spTemplateSymbolList.setSelection(0);
                    } else {
                        SelectDataTemplate(null);
                    }
                } else if (eventArgs.getActionType() == DataTemplateActionType.Refresh) {
                    RefreshTemplate();
                }

            } else if (msg.what == 2) {
                Log.i("Check", "DataTemplateChanged");
                if (eventArgs.getActionType() == DataTemplateActionType.Refresh) {
                    RefreshTemplate();
                }
            }
        }

    };

    /**
     * Posts template-list events to templateHandler as what 1, so the spinner list is only changed
     * on that Handler's thread.
     */
    @SuppressWarnings("rawtypes")

    private GenericEventListener templateChangedListerner = new GenericEventListener() {

        @Override
        public void eventTriggered(Object sender, Event e) {

            DataTemplateActionEventArgs args = (DataTemplateActionEventArgs) e;

            Message msg = templateHandler.obtainMessage();

            msg.what = 1;

            msg.obj = args;

            templateHandler.sendMessage(msg);

        }
    };

    /**
     * Posts data-template events to templateHandler as what 2.
     */
    @SuppressWarnings("rawtypes")

    private GenericEventListener dataTemplateChangedListerner = new GenericEventListener() {

        @Override
        public void eventTriggered(Object sender, Event e) {

            DataTemplateActionEventArgs args = (DataTemplateActionEventArgs) e;

            Message msg = templateHandler.obtainMessage();

            msg.what = 2;

            msg.obj = args;

            templateHandler.sendMessage(msg);

        }
    };

    /**
     * Posts order-status events to handlerTest as what 4, where rejected or cancelled orders
     * produce a toast.
     */
    @SuppressWarnings("rawtypes")

    private GenericEventListener OrderStatusChangedListener = new GenericEventListener() {

        @Override
        public void eventTriggered(Object sender, Event e) {

            Log.i("TradeTicket", "OrderStatusChangedListener");

            OrderStatusEventArgs args = (OrderStatusEventArgs) e;

            Message msg = handlerTest.obtainMessage();

            msg.what = 4;

            msg.obj = args;

            handlerTest.sendMessage(msg);

        }
    };

    /**
     * Posts only positions with status Executed, as what 5.
     */
    @SuppressWarnings("rawtypes")

    private GenericEventListener PositionStatusChangedListener = new GenericEventListener() {

        @Override
        public void eventTriggered(Object sender, Event e) {

            Log.i("TradeTicket", "PositionStatusChangedListener");

            PositionStatusEventArgs args = (PositionStatusEventArgs) e;

            if (args.getStatus() == OrderStatus.Executed) {

                Message msg = handlerTest.obtainMessage();

                msg.what = 5;

                msg.obj = args;

                handlerTest.sendMessage(msg);

            }

        }
    };


    /**
     * Posts each price update as what 2. handlerTest redraws only the matching visible detail row,
     * not the whole list.
     */
    @SuppressWarnings("rawtypes")

    private GenericEventListener priceUpdatedListener = new GenericEventListener() {

        public void eventTriggered(Object sender, Event e) {

            PriceUpdateEventArgs args = (PriceUpdateEventArgs) e;

            Message msg = handlerTest.obtainMessage();

            msg.what = 2;

            msg.obj = args;

            handlerTest.sendMessage(msg);


        }


    };

    /**
     * Posts what 1 with no payload; handlerTest then rebuilds both adapters from the symbol
     * manager.
     */
    @SuppressWarnings("rawtypes")

    private GenericEventListener symbolChangedListener = new GenericEventListener() {

        @Override
        public void eventTriggered(Object o, Event event) {

            EventArgs args = (EventArgs) event;

            Message msg = handlerTest.obtainMessage();

            msg.what = 1;

            handlerTest.sendMessage(msg);

        }
    };

    /**
     * Posts session changes as what 3, redrawing the matching visible row of symbolList.
     */
    private GenericEventListener sessionChangedListener = new GenericEventListener() {

        public void eventTriggered(Object sender, Event e) {

            SessionChangedEventArgs args = (SessionChangedEventArgs) e;

            Message msg = handlerTest.obtainMessage();

            msg.what = 3;

            msg.obj = args;

            handlerTest.sendMessage(msg);

        }


    };

    /**
     * Main dispatch for adapter events on the thread that created it: 1 rebuilds the lists, 2
     * redraws a detail row on a price update, 3 redraws a symbol row on a session change, and 4
     * reports rejected or cancelled orders.
     */
    private final Handler handlerTest = new Handler() {

        @Override

        public void handleMessage(Message msg) {

            Log.i("WatchList", "Handler Test");

            if (msg.what == 1) {

                setWatchListAdapter();

            } else if (msg.what == 2) {


                PriceUpdateEventArgs args = (PriceUpdateEventArgs) msg.obj;

                // Price updates are applied only while connected.
                if (communicatorAdapter != null && communicatorAdapter.getConnected()) {

                    // Only rows currently on screen are searched, matching item codes
                    // case-insensitively. A symbol outside the visible range is picked up when its
                    // row is bound later.
                    int start = detailList.getFirstVisiblePosition();

                    int end = detailList.getLastVisiblePosition();

                    for (int i = start; i <= end; i++) {

                        Symbol symbol = (Symbol) detailList.getItemAtPosition(i);

                        if (symbol.getItemCode().equalsIgnoreCase(args.getSymbol().getItemCode())) {

                            // Child views are indexed from the first visible row. Example: with
                            // start 4, position 6 is child 2.
                            View view = detailList.getChildAt(i - start);

                            // The adapter is passed the existing child as the view to reuse, and
                            // its return value is dropped. The row changes on screen only if the
                            // adapter writes into that view.
                            detailList.getAdapter().getView(i, view, detailList);

                            break;

                        }

                    }

                }

            } else if (msg.what == 3) {

                SessionChangedEventArgs args = (SessionChangedEventArgs) msg.obj;

                // Same visible-row lookup as the price branch, but on symbolList and with no
                // connection check.
                int start = symbolList.getFirstVisiblePosition();

                int end = symbolList.getLastVisiblePosition();

                for (int i = start; i <= end; i++) {

                    Symbol symbol = (Symbol) symbolList.getItemAtPosition(i);

                    if (symbol.getItemCode().equalsIgnoreCase(args.getSymbol().getItemCode())) {

                        View view = symbolList.getChildAt(i - start);

                        symbolList.getAdapter().getView(i, view, symbolList);

                        break;

                    }

                }


            } else if (msg.what == 4) {

                Log.i("CustomLogout", "***************Order Statuc Changed Listener***************************");

                OrderStatusEventArgs args = (OrderStatusEventArgs) msg.obj;

                // Only Rejected and Cancelled statuses produce a toast, which combines the order's
                // pending id, item code and a message.
                if (args.getStatus() == OrderStatus.Rejected || args.getStatus() == OrderStatus.Cancelled) {
                    UtilityClass.showToastMessage(WatchListActivity.this, " #" + args.getOrder().getPendingId() + " " + args.getOrder().getItemCode() + getResources().getString(R.string.R1141));

                }

            }

        }
    };


}
