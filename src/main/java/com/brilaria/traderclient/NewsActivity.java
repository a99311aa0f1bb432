/*
 * Shows a news feed screen whose feed is chosen by a category. onCreate makes sure a non-blank
 * news category is stored in preferences. If the device is online, it then fetches the category
 * list in the background. Filling the spinner with that list selects the stored category, and the
 * spinner's selection listener starts a second background task that loads that category's news
 * into the list. The category picker opened from the left title button and the refresh button both
 * feed back into the same selection and loading path. The two AsyncTasks share the progress dialog
 * mDialog. Each task's constructor replaces the activity list it fills, categoryList or newsList.
 * The connectivity receiver is registered in onResume and unregistered in onPause.
 */
package com.brilaria.traderclient;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.adapters.NewsAdapter;
import com.brilaria.adapters.NewsCategoryAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.binaryoptiontrader.BOTraderActivity;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.networkcheck.NetworkCheckUtil;
import com.brilaria.newsprovider.CategoryPOJO;
import com.brilaria.newsprovider.NewsPOJO;
import com.brilaria.newsprovider.NewsProviderUntils;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.util.ArrayList;

public class NewsActivity extends AppBaseMenuActivity {

	/**
	 * The right title button is reused as a refresh button: its text is cleared and only a refresh
	 * icon is shown.
	 */
	@BindView(R.id.btn_title_right)
	Button txtRefresh;
	@BindView(R.id.tv_title_content)
	TextView txtPageTitle;
	/**
	 * The left title button shows the current category name, and its click opens the category
	 * picker (onBackClick).
	 */
	@BindView(R.id.btn_title_left)
	Button btnNewsCategory;
	@BindView(R.id.spinner_category)
	Spinner spinnerCategory;
	@BindView(R.id.list_view_news)
	ListView newsListView;
	/**
	 * Shared by both tasks. GetNewsCategoryTask always creates a new dialog, while
	 * NewsProviderTask reuses the existing one when it is set.
	 */
	private ProgressDialog mDialog;
	/**
	 * Replaced with a new empty list each time a NewsProviderTask is constructed, so results from
	 * successive loads do not pile up.
	 */
	private ArrayList<NewsPOJO> newsList;
	/**
	 * Null until the first GetNewsCategoryTask is constructed; onBackClick checks for null before
	 * passing it to the picker.
	 */
	private ArrayList<CategoryPOJO> categoryList;
	private NewsAdapter newsAdapter;
	private IntentFilter filter;
	private NetworkChangeReceiver networkChangeReceiver;
	@BindView(R.id.bottomScroller)
	HorizontalScrollView scrollView;
	@BindView(R.id.fl_executed)
	FrameLayout flExecutedHolder;
	private SharedPreferences sharedPreferences;
	private Intent intent;
	private Dialog unableTOConnectConfirmation;
	private CommunicatorAdapter communicatorAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because the window rejects feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.news_activity);
		// Binding needs the inflated layout, so it must follow setContentView.
		ButterKnife.bind(this);

		showBottomMenu();
		UtilityClass.showBackground(bottomNews, this);

		txtPageTitle.setText(getResources().getString(R.string.R101));
		txtRefresh.setCompoundDrawablesWithIntrinsicBounds(null, null,
				getResources().getDrawable(R.drawable.ic_action_refresh), null);
		// The text is cleared so that only the drawable set above is shown.
		txtRefresh.setText("");
		txtRefresh.setVisibility(View.VISIBLE);

		// Posting defers the scroll until after layout, when flExecutedHolder has real left and
		// top positions; reading them directly in onCreate would give 0.
		scrollView.post(new Runnable() {

			@Override
			public void run() {
				scrollView.scrollTo(flExecutedHolder.getLeft(),
						flExecutedHolder.getTop());
			}
		});

		// Without a current adapter, no logout listener is registered and only the
		// unable-to-connect dialog is shown. The null check in onDestroy covers that path.
		if (ApplicationConstants.getCurrent() != null
				&& ApplicationConstants.getCurrent().getAdapter() != null) {
			communicatorAdapter = ApplicationConstants.getCurrent()
					.getAdapter();
			// Custom logout flow
			customLogout = new CommonEventsClass(NewsActivity.this,
					communicatorAdapter);
			customLogout.addListener();
		} else {
			unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this,
					ResourceConstant.CONNECTION_FAILED,
					ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
			// The isShowing check keeps an already visible dialog from being shown again.
			if (unableTOConnectConfirmation != null
					&& !unableTOConnectConfirmation.isShowing()) {
				unableTOConnectConfirmation.show();
			}
		}

		// Only built here. Registration happens in onResume and is paired with the unregister call
		// in onPause.
		networkChangeReceiver = new NetworkChangeReceiver();
		filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");

		if (sharedPreferences == null) {
			sharedPreferences = getSharedPreferences(
					getResources().getString(R.string.login_server_details),
					Activity.MODE_PRIVATE);
		}
		// A missing or whitespace-only stored category is replaced with the default, so later
		// reads always get a value. For example, "  " trims to length 0, so the default is
		// written. commit() writes synchronously before the read below.
		if (!sharedPreferences.contains(getResources().getString(
				R.string.news_category))
				|| sharedPreferences
						.getString(
								getResources().getString(
										R.string.news_category), "").trim()
						.length() <= 0) {
			sharedPreferences
					.edit()
					.putString(
							getResources().getString(R.string.news_category),
							getResources().getString(
									R.string.defaultNewsCategory)).commit();
		}
		// Stored names use underscores, which are shown as spaces on the button. For example,
		// "World_News" is shown as "World News".
		btnNewsCategory
				.setText(sharedPreferences
						.getString(
								getResources()
										.getString(R.string.news_category),
								getResources().getString(
										R.string.defaultNewsCategory))
						.replace("_", " "));

		/*
		 * This AsyncTask is used to get the category for News Feed; once the
		 * spinner is filled, selecting a category loads the News Feed.
		 */
		if (NetworkCheckUtil.TYPE_NOT_CONNECTED != NetworkCheckUtil
				.getConnectivityStatus(NewsActivity.this)) {
			// The three arguments are the URL, the namespace and the method, read in that order as
			// params[0..2] in GetNewsCategoryTask.doInBackground.
			new GetNewsCategoryTask()
					.execute(getResources().getString(R.string.url_rss_news),
							getResources().getString(R.string.namespace),
							getResources().getString(
									R.string.method_rss_user_category));
		} else {
			// When offline, no category task is created, so categoryList stays null and the
			// spinner stays empty.
			UtilityClass.showAlertDialog(NewsActivity.this,
					getResources().getString(R.string.R134),
					getResources().getString(R.string.R1074),
					getResources().getString(R.string.R167),
					getResources().getString(R.string.R11035),
					getResources().getString(R.string.network_check_login));
		}
		newsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The item comes from the list's adapter. It is serialized into a Bundle under the
				// R257 key, and that Bundle is nested in the intent under the same key, so the
				// detail screen has to read the Bundle first and then the object.
				NewsPOJO pojo = (NewsPOJO) parent.getAdapter().getItem(
						position);
				Intent intent = new Intent(NewsActivity.this,
						NewsDetailActivity.class);
				Bundle bundle = new Bundle();

				bundle.putSerializable(
						getResources().getString(R.string.R257), pojo);
				intent.putExtra(
						getResources().getString(R.string.R257),
						bundle);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in_right,
						R.anim.slide_out_left);
			}
		});
		// Filling the spinner selects the stored category, or the first item when it is not
		// listed, which then loads the feed for that category.
		spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Each selection starts a new NewsProviderTask for the chosen category's name.
				CategoryPOJO category = (CategoryPOJO) parent
						.getItemAtPosition(position);

				updateUI(category.getCategory());

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered on every resume, matching the unregister call on every pause.
		this.registerReceiver(this.networkChangeReceiver, filter);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Unregister the receiver
		if (networkChangeReceiver != null) {
			this.unregisterReceiver(this.networkChangeReceiver);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// customLogout is only set when an adapter existed in onCreate.
		if (customLogout != null) {
			customLogout.removeListener();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The category picker answers 100 with the chosen category under R156: it becomes the
		// stored news category, and selecting it in the spinner loads its feed.
		if (requestCode == 100 && resultCode == 100 && data != null) {
			String category = data.getStringExtra(getResources().getString(R.string.R156));
			// The choice is saved first so that a later onCreate restores it as the stored
			// category.
			sharedPreferences.edit().putString(getResources().getString(R.string.news_category), category).commit();
			btnNewsCategory.setText(category.replace("_", " "));
			// The loop does not break, so if names are duplicated, the last matching index is the
			// one selected.
			for (int i = 0; i < categoryList.size(); i++) {
				if (categoryList.get(i).getCategory().equals(category)) {
					spinnerCategory.setSelection(i);
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back goes to the binary trader screen or to the watch list, depending on the trading
		// mode. CLEAR_TOP brings an existing instance of that screen forward and removes the
		// activities above it, and finish() ends this one.
		if (ApplicationConstants.isBinaryTrader()) {
			intent = new Intent(NewsActivity.this, BOTraderActivity.class);
		} else {
			intent = new Intent(NewsActivity.this, WatchListActivity.class);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		// Called after finish() so that the slide-back animation applies to this exit.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	/**
	 * The image in the title bar acts like the system back key.
	 */
	@OnClick(R.id.img_title_left)
	public void onBackFromTitle(View v) {
		onBackPressed();
	}

	/**
	 * Despite its name, this opens the category picker with request code 100, which
	 * onActivityResult expects. The category list is attached only after it has loaded.
	 */
	@OnClick(R.id.btn_title_left)
	void onBackClick() {
		Intent intent = new Intent(NewsActivity.this,
				CategoryActivity.class);
		if (categoryList != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable(
					getResources().getString(R.string.R156), categoryList);
			intent.putExtra(
					getResources().getString(R.string.R156), bundle);
		}
		startActivityForResult(intent, 100);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@OnClick(R.id.btn_title_right)
	void onRefreshClick() {
		// getSelectedItem() is null while the spinner has no categories, so refresh does nothing
		// until they load.
		CategoryPOJO category = (CategoryPOJO) spinnerCategory.getSelectedItem();
		if (category != null) {
			updateUI(category.getCategory());
		}
	}

	/**
	 * A new adapter is built every time categories arrive.
	 */
	private void SetSpinnerCategory() {
		spinnerCategory.setAdapter(new NewsCategoryAdapter(NewsActivity.this,
				categoryList));
	}

	// ----------------------Get News Feed AsyncTask -------------------
	public class NewsProviderTask extends AsyncTask<String, String, ArrayList<NewsPOJO>> {
		private NewsProviderUntils utilityClass;

		/**
		 * The constructor runs on the calling thread, before the task starts, so newsList is
		 * already a new empty list when onPostExecute fills it.
		 */
		public NewsProviderTask() {
			newsList = new ArrayList<NewsPOJO>();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			utilityClass = new NewsProviderUntils();
			// A dialog created earlier is reused instead of creating a new one for every load.
			if (mDialog == null) {
				mDialog = UtilityClass.showProgressDialog(NewsActivity.this,
						getResources().getString(R.string.R473));
			}
			if (mDialog != null && !mDialog.isShowing()) {
				mDialog.show();
			}
		}

		@Override
		protected ArrayList<NewsPOJO> doInBackground(String... params) {
			// The four arguments are the URL, namespace, method and category, in the order
			// updateUI passes them.
			return utilityClass.sendRequestNewsByCategory(params[0], params[1],
					params[2], params[3]);
		}

		@Override
		protected void onPostExecute(ArrayList<NewsPOJO> result) {
			super.onPostExecute(result);
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			// On a null result the list view keeps its current adapter and items.
			if (result != null) {
				newsList.addAll(result);
				// A new adapter is built because newsList is a new list object; the old adapter
				// still refers to the previous list.
				newsAdapter = new NewsAdapter(NewsActivity.this, newsList);
				newsListView.setAdapter(newsAdapter);
			}
		}
	}

	// ----------------------------Get News Category AsyncTask -------------

	public class GetNewsCategoryTask extends
			AsyncTask<String, String, ArrayList<CategoryPOJO>> {
		private NewsProviderUntils utilityClass;

		public GetNewsCategoryTask() {
			categoryList = new ArrayList<CategoryPOJO>();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			utilityClass = new NewsProviderUntils();
			// Unlike NewsProviderTask, this task always creates a new dialog.
			mDialog = UtilityClass.showProgressDialog(NewsActivity.this,
					getResources().getString(R.string.R473));
			if (mDialog != null && !mDialog.isShowing()) {
				mDialog.show();
			}
		}

		@Override
		protected ArrayList<CategoryPOJO> doInBackground(String... params) {
			return utilityClass.sendRequestToNewsCategory(params[0], params[1],
					params[2]);
		}

		@Override
		protected void onPostExecute(ArrayList<CategoryPOJO> category) {
			super.onPostExecute(category);
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			// Setting the adapter makes the spinner select its first item. The loop then moves the
			// selection to the stored category if it is in the list, and the selection listener
			// loads whichever category ends up selected.
			if (category != null) {
				categoryList.addAll(category);
				SetSpinnerCategory();
				String stored = sharedPreferences.getString(
						getResources().getString(R.string.news_category), "");
				// No break here either: with duplicate names, the last match wins.
				for (int i = 0; i < categoryList.size(); i++) {
					if (categoryList.get(i).getCategory().equals(stored)) {
						spinnerCategory.setSelection(i);
					}
				}
			}
		}
	}

	/**
	 * Method to update the news feed on the basis of selected category
	 * 
	 * @param category
	 *            on which news feed will be updated
	 */
	public void updateUI(String category) {

		// Connectivity is checked again on every load, because selection and refresh can happen
		// long after onCreate.
		if (NetworkCheckUtil.TYPE_NOT_CONNECTED != NetworkCheckUtil
				.getConnectivityStatus(NewsActivity.this)) {
			// Opened here as well so this method still works if it runs before the onCreate
			// initialization.
			if (sharedPreferences == null) {
				sharedPreferences = getSharedPreferences(
						getResources().getString(
								R.string.login_server_details),
						Activity.MODE_PRIVATE);
			}
			new NewsProviderTask().execute(
					getResources().getString(R.string.url_rss_news),
					getResources().getString(R.string.namespace),
					getResources()
							.getString(R.string.method_rss_by_category),
					category);
		} else {
			// When offline, any dialog left showing by an earlier task is dismissed before the
			// alert appears.
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			UtilityClass.showAlertDialog(NewsActivity.this,
					getResources().getString(R.string.R134),
					getResources().getString(R.string.R1074),
					getResources().getString(R.string.R167),
					getResources().getString(R.string.R11035),
					getResources().getString(R.string.network_check_login));

		}
	}

}
