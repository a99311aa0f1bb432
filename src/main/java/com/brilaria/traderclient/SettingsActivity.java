/*
 * Runs the Settings screen. onCreate inflates the layout, binds the views and shows the bottom
 * menu. It registers a logout listener when an adapter is current, then loads three check boxes
 * from the login_server_details preferences file and writes each change back. The logout listener
 * is removed both on back and in onDestroy. Row taps open sub-screens with a right-to-left slide,
 * while back returns to the watch list with the opposite slide.
 */
package com.brilaria.traderclient;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.UtilityClass;

/**
 * The bottom-menu Settings screen: change password, edit fields, the large-text, lite-view and
 * notification preferences (same keys and defaults as their readers), and About.
 */
public class SettingsActivity extends AppBaseMenuActivity {

    @BindView(R.id.tv_title_content)
    TextView txtTitleContent;
    @BindView(R.id.ch_large_text)
    CheckBox chLargeText;
    @BindView(R.id.ch_lite_view_mode)
    CheckBox chLiteViewMode;
    @BindView(R.id.ch_notification)
    CheckBox chNotification;

    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; the platform throws if it is
        // called after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.settings_activity);
        // Binding must follow setContentView, since the views it looks up come from that layout;
        // txtTitleContent and the check boxes are null before this line.
        ButterKnife.bind(this);
        showBottomMenu();
        UtilityClass.showBackground(bottomSettings, this);
        txtTitleContent.setText(getResources().getString(R.string.R108));
        // Both the current instance and its adapter are checked, so without an adapter the screen
        // still opens but customLogout stays null, which is why onDestroy and onBackPressed test
        // it.
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            customLogout = new CommonEventsClass(this, ApplicationConstants.getCurrent().getAdapter());
            customLogout.addListener();
        }
        // Must be assigned before the bindPreference calls, which read it at once and again from
        // each listener.
        sharedPreferences = getSharedPreferences(getResources().getString(R.string.login_server_details), Context.MODE_PRIVATE);
        bindPreference(chLargeText, R.string.is_large_text_required);
        bindPreference(chLiteViewMode, R.string.lite_view_mode_enabled);
        bindPreference(chNotification, R.string.enable_application_notification);
    }

    /**
     * Shows a boolean preference on the check box and writes it back on every change.
     */
    private void bindPreference(CheckBox checkBox, final int keyId) {
        // A key that was never saved reads as true, so on a fresh install all three boxes start
        // checked.
        checkBox.setChecked(sharedPreferences.getBoolean(getResources().getString(keyId), true));
        // The listener is attached after setChecked, so loading the stored value does not trigger
        // a write back.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // commit stores the change before it returns, so another screen that reads the
                // same key afterwards sees the new value.
                sharedPreferences.edit().putBoolean(getResources().getString(keyId), isChecked).commit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no adapter was current during onCreate.
        if (customLogout != null) {
            customLogout.removeListener();
        }
    }

    /**
     * If back key is pressed it moves to the watch list screen
     */
    @Override
    public void onBackPressed() {
        if (customLogout != null) {
            customLogout.removeListener();
        }
        // If a WatchListActivity is already in the task, the activities above it are closed
        // instead of a second copy being pushed on top.
        Intent intent = new Intent(this, WatchListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        // Called after startActivity and finish so the slide replaces the default transition;
        // left-in and right-out mirror the forward animation used in open.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @OnClick(R.id.txt_change_password)
    void onChangePassword() {
        open(ChangePasswordActivity.class);
    }

    @OnClick(R.id.txt_edit_fields)
    void onEditFields() {
        open(EditFieldsActivity.class);
    }

    @OnClick(R.id.txt_about)
    void onAbout() {
        open(AboutActivity.class);
    }

    /**
     * Unlike onBackPressed, this does not finish Settings, so back from the opened screen returns
     * here.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
