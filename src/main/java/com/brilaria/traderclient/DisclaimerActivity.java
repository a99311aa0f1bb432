/*
 * Shows a disclaimer screen that the user must accept before reaching a trading screen. onCreate
 * binds the views, fills in the texts, attaches a logout listener when a current adapter exists,
 * and prepares a connectivity receiver. That receiver is registered in onResume and unregistered
 * in onPause. Accepting clears the disclaimer flag in preferences, opens BOTraderActivity or
 * WatchListActivity depending on ApplicationConstants.isBinaryTrader(), and finishes this
 * activity.
 */
package com.brilaria.traderclient;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Window;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.ax1traderClient.R;
import com.brilaria.binaryoptiontrader.BOTraderActivity;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.UtilityClass;

public class DisclaimerActivity extends AppBaseActivity {



    @BindView(R.id.tv_desclaimer_content)
    TextView                            txtDisclaimerContent;
    @BindView(R.id.tv_title_content)
    TextView                             txtTitle;

    private SharedPreferences sharedPreferences;
    private CommonEventsClass customLogout;
    private CommunicatorAdapter communicatorAdapter;
    private NetworkChangeReceiver networkChangeReceiver;
    private IntentFilter filter;
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, otherwise Android throws when
        // the window feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.disclaimer_activity);
        // Until this binding runs, txtTitle and txtDisclaimerContent are null, so the setText
        // calls below depend on this order.
        ButterKnife.bind(this);
        txtTitle.setText(getResources().getString(R.string.R692));
        txtDisclaimerContent.setText(UtilityClass.msgFormat(getResources().getString(R.string.R229),"\n\n"));

        // The listener is attached only when both the current instance and its adapter exist;
        // otherwise customLogout stays null and the later removeListener calls are skipped.
        if(ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null)
        {
            communicatorAdapter =ApplicationConstants.getCurrent().getAdapter();
            customLogout = new CommonEventsClass(this,communicatorAdapter);
            customLogout.addListener();
        }
        if(sharedPreferences == null) {
            // These are the same private preferences that the accept handler later writes the
            // disclaimer flag into.
            sharedPreferences = getSharedPreferences(getResources().getString(R.string.login_server_details), MODE_PRIVATE);
        }
        networkChangeReceiver = new NetworkChangeReceiver();
        filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps each registration paired with
        // exactly one unregistration.
        registerReceiver(networkChangeReceiver,filter);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if(networkChangeReceiver != null)
        {
            unregisterReceiver(networkChangeReceiver);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(customLogout != null){
            customLogout.removeListener();
        }

    }

    @OnClick(R.id.btn_accept)
    void OnButtonAcceptClick(){

        // Repeated taps are ignored. For example, with a CLICK_INTERVAL of 1000, a tap at 5000 ms
        // after an accepted tap at 4500 ms gives 500 < 1000 and returns early.
        if (SystemClock.elapsedRealtime() - mLastClickTime < UtilityClass.CLICK_INTERVAL) {
            return; }
        mLastClickTime = SystemClock.elapsedRealtime();
        if(customLogout != null){
            customLogout.removeListener();
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(getResources().getString(R.string.show_disclaimer),false);
        // commit writes synchronously, so the cleared flag is stored before the next activity
        // starts.
        editor.commit();
        if(ApplicationConstants.isBinaryTrader()){
            startActivity(new Intent(DisclaimerActivity.this, BOTraderActivity.class));
        } else {
            startActivity(new Intent(DisclaimerActivity.this, WatchListActivity.class));
        }
        // finish removes the disclaimer from the back stack, and the call after it replaces the
        // default transition with a slide.
        finish();
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * The empty body swallows back presses, so accepting is the only way forward.
     */
    @Override
    public void onBackPressed() {}
}
