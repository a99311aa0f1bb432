/*
 * Lets the user pick which fields from a fixed set are shown and, in lite mode, their order. The
 * choice is saved as a Gson-serialized list of FieldsPOJO in SharedPreferences. A stored boolean
 * chooses the mode: lite mode shows two drag-and-swipe TouchListViews, one for visible and one for
 * hidden fields, while standard mode shows a searchable checklist. setModeValues rebuilds the
 * screen from the catalogue made by getFieldArrayList and the saved list. Clicks, drags and swipes
 * then edit the shared lists and raise anyChangesMade, and getSelectedFields writes the result
 * back. Leaving the screen or switching mode with unsaved changes first asks whether to save.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilaria.adapters.FieldLiteModeAdapter;
import com.brilaria.adapters.FieldsAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.managesymbolandfield.FieldEnum;
import com.brilaria.managesymbolandfield.FieldsPOJO;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;
import com.trader.tlv.TouchListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * All screen state lives in the fields below, and setModeValues rebuilds it each time a mode is
 * entered.
 */
public class EditFieldsActivity extends AppBaseActivity {

    @BindView(R.id.menuBtn)
    ImageView imgOverFlowMenu;
    @BindView(R.id.tv_title_content)
    TextView txtTitleContent;
    @BindView(R.id.lv_my_list_of_visible)
    TouchListView visibleFieldList;
    @BindView(R.id.lv_full_list_of_invisible)
    TouchListView inVisibleFieldList;
    @BindView(R.id.linearLiteModeHolder)
    LinearLayout linearLiteModeHolder;
    @BindView(R.id.linearStandardModeHolder)
    LinearLayout linearStandardModeHolder;
    @BindView(R.id.btn_title_left)
    Button btnBack;
    @BindView(R.id.btn_title_right)
    Button btnSave;
    @BindView(R.id.search_view_symbol)
    SearchView searchView;
    @BindView(R.id.list_view_fields)
    ListView fieldListview;
    /**
     * Catalogue of the fourteen fields from getFieldArrayList, built once in onCreate.
     * setModeValues changes the selected flags of these same objects in place and puts them into
     * the temp lists and the hidden list, so those lists share instances.
     */
    private ArrayList<FieldsPOJO> fieldsArrayList;
    private PopupWindow popUp;
    private SharedPreferences sharedPreferences;
    private Gson gsonFieldList;
    /**
     * Field list read from the saved JSON, or an empty list if nothing is saved. In lite mode it
     * is given to the visible adapter and indexed directly by the visible-list listeners, and
     * getSelectedFields saves it as it stands, so its order is the saved order.
     */
    private ArrayList<FieldsPOJO> visibleArrayList;
    /**
     * Lite mode's hidden fields, and lite mode's copy of every catalogue field; setModeValues
     * clears and refills both rather than replacing them.
     */
    private ArrayList<FieldsPOJO> inVisibleArrayList, tempLiteFieldArrayList;
    private FieldLiteModeAdapter visibleLiteModeAdapter, inVisibleLiteModeAdapter;
    private CommunicatorAdapter communicatorAdapter;
    private CommonEventsClass customLogout;
    private Dialog unableTOConnectConfirmation;
    private FieldsAdapter fieldAdapter;
    /**
     * Standard mode's checklist: every catalogue field in catalogue order with its selected flag,
     * indexed by click position.
     */
    private ArrayList<FieldsPOJO> tempStandardArrayList;
    /**
     * Set by any tap, drag or swipe and reset to false by setModeValues. While it is true, leaving
     * the screen or switching mode shows the save prompt instead of acting at once.
     */
    private boolean anyChangesMade = false;
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Connectivity filter; the receiver is registered with it in onResume and unregistered in
     * onPause.
     */
    private IntentFilter filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.edit_fields_activity);
        // Binding has to follow setContentView so the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        //Initialising views
        txtTitleContent.setText(getResources().getString(R.string.R11042));
        btnBack.setVisibility(View.VISIBLE);
        imgOverFlowMenu.setVisibility(View.VISIBLE);
        btnBack.setText(getResources().getString(R.string.R10857));
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(false);
        // Finds the SearchView's own query text field through its framework id so the typed text
        // can be drawn white.
        int id = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) searchView.findViewById(id);
        textView.setTextColor(Color.WHITE);
        btnSave.setTextColor(this.getResources().getColor(R.color.white_75));
        btnBack.setTextColor(this.getResources().getColor(R.color.blue_200));
        //Network check
        networkChangeReceiver = new NetworkChangeReceiver();
        filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        //Relogin check
        if(ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
            customLogout = new CommonEventsClass(this, communicatorAdapter);
            customLogout.addListener();
        }else{
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if(unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing())
                unableTOConnectConfirmation.show();
        }
        // The catalogue must exist before setModeValues, which walks it.
        fieldsArrayList = getFieldArrayList();
        if (sharedPreferences == null)
            sharedPreferences = getSharedPreferences(getResources().getString(R.string.login_server_details), Context.MODE_PRIVATE);
        // A missing mode key counts as lite mode, the same default used by every read of this key
        // in the class.
        setModeValues(sharedPreferences.getBoolean(getResources().getString(R.string.lite_view_mode_enabled), true));
        //Toggle selection of a field in standard mode
        fieldListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                anyChangesMade = true;
                if (tempStandardArrayList.get(position).isSelected()) {
                    tempStandardArrayList.get(position).setSelected(false);
                } else {
                    tempStandardArrayList.get(position).setSelected(true);
                }
                fieldAdapter.notifyDataSetChanged();
            }
        });

        // Both submit and each keystroke filter the standard-mode adapter; returning false leaves
        // SearchView's own handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                fieldAdapter.filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                fieldAdapter.filter(newText);
                return false;
            }
        });

        // Closing the search clears the filter with an empty query; returning false lets
        // SearchView run its default close.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                fieldAdapter.filter("");
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so the receiver is registered only while the activity is in the
        // foreground.
        registerReceiver(networkChangeReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(networkChangeReceiver != null)
            unregisterReceiver(networkChangeReceiver);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // customLogout is null when onCreate found no adapter, and then nothing is re-added.
        if (customLogout != null)
            customLogout.addListener();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The logout listener is added in onCreate and removed in onStop, and onRestart adds it
        // again when the activity is restarted from stopped.
        if (customLogout != null)
            customLogout.removeListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before either finishing or showing the prompt.
        UtilityClass.hideKeyboard(this);
        // With unsaved edits the prompt opens in back mode, so both of its buttons end by
        // finishing the activity.
        if (anyChangesMade)
            showConfirmationDialog(getResources().getString(R.string.R11036), getResources().getString(R.string.R20237), true);
        else {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @OnClick(R.id.btn_title_left)
    void OnBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.menuBtn)
    void onOptionMenuClick() {
        showPopUpWindow(imgOverFlowMenu);
    }

    @OnClick(R.id.btn_title_right)
    void OnSaveClick() {
        // Saves whether or not anything changed, then closes with the same slide transition as
        // back.
        UtilityClass.hideKeyboard(this);
        getSelectedFields();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Builds the fixed catalogue of fourteen fields, all unselected, as new objects on each call.
     * This order is the order of standard mode's list and of lite mode's hidden list when it is
     * loaded.
     */
    private ArrayList<FieldsPOJO> getFieldArrayList() {
        ArrayList<FieldsPOJO> fieldList = new ArrayList<>();
        FieldsPOJO fieldsPOJO = new FieldsPOJO();
        fieldsPOJO.setFieldName(FieldEnum.Bid);//0
        fieldsPOJO.setSelected(false);
        fieldList.add(fieldsPOJO);

        FieldsPOJO fieldsPOJO2 = new FieldsPOJO();
        fieldsPOJO2.setFieldName(FieldEnum.Ask);//1
        fieldsPOJO2.setSelected(false);
        fieldList.add(fieldsPOJO2);

        FieldsPOJO fieldsPOJO3 = new FieldsPOJO();
        fieldsPOJO3.setFieldName(FieldEnum.High);//2
        fieldsPOJO3.setSelected(false);
        fieldList.add(fieldsPOJO3);

        FieldsPOJO fieldsPOJO4 = new FieldsPOJO();
        fieldsPOJO4.setFieldName(FieldEnum.Low);//3
        fieldsPOJO4.setSelected(false);
        fieldList.add(fieldsPOJO4);

        FieldsPOJO fieldsPOJO5 = new FieldsPOJO();
        fieldsPOJO5.setFieldName(FieldEnum.PreviousClose);//4
        fieldsPOJO5.setSelected(false);
        fieldList.add(fieldsPOJO5);

        FieldsPOJO fieldsPOJO6 = new FieldsPOJO();
        fieldsPOJO6.setFieldName(FieldEnum.Time);//5
        fieldsPOJO6.setSelected(false);
        fieldList.add(fieldsPOJO6);

        FieldsPOJO fieldsPOJO7 = new FieldsPOJO();
        fieldsPOJO7.setFieldName(FieldEnum.Last);//6
        fieldsPOJO7.setSelected(false);
        fieldList.add(fieldsPOJO7);

        FieldsPOJO fieldsPOJO8 = new FieldsPOJO();
        fieldsPOJO8.setFieldName(FieldEnum.Openprice);//7
        fieldsPOJO8.setSelected(false);
        fieldList.add(fieldsPOJO8);

        FieldsPOJO fieldsPOJO9 = new FieldsPOJO();
        fieldsPOJO9.setFieldName(FieldEnum.Spread);//8
        fieldsPOJO9.setSelected(false);
        fieldList.add(fieldsPOJO9);

        FieldsPOJO fieldsPOJO10 = new FieldsPOJO();
        fieldsPOJO10.setFieldName(FieldEnum.Itemtype);//9
        fieldsPOJO10.setSelected(false);
        fieldList.add(fieldsPOJO10);

        FieldsPOJO fieldsPOJO11 = new FieldsPOJO();
        fieldsPOJO11.setFieldName(FieldEnum.Name);//10
        fieldsPOJO11.setSelected(false);
        fieldList.add(fieldsPOJO11);

        FieldsPOJO fieldsPOJO12 = new FieldsPOJO();
        fieldsPOJO12.setFieldName(FieldEnum.TradingStatus);//11
        fieldsPOJO12.setSelected(false);
        fieldList.add(fieldsPOJO12);

        FieldsPOJO fieldsPOJO13 = new FieldsPOJO();
        fieldsPOJO13.setFieldName(FieldEnum.Status);//12
        fieldsPOJO13.setSelected(false);
        fieldList.add(fieldsPOJO13);

        FieldsPOJO fieldsPOJO14 = new FieldsPOJO();
        fieldsPOJO14.setFieldName(FieldEnum.NetChange);//13
        fieldsPOJO14.setSelected(false);
        fieldList.add(fieldsPOJO14);

        return fieldList;
    }


    //displaying Arraylist with updated values
    private void setModeValues(boolean isLiteMode) {
        // Entering a mode starts with no pending changes, so edits made in the other mode just
        // before a switch are not prompted for again.
        anyChangesMade = false;
        // The saved list is reread on every call, so unsaved edits held in memory are replaced.
        // Gson returns null for a null string, and that case becomes an empty list below.
        String fieldList = sharedPreferences.getString(getResources().getString(R.string.field_list), null);
        gsonFieldList = new Gson();
        Type type = new TypeToken<List<FieldsPOJO>>() {
        }.getType();
        visibleArrayList = gsonFieldList.fromJson(fieldList, type);
        if (isLiteMode) {
            linearLiteModeHolder.setVisibility(View.VISIBLE);
            linearStandardModeHolder.setVisibility(View.GONE);
            if (visibleArrayList == null)
                visibleArrayList = new ArrayList<>();
            if (inVisibleArrayList == null)
                inVisibleArrayList = new ArrayList<>();
            else
                inVisibleArrayList.clear();
            if (tempLiteFieldArrayList == null)
                tempLiteFieldArrayList = new ArrayList<>();
            else
                tempLiteFieldArrayList.clear();
            // Every catalogue field goes into tempLiteFieldArrayList, and only those not found in
            // the saved list also go to the hidden list, flagged unselected. Example: a saved list
            // of Last then Bid gives a visible list of Last, Bid and a hidden list of the other
            // twelve in catalogue order, starting with Ask.
            for (int i = 0; i < fieldsArrayList.size(); i++) {
                FieldsPOJO fieldsPOJO = fieldsArrayList.get(i);
                fieldsPOJO.setSelected(true);//Default as selected
                // Membership is decided by FieldsPOJO.equals, so a field counts as visible only if
                // the saved JSON entry compares equal to this freshly built one.
                if (!visibleArrayList.contains(fieldsPOJO)) {
                    fieldsPOJO.setSelected(false);
                    inVisibleArrayList.add(fieldsPOJO);
                }
                tempLiteFieldArrayList.add(fieldsPOJO);
            }
            // The visible entries come from the JSON, so they are separate objects from the
            // catalogue ones. The last constructor argument is 0 for the visible adapter and 1 for
            // the hidden one.
            visibleLiteModeAdapter = new FieldLiteModeAdapter(this, visibleArrayList, 0);
            visibleFieldList.setAdapter(visibleLiteModeAdapter);
            visibleFieldList.setDropListener(visibleDropListener);
            visibleFieldList.setRemoveListener(visibleRemoveListener);
            inVisibleLiteModeAdapter = new FieldLiteModeAdapter(this, inVisibleArrayList, 1);
            inVisibleFieldList.setAdapter(inVisibleLiteModeAdapter);
            inVisibleFieldList.setDropListener(inVisibleDropListener);
            inVisibleFieldList.setRemoveListener(inVisibleRemoveListener);
        } else {
            if (visibleArrayList == null)
                visibleArrayList = new ArrayList<>();
            if (tempStandardArrayList == null)
                tempStandardArrayList = new ArrayList<>();
            else
                tempStandardArrayList.clear();
            // Standard mode keeps all fourteen fields in catalogue order and only marks
            // membership, so an order dragged in lite mode is not shown here. Example: a saved
            // list of Last, Bid shows Bid and Last ticked, with Bid first.
            for (int i = 0; i < fieldsArrayList.size(); i++) {
                FieldsPOJO fieldsPOJO = fieldsArrayList.get(i);
                fieldsPOJO.setSelected(true);//Default as selected
                if (visibleArrayList.contains(fieldsPOJO)) {
                    fieldsPOJO.setSelected(true);
                    tempStandardArrayList.add(fieldsPOJO);
                } else {
                    fieldsPOJO.setSelected(false);
                    tempStandardArrayList.add(fieldsPOJO);
                }
            }

            linearLiteModeHolder.setVisibility(View.GONE);
            linearStandardModeHolder.setVisibility(View.VISIBLE);
            // A new adapter is made on each entry into standard mode, and the search listeners use
            // whichever adapter is current.
            fieldAdapter = new FieldsAdapter(this, tempStandardArrayList);
            fieldListview.setAdapter(fieldAdapter);
        }
        UtilityClass.hideKeyboard(this);
    }

    /**
     * What to save is chosen by the stored mode, not by which panel is visible. commit writes
     * synchronously, before the caller finishes or switches mode.
     */
    protected void getSelectedFields() {
        if (sharedPreferences == null)
            sharedPreferences = getSharedPreferences(getResources().getString(R.string.login_server_details), Context.MODE_PRIVATE);
        if (gsonFieldList == null)
            gsonFieldList = new Gson();
        if (sharedPreferences.getBoolean(getResources().getString(R.string.lite_view_mode_enabled), true)) {
            // Lite mode saves the visible list in its dragged order.
            sharedPreferences.edit()
                    .putString(getResources().getString(R.string.field_list), gsonFieldList.toJson(visibleArrayList)).commit();
        } else {
            // Standard mode saves only the ticked fields, in catalogue order. Example: ticking
            // Last and then Bid saves Bid then Last.
            ArrayList<FieldsPOJO> fieldList = new ArrayList<>();
            for (int i = 0; i < tempStandardArrayList.size(); i++) {
                if(tempStandardArrayList.get(i).isSelected())
                    fieldList.add(tempStandardArrayList.get(i));
            }
            Log.i("Check","TEST:"+gsonFieldList.toJson(fieldList));
            sharedPreferences.edit()
                    .putString(getResources().getString(R.string.field_list), gsonFieldList.toJson(fieldList)).commit();
        }
    }

    /**
     * A fresh popup is built each time it opens, and its two options depend on the stored mode.
     */
    protected void showPopUpWindow(View anchor) {
        final int[] location = new int[2];
        anchor.getLocationInWindow(location);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popUpView = layoutInflater.inflate(R.layout.menu_options, null, false);
        final TextView viewModeText = (TextView) popUpView.findViewById(R.id.txtViewMode);
        final TextView editFieldsText = (TextView) popUpView.findViewById(R.id.txtEditFields);
        //Remove first row
        LinearLayout layout = (LinearLayout) popUpView.findViewById(R.id.option_first_row);
        layout.setVisibility(View.GONE);
        popUp = new PopupWindow(this);
        popUp.setContentView(popUpView);
        popUp.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popUp.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable popup, shown directly below the anchor with no offset.
        popUp.setFocusable(true);
        popUp.setBackgroundDrawable(new ColorDrawable());
        if (popUp != null && !popUp.isShowing()) {
            popUp.showAsDropDown(anchor, 0, 0);
        }
        if (sharedPreferences == null)
            sharedPreferences = getSharedPreferences(getResources().getString(R.string.login_server_details), Context.MODE_PRIVATE);
        // In lite mode both options show. In standard mode the viewMode option is hidden, leaving
        // only the mode-switch option with a different label.
        if (sharedPreferences.getBoolean(getResources().getString(R.string.lite_view_mode_enabled), true)) {
            editFieldsText.setText(getResources().getString(R.string.R524));
        } else {
            viewModeText.setVisibility(View.GONE);
            editFieldsText.setText(getResources().getString(R.string.R11040));
        }
        viewModeText.setText(getResources().getString(R.string.R10980));
        // The mode-switch option dismisses the popup first. With pending changes it asks whether
        // to save, and either answer then switches mode.
        editFieldsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUp.dismiss();
                if (anyChangesMade)
                    showConfirmationDialog(getResources().getString(R.string.R11036), getResources().getString(R.string.R20256), false);
                else {
                    changeViewMode();
                }
            }
        });

        // This option only opens the about-edit-fields view, in place of the popup.
        viewModeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUp.dismiss();
                UtilityClass.showAboutEditFields(EditFieldsActivity.this, true);
            }
        });

    }

    /**
     * Flips the stored mode flag and commits it before setModeValues rebuilds the screen for the
     * new mode from the saved list.
     */
    protected void changeViewMode() {
        UtilityClass.hideKeyboard(this);
        if (sharedPreferences == null)
            sharedPreferences = getSharedPreferences(getResources().getString(R.string.login_server_details), Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean(getResources().getString(R.string.lite_view_mode_enabled), true)) {
            sharedPreferences.edit().putBoolean(getResources().getString(R.string.lite_view_mode_enabled), false).commit();
            setModeValues(false);
        } else {
            sharedPreferences.edit().putBoolean(getResources().getString(R.string.lite_view_mode_enabled), true).commit();
            setModeValues(true);
        }
    }

    /**
     * Reorders the visible list. The item is read before the adapter removes it at from, so to is
     * applied to the shortened list; for example, moving from 0 to 2 in A, B, C, D removes A and
     * inserts it before D. A from index past the end of the list is ignored.
     */
    private TouchListView.DropListener visibleDropListener = new TouchListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            anyChangesMade = true;
            if (visibleArrayList.size() > from) {
                FieldsPOJO item = visibleArrayList.get(from);
                visibleLiteModeAdapter.remove(from);
                visibleLiteModeAdapter.insert(item, to);
                visibleLiteModeAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Swiping a visible field moves it to the top of the hidden list with its flag cleared. In
     * tempLiteFieldArrayList, the first equal entry is removed and this object is appended at the
     * end. contains and remove use equals, so a field loaded from JSON matches its catalogue
     * counterpart only if equals says so.
     */
    private TouchListView.RemoveListener visibleRemoveListener = new TouchListView.RemoveListener() {
        @Override
        public void remove(int which, int totalSize) {
            anyChangesMade = true;
            if (visibleArrayList.size() > which) {
                FieldsPOJO fieldToBeRemoved = visibleArrayList.get(which);
                if (tempLiteFieldArrayList != null && tempLiteFieldArrayList.contains(fieldToBeRemoved)) {
                    tempLiteFieldArrayList.remove(fieldToBeRemoved);
                    fieldToBeRemoved.setSelected(false);
                    tempLiteFieldArrayList.add(fieldToBeRemoved);
                } else {
                    fieldToBeRemoved.setSelected(false);
                }
                inVisibleLiteModeAdapter.insert(fieldToBeRemoved, 0);
                visibleLiteModeAdapter.remove(which);
                inVisibleLiteModeAdapter.notifyDataSetChanged();
                visibleLiteModeAdapter.notifyDataSetChanged();
                //Scroll to added item(first item)
                inVisibleFieldList.smoothScrollToPosition(0);
                // The 500 ms delay gives the smooth scroll time before the first row on screen is
                // animated. getChildAt(0) is null when no row is laid out, and then nothing
                // animates.
                inVisibleFieldList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View v = inVisibleFieldList.getChildAt(0);
                        if (v != null) {
                            Animation slideDownAnimation = AnimationUtils.loadAnimation(EditFieldsActivity.this, R.anim.slide_down);
                            v.startAnimation(slideDownAnimation);
                        }
                    }
                }, 500);
            }
        }
    };

    /**
     * Registered so the hidden TouchListView has a drop listener. The hidden list's order
     * therefore comes only from setModeValues and from insertions at the top.
     */
    private TouchListView.DropListener inVisibleDropListener = new TouchListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            //Hidden fields cannot be reordered
        }
    };

    /**
     * Mirror of the visible-list swipe: a hidden field moves to the top of the visible list with
     * its flag set, so lite mode saves it first unless it is dragged elsewhere.
     */
    private TouchListView.RemoveListener inVisibleRemoveListener = new TouchListView.RemoveListener() {
        @Override
        public void remove(int which, int totalSize) {
            anyChangesMade = true;
            if (inVisibleArrayList.size() > which) {
                FieldsPOJO fieldToBeRemoved = inVisibleArrayList.get(which);
                if (tempLiteFieldArrayList != null && tempLiteFieldArrayList.contains(fieldToBeRemoved)) {
                    tempLiteFieldArrayList.remove(fieldToBeRemoved);
                    fieldToBeRemoved.setSelected(true);
                    tempLiteFieldArrayList.add(fieldToBeRemoved);
                } else {
                    fieldToBeRemoved.setSelected(true);
                }
                visibleLiteModeAdapter.insert(fieldToBeRemoved, 0);
                inVisibleLiteModeAdapter.remove(which);
                inVisibleLiteModeAdapter.notifyDataSetChanged();
                visibleLiteModeAdapter.notifyDataSetChanged();
                //Scroll to added item(first item)
                visibleFieldList.smoothScrollToPosition(0);
                // Same delayed slide-down on the first visible row as on the hidden list, skipped
                // when no row is laid out.
                visibleFieldList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View v = visibleFieldList.getChildAt(0);
                        if (v != null) {
                            Animation slideDownAnimation = AnimationUtils.loadAnimation(EditFieldsActivity.this, R.anim.slide_down);
                            v.startAnimation(slideDownAnimation);
                        }
                    }
                }, 500);
            }
        }
    };

    /**
     * Shared save prompt. isBackPress decides what follows either answer: finish with the slide
     * transition, or switch mode. Only Yes saves first.
     */
    private void showConfirmationDialog(String title, String message, boolean isBackPress) {
        // Final copy so the anonymous click listeners can capture it.
        final boolean isFromBack = isBackPress;
        // Themed through a ContextThemeWrapper; it reuses the logout confirmation layout and fills
        // in its title and message.
        final Dialog saveConfirmation = new Dialog(new ContextThemeWrapper(this, R.style.Theme_Holo_Light_Dialog_MinWidth));
        saveConfirmation.requestWindowFeature(Window.FEATURE_NO_TITLE);
        saveConfirmation.setContentView(R.layout.logout_confirmation_dialog);
        TextView confirmationMessage = (TextView) saveConfirmation.findViewById(R.id.message_content);
        TextView yesButton = (TextView) saveConfirmation.findViewById(R.id.yesButton);
        TextView noButton = (TextView) saveConfirmation.findViewById(R.id.noButton);
        TextView messageTitle = (TextView) saveConfirmation.findViewById(R.id.message_title);
        confirmationMessage.setText(message);
        messageTitle.setText(title);
        yesButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                saveConfirmation.dismiss();
                // Saving runs before changeViewMode, which rereads the saved list, so the saved
                // edits appear in the new mode.
                getSelectedFields();
                if (isFromBack) {
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    changeViewMode();
                }

            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // No saves nothing, and changeViewMode then reloads the previously saved list,
                // dropping the edits.
                saveConfirmation.dismiss();
                if (isFromBack) {
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    changeViewMode();
                }
            }
        });
        saveConfirmation.show();
    }

}
