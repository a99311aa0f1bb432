/*
 * Displays one news item passed in through the launching Intent. onCreate binds the views, labels
 * the title bar and back button, then reads the NewsPOJO out of the nested Bundle and copies its
 * title, publication date and description into the text views. The news field is the state that
 * onCreate shares with the title click handler. When no item arrives, every text view stays empty
 * and a title tap does nothing.
 */
package com.brilaria.traderclient;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.ax1traderClient.R;
import com.brilaria.newsprovider.NewsPOJO;
import com.brilaria.utils.UtilityClass;

/**
 * Shows one news item handed over by NewsActivity (a Bundle under key R257 holding the NewsPOJO
 * under the same key). It reuses message_detail_activity; tapping the title opens the item's link.
 */
public class NewsDetailActivity extends AppBaseActivity {

    @BindView(R.id.tv_title_content)
    TextView txtPageTitle;
    @BindView(R.id.txt_subject)
    TextView txtSubject;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.btn_title_left)
    Button btnBack;

    private NewsPOJO news;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.message_detail_activity);
        // Binding has to follow setContentView so the ids resolve in the inflated layout, and
        // every line below uses the bound fields.
        ButterKnife.bind(this);
        txtPageTitle.setText(getResources().getString(R.string.R257));
        btnBack.setText(getResources().getString(R.string.R10857));
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setTextColor(getResources().getColor(R.color.blue_200));

        // The same R257 string is both the Intent extra name and the key inside that Bundle. A
        // missing Bundle or entry leaves news null, so nothing is filled in.
        String key = getResources().getString(R.string.R257);
        Bundle bundle = getIntent().getBundleExtra(key);
        if (bundle != null) {
            news = (NewsPOJO) bundle.getSerializable(key);
        }
        if (news != null) {
            txtSubject.setText(news.getTitle());
            txtTime.setText(news.getPubDate());
            // RSS descriptions may carry HTML markup.
            txtDescription.setText(news.getDescription() != null ? Html.fromHtml(news.getDescription()) : "");
        }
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

    @OnClick(R.id.txt_subject)
    void onTitleClick() {
        // news is null when the Intent carried no item, so the guard keeps a tap from passing a
        // link that does not exist.
        if (news != null) {
            UtilityClass.customBrowser(this, news.getLink());
        }
    }
}
