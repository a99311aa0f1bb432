/*
 * Lets the user choose which symbols make up the current watch list, in one of two layouts picked
 * by a stored preference. Lite mode shows two drag-and-drop lists, selected and unselected, kept
 * in step through a shared master list; standard mode shows every symbol grouped by type in an
 * expandable list with per-symbol selection. setModeValues loads the symbols from the session's
 * communicator adapter and builds whichever layout is active. Every edit raises anyChangesMade, so
 * leaving the screen or switching layouts first asks whether to save. Saving rewrites the symbol
 * manager's watch list and a watch list template, then stores the local templates as JSON in
 * shared preferences.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Trading.Data.ConsolidatedSymbolType;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Helpers.SymbolHelper;
import fenroNix.Trading.Templates.DataTemplateMode;
import fenroNix.Trading.Templates.DataTemplateType;
import fenroNix.Trading.Templates.DataTemplatesManager;
import fenroNix.Trading.Templates.SymbolTemplateInfo;
import fenroNix.Trading.Templates.WatchListDataTemplate;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brilaria.adapters.ExpandableListViewAdapter;
import com.brilaria.adapters.SymbolEditAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.commonevents.CommonEventsClass;
import com.brilaria.managesymbolandfield.Category;
import com.brilaria.managesymbolandfield.SubCategory;
import com.brilaria.networkcheck.NetworkChangeReceiver;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;
import com.trader.tlv.TouchListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * activity to edit watch list symbols.
 */
