/*
 * Collects a demo-account request form and submits it. onCreate only binds the views and labels
 * the title bar; the work happens in onSubmitClick. That method validates the required fields,
 * fills a DemoUserCreationInfo with the saved server, the port and the trimmed form values, and
 * calls CreateDemoAccount on a worker thread. The same info object carries the outcome back, and
 * an alert reports it on the UI thread. The submit button stays disabled while the request runs.
 */
package com.brilaria.traderclient;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import apporLib.Trading.Simulation.DemoUserCreationInfo;
import fenroNix.Utils.NumberHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.UtilityClass;

/**
 * Demo-account registration, opened from the login screen. The request goes through the
 * CommunicatorAdapter to the demo server saved for the login screen; the server answers with the
 * new user name and password, which are shown to the user.
 */
public class RegistrationActivity extends AppBaseActivity {

    @BindView(R.id.tv_title_content)
    TextView txtTitleContent;
    @BindView(R.id.btn_title_left)
    Button btnBack;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_email)
    EditText edEmail;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_country)
    EditText edCountry;
    @BindView(R.id.ed_state)
    EditText edState;
    @BindView(R.id.ed_city)
    EditText edCity;
    @BindView(R.id.ed_zip)
    EditText edZip;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.ed_deposit)
    EditText edDeposit;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.registration_activity);
        ButterKnife.bind(this);
        txtTitleContent.setText(getResources().getString(R.string.R313));
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setText(getResources().getString(R.string.R10857));
        btnBack.setTextColor(getResources().getColor(R.color.blue_200));
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @OnClick(R.id.btn_title_left)
    void onBackClick() {
        onBackPressed();
    }

    /**
     * The e-mail address becomes the demo user's name.
     */
    @OnClick(R.id.btn_submit)
    void onSubmitClick() {
        // When validation fails, no request is built and the submit button stays enabled.
        if (!UtilityClass.validateForm(edEmail, edName, edEmail, edDeposit)) {
            return;
        }
        // Server and port come from the login-server preferences. When nothing is saved, they fall
        // back to the default_server_name and default_port_number resources.
        SharedPreferences sharedPreferences = getSharedPreferences(getResources().getString(R.string.login_server_details), Context.MODE_PRIVATE);
        final DemoUserCreationInfo demoInfo = new DemoUserCreationInfo();
        demoInfo.setServer(sharedPreferences.getString(getResources().getString(R.string.server_name), getResources().getString(R.string.default_server_name)));
        // The default port string is parsed on every submit, even when a saved port exists,
        // because it is evaluated as the getInt default argument.
        demoInfo.setPort((short) sharedPreferences.getInt(getResources().getString(R.string.port_number), Integer.parseInt(getResources().getString(R.string.default_port_number))));
        demoInfo.setName(edName.getText().toString().trim());
        demoInfo.setEmailId(edEmail.getText().toString().trim());
        demoInfo.setPhone(edPhone.getText().toString().trim());
        demoInfo.setCountry(edCountry.getText().toString().trim());
        demoInfo.setState(edState.getText().toString().trim());
        demoInfo.setCity(edCity.getText().toString().trim());
        demoInfo.setZip(edZip.getText().toString().trim());
        demoInfo.setAddress(edAddress.getText().toString().trim());
        demoInfo.setDeposit(NumberHelper.TryParseStringToDouble(edDeposit.getText().toString()));

        // Disabled before the thread starts and re-enabled only on the UI thread after the reply,
        // so a second tap cannot start a parallel request.
        btnSubmit.setEnabled(false);
        // CreateDemoAccount opens its own socket and waits for the answer, so it runs off the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks this worker thread until CreateDemoAccount returns; demoInfo then holds
                // the success flag and credentials read below.
                ApplicationConstants.getCurrent().getAdapter().CreateDemoAccount(demoInfo);
                // Views may only be changed on the UI thread, so handling of the result is posted
                // back to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnSubmit.setEnabled(true);
                        String message;
                        // On success, the message shows two fixed lines followed by the new user
                        // name and password, each on its own line. Otherwise it is the single R314
                        // text.
                        if (demoInfo.getSuccess()) {
                            message = getResources().getString(R.string.R315) + "\n" + getResources().getString(R.string.R316)
                                    + "\n" + getResources().getString(R.string.R65) + ": " + demoInfo.getUserName()
                                    + "\n" + getResources().getString(R.string.R78) + ": " + demoInfo.getPassword();
                        } else {
                            message = getResources().getString(R.string.R314);
                        }
                        // Both outcomes end in the same alert with the same title; only the
                        // message differs.
                        UtilityClass.showAlertDialog(RegistrationActivity.this, getResources().getString(R.string.R134), message, getResources().getString(R.string.R167), null, null);
                    }
                });
            }
        }).start();
    }
}
