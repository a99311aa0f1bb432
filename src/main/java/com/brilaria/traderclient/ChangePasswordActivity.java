/*
 * Lets a signed-in user change their password: the update button checks the three fields against
 * the adapter's current password and sends the change, and the adapter's PasswordChanged event
 * comes back through a listener that posts it to a handler. The handler shows a success or failure
 * dialog and, on success, stores the new password in the login preferences when remember-me is set
 * for the current live or demo mode. The listener is registered in onCreate, or on the first click
 * if no adapter existed then, and is removed in onDestroy and onBackPressed. A connectivity
 * receiver is registered in onResume and unregistered in onPause.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Settings.PasswordChangedEventArgs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

public class ChangePasswordActivity extends AppBaseActivity {

    @BindView(R.id.tv_title_content)
    TextView txtTitleContent;
    @BindView(R.id.ed_old_password)
    EditText oldPassword;
    @BindView(R.id.ed_new_password)
    EditText newPassword;
    @BindView(R.id.ed_confirm_new_password)
    EditText confirmNewPassword;
    @BindView(R.id.btn_change_password_update)
    Button updateButton;
    @BindView(R.id.btn_title_left)
    Button btnBack;
    /**
     * Holds the most recent message dialog; every validation or result message replaces it, so
     * only the latest one is tracked.
     */
    private Dialog alertDialog;
    private CommonEventsClass customLogout;
    private CommunicatorAdapter communicatorAdapter;
    /**
     * Set only when no adapter is available, on create or on click.
     */
    private Dialog unableTOConnectConfirmation;
    private SharedPreferences sharedPreferences;

    private NetworkChangeReceiver networkChangeReceiver;
    private IntentFilter filter;
    /**
     * Time from SystemClock.elapsedRealtime of the last accepted update click, used to drop rapid
     * repeat clicks.
     */
    private long mLastClickTime = 0;

    /**
     * Created during activity construction, so it runs on that thread's looper and moves result
     * handling off whatever thread the adapter fires events on; only what == 1 is handled, with
     * PasswordChangedEventArgs in obj.
     */
    private final Handler handlerTest = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.i("ChangePassword", "Handler Test");
            // update your UI
            if (msg.what == 1) {
                Log.i("Check", "ChangePassword updated");
                // A null result is treated the same as a failed change and shows the same message.
                PasswordChangedEventArgs obj = (PasswordChangedEventArgs) msg.obj;
                if (obj != null) {
                    if (obj.getSucceeded()) {
                        Log.i("Check", obj.getUserName() + "-------------");
                        // This dialog's only button closes the screen through onBackPressed, so a
                        // successful change also leaves the activity.
                        alertDialog = showAlertDialogChangePassword(ChangePasswordActivity.this, getResources().getString(R.string.R134), getResources().getString(R.string.R369));
                        // Loaded lazily because nothing else in this class assigns the field.
                        if (sharedPreferences == null)
                            sharedPreferences = getSharedPreferences(getResources().getString(R.string.login_server_details), Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // is_live chooses which remember-me flag and key apply; e.g. is_live true
                        // with live_remember_me_checked true overwrites live_password, while
                        // is_live false with the demo flag false writes nothing and commit saves
                        // an empty edit.
                        if (sharedPreferences.getBoolean(getResources().getString(R.string.is_live), false)) {
                            if (sharedPreferences.getBoolean(getResources().getString(R.string.live_remember_me_checked), false))
                                editor.putString(getResources().getString(R.string.live_password), obj.getPassword());
                        } else {
                            if (sharedPreferences.getBoolean(getResources().getString(R.string.demo_remember_me_checked), false))
                                editor.putString(getResources().getString(R.string.demo_paddword), obj.getPassword());
                        }
                        // commit writes synchronously before the dialog is shown.
                        editor.commit();
                        if (alertDialog != null && !alertDialog.isShowing()) {
                            alertDialog.show();
                        }
                    } else {
                        alertDialog = UtilityClass.showMessageAlertDialog(ChangePasswordActivity.this, getResources().getString(R.string.R134), getResources().getString(R.string.R370), false);
                        if (alertDialog != null && !alertDialog.isShowing()) {
                            alertDialog.show();
                        }
                    }
                } else {
                    alertDialog = UtilityClass.showMessageAlertDialog(ChangePasswordActivity.this, getResources().getString(R.string.R134), getResources().getString(R.string.R370), false);
                    if (alertDialog != null && !alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                }
            }
        }
    };
    /**
     * Runs on the adapter's event thread; it only wraps the event in a what == 1 message so that
     * all UI work happens in handlerTest.
     */
    private GenericEventListener changePasswordResponseListener = new GenericEventListener() {
        @Override
        public void eventTriggered(Object sender, Event event) {
            PasswordChangedEventArgs changedEventArgs = (PasswordChangedEventArgs) event;
            Log.e("Checking", "Inside changePasswordResponseListener ");
            Message msg = handlerTest.obtainMessage();
            msg.what = 1;
            msg.obj = changedEventArgs;
            handlerTest.sendMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.changepassword_activity);
        // Must follow setContentView, since binding looks the views up in the window's decor view.
        ButterKnife.bind(this);
        txtTitleContent.setText(getResources().getString(R.string.R405));
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setText(getResources().getString(R.string.R10857));
        btnBack.setTextColor(getResources().getColor(R.color.blue_200));
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
            customLogout = new CommonEventsClass(this, communicatorAdapter);
            customLogout.addListener();
            // Removing before adding keeps a single registration even if the shared adapter still
            // holds this listener.
            communicatorAdapter.removePasswordChanged(changePasswordResponseListener, CommunicatorAdapter.PasswordChanged);
            communicatorAdapter.addPasswordChanged(changePasswordResponseListener, CommunicatorAdapter.PasswordChanged);
        } else {
            // Without an adapter, communicatorAdapter stays null; the update click checks again
            // and registers the listener then.
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(ChangePasswordActivity.this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing()) {
                unableTOConnectConfirmation.show();
            }
        }
        //Check INternet Connection
        networkChangeReceiver = new NetworkChangeReceiver();
        // Only created here; the receiver is registered against this filter in onResume.
        filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(networkChangeReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; pause and resume always alternate, so each
        // unregister follows a register.
        if (networkChangeReceiver != null) {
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
        if (customLogout != null) {
            customLogout.removeListener();
        }
        if (communicatorAdapter != null) {
            communicatorAdapter.removePasswordChanged(changePasswordResponseListener, CommunicatorAdapter.PasswordChanged);
        }
    }

    @Override
    public void onBackPressed() {
        // Detaching here, not just in onDestroy, stops a late result from reaching handlerTest
        // after the user has left; onDestroy repeats the removal.
        if (customLogout != null) {
            customLogout.removeListener();
        }
        if (communicatorAdapter != null) {
            communicatorAdapter.removePasswordChanged(changePasswordResponseListener, CommunicatorAdapter.PasswordChanged);
        }
        UtilityClass.hideKeyboard(this);
        finish();
        // Must come right after finish to replace the default exit animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @OnClick(R.id.btn_title_left)
    void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.btn_change_password_update)
    void onChangePasswordUpdate() {
        // Drops a click that arrives within CLICK_INTERVAL of the last accepted one; e.g. accepted
        // at 10000 ms, a click at 10000 + CLICK_INTERVAL − 1 ms is ignored and mLastClickTime
        // stays 10000.
        if (SystemClock.elapsedRealtime() - mLastClickTime < UtilityClass.CLICK_INTERVAL) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            // Covers the case where onCreate found no adapter but one exists now; unlike onCreate
            // it adds without removing first.
            if (communicatorAdapter == null) {
                communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
                communicatorAdapter.addPasswordChanged(changePasswordResponseListener, CommunicatorAdapter.PasswordChanged);
            }
            changePassword();
        } else {
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(ChangePasswordActivity.this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing()) {
                unableTOConnectConfirmation.show();
            }
        }
    }

    /**
     * Applies checks in order: old password non-empty, old password equals the adapter's stored
     * one, new non-empty, confirmation non-empty, new equals confirmation. The first failing check
     * shows its own message and stops; only when all pass is ChangePassword sent, and its outcome
     * arrives later through changePasswordResponseListener. Callers must have set
     * communicatorAdapter first.
     */
    private void changePassword() {
        Log.i("Previous Password", "checking previous password");
        if ((UtilityClass.GetEditTextValue(oldPassword).length() > 0)) {
            if (communicatorAdapter.getPassword().equals(UtilityClass.GetEditTextValue(oldPassword))) {
                if (UtilityClass.GetEditTextValue(newPassword).length() > 0) {
                    if (UtilityClass.GetEditTextValue(confirmNewPassword).length() > 0) {
                        if (UtilityClass.GetEditTextValue(newPassword).equals(UtilityClass.GetEditTextValue(confirmNewPassword))) {
                            communicatorAdapter.ChangePassword(UtilityClass.GetEditTextValue(oldPassword), UtilityClass.GetEditTextValue(newPassword));
                        } else {
                            alertDialog = UtilityClass.showMessageAlertDialog(ChangePasswordActivity.this, getResources().getString(R.string.R134), getResources().getString(R.string.R20244), false);
                            if (alertDialog != null && !alertDialog.isShowing()) {
                                alertDialog.show();
                            }
                        }
                    } else {
                        alertDialog = UtilityClass.showMessageAlertDialog(ChangePasswordActivity.this, getResources().getString(R.string.R134), getResources().getString(R.string.R20249), false);
                        if (alertDialog != null && !alertDialog.isShowing()) {
                            alertDialog.show();
                        }
                    }
                } else {
                    alertDialog = UtilityClass.showMessageAlertDialog(ChangePasswordActivity.this, getResources().getString(R.string.R134), getResources().getString(R.string.R20248), false);
                    if (alertDialog != null && !alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                }
            } else {
                alertDialog = UtilityClass.showMessageAlertDialog(ChangePasswordActivity.this, getResources().getString(R.string.R134), getResources().getString(R.string.R20246), false);
                if (alertDialog != null && !alertDialog.isShowing()) {
                    alertDialog.show();
                }
            }
        } else {
            alertDialog = UtilityClass.showMessageAlertDialog(ChangePasswordActivity.this, getResources().getString(R.string.R134), getResources().getString(R.string.R20250), false);
            if (alertDialog != null && !alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

    /**
     * Builds, but does not show, a one-button, non-cancelable dialog on the logout confirmation
     * layout with the no button hidden. Dismissing it also calls onBackPressed, so the user can
     * only confirm and leave the screen.
     */
    public Dialog showAlertDialogChangePassword(Context context, String title, String message) {
        // Create custom dialog object
        final Dialog messageAlert = new Dialog(new ContextThemeWrapper(context, R.style.Theme_Holo_Light_Dialog_MinWidth));
        messageAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageAlert.setContentView(R.layout.logout_confirmation_dialog);
        // set values for custom dialog components - text and buttons
        final TextView messageContent, yesButton, noButton, messageTitle;
        messageContent = (TextView) messageAlert.findViewById(R.id.message_content);
        yesButton = (TextView) messageAlert.findViewById(R.id.yesButton);
        noButton = (TextView) messageAlert.findViewById(R.id.noButton);
        messageTitle = (TextView) messageAlert.findViewById(R.id.message_title);
        messageContent.setText(message);
        messageTitle.setText(title);
        noButton.setVisibility(View.GONE);
        yesButton.setText(messageContent.getResources().getString(R.string.R167));
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageAlert.dismiss();
                onBackPressed();

            }
        });
        // Return the dialog; the caller shows it
        messageAlert.setCancelable(false);
        return messageAlert;
    }
}