public class ManageSymbolActivity extends AppBaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these bound views, so they are null until then;
     * searchView filters the standard-mode grouped list.
     */
    @BindView(R.id.expandable_list_view_symbols)
    ExpandableListView expandableListview;
    @BindView(R.id.search_view_symbol)
    SearchView searchView;
    @BindView(R.id.tv_title_content)
    TextView txtTitleContent;
    @BindView(R.id.btn_title_left)
    Button btnBack;
    @BindView(R.id.btn_title_right)
    Button btnSave;
    @BindView(R.id.menuBtn)
    ImageView imgOverFlowMenu;
    /**
     * In lite mode myList shows the selected watch list symbols and unSelectedSymbolListView shows
     * the rest; a remove gesture on either list moves the item to the other.
     */
    @BindView(R.id.lv_my_list_of_symbols)
    TouchListView myList;
    @BindView(R.id.lv_full_list_of_symbols)
    TouchListView unSelectedSymbolListView;
    @BindView(R.id.sv_full_list_symbols)
    SearchView fullSearchView;
    /**
     * setModeValues shows only one of these two holders at a time.
     */
    @BindView(R.id.linearStandardModeHolder)
    LinearLayout linearStandardModeHolder;
    @BindView(R.id.linearLiteModeHolder)
    LinearLayout linearLiteModeHolder;
    private ExpandableListViewAdapter expandableListAdapter;
    /**
     * symbolArrayList holds every category for standard mode, and temporarySymbolArrayList is what
     * the expandable adapter displays. filterData rebuilds the latter from the former. Filtered
     * categories are new Category objects that reuse the same SubCategory objects, so a selection
     * toggled while filtered also lands in symbolArrayList, which is what selectedSymbols reads.
     */
    private ArrayList<Category> symbolArrayList;
    private ArrayList<Category> temporarySymbolArrayList;
    private Dialog symbolTemplateListDialog;
    private Gson gsonObject;

    /**
     * Backing list for myListAdapter. Its order is the order in which selectedAdvancedModeSymbols
     * saves the watch list.
     */
    private ArrayList<SubCategory> myListSymbol;
    private SymbolEditAdapter myListAdapter;

    /**
     * Backing list for unSelectedListAdapter; filteredUpdated clears and refills it from
     * fullSymbolList.
     */
    private ArrayList<SubCategory> unSelectedListSymbol;
    private SymbolEditAdapter unSelectedListAdapter;

    /**
     * Every lite-mode symbol, selected or not. The selected flag decides whether filteredUpdated
     * shows an entry in the unselected list, and its position sets the order there.
     */
    private ArrayList<SubCategory> fullSymbolList;

    private SharedPreferences sharedPreferences;
    private CommunicatorAdapter communicatorAdapter;
    /**
     * Each edit listener sets this flag; setModeValues and a completed save reset it. It decides
     * whether leaving or switching layouts shows the save confirmation.
     */
    private boolean anyChangesMade = false;
    private PopupWindow popUp;
    private DataTemplatesManager dataTemplatesManager;
    private CommonEventsClass customLogout;
    private Dialog unableTOConnectConfirmation;

    /**
     * drop listener for listview (myListView)
     */
    private TouchListView.DropListener myListDropListener =
            new TouchListView.DropListener() {
                // Reorders within the selected list by taking the item out and inserting it at the
                // target index, e.g. from 2 to 0 turns [A,B,C] into [C,A,B]. The size check
                // ignores an index past the end, but the change flag is already set by then.
                public void drop(int from, int to) {
                    anyChangesMade = true;
                    if (myListSymbol.size() > from) {
                        SubCategory item = myListSymbol.get(from);
                        myListAdapter.remove(from);
                        myListAdapter.insert(item, to);
                        myListAdapter.notifyDataSetChanged();
                    }
                }
            };

    /**
     * remover listener for listview (myListView)
     */
    private TouchListView.RemoveListener myListRemoveListener =
            new TouchListView.RemoveListener() {
                // Deselects a symbol. The item is cleared in both branches, removed from
                // fullSymbolList if present, and then put at index 0, so fullSymbolList holds it
                // once and it comes first when the unselected list is later rebuilt.
                public void remove(int from, int to) {
                    anyChangesMade = true;
                    if (myListSymbol.size() > from) {
                        SubCategory item = myListSymbol.get(from);
                        if (fullSymbolList.contains(item)) {
                            fullSymbolList.remove(item);
                            item.setSelected(false);
                        }else{
                            item.setSelected(false);
                        }
                        fullSymbolList.add(0, item);

                        // Both adapters change and are notified together so neither list shows the
                        // item twice or not at all.
                        unSelectedListAdapter.insert(item, 0);
                        myListAdapter.remove(from);

                        unSelectedListAdapter.notifyDataSetChanged();
                        myListAdapter.notifyDataSetChanged();

                        // Scrolls the unselected list to the top, then waits 500 ms so the scroll
                        // can settle before animating the first visible row, where the moved item
                        // was inserted.
                        unSelectedSymbolListView.smoothScrollToPosition(0);
                        unSelectedSymbolListView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                View topView = unSelectedSymbolListView.getChildAt(0);
                                if (topView != null) {
                                    // now this will animate
                                    topView.startAnimation(AnimationUtils.loadAnimation(ManageSymbolActivity.this, R.anim.slide_down));
                                }
                            }
                        }, 500);


                        // The removed item is moved to the top of the full symbol list
                        // and inserted at the top of the unselected list.

                        // Run following line if full search view is not empty
                        if((fullSearchView.getQuery()!=null) && (fullSearchView.getQuery().length()>0)){
                            // Submitting the same query again reruns filteredUpdated, so an
                            // inserted item that does not match the active filter is dropped from
                            // view again.
                            fullSearchView.setQuery(fullSearchView.getQuery(),true);
                        }
                    }
                }
            };

    /**
     * drop listener for listview (unSelectedSymbolListView)
     */
    private TouchListView.DropListener unSelectedDropListener =
            new TouchListView.DropListener() {
                // Dropping within the unselected list has no effect; that list's order comes only
                // from fullSymbolList.
                public void drop(int from, int to) {

                }
            };

    /**
     * item remover listener for listview (unSelectedSymbolListView)
     */
    private TouchListView.RemoveListener unSelectedItemRemoveListener =
            new TouchListView.RemoveListener() {
                // Selects a symbol. It is flagged selected, moved to the end of fullSymbolList,
                // placed at the top of the selected list and taken out of the unselected list.
                public void remove(int from, int to) {
                    anyChangesMade = true;
                    if (unSelectedListSymbol.size() > from) {
                        SubCategory item = unSelectedListSymbol.get(from);

                        if (fullSymbolList.contains(item)) {
                            fullSymbolList.remove(item);
                            item.setSelected(true);
                        }else{
                            item.setSelected(true);
                        }
                        // Add at the end of the fullsymbollist
                        fullSymbolList.add(item);

                        // Add the item at the top of my list
                        myListAdapter.insert(item, 0);
                        unSelectedListAdapter.remove(from);

                        unSelectedListAdapter.notifyDataSetChanged();
                        myListAdapter.notifyDataSetChanged();

                        // Same scroll-then-animate sequence as on deselect, this time on the
                        // selected list.
                        myList.smoothScrollToPosition(0);
                        myList.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                View topView = myList.getChildAt(0);
                                if (topView != null) {
                                    // now this will animate
                                    topView.startAnimation(AnimationUtils.loadAnimation(ManageSymbolActivity.this, R.anim.slide_down));
                                }
                            }
                        }, 500);
                    }
                }
            };

    private NetworkChangeReceiver networkChangeReceiver;
    private IntentFilter filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.manage_symbol_activity);
        // Binding must follow setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        // Needs the bound search views, so it runs after binding.
        searchViewConfig();

        // Update the view
        txtTitleContent.setText(UtilityClass.getRelevantString(this, R.string.R40));
        btnBack.setText(getResources().getString(R.string.R10857));
        imgOverFlowMenu.setVisibility(View.VISIBLE);
        btnBack.setVisibility(View.VISIBLE);
        btnSave.setTextColor(getResources().getColor(R.color.white_75));
        btnBack.setTextColor(getResources().getColor(R.color.blue_200));

        // The preferences file name comes from a string resource; the same lazy lookup is repeated
        // in every method that reads the mode flag.
        if (sharedPreferences == null)
            sharedPreferences = getSharedPreferences(getResources().getString(R.string.login_server_details), Context.MODE_PRIVATE);

        // Lite view mode is made default setting
        if (!sharedPreferences.contains(getResources().getString(R.string.lite_view_mode_enabled))) {
            // Stores lite mode as the default the first time, so every later read of this key
            // finds a value; commit writes synchronously.
            sharedPreferences.edit().putBoolean(getResources().getString(R.string.lite_view_mode_enabled), true).commit();
        }

        // The receiver is registered in onResume and unregistered in onPause.
        networkChangeReceiver = new NetworkChangeReceiver();
        filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        // With a live session, the shared watch list template manager is reused or created and
        // stored back. Without one, an unable-to-connect dialog is shown, and dataTemplatesManager
        // and communicatorAdapter stay null. setModeValues then skips loading, so the lists stay
        // empty.
        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            dataTemplatesManager = ApplicationConstants.getCurrent().getWatchlistTemplateManager();
            if (dataTemplatesManager == null) {
                dataTemplatesManager = new DataTemplatesManager();
                ApplicationConstants.getCurrent().setWatchlistTemplateManager(dataTemplatesManager);
            }
            communicatorAdapter = ApplicationConstants.getCurrent().getAdapter();
            customLogout = new CommonEventsClass(ManageSymbolActivity.this, communicatorAdapter);
            // Added here and again in onRestart, and removed in onStop, so the listener is
            // attached only while the activity is visible.
            customLogout.addListener();
        } else {
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(ManageSymbolActivity.this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing()) {
                unableTOConnectConfirmation.show();
            }
        }

        boolean isLiteViewModeEnabled = sharedPreferences.getBoolean(getResources().getString(R.string.lite_view_mode_enabled), true);
        // Builds the lists and adapters for the stored mode; it must run after communicatorAdapter
        // is set, because it reads symbols from it.
        setModeValues(isLiteViewModeEnabled);

        // Flips selection on the symbol at group i, child i1 of the displayed filtered list.
        // Because that SubCategory object is shared with symbolArrayList, the choice survives
        // later filter changes. Returning true marks the click as handled.
        expandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                anyChangesMade = true;
                if (temporarySymbolArrayList.get(i).subCategoryArray.get(i1).selected) {
                    temporarySymbolArrayList.get(i).subCategoryArray.get(i1).selected = false;
                } else {
                    temporarySymbolArrayList.get(i).subCategoryArray.get(i1).selected = true;
                }
                expandableListAdapter.notifyDataSetChanged();
                return true;
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        /**
         * in this method filtering is done from view
         * and used for a original list and filtered list.
         */
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Submitting and every keystroke both refilter and then expand all groups, so every
            // matching symbol is visible without opening groups by hand.
            @Override
            public boolean onQueryTextSubmit(String query) {
                filterData(query);
                expandAll();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                filterData(query);
                expandAll();
                return false;
            }
        });

        /**
         * it will reset the filter and expand all groups.
         */
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            // Closing the search restores every category by filtering with an empty query.
            @Override
            public boolean onClose() {
                filterData("");
                expandAll();
                return false;
            }
        });

        // Full search view
        fullSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Filters the lite-mode unselected list by symbol code on submit and on each
            // keystroke.
            @Override
            public boolean onQueryTextSubmit(String query) {
                filteredUpdated(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filteredUpdated(newText);
                return true;
            }
        });

        fullSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                filteredUpdated("");
                return false;
            }
        });

        imgOverFlowMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopUpWindow(imgOverFlowMenu);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listens for connectivity changes only while in the foreground; it pairs with the
        // unregister in onPause.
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
    protected void onRestart() {
        super.onRestart();
        if (customLogout != null) {
            customLogout.addListener();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (customLogout != null) {
            customLogout.removeListener();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        UtilityClass.hideKeyboard(ManageSymbolActivity.this);
        if (anyChangesMade) {
            showConfirmationDialog(getResources().getString(R.string.R11036), getResources().getString(R.string.R20237), true);
        } else {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * loading data from manager and adding into a list
     * intended for updating a view according to mode(Lite or standard mode)
     *
     * @param isLiteViewModeEnabled
     */
    private void setModeValues(boolean isLiteViewModeEnabled) {
        if (isLiteViewModeEnabled) {
            anyChangesMade = false;
            if (fullSymbolList == null) {
                fullSymbolList = new ArrayList<SubCategory>();
            }
            fullSymbolList.clear();

            if (myListSymbol == null) {
                myListSymbol = new ArrayList<SubCategory>();
            }
            myListSymbol.clear();

            if (unSelectedListSymbol == null) {
                unSelectedListSymbol = new ArrayList<SubCategory>();
            }
            unSelectedListSymbol.clear();

            // load symbol list from adapter
            if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
                // allSymbols groups every symbol by type; watchListSymbols is the current watch
                // list in its saved order.
                ConsolidatedSymbolType[] allSymbols = SymbolHelper.GetAllSymbolTypes(communicatorAdapter.GetSymbolTypes(), communicatorAdapter.GetWatchlistSymbols());
                Symbol[] watchListSymbols = communicatorAdapter.symbolManager.getCurrentWatchListSymbols();

                // Add current watch list symbols to myList
                for (int i = 0; i < watchListSymbols.length; i++) {
                    SubCategory subCategory = new SubCategory();
                    subCategory.setTag(watchListSymbols[i]);
                    subCategory.setSubCategoryCode(watchListSymbols[i].getItemCode());
                    subCategory.setSubcategory_name(watchListSymbols[i].getName());
                    subCategory.selected = true;
                    myListSymbol.add(subCategory);
                }

                // Each symbol in the watch list gets its own SubCategory here, separate from the
                // one in myListSymbol. Only this entry in fullSymbolList is flagged selected and
                // kept out of the unselected list. The Arrays.asList contains check uses equals
                // and scans the whole watch list for each symbol.
                for (int i = 0; i < allSymbols.length; i++) {

                    // Types with a null symbol array are skipped entirely.
                    if (allSymbols[i].getSymbols() != null) {
                        int length = allSymbols[i].getSymbols().length;
                        ISymbol[] symbols = new ISymbol[length];
                        symbols = allSymbols[i].getSymbols();

                        for (int j = 0; j < length; j++) {
                            SubCategory subCategory = new SubCategory();
                            subCategory.setTag(symbols[j]);
                            subCategory.setSubCategoryCode(symbols[j].getItemCode());
                            subCategory.setSubcategory_name(symbols[j].getName());

                            if (Arrays.asList(watchListSymbols).contains(symbols[j])) {
                                subCategory.selected = true;
                            } else {
                                subCategory.selected = false;
                                unSelectedListSymbol.add(subCategory);
                            }
                            fullSymbolList.add(subCategory);
                        }
                    }
                }
            }

            // Lite view
            linearStandardModeHolder.setVisibility(View.GONE);
            linearLiteModeHolder.setVisibility(View.VISIBLE);

            // A new adapter on each call replaces the old one, and the drop and remove listeners
            // are re-attached to both lists.
            myListAdapter = new SymbolEditAdapter(this, myListSymbol, 0);
            myList.setAdapter(myListAdapter);
            myList.setDropListener(myListDropListener);
            myList.setRemoveListener(myListRemoveListener);

            unSelectedListAdapter = new SymbolEditAdapter(this, unSelectedListSymbol, 1);
            unSelectedSymbolListView.setAdapter(unSelectedListAdapter);
            unSelectedSymbolListView.setDropListener(unSelectedDropListener);
            unSelectedSymbolListView.setRemoveListener(unSelectedItemRemoveListener);

        } else {

            // Standard mode: builds one Category for each symbol type.
            anyChangesMade = false;
            if (symbolArrayList == null)
                symbolArrayList = new ArrayList<>();
            symbolArrayList.clear();

            if (temporarySymbolArrayList == null)
                temporarySymbolArrayList = new ArrayList<>();
            temporarySymbolArrayList.clear();

            // load symbol list from adapter
            if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
                ConsolidatedSymbolType[] allSymbols = SymbolHelper.GetAllSymbolTypes(communicatorAdapter.GetSymbolTypes(), communicatorAdapter.GetWatchlistSymbols());
                Symbol[] watchListSymbols = communicatorAdapter.symbolManager.getCurrentWatchListSymbols();

                for (int i = 0; i < allSymbols.length; i++) {

                    // A category is added only when its type has a symbol array; such a category
                    // is named after the type.
                    Category category = new Category();
                    if (allSymbols[i].getSymbols() != null) {
                        category.setCategory_name(allSymbols[i].getName());

                        int length = allSymbols[i].getSymbols().length;
                        ISymbol[] symbols = new ISymbol[length];
                        symbols = allSymbols[i].getSymbols();
                        SubCategory subCategory;

                        for (int j = 0; j < length; j++) {
                            subCategory = new SubCategory();
                            subCategory.setTag(symbols[j]);
                            subCategory.setSubCategoryCode(symbols[j].getItemCode());
                            subCategory.setSubcategory_name(symbols[j].getName());

                            category.subCategoryArray.add(subCategory);

                            // Symbols not in the watch list keep their default selected value.
                            if (Arrays.asList(watchListSymbols).contains(symbols[j])) {
                                subCategory.selected = true;
                            }
                        }
                        symbolArrayList.add(category);
                    }
                }
                // The displayed list starts as the full set of the same Category objects, so the
                // unfiltered view shows everything.
                temporarySymbolArrayList.addAll(symbolArrayList);
            }

            // Standard view
            linearLiteModeHolder.setVisibility(View.GONE);
            linearStandardModeHolder.setVisibility(View.VISIBLE);

            expandableListAdapter = new ExpandableListViewAdapter(ManageSymbolActivity.this, expandableListview, temporarySymbolArrayList);
            // Removing the group indicator leaves the adapter to draw group headers; every group
            // is then expanded.
            expandableListview.setGroupIndicator(null);
            expandableListview.setAdapter(expandableListAdapter);
            expandAll();
        }
    }

    // Un-selected symbols
    protected void filteredUpdated(String text) {
        String query = text.toLowerCase();
        unSelectedListSymbol.clear();
        Iterator iterator;
        if (query.isEmpty()) {
            iterator = fullSymbolList.iterator();
            SubCategory subCategory;
            while (iterator.hasNext()) {
                subCategory = (SubCategory) iterator.next();
                if (!subCategory.isSelected()) {
                    unSelectedListSymbol.add(subCategory);
                }
            }
        } else {
            iterator = fullSymbolList.iterator();
            SubCategory subCategory;
            while (iterator.hasNext()) {
                subCategory = (SubCategory) iterator.next();
                if (!subCategory.isSelected()) {
                    if (subCategory.getSubCategoryCode().toLowerCase().contains(query)) {
                        unSelectedListSymbol.add(subCategory);
                    }
                }
            }
        }
        unSelectedListAdapter.notifyDataSetChanged();
    }

    /**
     * expand all the groups of expandableListView
     */
    private void expandAll() {
        // Needs expandableListAdapter, so it can be called only once standard mode has been set
        // up.
        int count = expandableListAdapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            expandableListview.expandGroup(i);
        }
    }

    /**
     * Filtering data for search view and return its views
     *
     * @param text
     */
    private void filterData(String text) {
        String query = text.toLowerCase();
        temporarySymbolArrayList.clear();
        if (query.isEmpty()) {
            temporarySymbolArrayList.addAll(symbolArrayList);
        } else {
            Iterator iterator = symbolArrayList.iterator();
            Category mainCategory;
            SubCategory subCategory;

            while (iterator.hasNext()) {
                mainCategory = (Category) iterator.next();
                Iterator subCategoryIterator = mainCategory.subCategoryArray.iterator();
                ArrayList<SubCategory> subCategories = new ArrayList<>();
                while (subCategoryIterator.hasNext()) {
                    subCategory = (SubCategory) subCategoryIterator.next();
                    if (subCategory.getSubcategory_name().toLowerCase().contains(query)
                            || subCategory.getSubCategoryCode().toLowerCase().contains(query)) {
                        subCategories.add(subCategory);
                    }
                }
                if (subCategories.size() > 0) {
                    Category category = new Category();
                    category.setCategory_name(mainCategory.mainCategoryName);
                    category.subCategoryArray.addAll(subCategories);
                    temporarySymbolArrayList.add(category);
                }
            }
        }
        expandableListAdapter.notifyDataSetChanged();
    }

    /**
     * Gives both search views this activity's searchable configuration, shows them expanded, and
     * colours their text white by finding the platform's internal query text view through its
     * resource identifier.
     */
    private void searchViewConfig() {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(false);

        // change search text color
        int searchViewId = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView searchPlateText = (TextView) searchView.findViewById(searchViewId);
        searchPlateText.setTextColor(Color.WHITE);


        SearchManager fullSearchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        fullSearchView.setSearchableInfo(fullSearchManager.getSearchableInfo(getComponentName()));
        fullSearchView.setIconifiedByDefault(false);

        // change search text color
        int fullSearchViewId = fullSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView fullSearchPlateText = (TextView) fullSearchView.findViewById(fullSearchViewId);
        fullSearchPlateText.setTextColor(Color.WHITE);

    }

    /**
     * Returns the tags of the selected entries in myListSymbol, in list order, so a lite-mode save
     * keeps the order the user arranged by dragging.
     */
    private ISymbol[] selectedAdvancedModeSymbols() {
        ArrayList<ISymbol> symbols = new ArrayList<>();
        int count = myListSymbol.size();

        for (int i = 0; i < count; i++) {
            SubCategory subCategory = myListSymbol.get(i);
            if (subCategory.isSelected()) {
                symbols.add(myListSymbol.get(i).getTag());
                Log.i("SelectedItem", i + ":" + myListSymbol.get(i).getSubCategoryCode());
            }
        }
        return symbols.toArray(new ISymbol[symbols.size()]);
    }

    /**
     * it will have what all symbols are selected by user
     *
     * @return symbols
     */
    private ISymbol[] selectedSymbols() {
        ArrayList<ISymbol> symbols = new ArrayList<>();
        for (int i = 0; i < symbolArrayList.size(); i++) {

            for (int j = 0; j < symbolArrayList.get(i).subCategoryArray.size(); j++) {

                if (symbolArrayList.get(i).subCategoryArray.get(j).selected) {
                    if (symbolArrayList.get(i).subCategoryArray.get(j).getTag() != null)
                        symbols.add(symbolArrayList.get(i).subCategoryArray.get(j).getTag());
                }
            }
        }

        return symbols.toArray(new ISymbol[symbols.size()]);
    }

    /**
     * dialog to show update or cancel options.
     */
    private void showConfirmationDialog(String title, String message, final boolean isBackPressed) {
        final Dialog saveConfirmation = new Dialog(new ContextThemeWrapper(this, R.style.Theme_Holo_Light_Dialog_MinWidth));
        saveConfirmation.requestWindowFeature(Window.FEATURE_NO_TITLE);
        saveConfirmation.setContentView(R.layout.logout_confirmation_dialog);
        TextView messageContent = (TextView) saveConfirmation.findViewById(R.id.message_content);
        TextView yesButton = (TextView) saveConfirmation.findViewById(R.id.yesButton);
        TextView noButton = (TextView) saveConfirmation.findViewById(R.id.noButton);
        TextView titleContent = (TextView) saveConfirmation.findViewById(R.id.message_title);

        messageContent.setText(message);
        titleContent.setText(title);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes saves: a server-mode template or no current template leads to a name prompt
                // for a new local template, each with its own title. A local template is
                // overwritten in place. With no template manager, nothing happens after dismissal.
                saveConfirmation.dismiss();
                // check current template
                if (dataTemplatesManager != null) {
                    if (dataTemplatesManager.getCurrentWatchListDataTemplate() != null) {
                        WatchListDataTemplate watchListDataTemplate = dataTemplatesManager.getCurrentWatchListDataTemplate();
                        if (watchListDataTemplate.getMode() == DataTemplateMode.Server) {
                            showCreateNewSymbolListDialog(isBackPressed, getResources().getString(R.string.R1162));
                        } else {
                            updateSelectedItemInDLL(watchListDataTemplate, isBackPressed);
                        }
                    } else {
                        showCreateNewSymbolListDialog(isBackPressed, getResources().getString(R.string.R737));
                    }
                }
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No discards: it finishes when leaving, or otherwise switches mode, and
                // setModeValues then reloads and drops the edits.
                saveConfirmation.dismiss();
                if (isBackPressed) {
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    changeViewMode();
                }

            }
        });

        saveConfirmation.show();
    }

    /**
     * saves the selected symbols into the given template
     *
     * @param isBackPressed
     */
    protected void updateSelectedItemInDLL(WatchListDataTemplate itemTemplate, boolean isBackPressed) {

        if (sharedPreferences == null)
            sharedPreferences = getSharedPreferences(getResources().getString(R.string.login_server_details), Context.MODE_PRIVATE);

        if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {
            communicatorAdapter.symbolManager.SuspendSymbolsChanged();
            try {
                ISymbol[] symbols;

                boolean isLiteViewModeEnabled = sharedPreferences.getBoolean(getResources().getString(R.string.lite_view_mode_enabled), true);
                if (isLiteViewModeEnabled) {
                    // Lite mode saves the ordered selected list; standard mode saves the
                    // selections from the grouped list.
                    symbols = selectedAdvancedModeSymbols();
                } else {
                    symbols = selectedSymbols();
                }

                Log.i("ManageSymbol", "Selectd:" + symbols.length);

                // The manager's watch list is emptied and then refilled below, one symbol at a
                // time, in the collected order.
                communicatorAdapter.symbolManager.ClearWatchlistSymbols();

                if (symbols == null)
                    return;
                if (dataTemplatesManager != null) {
                    if (itemTemplate != null) {
                        ArrayList<SymbolTemplateInfo> symbolTemplateInfos = new ArrayList<>();
                        SymbolTemplateInfo symbolTemplateInfo;
                        // The template is removed before its symbols change and added again
                        // afterwards, then made current.
                        dataTemplatesManager.RemoveTemplate(itemTemplate);

                        for (int i = 0; i < symbols.length; i++) {
                            // Relies on each collected tag being a Symbol instance; each also
                            // yields an id and code pair for the template.
                            communicatorAdapter.symbolManager.addSymbol((Symbol) symbols[i]);
                            symbolTemplateInfo = new SymbolTemplateInfo();
                            symbolTemplateInfo.setId(symbols[i].getId());
                            symbolTemplateInfo.setItemCode(symbols[i].getItemCode());
                            symbolTemplateInfos.add(symbolTemplateInfo);
                        }

                        itemTemplate.setSymbolInfo(symbolTemplateInfos.toArray(new SymbolTemplateInfo[symbolTemplateInfos.size()]));
                        dataTemplatesManager.AddTemplate(itemTemplate);
                        dataTemplatesManager.setCurrentWatchListDataTemplate(itemTemplate);

                        if (gsonObject == null)
                            gsonObject = new Gson();
                        // Stores every local template as JSON under a resource-named key; commit
                        // writes synchronously.
                        sharedPreferences.edit().putString(getString(R.string.local_data_template), gsonObject.toJson(dataTemplatesManager.getLocalTemplates())).commit();
                    }
                }
            } finally {
                // Runs even when the body returns early or throws, so notifications are never left
                // suspended.
                communicatorAdapter.symbolManager.ResumeSymbolsChanged();
            }
        } else {
            unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(ManageSymbolActivity.this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
            if (unableTOConnectConfirmation != null && !unableTOConnectConfirmation.isShowing()) {
                unableTOConnectConfirmation.show();
            }
            // Without a session it returns before the flag is cleared, so the edits stay pending
            // and the activity stays open.
            return;
        }

        anyChangesMade = false;
        if (isBackPressed) {
            // RESULT_OK tells the caller that the watch list was saved.
            setResult(RESULT_OK, new Intent(ManageSymbolActivity.this, WatchListActivity.class));
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            changeViewMode();
        }
    }

    /**
     * this window used to display items
     *
     * @param v view
     */
    protected void showPopUpWindow(View v) {
        int[] popUpWindowPosition = new int[2];
        v.getLocationInWindow(popUpWindowPosition);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        //Inflate the view from a predefined XML layout
        View popupView = layoutInflater.inflate(R.layout.menu_options, null, false);
        popUp = new PopupWindow(ManageSymbolActivity.this);
        popUp.setContentView(popupView);

        TextView txtViewMode = (TextView) popupView.findViewById(R.id.txtViewMode);
        TextView txtEditFields = (TextView) popupView.findViewById(R.id.txtEditFields);
        LinearLayout option_first_row = (LinearLayout) popupView.findViewById(R.id.option_first_row);
        option_first_row.setVisibility(View.GONE);

        popUp.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popUp.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popUp.setFocusable(true);
        popUp.setBackgroundDrawable(new ColorDrawable());

        if (popUp != null && !popUp.isShowing()) {
            popUp.showAsDropDown(v, 0, 0);
        }

        if (sharedPreferences == null)
            sharedPreferences = getSharedPreferences(getResources().getString(R.string.login_server_details), Context.MODE_PRIVATE);

        boolean isLiteViewModeEnabled = sharedPreferences.getBoolean(getResources().getString(R.string.lite_view_mode_enabled), true);
        // Lite mode shows both entries; standard mode hides the view-mode entry and gives the edit
        // entry different text.
        if (isLiteViewModeEnabled) {
            txtEditFields.setText(getResources().getString(R.string.R524));
        } else {
            txtViewMode.setVisibility(View.GONE);
            txtEditFields.setText(getResources().getString(R.string.R11040));
        }

        txtViewMode.setText(getResources().getString(R.string.R10980));

        // Switches modes, first asking to save when there are unsaved edits; the keyboard is
        // hidden before the dialog opens.
        txtEditFields.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUp.dismiss();
                UtilityClass.hideKeyboard(ManageSymbolActivity.this);
                if (anyChangesMade) {
                    showConfirmationDialog(getResources().getString(R.string.R11036), getResources().getString(R.string.R20256), false);
                } else {
                    changeViewMode();
                }
            }
        });

        // Opens the information dialog about editing fields.
        txtViewMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUp.dismiss();
                UtilityClass.showAboutEditFields(ManageSymbolActivity.this, false);
            }
        });
    }


    // Changing view mode #change view mode
    protected void changeViewMode() {
        if (sharedPreferences == null)
            sharedPreferences = getSharedPreferences(getResources().getString(R.string.login_server_details), Context.MODE_PRIVATE);

        boolean isLiteViewModeEnabled = sharedPreferences.getBoolean(getResources().getString(R.string.lite_view_mode_enabled), true);
        if (isLiteViewModeEnabled) {
            sharedPreferences.edit().putBoolean(getResources().getString(R.string.lite_view_mode_enabled), false).commit();
            setModeValues(false);
        } else {
            sharedPreferences.edit().putBoolean(getResources().getString(R.string.lite_view_mode_enabled), true).commit();
            setModeValues(true);
        }
    }

    /**
     * dialog to create symbol template and its accessing values
     */
    private void showCreateNewSymbolListDialog(final boolean isBackPressed, String title) {
        symbolTemplateListDialog = new Dialog(new ContextThemeWrapper(this, R.style.Theme_Holo_Light_Dialog_MinWidth));
        symbolTemplateListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        symbolTemplateListDialog.setContentView(R.layout.symbol_template_dialog);

        TextView okButton = (TextView) symbolTemplateListDialog.findViewById(R.id.txt_ok);
        TextView cancelButton = (TextView) symbolTemplateListDialog.findViewById(R.id.txt_cancel);
        TextView dialogTitle = (TextView) symbolTemplateListDialog.findViewById(R.id.dialogTitleText);
        final EditText edSymbolListName = (EditText) symbolTemplateListDialog.findViewById(R.id.ed_symbol_list_name);

        dialogTitle.setText(title);

        // suggest a new template name
        if (dataTemplatesManager != null) {
            edSymbolListName.setText(dataTemplatesManager.GetNewDataTemplateName());
        }

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A name that is empty after trimming is ignored silently; a name already used by
                // a watch list template shows a toast and keeps the dialog open.
                if (edSymbolListName.getText().toString().trim().length() > 0) {
                    WatchListDataTemplate itemTemplate = new WatchListDataTemplate(DataTemplateType.WatchList, edSymbolListName.getText().toString().trim(), DataTemplateMode.Local);
                    if (!dataTemplatesManager.IsExists(DataTemplateType.WatchList, itemTemplate.getTemplateName())) {
                        itemTemplate.setEnabled(true);
                        // Saves before dismissing; the save may finish the activity or switch
                        // modes.
                        updateSelectedItemInDLL(itemTemplate, isBackPressed);
                        symbolTemplateListDialog.dismiss();
                    } else {
                        UtilityClass.showToastMessage(ManageSymbolActivity.this, getResources().getString(R.string.R1161));
                        // this symbol list name is already exist.
                    }
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling leaves the edits and the change flag as they were, so the screen can
                // be saved or left again later.
                symbolTemplateListDialog.dismiss();
            }
        });

        symbolTemplateListDialog.show();

    }
}
