/*
 * Runs the sign-in screen of the trading client. It prepares the process-wide CommunicatorAdapter
 * and the stored connection defaults, lets the user choose live or demo mode and edit that mode's
 * server and port, and submits a user name and password. The mode is kept in SharedPreferences
 * under is_live, and every screen refresh, settings edit and login reads it to choose between the
 * live_* keys and the plain server, port and credential keys. Adapter events for login and
 * connection results become numbered Handler messages, which lead either to an error or update
 * dialog or to userLoggedIn, which saves credentials and opens the next screen. Listeners are
 * attached in onCreate and onStart and detached in onStop, onDestroy and after a successful login.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Errors.ServerError;
import fenroNix.Amp.Login.AmpLoginInfoMessage;
import fenroNix.Amp.Login.AmpLoginResponse;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Net.Client.MessageEventArgs;
import fenroNix.Trading.Connection.ConnectionAttemptEventArgs;
import fenroNix.Trading.Connection.NetworkFailureEventArgs;
import fenroNix.Trading.Data.SubscribeSymbolEventArgs;
import fenroNix.Trading.Localization.AppLocalizer;
import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.Settings.ApplicationConfiguration;
import fenroNix.Trading.Settings.ApplicationConstantsBase;
import fenroNix.Trading.Templates.DataTemplatesManager;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Utils.Tuple;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brilaria.applicationconfiginfo.GetApplicationConfigInfo;
import com.brilaria.ax1traderClient.R;
import com.brilaria.binaryoptiontrader.BOTraderActivity;
import com.brilaria.chartfeature.BusinessLogicalBinder;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.enduserlicenseagreement.EULA;
import com.brilaria.managesymbolandfield.FieldsPOJO;
import com.brilaria.networkcheck.NetworkCheckUtil;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.LoginInfo;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;
import java.util.Map;

/**
 * The unchecked warning comes from casting Handler message objects back to Tuple<Object,
 * MessageEventArgs> in handleMessage.
 */
@SuppressWarnings({"unchecked", "ConstantConditions"})
public class LoginActivity extends AppBaseActivity implements View.OnClickListener {
    // The first LoginActivity in the process creates this adapter and stores it in
    // ApplicationConstants, and later instances fetch it from there. Server, port and credentials
    // set on it here are therefore seen by any code that reads
    // ApplicationConstants.getCurrent().getAdapter().
    private CommunicatorAdapter communicationAdapter = null;
    // Progress dialog shown when a login is submitted. The handler branches for login failure,
    // login response and connection complete always dismiss it. The attempt-failed and
    // network-failure branches dismiss it only when they also show the failure alert.
    private ProgressDialog mDialog;
    // Holds the alert this screen built most recently. Each new alert replaces it, and callers
    // show it only when it is not already showing.
    private Dialog alertDialog;
    private SharedPreferences sharedPreferences;
    // Editor reused by several methods. Each use starts with a fresh edit() and ends with a
    // synchronous commit(), so values are on disk before the next read of sharedPreferences.
    private SharedPreferences.Editor prefereceEditor;
    private static final String TAG = "LoginActivity";
    // Created only together with a new adapter, and then registered on ApplicationConstants as the
    // watchlist template manager.
    private DataTemplatesManager templatesManager;
    // Holds the sender and event of the last login-failure or login-response message. obj2 is the
    // MessageEventArgs passed on to OnLoginFailed or OnLoginSuccess.
    private Tuple<Object, MessageEventArgs> tuple;
    // GetErrorCodeFromLoginResponse sets this to the server's message text when the error code is
    // UpdatesAvailable or UnSupportedVersion, and showVersionUpdateDialog opens it as the download
    // link. It stays null until such a code has been seen.
    private String webURL;
    private Intent intent;


    // ButterKnife.bind in onCreate fills these views from whichever layout was inflated. None is
    // marked optional, so both layouts must contain every id listed here or binding fails.
    @BindView(R.id.linearContent)
    LinearLayout linearContent;
    @BindView(R.id.tabhost)
    TabHost tabHost;
    @BindView(R.id.view_vertical_divider)
    View viewVerticalDivider;
    @BindView(R.id.ll_demo_account_holder)
    LinearLayout llDemoAccountHolder;
    @BindView(R.id.img_logo)
    ImageView logoImage;
    @BindView(R.id.img_setting)
    ImageView settingImage;
    @BindView(R.id.ed_domain_name)
    EditText domainNameEditText;
    @BindView(R.id.ed_domain_port)
    EditText domainPortEditText;
    @BindView(R.id.btn_ok)
    Button okButton;
    @BindView(R.id.btn_reset)
    Button resetButton;
    @BindView(R.id.btn_login)
    Button loginButton;
    @BindView(R.id.ed_password)
    EditText passwordEditText;
    @BindView(R.id.ed_user_name)
    EditText usernameEditText;
    @BindView(R.id.tv_demo_account)
    TextView demoAccountText;
    @BindView(R.id.img_demo_account)
    ImageView demoAccountImage;
    @BindView(R.id.tv_live)
    TextView liveText;

    @BindView(R.id.tv_demo)
    TextView demoText;
    @BindView(R.id.img_open_live_account)
    ImageView openLiveAccountImage;
    @BindView(R.id.tv_open_live_account)
    TextView openLiveAccountText;
    @BindView(R.id.img_language)
    ImageView languageImage;
    @BindView(R.id.tv_language)
    TextView languageText;
    @BindView(R.id.tv_app_version)
    TextView appVerion;
    @BindView(R.id.linear_layout_toggle)
    LinearLayout toggleLayout;
    @BindView(R.id.linear_layout_modules_holder)
    LinearLayout modulesHolderLayout;
    @BindView(R.id.linear_layout_connection_setting_holder)
    LinearLayout connectionSettingLayout;
    @BindView(R.id.linear_layout_login_holder)
    LinearLayout loginLayout;
    @BindView(R.id.ll_language_holder)
    LinearLayout llLangaugeHolder;
    @BindView(R.id.linear_layout_open_live_account_holder)
    LinearLayout linearLayoutOpenLiveAccountOption;

