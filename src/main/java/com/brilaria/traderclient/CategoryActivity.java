/*
 * Lets the user pick a news category from a list supplied by the caller and returns the choice as
 * an activity result. The list arrives as a Serializable ArrayList inside a Bundle extra, and the
 * string R156 serves as both the extra key and the bundle key. Tapping a row sends the category
 * back under that same key with result code 100 and finishes the activity. Back and the title-bar
 * cancel button finish without setting a result, and the connectivity receiver is registered only
 * between onResume and onPause.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.adapters.CaregoryAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.newsprovider.CategoryPOJO;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;

public class CategoryActivity extends AppBaseActivity {
    private CaregoryAdapter categpryAdapter;
    private IntentFilter filter;
    private NetworkChangeReceiver networkChangeReceiver;
    private ArrayList<CategoryPOJO> categoryLis;

    /**
     * Null when onCreate found no connection; every use checks for null.
     */
    private CommonEventsClass customLogout;
    private CommunicatorAdapter communicatorAdapter;
    private Dialog unableTOConnectConfirmation;

    @BindView(R.id.btn_title_right)
    Button cancelText;

    @BindView(R.id.tv_title_content)
    TextView txtTitle;

    @BindView(R.id.list_view_category)
    ListView categoryListView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.category_activity);
        ButterKnife.bind(this);

        txtTitle.setText(getResources().getString(R.string.R156));

        // The title-bar button is shown here and labelled as cancel; its clicks reach onCacelClick
        // through the view binding.
        cancelText.setVisibility(View.VISIBLE);
        cancelText.setText(getResources().getString(R.string.R60));
        cancelText.setTextColor(getResources().getColor(R.color.blue_200));
        if (ApplicationConstants.getCurrent()!=null && ApplicationConstants.getCurrent().getAdapter()!=null) {
            communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
            customLogout = new CommonEventsClass(this,communicatorAdapter);
            customLogout.addListener();
        } else {
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(CategoryActivity.this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if (unableTOConnectConfirmation!=null && !unableTOConnectConfirmation.isShowing()) {
                unableTOConnectConfirmation.show();
            }
        }

        // Created once here, so onResume registers and onPause unregisters the same receiver on
        // every cycle.
        networkChangeReceiver = new NetworkChangeReceiver();
        filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        categoryLis = new ArrayList<CategoryPOJO>();
        // Without the extra no adapter is set and the list stays empty; with it, the unchecked
        // cast expects the caller to have stored an ArrayList of CategoryPOJO.
        if (getIntent().hasExtra(getResources().getString(R.string.R156))) {
            categoryLis.addAll((ArrayList<CategoryPOJO>) getIntent().getBundleExtra(getResources().getString(R.string.R156)).getSerializable(getResources().getString(R.string.R156)));
            categpryAdapter = new CaregoryAdapter(CategoryActivity.this, categoryLis);
            categoryListView.setAdapter(categpryAdapter);
        }

        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item through the adapter, so the position maps to categoryLis order.
                CategoryPOJO item = (CategoryPOJO) parent.getAdapter().getItem(position);
                Log.i("Check", "Selected:" + item.getCategory());

                Intent intent = new Intent(CategoryActivity.this, NewsActivity.class);
                intent.putExtra(getResources().getString(R.string.R156), item.getCategory());
                // The caller must check for result code 100; only the intent's extras matter to
                // the receiving activity, not its target class.
                setResult(100, intent);
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregisterReceiver in onPause; the receiver is created in onCreate, so it is
        // non-null here.
        registerReceiver(networkChangeReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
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
        if (customLogout!=null) {
            customLogout.removeListener();
        }
    }

    @Override
    public void onBackPressed() {
        // Removes the logout listener before finishing; onDestroy also calls removeListener while
        // customLogout is non-null.
        if (customLogout!=null) {
            customLogout.removeListener();
        }
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @OnClick(R.id.btn_title_right)
    void onCacelClick() {
        onBackPressed();
    }
}
