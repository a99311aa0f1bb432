/*
 * Fills in a fixed title, a back button and a version line. On Back, or on the title-bar button,
 * it returns to the previous screen with a slide-out animation.
 */
package com.brilaria.traderclient;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.applicationconfiginfo.GetApplicationConfigInfo;
import com.brilaria.ax1traderClient.R;

/**
 * Shows the application name and version. Opened from Settings and from FCM notifications.
 */
public class AboutActivity extends AppBaseActivity {

    @BindView(R.id.tv_title_content)
    TextView txtTitleContent;
    @BindView(R.id.btn_title_left)
    Button btnBack;
    @BindView(R.id.txt_version)
    TextView txtVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, as the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about_activity);
        // Binds after the layout is set so the annotated views can be found.
        ButterKnife.bind(this);
        txtTitleContent.setText(getResources().getString(R.string.R82));
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setText(getResources().getString(R.string.R10857));
        btnBack.setTextColor(getResources().getColor(R.color.blue_200));
        // Shows the version label, a space, then the version name read at runtime.
        txtVersion.setText(getResources().getString(R.string.R230) + " " + GetApplicationConfigInfo.getApplicationVersionName(this));
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish so this slide replaces the default exit animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @OnClick(R.id.btn_title_left)
    void onBackClick() {
        onBackPressed();
    }
}