    @BindView(R.id.txtPrivacyPolicy)
    TextView txtPrivacyPolicy;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.check_box_remember_me)
    CheckBox rememberMeCheckbox;
    @BindView(R.id.txt_remember_me)
    TextView txtRememberMe;
    @BindView(R.id.txt_label_user_name)
    TextView txtLabelUserName;
    @BindView(R.id.txt_label_password)
    TextView txtLabelPassword;

    // True while the connection-settings panel replaces the login panel. The settings icon toggles
    // it, and the OK button clears it after saving.
    boolean isSetting = false;
    // In-memory copy of the chosen mode. Login, reset, OK and screen refresh all read the
    // persisted is_live preference instead, which ChangeTabLiveDemoSelection writes.
    boolean isLive = false;
    // Tab tags. onTabChanged compares the current tag with liveTab ignoring case, and
    // updateScreenChanges selects tabs by these tags.
    String liveTab = "Live";
    String demoTab = "Demo";

    // Used only to build the default field list that is written to the field_list preference when
    // that key is absent.
    private ArrayList<FieldsPOJO> fieldsArrayList;
    private SharedPreferences sharedPreferencesRateTheApp;
    // Elapsed-realtime milliseconds of the last accepted login click. Starting at 0 lets the first
    // click through once the device has been up longer than CLICK_INTERVAL.
    private long mLastClickTime = 0;


    // Sets up shared state in a fixed order: views and tabs, then the process-wide adapter, then
    // event listeners, then default preferences, and last the adapter's first server settings.
    // Those settings read the preference keys seeded just before them, so the seeding must stay
    // ahead of them.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform requires window features to be requested before any content view is set, so
        // this must stay above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // dual_option picks the tabbed layout. The same flag later selects the screenArrangement
        // branch, the live-account target and whether tabs are switched in updateScreenChanges.
        if (!getResources().getBoolean(R.bool.dual_option)) {
            setContentView(R.layout.login_activity);
        } else {
            setContentView(R.layout.login_activity_option);
        }
        // Binding must come after setContentView, because it looks the annotated views up in the
        // layout that was just inflated.
        ButterKnife.bind(this);
        Log.d("BUILD", "onCreate: " + getApplicationContext().getPackageName());
        // A TabHost taken from a layout by id needs setup() before tabs can be added to it.
        tabHost.setup();

        // Both tabs get blank content from EmptyTabFactory. The tabs act only as a live/demo
        // switch, and their labels are built from two resource strings joined by a space.
        TabHost.TabSpec spec = tabHost.newTabSpec(liveTab);
        spec.setContent(new EmptyTabFactory());
        spec.setIndicator(getResources().getString(R.string.R417) + " " + getResources().getString(R.string.R12));
        tabHost.addTab(spec);

        spec = tabHost.newTabSpec(demoTab);
        spec.setContent(new EmptyTabFactory());
        spec.setIndicator(getResources().getString(R.string.R416) + " " + getResources().getString(R.string.R12));
        tabHost.addTab(spec);


        // Styles each tab indicator: selector background, 15 px margins on every side, and height
        // cut by a factor of 1.6 with truncation, so an indicator 120 px high becomes 75 px. The
        // title text is white at the bo_content_small size, read as raw pixels.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            View view = tabHost.getTabWidget().getChildTabViewAt(i);
            view.setBackgroundResource(R.drawable.tab_indicator_selector);
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(15, 15, 15, 15);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = (int) (layoutParams.height / 1.6);
            view.requestLayout();

            // android.R.id.title is the text view inside the default tab indicator. The cast
            // assumes that view exists in each indicator.
            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setTextColor(ContextCompat.getColor(this, R.color.white));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.bo_content_small));
        }

        // Fires only when the selected tab changes. It sets isLive from the new tag, turns every
        // title white, turns the current one black, then saves the mode and refreshes the screen
        // through ChangeTabLiveDemoSelection.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                if (tabHost.getCurrentTabTag().equalsIgnoreCase(liveTab)) {
                    isLive = true;
                } else {
                    isLive = false;
                }

                for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {

                    TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
                    tv.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.white));
                }
                // Must run after the loop above, which turned every title white, so the selected
                // tab ends black.
                makeCurrentTabSelection();
                ChangeTabLiveDemoSelection(isLive);
            }
        });

        logoImage.setImageResource(UtilityClass.getAppLauncherIcon(this));

        // Shows the version name with a leading "v", the same value later sent as the product
        // version on login.
        appVerion.setText("v" + GetApplicationConfigInfo.getApplicationVersionName(this));
        // One input filter is shared by the user name, domain and port fields. The password field
        // is left without it.
        final InputFilter filter = UtilityClass.getInputFilter(this);
        usernameEditText.setFilters(new InputFilter[]{filter});
        domainNameEditText.setFilters(new InputFilter[]{filter});
        domainPortEditText.setFilters(new InputFilter[]{filter});


        // First sizing pass for the current display. onConfigurationChanged repeats it when the
        // configuration changes.
        screenArrangement();
        // A new EULA object is created and asked to show its dialog on every onCreate. Whether the
        // dialog really appears again is decided inside EULA.
        if (getResources().getBoolean(R.bool.enable_end_use_license_agreement)) {
            EULA eula = new EULA(LoginActivity.this);
            eula.showCustomEULADialog();
        }

        // Only the single layout in binary-trader mode swaps the label and settings icons for the
        // binary-option set.
        if (!getResources().getBoolean(R.bool.dual_option) && getResources().getBoolean(R.bool.enable_binary_trader_mode)) {
            txtLabelUserName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bo_username, 0, 0, 0);
            txtLabelPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bo_password, 0, 0, 0);
            settingImage.setImageResource(R.drawable.bo_settings);
        }

        // Every one of these click targets is handled by onClick, which switches on the view id.
        // The privacy-policy text is handled separately through @OnClick.
        liveText.setOnClickListener(this);
        demoText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        settingImage.setOnClickListener(this);
        openLiveAccountImage.setOnClickListener(this);
        openLiveAccountText.setOnClickListener(this);
        demoAccountImage.setOnClickListener(this);
        demoAccountText.setOnClickListener(this);
        languageImage.setOnClickListener(this);
        languageText.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        llLangaugeHolder.setOnClickListener(this);
        llDemoAccountHolder.setOnClickListener(this);
        linearLayoutOpenLiveAccountOption.setOnClickListener(this);
        txtRememberMe.setOnClickListener(this);

        // No current ApplicationConstants means this is the first login screen in the process. It
        // installs a fresh constants object and copies the product name and financial rules from
        // resources before any adapter exists.
        if (ApplicationConstants.getCurrent() == null) {
            ApplicationConstantsBase.SetCurrentApplicationConstant(new ApplicationConstants(), false);
            ApplicationConfiguration.setProductName(getResources().getString(R.string.product_name));
            ApplicationConfiguration.FinancialRequestRules.setMinimumBalance(getResources().getInteger(R.integer.minimumbalance));
            ApplicationConfiguration.FinancialRequestRules.setCanWithdrawFloatingPL(getResources().getBoolean(R.bool.canwithdrawfloating_pl));

            // The adapter and the template manager are created together and both registered on the
            // new constants object, so later screens can reach them through getCurrent().
            if (communicationAdapter == null) {
                communicationAdapter = new CommunicatorAdapter();
                templatesManager = new DataTemplatesManager();
                ApplicationConstants.getCurrent().setWatchlistTemplateManager(templatesManager);
                ApplicationConstants.getCurrent().setAdapter(communicationAdapter);


            }
        } else {
            // A later instance, for example one created after returning from another screen,
            // reuses the adapter that is already registered and so keeps its connection state.
            communicationAdapter = ApplicationConstants.getCurrent().getAdapter();
        }
        //Subscribe Events: each login screen listens itself, also one made anew in the same process (after a
        // language change), and stops listening in onDestroy
        communicationAdapter.removeSubscribeSymbol(SubscribeSymbolListener, CommunicatorAdapter.SubscribeSymbol);
        // Removing before adding leaves exactly one registration of this instance's listener, even
        // when the same listener is already attached.
        communicationAdapter.addSubscribeSymbol(SubscribeSymbolListener, CommunicatorAdapter.SubscribeSymbol);

        communicationAdapter.removeLoginResponse(loginResponseListener, CommunicatorAdapter.LoginResponse);
        communicationAdapter.addLoginResponse(loginResponseListener, CommunicatorAdapter.LoginResponse);

        communicationAdapter.removeLoginFailed(loginFailedListener, CommunicatorAdapter.LoginFailed);
        communicationAdapter.addLoginFailed(loginFailedListener, CommunicatorAdapter.LoginFailed);

        communicationAdapter.removeConnectionComplete(ConnectionCompleteListener, CommunicatorAdapter.ConnectionComplete);
        communicationAdapter.addConnectionComplete(ConnectionCompleteListener, CommunicatorAdapter.ConnectionComplete);

        communicationAdapter.removeConnectionAttemptFailed(ConnectionAttemptFailedListener, CommunicatorAdapter.ConnectionAttemptFailed);
        communicationAdapter.addConnectionAttemptFailed(ConnectionAttemptFailedListener, CommunicatorAdapter.ConnectionAttemptFailed);

        communicationAdapter.removeNetworkFailure(NetworkFailureListener, CommunicatorAdapter.NetworkFailure);
        communicationAdapter.addNetworkFailure(NetworkFailureListener, CommunicatorAdapter.NetworkFailure);

        // The preference file is opened lazily in several places (onCreate, onClick,
        // updateScreenChanges, userLoggedIn), so each of them works no matter which runs first.
        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences(getResources().getString(R.string.login_server_details), Context.MODE_PRIVATE);
        }
        // Binary-trader mode is only ever switched on here, never switched off.
        if (getResources().getBoolean(R.bool.enable_binary_trader_mode)) {
            ApplicationConstants.getCurrent().setIsBinaryTrader(true);
        }

        // Reseeds the demo server and port when the name key is missing, the name is blank after
        // trimming, or the stored port is 0 or less. For example, a name of "  " or a port of 0
        // left by the settings OK button both bring back the resource defaults.
        if (!sharedPreferences.contains(getResources().getString(R.string.server_name)) || sharedPreferences.getString(getResources().getString(R.string.server_name), "").trim().length() <= 0 || sharedPreferences.getInt(getResources().getString(R.string.port_number), 0) <= 0) {
            prefereceEditor = sharedPreferences.edit();
            prefereceEditor.putString(getResources().getString(R.string.server_name), getResources().getString(R.string.default_server_name));
            prefereceEditor.putInt(getResources().getString(R.string.port_number), Integer.parseInt(getResources().getString(R.string.default_port_number)));
            prefereceEditor.commit();
        }

        // Same repair for the live server and port, using the live default resources.
        if (!sharedPreferences.contains(getResources().getString(R.string.live_server_name)) || sharedPreferences.getString(getResources().getString(R.string.live_server_name), "").trim().length() <= 0 || sharedPreferences.getInt(getResources().getString(R.string.live_port_number), 0) <= 0) {
            prefereceEditor = sharedPreferences.edit();
            prefereceEditor.putString(getResources().getString(R.string.live_server_name), getResources().getString(R.string.default_live_server_name));
            prefereceEditor.putInt(getResources().getString(R.string.live_port_number), Integer.parseInt(getResources().getString(R.string.default_live_port_number)));
            prefereceEditor.commit();
        }

        // The display and notification flags below are written only when their key is absent, so a
        // value the user already chose is never overwritten here.
        if (!sharedPreferences.contains(getResources().getString(R.string.is_large_text_required))) {
            SharedPreferences.Editor prefereceEditor = sharedPreferences.edit();
            prefereceEditor.putBoolean(getResources().getString(R.string.is_large_text_required), getResources().getBoolean(R.bool.large_text_format_option));
            prefereceEditor.commit();
        }
        if (!sharedPreferences.contains(getResources().getString(R.string.lite_view_mode_enabled))) {
            SharedPreferences.Editor prefereceEditor = sharedPreferences.edit();
            prefereceEditor.putBoolean(getResources().getString(R.string.lite_view_mode_enabled), true);
            prefereceEditor.commit();
        }
        if (!sharedPreferences.contains(getResources().getString(R.string.enable_application_notification))) {
            SharedPreferences.Editor prefereceEditor = sharedPreferences.edit();
            prefereceEditor.putBoolean(getResources().getString(R.string.enable_application_notification), true);
            prefereceEditor.commit();
        }
        // Writes the default field list as JSON via Gson the first time only. Later edits to the
        // stored list survive every restart of this screen.
        if (!sharedPreferences.contains(getResources().getString(R.string.field_list))) {
            fieldsArrayList = UtilityClass.getDefaultFieldList();
            Gson gson = new Gson();
            String json = gson.toJson(fieldsArrayList);
            SharedPreferences.Editor sharedPrefEditor = sharedPreferences.edit();
            sharedPrefEditor.putString(getResources().getString(R.string.field_list), json);
            sharedPrefEditor.commit();

        }

        // At startup the adapter always gets the demo server and port, whatever is_live holds. The
        // login click sets the mode-specific values again before connecting.
        communicationAdapter.setServer(sharedPreferences.getString(getResources().getString(R.string.server_name), getResources().getString(R.string.default_server_name)));
        // The cast to short keeps the low 16 bits, so a stored port of 40000 becomes -25536.
        communicationAdapter.setPort((short) sharedPreferences.getInt(getResources().getString(R.string.port_number), Integer.parseInt(getResources().getString(R.string.default_port_number))));
        communicationAdapter.setProductName(getResources().getString(R.string.product_name));
        communicationAdapter.setProductVersion(GetApplicationConfigInfo.getApplicationVersionName(this));
        // Copied into a static flag that other code reads when formatting numbers.
        UtilityClass.isThousandSeparatorEnabled = getResources().getBoolean(R.bool.thousand_separator_enable);
        Intent startIntent = getIntent();
        // finish() only asks for the activity to close. The remaining steps of onCreate still run
        // before it goes away.
        if (startIntent.getStringExtra("EXIT") != null) {
            finish();
        }
        // An action_url extra in the launching intent is opened in a browser right away.
        if (startIntent.hasExtra("action_url"))
            UtilityClass.openInBrowser(this, startIntent.getStringExtra("action_url"));

        txtPrivacyPolicy.setPaintFlags(txtPrivacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    // ButterKnife wires this handler, which opens the privacy-policy resource URL through
    // UtilityClass.customBrowser.
    @OnClick(R.id.txtPrivacyPolicy)
    public void onClickPrivacyPolicy(View view) {
        UtilityClass.customBrowser(this, getString(R.string.privacy_policy_url));
    }

    // Returns a new blank View for every tab, because the tabs only switch modes and never show
    // their own content.
    private class EmptyTabFactory implements TabHost.TabContentFactory {
        @Override
        public View createTabContent(String tag) {
            return new View(LoginActivity.this);
        }
    }

    // Colors the selected tab's title black. Callers must first reset all titles to white, or the
    // previously selected tab stays black.
    private void makeCurrentTabSelection() {
        TextView tv = (TextView) tabHost.getCurrentTabView().findViewById(android.R.id.title);
        tv.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    // Puts back the connection listeners that onStop removed, so connection results are handled
    // only while the screen is started.
    @Override
    protected void onStart() {
        super.onStart();
        communicationAdapter.removeConnectionComplete(ConnectionCompleteListener, CommunicatorAdapter.ConnectionComplete);
        communicationAdapter.addConnectionComplete(ConnectionCompleteListener, CommunicatorAdapter.ConnectionComplete);
        communicationAdapter.removeConnectionAttemptFailed(ConnectionAttemptFailedListener, CommunicatorAdapter.ConnectionAttemptFailed);
        communicationAdapter.addConnectionAttemptFailed(ConnectionAttemptFailedListener, CommunicatorAdapter.ConnectionAttemptFailed);
    }

    // Refreshes mode, credentials and option visibility from preferences each time the screen
    // comes back, for example after registration or a language change.
    @Override
    protected void onResume() {
        super.onResume();
        makeCurrentTabSelection();
        updateScreenChanges();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    // Only the connection listeners are detached here. Login response and failure listeners stay
    // attached, so a login result that arrives while the screen is stopped still reaches the
    // handler.
    @Override
    protected void onStop() {
        super.onStop();
        communicationAdapter.removeConnectionComplete(ConnectionCompleteListener, CommunicatorAdapter.ConnectionComplete);
        communicationAdapter.removeConnectionAttemptFailed(ConnectionAttemptFailedListener, CommunicatorAdapter.ConnectionAttemptFailed);
    }

    // Removes all six listeners of this instance from the shared adapter, which outlives the
    // activity.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        communicationAdapter.removeSubscribeSymbol(SubscribeSymbolListener, CommunicatorAdapter.SubscribeSymbol);
        communicationAdapter.removeLoginResponse(loginResponseListener, CommunicatorAdapter.LoginResponse);
        communicationAdapter.removeLoginFailed(loginFailedListener, CommunicatorAdapter.LoginFailed);
        communicationAdapter.removeConnectionComplete(ConnectionCompleteListener, CommunicatorAdapter.ConnectionComplete);
        communicationAdapter.removeConnectionAttemptFailed(ConnectionAttemptFailedListener, CommunicatorAdapter.ConnectionAttemptFailed);
        communicationAdapter.removeNetworkFailure(NetworkFailureListener, CommunicatorAdapter.NetworkFailure);
    }

    // When the activity receives configuration changes itself, the percentage-based sizes are
    // worked out again for the new screen dimensions.
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        screenArrangement();
    }

    // Sizes views from the display's pixel size, choosing a block by orientation (width greater
    // than height counts as landscape) and by width bucket: under 480, 480 to 799, and 800 or
    // more. All sizes are integer percentages, so results are truncated. The width and height are
    // also copied into static fields of UtilityClass for other code to use.
    public void screenArrangement() {

        if (!getResources().getBoolean(R.bool.dual_option)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            UtilityClass.width = width;
            UtilityClass.height = height;
            // A square screen, where width equals height, falls into the portrait branch.
            if (width > height) {
                if (width < 480) {
                    logoImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 15) / 100, (width * 15) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0));
                    toggleLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 70) / 100, (height * 8) / 100, 5, -1, Gravity.CENTER, 0));
                    loginButton.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 70) / 100, (height * 8) / 100, 5, -1, Gravity.CENTER, 0));
                    modulesHolderLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 70) / 100, (height * 35) / 100, 5, -1, Gravity.CENTER, 0));
                    connectionSettingLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 70) / 100, (height * 50) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0));
                    loginLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 70) / 100, (height * 50) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0));
                    openLiveAccountImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 5) / 100, (height * 7) / 100, 4, -1, Gravity.CENTER, 0));
                    demoAccountImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 5) / 100, (height * 7) / 100, 4, -1, Gravity.CENTER, 0));
                    languageImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 5) / 100, (height * 7) / 100, 4, -1, Gravity.CENTER, 0));
                } else if (width >= 480 && width < 800) {
                    logoImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 15) / 100, (width * 15) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0));
                    toggleLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 70) / 100, (height * 8) / 100, 5, -1, Gravity.CENTER, 0));
                    loginButton.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 70) / 100, (height * 8) / 100, 5, -1, Gravity.CENTER, 0));
                    connectionSettingLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 70) / 100, (height * 35) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0));
                    loginLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 70) / 100, (height * 35) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0));
                    modulesHolderLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 70) / 100, -2, 5, -1, Gravity.CENTER, 0));
                    openLiveAccountImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 8) / 100, (height * 10) / 100, 0, -1, Gravity.CENTER, 0));
                    demoAccountImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 8) / 100, (height * 10) / 100, 0, -1, Gravity.CENTER, 0));
                    languageImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 8) / 100, (height * 10) / 100, 0, -1, Gravity.CENTER, 0));
                } else if (width >= 800) {
                    // Example for a 1280x720 landscape screen: the logo is (1280*12)/100 = 153 px
                    // square, and the toggle and login button are (1280*70)/100 = 896 px wide and
                    // (720*7)/100 = 50 px high.
                    logoImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 12) / 100, (width * 12) / 100, (height * 2) / 100, -1, Gravity.CENTER, 0));
                    toggleLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 70) / 100, (height * 7) / 100, 13, -1, Gravity.CENTER, 0));
                    loginButton.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 70) / 100, (height * 7) / 100, 13, -1, Gravity.CENTER, 0));
                    connectionSettingLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 70) / 100, (height * 35) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0));
                    loginLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 70) / 100, (height * 35) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0));
                    modulesHolderLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 70) / 100, -2, 5, -1, Gravity.CENTER, 0));
                    openLiveAccountImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 8) / 100, (height * 10) / 100, 16, -1, Gravity.CENTER, 0));
                    demoAccountImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 8) / 100, (height * 10) / 100, 16, -1, Gravity.CENTER, 0));
                    languageImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 8) / 100, (height * 10) / 100, 16, -1, Gravity.CENTER, 0));
                }
            } else {

                // Portrait widths use larger width percentages. For a 720x1280 screen, the middle
                // bucket below gives a logo of (720*21)/100 = 151 px and a login button 576 px
                // wide and (1280*6)/100 = 76 px high.
                if (width < 480) {
                    logoImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 21) / 100, (width * 21) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0));
                    toggleLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 80) / 100, (height * 6) / 100, 5, -1, Gravity.CENTER, 0));
                    loginButton.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 80) / 100, (height * 6) / 100, 5, -1, Gravity.CENTER, 0));
                    modulesHolderLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 80) / 100, -2, 5, -1, Gravity.CENTER, 0));
                    connectionSettingLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 80) / 100, (height * 30) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0));
                    loginLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 80) / 100, (height * 30) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0));
                    openLiveAccountImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 5) / 100, (height * 5) / 100, 4, -1, Gravity.CENTER, 0));
                    demoAccountImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 5) / 100, (height * 5) / 100, 4, -1, Gravity.CENTER, 0));
                    languageImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 5) / 100, (height * 5) / 100, 4, -1, Gravity.CENTER, 0));
                } else if (width >= 480 && width < 800) {
                    logoImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 21) / 100, (width * 21) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0));
                    toggleLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 80) / 100, (height * 6) / 100, 5, -1, Gravity.CENTER, 0));
                    loginButton.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 80) / 100, (height * 6) / 100, 5, -1, Gravity.CENTER, 0));
                    connectionSettingLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 80) / 100, (height * 25) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0));
                    loginLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 80) / 100, (height * 25) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0));
                    modulesHolderLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 80) / 100, -2, 5, -1, Gravity.CENTER, 0));
                    openLiveAccountImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 8) / 100, (height * 8) / 100, 0, -1, Gravity.CENTER, 0));
                    demoAccountImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 8) / 100, (height * 8) / 100, 0, -1, Gravity.CENTER, 0));
                    languageImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 8) / 100, (height * 8) / 100, 0, -1, Gravity.CENTER, 0));
                } else if (width >= 800) {
                    logoImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 17) / 100, (width * 17) / 100, (height * 2) / 100, -1, Gravity.CENTER, 0));
                    toggleLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 80) / 100, (height * 5) / 100, 13, -1, Gravity.CENTER, 0));
                    loginButton.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 80) / 100, (height * 5) / 100, 13, -1, Gravity.CENTER, 0));
                    connectionSettingLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 80) / 100, (height * 25) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0));
                    loginLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 80) / 100, (height * 25) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0));
                    modulesHolderLayout.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 80) / 100, -2, 5, -1, Gravity.CENTER, 0));
                    openLiveAccountImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 8) / 100, (height * 8) / 100, 16, -1, Gravity.CENTER, 0));
                    demoAccountImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 8) / 100, (height * 8) / 100, 16, -1, Gravity.CENTER, 0));
                    languageImage.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 8) / 100, (height * 8) / 100, 16, -1, Gravity.CENTER, 0));
                }
            }
        } else if (getResources().getBoolean(R.bool.dual_option)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            UtilityClass.width = width;
            UtilityClass.height = height;
            if (width > height) {
                if (width < 480) {
                    // The tab strip fills the width at a percentage of the height, with weight 0
                    // and 10 px margins on the left, top and right.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((height * 9) / 100), 0);
                    params.setMargins(10, 10, 10, 0);
                    tabHost.getTabWidget().setLayoutParams(params);

                    loginButton.setLayoutParams(UtilityClass.setCustomLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height * 8) / 100, 5, -1, Gravity.CENTER, 0));
                    resetButton.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 30) / 100, (height * 8) / 100, 5, -1, Gravity.CENTER, 0));
                    okButton.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 30) / 100, (height * 8) / 100, 5, (height * 2) / 100, Gravity.CENTER, 0));
                    linearContent.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 70) / 100, LinearLayout.LayoutParams.MATCH_PARENT, 5, -1, Gravity.CENTER, 0));

                    LinearLayout.LayoutParams params2 = UtilityClass.setCustomLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height * 50) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0);
                    params2.setMargins(10, 10, 10, 0);
                    loginLayout.setLayoutParams(params2);

                    LinearLayout.LayoutParams params1 = UtilityClass.setCustomLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height * 50) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0);
                    params1.setMargins(10, 10, 10, 0);
                    connectionSettingLayout.setLayoutParams(params1);

                } else if (width >= 480 && width < 800) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((height * 9) / 100), 0);
                    params.setMargins(10, 10, 10, 0);
                    tabHost.getTabWidget().setLayoutParams(params);

                    loginButton.setLayoutParams(UtilityClass.setCustomLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height * 8) / 100, 5, -1, Gravity.CENTER, 0));
                    resetButton.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 30) / 100, (height * 8) / 100, 13, -1, Gravity.CENTER, 0));
                    okButton.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 30) / 100, (height * 8) / 100, 13, (height * 2) / 100, Gravity.CENTER, 0));
                    linearContent.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 70) / 100, LinearLayout.LayoutParams.MATCH_PARENT, 5, -1, Gravity.CENTER, 0));

                    LinearLayout.LayoutParams params1 = UtilityClass.setCustomLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height * 35) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0);
                    params1.setMargins(10, 10, 10, 0);
                    connectionSettingLayout.setLayoutParams(params1);

                    LinearLayout.LayoutParams params2 = UtilityClass.setCustomLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height * 35) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0);
                    params2.setMargins(10, 10, 10, 0);
                    loginLayout.setLayoutParams(params2);


                } else if (width >= 800) {
                    // Example for a 1920x1080 landscape screen: the tab strip is (1080*11)/100 =
                    // 118 px high, the Reset and OK buttons are (1920*28)/100 = 537 px wide, and
                    // the content column is 1344 px wide.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((height * 11) / 100), 0);
                    params.setMargins(10, 10, 10, 0);
                    tabHost.getTabWidget().setLayoutParams(params);

                    loginButton.setLayoutParams(UtilityClass.setCustomLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height * 10) / 100, 13, -1, Gravity.CENTER, 0));
                    resetButton.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 28) / 100, (height * 10) / 100, 10, -1, Gravity.CENTER, 0));
                    okButton.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 28) / 100, (height * 10) / 100, 10, (height * 2) / 100, Gravity.CENTER, 0));
                    linearContent.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 70) / 100, LinearLayout.LayoutParams.MATCH_PARENT, 13, -1, Gravity.CENTER, 0));

                    LinearLayout.LayoutParams params2 = UtilityClass.setCustomLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height * 50) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0);
                    params2.setMargins(10, 10, 10, 0);
                    loginLayout.setLayoutParams(params2);

                    LinearLayout.LayoutParams params1 = UtilityClass.setCustomLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height * 50) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0);
                    params1.setMargins(10, 10, 10, 0);
                    connectionSettingLayout.setLayoutParams(params1);

                }
            } else {
                if (width < 480) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((height * 7) / 100), 0);
                    params.setMargins(10, 10, 10, 0);
                    tabHost.getTabWidget().setLayoutParams(params);

                    loginButton.setLayoutParams(UtilityClass.setCustomLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height * 6) / 100, 5, -1, Gravity.CENTER, 0));
                    resetButton.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 30) / 100, (height * 5) / 100, 5, -1, Gravity.CENTER, 0));
                    okButton.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 30) / 100, (height * 5) / 100, 5, (height * 2) / 100, Gravity.CENTER, 0));
                    linearContent.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 80) / 100, LinearLayout.LayoutParams.MATCH_PARENT, 5, -1, Gravity.CENTER, 0));

                    LinearLayout.LayoutParams params2 = UtilityClass.setCustomLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height * 30) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0);
                    params2.setMargins(10, 10, 10, 0);
                    loginLayout.setLayoutParams(params2);

                    LinearLayout.LayoutParams params1 = UtilityClass.setCustomLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height * 30) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0);
                    params1.setMargins(10, 10, 10, 0);
                    connectionSettingLayout.setLayoutParams(params1);

                } else if (width >= 480 && width < 800) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((height * 7) / 100), 0);
                    params.setMargins(10, 10, 10, 0);
                    tabHost.getTabWidget().setLayoutParams(params);

                    loginButton.setLayoutParams(UtilityClass.setCustomLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height * 5) / 100, 5, -1, Gravity.CENTER, 0));
                    resetButton.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 30) / 100, (height * 5) / 100, 5, -1, Gravity.CENTER, 0));
                    okButton.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 30) / 100, (height * 5) / 100, 5, (height * 2) / 100, Gravity.CENTER, 0));
                    linearContent.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 85) / 100, LinearLayout.LayoutParams.MATCH_PARENT, 5, -1, Gravity.CENTER, 0));

                    LinearLayout.LayoutParams params1 = UtilityClass.setCustomLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height * 30) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0);
                    params1.setMargins(10, 10, 10, 0);
                    connectionSettingLayout.setLayoutParams(params1);

                    LinearLayout.LayoutParams params2 = UtilityClass.setCustomLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height * 30) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0);
                    params2.setMargins(10, 10, 10, 0);
                    loginLayout.setLayoutParams(params2);


                } else if (width >= 800) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((height * 7) / 100), 0);
                    params.setMargins(10, 10, 10, 0);
                    tabHost.getTabWidget().setLayoutParams(params);

                    loginButton.setLayoutParams(UtilityClass.setCustomLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height * 5) / 100, 13, -1, Gravity.CENTER, 0));
                    resetButton.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 28) / 100, (height * 5) / 100, 13, -1, Gravity.CENTER, 0));
                    okButton.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 28) / 100, (height * 5) / 100, 13, (height * 2) / 100, Gravity.CENTER, 0));
                    linearContent.setLayoutParams(UtilityClass.setCustomLayoutParams((width * 90) / 100, LinearLayout.LayoutParams.MATCH_PARENT, 13, -1, Gravity.CENTER, 0));

                    LinearLayout.LayoutParams params2 = UtilityClass.setCustomLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height * 30) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0);
                    params2.setMargins(10, 10, 10, 0);
                    loginLayout.setLayoutParams(params2);

                    LinearLayout.LayoutParams params1 = UtilityClass.setCustomLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height * 30) / 100, (height * 1) / 100, -1, Gravity.CENTER, 0);
                    params1.setMargins(10, 10, 10, 0);
                    connectionSettingLayout.setLayoutParams(params1);

                }
            }
        }
    }


    // Single dispatcher for all clicks registered in onCreate. Each branch reads and writes the
    // live or demo preference keys according to the persisted is_live flag, not the isLive field.
    @Override
    public void onClick(View v) {

        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences(getResources().getString(R.string.login_server_details), Context.MODE_PRIVATE);
        }
        Dialog dlg;

        switch (v.getId()) {
            // Any demo-account target first switches to demo mode and saves it, then opens
            // registration.
            case R.id.ll_demo_account_holder:
            case R.id.img_demo_account:
            case R.id.tv_demo_account:
                isLive = false;
                ChangeTabLiveDemoSelection(isLive);
                intent = new Intent(LoginActivity.this, RegistrationActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;

            // Toggles between the login panel and the connection-settings panel. Closing with this
            // icon discards edits, because only the OK button saves them.
            case R.id.img_setting:
                if (isSetting) {
                    isSetting = false;
                    loginLayout.setVisibility(View.VISIBLE);
                    connectionSettingLayout.setVisibility(View.GONE);
                } else {
                    // The slide starts before the panel is made visible. Both happen in the same
                    // frame, so the panel first appears already moving.
                    SlideToAbove();
                    isSetting = true;
                    loginLayout.setVisibility(View.GONE);
                    connectionSettingLayout.setVisibility(View.VISIBLE);
                    // Fills the fields from the current mode's stored values. A live port of 0
                    // shows as empty, while the demo port is always shown as a number.
                    if (sharedPreferences.getBoolean(getResources().getString(R.string.is_live), false)) {
                        domainNameEditText.setText(sharedPreferences.getString(getResources().getString(R.string.live_server_name), getResources().getString(R.string.default_live_server_name)));
                        domainPortEditText.setText(sharedPreferences.getInt(getResources().getString(R.string.live_port_number), Integer.parseInt(getResources().getString(R.string.default_live_port_number))) != 0 ? String.valueOf(sharedPreferences.getInt(getResources().getString(R.string.live_port_number), Integer.parseInt(getResources().getString(R.string.default_live_port_number)))) : "");
                    } else {
                        domainNameEditText.setText(sharedPreferences.getString(getResources().getString(R.string.server_name), getResources().getString(R.string.default_server_name)));
                        domainPortEditText.setText(String.valueOf(sharedPreferences.getInt(getResources().getString(R.string.port_number), Integer.parseInt(getResources().getString(R.string.default_port_number)))));
                    }
                }
                break;

            // Writes the resource defaults for the current mode both to the fields and to
            // preferences at once, without needing OK. A live default port of 0 appears as an
            // empty field.
            case R.id.btn_reset:
                prefereceEditor = sharedPreferences.edit();
                if (sharedPreferences.getBoolean(getResources().getString(R.string.is_live), false)) {
                    domainNameEditText.setText(getResources().getString(R.string.default_live_server_name));
                    domainPortEditText.setText(Integer.parseInt(getResources().getString(R.string.default_live_port_number)) != 0 ? getResources().getString(R.string.default_live_port_number) : "");
                    prefereceEditor.putString(getResources().getString(R.string.live_server_name), getResources().getString(R.string.default_live_server_name));
                    prefereceEditor.putInt(getResources().getString(R.string.live_port_number), Integer.parseInt(getResources().getString(R.string.default_live_port_number)));
                } else {
                    domainNameEditText.setText(getResources().getString(R.string.default_server_name));
                    domainPortEditText.setText(getResources().getString(R.string.default_port_number));
                    prefereceEditor.putString(getResources().getString(R.string.server_name), getResources().getString(R.string.default_server_name));
                    prefereceEditor.putInt(getResources().getString(R.string.port_number), Integer.parseInt(getResources().getString(R.string.default_port_number)));
                }
                prefereceEditor.commit();
                break;

            // Saves the fields only while the settings panel is open. An empty port is stored as
            // 0, which makes the checks in the next onCreate replace that mode's server and port
            // with the defaults.
            case R.id.btn_ok:
                if (isSetting) {
                    isSetting = false;
                    loginLayout.setVisibility(View.VISIBLE);
                    connectionSettingLayout.setVisibility(View.GONE);
                    prefereceEditor = sharedPreferences.edit();
                    if (sharedPreferences.getBoolean(getResources().getString(R.string.is_live), false)) {
                        prefereceEditor.putString(getResources().getString(R.string.live_server_name), domainNameEditText.getText().toString().trim());
                        prefereceEditor.putInt(getResources().getString(R.string.live_port_number), Integer.parseInt(domainPortEditText.getText().toString().trim().length() > 0 ? domainPortEditText.getText().toString().trim() : "0"));
                    } else {
                        prefereceEditor.putString(getResources().getString(R.string.server_name), domainNameEditText.getText().toString().trim());
                        prefereceEditor.putInt(getResources().getString(R.string.port_number), Integer.parseInt(domainPortEditText.getText().toString().trim().length() > 0 ? domainPortEditText.getText().toString().trim() : "0"));
                    }
                    prefereceEditor.commit();
                }
                break;

            // These text toggles exist for the single layout. They save the mode and refresh the
            // screen, the same way a tab change does.
            case R.id.tv_demo:
                isLive = false;
                ChangeTabLiveDemoSelection(isLive);
                break;

            case R.id.tv_live:
                isLive = true;
                ChangeTabLiveDemoSelection(isLive);
                break;

            case R.id.btn_login:

                // Debounce: a click within CLICK_INTERVAL ms of the last accepted one is dropped.
                // A dropped click does not move mLastClickTime, so steady tapping still gets
                // through once per interval.
                if (SystemClock.elapsedRealtime() - mLastClickTime < UtilityClass.CLICK_INTERVAL) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();


                Log.i("Login", "Click");
                UtilityClass.hideKeyboard(this);
                // The checkbox state is stored in a static so that userLoggedIn, which runs after
                // the server answers, knows whether to keep the password.
                if (rememberMeCheckbox.isChecked()) {
                    ApplicationConstants.SetRememeberIsChecked(true);
                } else {
                    ApplicationConstants.SetRememeberIsChecked(false);
                }
                // Credentials are taken as typed, without trimming, so a user name of only spaces
                // passes validation. Server, port, product and version come from preferences and
                // resources.
                LoginInfo loginInfo = new LoginInfo();
                loginInfo.setUserName(usernameEditText.getText().toString());
                loginInfo.setPassword(passwordEditText.getText().toString());
                if (sharedPreferences.getBoolean(getResources().getString(R.string.is_live), false)) {
                    loginInfo.setServerName(sharedPreferences.getString(getResources().getString(R.string.live_server_name), getResources().getString(R.string.default_live_server_name)));
                    loginInfo.setPort((short) sharedPreferences.getInt(getResources().getString(R.string.live_port_number), Integer.parseInt(getResources().getString(R.string.default_live_port_number))));
                } else {
                    loginInfo.setServerName(sharedPreferences.getString(getResources().getString(R.string.server_name), getResources().getString(R.string.default_server_name)));
                    loginInfo.setPort((short) sharedPreferences.getInt(getResources().getString(R.string.port_number), Integer.parseInt(getResources().getString(R.string.default_port_number))));
                }
                loginInfo.setProductName(getResources().getString(R.string.product_name));
                loginInfo.setProductVersion(GetApplicationConfigInfo.getApplicationVersionName(this));

                // Checks run in order: both credentials present, then a network connection, then a
                // usable server name and positive port. The first check that fails stops the login
                // with its own message.
                if (validateLoginCredentials(loginInfo)) {
                    if (NetworkCheckUtil.TYPE_NOT_CONNECTED != NetworkCheckUtil.getConnectivityStatus(this)) {
                        // A missing server or a port of 0 or less, including one turned negative
                        // by the short cast, shows an alert instead of connecting.
                        if (loginInfo.getServerName() == null || loginInfo.getServerName().length() <= 0 || loginInfo.getPort() <= 0) {
                            dlg = UtilityClass.showMessageAlertDialog(this, getResources().getString(R.string.R134), getResources().getString(R.string.R1004), false);
                            alertDialog = dlg;
                            if (alertDialog != null) {
                                if (!alertDialog.isShowing()) {
                                    try {
                                        alertDialog.show();
                                    } catch (Exception e) {
                                        // Do Nothing;
                                    }
                                }
                            }

                        } else {
                            // The progress dialog stays up until a handler message dismisses it.
                            mDialog = UtilityClass.showProgressDialog(this, getResources().getString(R.string.R46));

                            if (mDialog != null) {
                                if (!mDialog.isShowing()) {
                                    try {
                                        mDialog.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // Logging out first lets Login start from a logged-out adapter, even
                            // when a previous session or attempt is still active.
                            communicationAdapter.Logout();
                            communicationAdapter.setUserName(loginInfo.getUserName());
                            communicationAdapter.setPassword(loginInfo.getPassword());
                            if (sharedPreferences.getBoolean(getResources().getString(R.string.is_live), false)) {
                                communicationAdapter.setServer(sharedPreferences.getString(getResources().getString(R.string.live_server_name), getResources().getString(R.string.default_live_server_name)));
                                communicationAdapter.setPort((short) sharedPreferences.getInt(getResources().getString(R.string.live_port_number), Integer.parseInt(getResources().getString(R.string.default_live_port_number))));
                            } else {
                                communicationAdapter.setServer(sharedPreferences.getString(getResources().getString(R.string.server_name), getResources().getString(R.string.default_server_name)));
                                communicationAdapter.setPort((short) sharedPreferences.getInt(getResources().getString(R.string.port_number), Integer.parseInt(getResources().getString(R.string.default_port_number))));
                            }
                            communicationAdapter.setProductName(getResources().getString(R.string.product_name));
                            communicationAdapter.setProductVersion(GetApplicationConfigInfo.getApplicationVersionName(this));
                            // Login does not return the result. It arrives later as a
                            // LoginResponse, LoginFailed or connection event, which goes through
                            // the listeners below to the handler.
                            communicationAdapter.Login();
                        }
                    } else {
                        // With no connectivity nothing is sent, and an alert explains why.
                        UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134), getResources().getString(R.string.R1074), getResources().getString(R.string.R167), getResources().getString(R.string.R11035), getResources().getString(R.string.network_check_login));
                    }
                }

                break;

            // In binary-trader mode, on any release except KitKat, one fixed product name opens
            // web_url in a browser. Other products open an in-app screen: LiveAccountActivity in
            // the tabbed layout, WebViewActivity otherwise.
            case R.id.img_open_live_account:
            case R.id.linear_layout_open_live_account_holder:
            case R.id.tv_open_live_account:

                if (getResources().getBoolean(R.bool.enable_binary_trader_mode) && Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) {
                    if (getResources().getString(R.string.product_name).equalsIgnoreCase("MexBOAndroidMob")) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.web_url)));
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        } else {
                            UtilityClass.showToastMessage(getApplicationContext(), "Not available");
                        }
                    } else {
                        if (getResources().getBoolean(R.bool.dual_option)) {
                            intent = new Intent(LoginActivity.this, LiveAccountActivity.class);
                        } else {
                            intent = new Intent(LoginActivity.this, WebViewActivity.class);
                        }
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                } else {
                    // Outside that case, the tabbed layout opens LiveAccountActivity and the
                    // single layout opens web_url. Both go through resolveActivity, and a toast
                    // appears when nothing can handle the intent.
                    if (getResources().getBoolean(R.bool.dual_option))
                        intent = new Intent(LoginActivity.this, LiveAccountActivity.class);
                    else
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.web_url)));

                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    } else {
                        UtilityClass.showToastMessage(getApplicationContext(), "Not available");
                    }
                }
                break;

            // All three language targets open LanguageActivity.
            case R.id.img_language:
            case R.id.ll_language_holder:
            case R.id.tv_language:
                intent = new Intent(LoginActivity.this, LanguageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// clears any activities above it in the stack
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }

    // Saves the mode to is_live and refreshes the screen. Every later read of the mode in this
    // class comes from this saved value.
    private void ChangeTabLiveDemoSelection(boolean isLive) {
        prefereceEditor = sharedPreferences.edit();
        prefereceEditor.putBoolean(getResources().getString(R.string.is_live), isLive);
        prefereceEditor.commit();
        updateScreenChanges();
    }


    // Makes the screen match the saved mode: selected tab, remember-me box, stored credentials,
    // and the settings fields when their panel is open. It then applies the resource flags for the
    // language, demo-account and live-account options.
    private void updateScreenChanges() {
        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences(getResources().getString(R.string.login_server_details), Context.MODE_PRIVATE);
        }

        if (sharedPreferences.getBoolean(getResources().getString(R.string.is_live), false)) {

            if (getResources().getBoolean(R.bool.dual_option)) {
                // In the tabbed layout, selecting the tab fires onTabChanged, which calls back
                // into this method. The second pass stops because TabHost does not notify when the
                // tab asked for is already current.
                tabHost.setCurrentTabByTag(liveTab);
            }
            // Each mode has its own remember-me flag, set by userLoggedIn after a successful
            // login.
            if (sharedPreferences.getBoolean(getResources().getString(R.string.live_remember_me_checked), false)) {
                rememberMeCheckbox.setChecked(true);
            } else {
                rememberMeCheckbox.setChecked(false);
            }

            // Prefills the last live user name, and the password if one was kept. Missing keys
            // give empty fields.
            usernameEditText.setText(sharedPreferences.getString(getResources().getString(R.string.live_user_name), ""));
            passwordEditText.setText(sharedPreferences.getString(getResources().getString(R.string.live_password), ""));

            // The server fields are refreshed only while the settings panel is open, so switching
            // mode there shows the other mode's server straight away.
            if (connectionSettingLayout.getVisibility() == View.VISIBLE) {
                domainNameEditText.setText(sharedPreferences.getString(getResources().getString(R.string.live_server_name), getResources().getString(R.string.default_live_server_name)));
                domainPortEditText.setText(sharedPreferences.getInt(getResources().getString(R.string.live_port_number), Integer.parseInt(getResources().getString(R.string.default_live_port_number))) != 0 ? String.valueOf(sharedPreferences.getInt(getResources().getString(R.string.live_port_number), Integer.parseInt(getResources().getString(R.string.default_live_port_number)))) : "");
            }
        } else {
            if (getResources().getBoolean(R.bool.dual_option)) {
                tabHost.setCurrentTabByTag(demoTab);
            }
            if (sharedPreferences.getBoolean(getResources().getString(R.string.demo_remember_me_checked), false)) {
                rememberMeCheckbox.setChecked(true);
            } else {
                rememberMeCheckbox.setChecked(false);
            }

            usernameEditText.setText(sharedPreferences.getString(getResources().getString(R.string.demo_user_name), ""));
            passwordEditText.setText(sharedPreferences.getString(getResources().getString(R.string.demo_paddword), ""));

            if (connectionSettingLayout.getVisibility() == View.VISIBLE) {
                domainNameEditText.setText(sharedPreferences.getString(getResources().getString(R.string.server_name), getResources().getString(R.string.default_server_name)));
                domainPortEditText.setText(String.valueOf(sharedPreferences.getInt(getResources().getString(R.string.port_number), Integer.parseInt(getResources().getString(R.string.default_port_number)))));
            }
        }
        if (getResources().getBoolean(R.bool.language_change_option)) {
            llLangaugeHolder.setVisibility(View.VISIBLE);
        } else {
            llLangaugeHolder.setVisibility(View.GONE);
        }
        if (getResources().getBoolean(R.bool.show_demo_account_option)) {
            llDemoAccountHolder.setVisibility(View.VISIBLE);
        } else {
            llDemoAccountHolder.setVisibility(View.GONE);
            demoText.setVisibility(View.GONE);
        }

        if (getResources().getBoolean(R.bool.open_live_account_option)) {
            // An empty web_url hides the open-live-account entry and its divider even when the
            // option is on.
            if (getResources().getString(R.string.web_url).isEmpty()) {
                linearLayoutOpenLiveAccountOption.setVisibility(View.GONE);
                viewVerticalDivider.setVisibility(View.GONE);
            }

            // Colors show the single-layout toggle state: the active side gets white text on
            // button_bg_color, the other gets toggle_option2 behind button_bg_color text.
            if (sharedPreferences.getBoolean(getResources().getString(R.string.is_live), false)) {
                liveText.setTextColor(getResources().getColor(R.color.white));
                demoText.setTextColor(getResources().getColor(R.color.button_bg_color));
                liveText.setBackgroundColor(getResources().getColor(R.color.button_bg_color));
                demoText.setBackgroundColor(getResources().getColor(R.color.toggle_option2));  //demotab
            } else {
                liveText.setBackgroundColor(getResources().getColor(R.color.toggle_option2)); //livetab
                demoText.setBackgroundColor(getResources().getColor(R.color.button_bg_color));
                liveText.setTextColor(getResources().getColor(R.color.button_bg_color));
                demoText.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            // With live accounts turned off, the mode is forced to demo and saved, so login always
            // uses the demo keys. The live toggle, the live-account entry and, in the tabbed
            // layout, the first (live) tab are hidden.
            prefereceEditor = sharedPreferences.edit();
            prefereceEditor.putBoolean(getResources().getString(R.string.is_live), false);//just to ensure isLive is saved in sharedpreference as false and user will be logged in as demo
            prefereceEditor.commit();
            linearLayoutOpenLiveAccountOption.setVisibility(View.GONE);
            viewVerticalDivider.setVisibility(View.GONE);
            liveText.setVisibility(View.GONE);

            demoText.setClickable(false);
            demoText.setTextColor(getResources().getColor(R.color.white));
            demoText.setBackgroundColor(getResources().getColor(R.color.button_bg_color));
            if (getResources().getBoolean(R.bool.dual_option))
                tabHost.getTabWidget().getChildAt(0).setVisibility(View.GONE);
        }
    }

    // Returns true only when both fields are non-empty. Otherwise it shows one toast, choosing the
    // both-empty message before the user-name and password messages.
    public boolean validateLoginCredentials(LoginInfo logininfo) {
        if (logininfo.getUserName().length() == 0 && logininfo.getPassword().length() == 0) {
            UtilityClass.showToastMessage(getApplicationContext(), getResources().getString(R.string.R20236));

        } else if (logininfo.getUserName().length() == 0) {
            UtilityClass.showToastMessage(getApplicationContext(), getResources().getString(R.string.R2));

        } else if (logininfo.getPassword().length() == 0) {
            UtilityClass.showToastMessage(getApplicationContext(), getResources().getString(R.string.R3));

        } else {
            return true;
        }
        return false;
    }

    // Listeners run wherever the adapter raises its events. Each one turns its event into a
    // Handler message so that dialogs and views are changed through the handler. Code 3 means
    // connection complete.
    private GenericEventListener ConnectionCompleteListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object obj, Event anEvent) {
            Message msg = handler.obtainMessage();
            msg.what = 3;
            handler.sendMessage(msg);
        }

    };

    // The only listener that answers directly: it fills the event with the adapter's watchlist
    // symbols without going through the handler, so the requester gets them when the call returns.
    private GenericEventListener SubscribeSymbolListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event e) {
            ((SubscribeSymbolEventArgs) e).setSymbols(communicationAdapter.GetWatchlistSymbols());
        }
    };

    // Code 1: passes sender and event as a Tuple for OnLoginFailed.
    private GenericEventListener loginFailedListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event e) {
            MessageEventArgs MessageEventArgs = (MessageEventArgs) e;
            Message msg = handler.obtainMessage();
            msg.what = 1;
            msg.obj = new Tuple<Object, MessageEventArgs>(sender, MessageEventArgs);
            handler.sendMessage(msg);
        }
    };

    // Code 4: passes the attempt event so the handler can read the attempt number.
    private GenericEventListener ConnectionAttemptFailedListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event e) {
            ConnectionAttemptEventArgs attemptEvent = (ConnectionAttemptEventArgs) e;
            Message msg = handler.obtainMessage();
            msg.what = 4;
            msg.obj = attemptEvent;
            handler.sendMessage(msg);
        }
    };

    // Code 5: passes the failure event so the handler can read the estimated reconnect span.
    private GenericEventListener NetworkFailureListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event e) {
            NetworkFailureEventArgs networkFailureEvent = (NetworkFailureEventArgs) e;
            Message msg = handler.obtainMessage();
            msg.what = 5;
            msg.obj = networkFailureEvent;
            handler.sendMessage(msg);
        }
    };

    // Code 2: passes sender and event for OnLoginSuccess. After posting, it also builds and
    // initializes the business logic binder outside the handler, once per process, since it is
    // stored on ApplicationConstants and skipped while present.
    private GenericEventListener loginResponseListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event e) {
            MessageEventArgs MessageEventArgs = (MessageEventArgs) e;
            Message msg = handler.obtainMessage();
            msg.what = 2;
            msg.obj = new Tuple<Object, MessageEventArgs>(sender, MessageEventArgs);
            handler.sendMessage(msg);
            if (ApplicationConstants.getCurrent().getLogicalBinder() == null) {
                BusinessLogicalBinder logicalBinder = new BusinessLogicalBinder(ApplicationConstants.getCurrent().getAdapter());
                //Set to application Level
                ApplicationConstants.getCurrent().setLogicalBinder(logicalBinder);
                logicalBinder.Initialize();
            }
        }
    };

    // Dispatches on msg.what: 1 login failed, 2 login response, 3 connection complete, 4
    // connection attempt failed, 5 network failure. Codes 1 to 3 always close the progress dialog
    // first.
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (mDialog != null) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
                tuple = (Tuple<Object, MessageEventArgs>) msg.obj;
                OnLoginFailed(tuple.obj2);
            } else if (msg.what == 2) {
                if (mDialog != null) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
                tuple = (Tuple<Object, MessageEventArgs>) msg.obj;
                OnLoginSuccess(tuple.obj2);
            } else if (msg.what == 3) {
                if (mDialog != null) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
                // Connection complete: clears the equity-hit and margin-call flags and the flagged
                // account, then scans the accounts. If anything throws, commit is skipped and the
                // flags keep their old values.
                try {
                    prefereceEditor = sharedPreferences.edit();
                    prefereceEditor.putBoolean(getResources().getString(R.string.is_equity_hit), false);
                    prefereceEditor.putBoolean(getResources().getString(R.string.is_margin_call), false);
                    prefereceEditor.putString(getResources().getString(R.string.margin_or_equity_account), "");


                    // Only the first flagged account is recorded, and equity hit is checked before
                    // margin call for each account. For accounts A (margin call) and B (equity
                    // hit), A's margin call is saved and B is never examined.
                    for (IAccount account : communicationAdapter.getAccounts()) {

                        Log.i(TAG, "-------------" + account.getMarginStatus());

                        if (account.IsEquityHit()) {
                            prefereceEditor.putBoolean(getResources().getString(R.string.is_equity_hit), true);
                            prefereceEditor.putString(getResources().getString(R.string.margin_or_equity_account), account.getAccountNumber());
                            Log.i(TAG, "=========================================Equtiy Hit");
                            break;
                        } else if (account.IsMarginCall()) {
                            prefereceEditor.putBoolean(getResources().getString(R.string.is_margin_call), true);
                            prefereceEditor.putString(getResources().getString(R.string.margin_or_equity_account), account.getAccountNumber());
                            Log.i(TAG, "=========================================Margin Call");
                            break;
                        }
                    }
                    prefereceEditor.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (msg.what == 4) {
                ConnectionAttemptEventArgs connAttemptArgs = (ConnectionAttemptEventArgs) msg.obj;
                long connAttempt = connAttemptArgs.getAttempt();
                // Attempts numbered below 2 are ignored. From the second one on, the progress
                // dialog is closed, a connection-failed alert is shown and the adapter is logged
                // out.
                if (connAttempt >= 2) {
                    if (mDialog != null) {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }
                    alertDialog = UtilityClass.showMessageAlertDialog(LoginActivity.this,
                            ResourceConstant.CONNECTION_FAILED,
                            ResourceConstant.UNABLE_TO_CONNECT_RELOGIN,
                            false);
                    if (alertDialog != null && !alertDialog.isShowing()) {
                        try {
                            alertDialog.show();
                        } catch (Exception e) {
                            // Do Nothing;
                        }
                    }

                    if (communicationAdapter != null) {
                        communicationAdapter.Logout();
                    }
                }
            } else if (msg.what == 5) {
                Log.i(TAG, "----------------------------------------->NetworkFailure On LoginActivity");
                NetworkFailureEventArgs networkFailureArgs = (NetworkFailureEventArgs) msg.obj;
                Log.i(TAG, "-------------------------------->TimeSpan in Minutes:" + networkFailureArgs.getEstimatedReConnect().getMillsec());
                // Only a reconnect estimate of exactly 60000 ms leads to the alert and logout. Any
                // other span just logs.
                if (networkFailureArgs.getEstimatedReConnect().getMillsec() == 60000) {
                    if (mDialog != null) {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }
                    alertDialog = UtilityClass.showMessageAlertDialog(LoginActivity.this,
                            ResourceConstant.CONNECTION_FAILED,
                            ResourceConstant.UNABLE_TO_CONNECT_RELOGIN,
                            false);
                    if (alertDialog != null && !alertDialog.isShowing()) {
                        try {
                            alertDialog.show();
                        } catch (Exception e) {
                            // Do Nothing;
                        }
                    }

                    if (communicationAdapter != null) {
                        communicationAdapter.Logout();
                    }
                }
            }
        }
    };

    // Called from the handler for a login response. If the response's messages carry
    // UpdatesAvailable, a dialog offers the update and its close button continues the login
    // through userLoggedIn. Any other code continues at once.
    private void OnLoginSuccess(MessageEventArgs messageEvent) {
        try {
            Log.i("loginActivity", "Login Success");
            // ServerError.None is the result when no message carries a positive, known code.
            ServerError responseCode = GetErrorCodeFromLoginResponse(ServerError.None);
            Log.i("Check", "Status--------------->" + responseCode);
            if (responseCode != null && responseCode == ServerError.UpdatesAvailable) {
                alertDialog = showVersionUpdateDialog(LoginActivity.this, getResources().getString(R.string.R134), UtilityClass.msgFormat(getResources().getString(R.string.R20252), "\n"), webURL, false, false);
                if (alertDialog != null) {
                    if (!alertDialog.isShowing()) {
                        try {
                            alertDialog.show();
                        } catch (Exception e) {
                            // Do Nothing;
                        }
                    }
                }
            } else {
                userLoggedIn();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    // Finishes a successful login: saves the mode's user name, keeps or removes the password
    // according to remember-me, detaches the login listeners, enables trading, clears
    // last-selection preferences and opens the next screen.
    private void userLoggedIn() {

        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences(getResources().getString(R.string.login_server_details), Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor prefereceEditor = sharedPreferences.edit();
        // The password is written only when remember-me was checked at submit time. Otherwise the
        // stored password is removed and the flag is saved as false.
        if (sharedPreferences.getBoolean(getResources().getString(R.string.is_live), false)) {
            prefereceEditor.putString(getResources().getString(R.string.live_user_name), communicationAdapter.getUserName());
            if (ApplicationConstants.GetRememeberIsChecked()) {
                prefereceEditor.putBoolean(getResources().getString(R.string.live_remember_me_checked), true);
                prefereceEditor.putString(getResources().getString(R.string.live_password), communicationAdapter.getPassword());
            } else {
                prefereceEditor.putBoolean(getResources().getString(R.string.live_remember_me_checked), false);
                prefereceEditor.remove(getResources().getString(R.string.live_password));
            }
        } else {
            prefereceEditor.putString(getResources().getString(R.string.demo_user_name), communicationAdapter.getUserName());
            if (ApplicationConstants.GetRememeberIsChecked()) {
                prefereceEditor.putBoolean(getResources().getString(R.string.demo_remember_me_checked), true);
                prefereceEditor.putString(getResources().getString(R.string.demo_paddword), communicationAdapter.getPassword());
            } else {
                prefereceEditor.putBoolean(getResources().getString(R.string.demo_remember_me_checked), false);
                prefereceEditor.remove(getResources().getString(R.string.demo_paddword));
            }
        }
        // Read with true as the default, so the disclaimer screen is shown until some other code
        // saves false under show_disclaimer.
        boolean showDisclaimer = sharedPreferences.getBoolean(getResources().getString(R.string.show_disclaimer), true);
        prefereceEditor.commit();

        // After this, later login responses or failures on the adapter no longer reach this
        // instance.
        communicationAdapter.removeLoginResponse(loginResponseListener, CommunicatorAdapter.LoginResponse);
        communicationAdapter.removeLoginFailed(loginFailedListener, CommunicatorAdapter.LoginFailed);


        if (!communicationAdapter.getTradingEnabled()) {
            communicationAdapter.EnableTrading();
        }

        // The last added amount is cleared only when a last instrument id exists.
        if (sharedPreferences.contains(getResources().getString(R.string.last_selected_instrument_id))) {
            sharedPreferences.edit().remove(getResources().getString(R.string.last_selected_instrument_id)).commit();
            sharedPreferences.edit().remove(getResources().getString(R.string.last_added_amount)).commit();
        }
        if (sharedPreferences.contains(getResources().getString(R.string.last_selected_account_id))) {
            sharedPreferences.edit().remove(getResources().getString(R.string.last_selected_account_id)).commit();
        }
        if (sharedPreferences.contains(getResources().getString(R.string.last_selected_contract_id))) {
            sharedPreferences.edit().remove(getResources().getString(R.string.last_selected_contract_id)).commit();
        }
        UtilityClass.checkNoContracts = false;
        CommonEventsClass.clearAllCountObjects();

        // The launch count used for the rate-the-app prompt goes up by one per successful login,
        // only when that feature is enabled.
        if (getResources().getBoolean(R.bool.enable_rate_this_app)) {
            setLaunchCountForAppRate();
        }

        // The disclaimer screen comes first when needed. Otherwise binary-trader mode goes to
        // BOTraderActivity and all others to WatchListActivity.
        if (showDisclaimer) {
            startActivity(new Intent(LoginActivity.this, DisclaimerActivity.class));
        } else {
            if (ApplicationConstants.isBinaryTrader())
                startActivity(new Intent(LoginActivity.this, BOTraderActivity.class));
            else
                startActivity(new Intent(LoginActivity.this, WatchListActivity.class));
        }
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    // Picks a dialog from the error code found in the login response. When no message carries a
    // code, the default LoginFailed leads to the invalid user name or password alert.
    private void OnLoginFailed(MessageEventArgs messageEvent) {
        ServerError responseCode = GetErrorCodeFromLoginResponse(ServerError.LoginFailed);
        Log.i("Check", "Error Code-------------------->" + responseCode);

        if (responseCode != null && responseCode == ServerError.InConsistentOrganizationAccess) {

        } else if (responseCode != null && responseCode == ServerError.UnSupportedVersion) {
            // Unsupported version: the close button ends the process, since isExit is true.
            alertDialog = showVersionUpdateDialog(this, getResources().getString(R.string.R20290),
                    AppLocalizer.getDefault().GetString(LocalizationId.UnSupportedVersionDownloadConfirmation),
                    webURL, false, true);
        } else if (responseCode != null && responseCode == ServerError.LoginDisabled) {
            alertDialog = UtilityClass.showMessageAlertDialog(this, getResources().getString(R.string.R37), AppLocalizer.getDefault().GetString(LocalizationId.LoginDisabled), false);

        } else if (responseCode != null && responseCode == ServerError.DemoExpired) {
            alertDialog = UtilityClass.showMessageAlertDialog(this, getResources().getString(R.string.R37), AppLocalizer.getDefault().GetString(LocalizationId.DemoExpired), false);

        } else if (responseCode != null && responseCode == ServerError.UpdatesAvailable) {
            // Update available on a failed login: hideClose is true, so only the download button
            // is offered and login cannot continue from here.
            alertDialog = showVersionUpdateDialog(this, getResources().getString(R.string.R134), UtilityClass.msgFormat(getResources().getString(R.string.R20252), "\n"), webURL, true, false);
        } else if (responseCode != null && (responseCode == ServerError.AccessToProductDenied || responseCode == ServerError.UnSecureClientNotSupported || responseCode == ServerError.LoginFailed)) {
            alertDialog = UtilityClass.showMessageAlertDialog(this, getResources().getString(R.string.R37), AppLocalizer.getDefault().GetString(LocalizationId.InvalidUsernameOrPassword), false);
        }

        // Shows whichever alert alertDialog holds after the branches above. Failures while showing
        // are ignored.
        if (alertDialog != null && !alertDialog.isShowing()) {
            try {
                alertDialog.show();
            } catch (Exception e) {
                // Do Nothing;
            }
        }
    }

    // Returns the first login message whose error code is positive and maps to a ServerError. For
    // UpdatesAvailable or UnSupportedVersion it also keeps that message text in webURL as the
    // download link. With no response, no usable code, or an exception, the given default comes
    // back unchanged.
    private ServerError GetErrorCodeFromLoginResponse(ServerError aResponseCode) {
        ServerError responseCode = aResponseCode;
        try {
            AmpLoginResponse ampLoginResponse = communicationAdapter.getAmpLoginResponse();


            if (ampLoginResponse != null) {
                // Example: with the default LoginFailed and messages {1: code 0, 2: code C mapping
                // to UpdatesAvailable with text T}, entry 1 is skipped, entry 2 returns
                // UpdatesAvailable, and webURL becomes T. Codes that forValue maps to null are
                // passed over.
                for (Map.Entry<Integer, AmpLoginInfoMessage> o : ampLoginResponse.getLoginInfoMessages().entrySet()) {
                    if (o != null && o.getValue().getErrorCode() > 0) {
                        responseCode = ServerError.forValue(o.getValue().getErrorCode());
                        if (responseCode != null) {
                            if (responseCode == ServerError.UpdatesAvailable || responseCode == ServerError.UnSupportedVersion) {
                                webURL = o.getValue().getMessage();
                            }
                            Log.i("GetErrorCodeLoginRes", "-->" + responseCode);
                            return responseCode;
                        }
                    }
                }
                return responseCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseCode;

    }


    // Moves connectionSettingLayout from three of its own heights below its place up to its place
    // over 300 ms. When the animation ends, clearAnimation removes the kept end state.
    public void SlideToAbove() {
        Animation slide = null;
        slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 3.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        slide.setDuration(300);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        connectionSettingLayout.startAnimation(slide);

        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                connectionSettingLayout.clearAnimation();
            }
        });
    }

    // Same translation as SlideToAbove, from three heights below up to its place over 300 ms, with
    // the animation cleared at the end.
    public void SlideToDown() {
        Animation slide = null;
        slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 3.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        slide.setDuration(300);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        connectionSettingLayout.startAnimation(slide);

        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                connectionSettingLayout.clearAnimation();
            }
        });
    }

    // Builds a dialog that cannot be cancelled and is not shown yet. The download button opens the
    // store page or linkURL. The close button either ends the app (isExit) or carries on with
    // userLoggedIn. Callers store the returned dialog and show it themselves.
    public Dialog showVersionUpdateDialog(final Context context, String title, String message, final String linkURL, boolean hideClose, final boolean isExit) {
        final Dialog messageAlert = new Dialog(new ContextThemeWrapper(context, R.style.Theme_Holo_Light_Dialog_MinWidth));
        messageAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageAlert.setContentView(R.layout.logout_confirmation_dialog);

        TextView message_content = (TextView) messageAlert.findViewById(R.id.message_content);
        TextView yesButton = (TextView) messageAlert.findViewById(R.id.yesButton);
        TextView noButton = (TextView) messageAlert.findViewById(R.id.noButton);
        TextView message_title = (TextView) messageAlert.findViewById(R.id.message_title);

        message_content.setText(message);
        message_title.setText(title);
        yesButton.setText(message_content.getResources().getString(R.string.R11008));
        // hideClose removes the close button, leaving download as the only way to act on the
        // dialog.
        if (hideClose) {
            noButton.setText(message_content.getResources().getString(R.string.R60));
            noButton.setVisibility(View.GONE);
        } else {
            noButton.setText(message_content.getResources().getString(R.string.R60));
            noButton.setVisibility(View.VISIBLE);
        }

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String YourPackage = getPackageName();
                Log.i("UtilytClass", "YourPackage:-------->" + YourPackage);
                // With the store option enabled, the store URI followed by the package name is
                // opened. If no app can handle it, the browser form of the same address is used.
                // The dialog stays open in this branch.
                if (getResources().getBoolean(R.bool.AvaibleInPlayStore)) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.play_store_uri) + YourPackage)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.play_store_browser_uri) + YourPackage)));
                    }
                } else {
                    // Without the store option, the dialog closes and linkURL opens only when it
                    // is non-empty. An empty or null link makes the button do nothing.
                    if (linkURL != null && linkURL.length() > 0) {
                        messageAlert.dismiss();
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkURL)));
                    }
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageAlert.dismiss();
                if (isExit) {
                    LoginActivity.this.finish();
                    // Finishing the activity and then killing the process ends the app completely,
                    // not only this screen.
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    userLoggedIn();
                }

            }
        });
        // Back presses and outside touches do not close it, so one of its buttons must be used.
        messageAlert.setCancelable(false);
        return messageAlert;
    }


    // Keeps its own preference file. The count starts at 0, so the first counted login writes 1.
    private void setLaunchCountForAppRate() {
        sharedPreferencesRateTheApp = getSharedPreferences("apprate_prefs", MODE_PRIVATE);
        long launchCount = sharedPreferencesRateTheApp.getLong("pref_launch_count", 0) + 1;
        sharedPreferencesRateTheApp.edit().putLong("pref_launch_count", launchCount).commit();
    }
}
