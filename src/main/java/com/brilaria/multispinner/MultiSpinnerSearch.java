/*
 * Spinner that, when tapped, opens a dialog listing TransactionCodePOJO items for multiple choice,
 * then shows the selected items' expansions, joined by commas, as its single entry. setItems must
 * run first, because it stores the list and the listener that performClick, onCancel and
 * getSelectedItems rely on. Selection lives in each item's own flag, so the dialog's adapter and
 * this class work on the same objects. OK cancels the dialog, so OK, back and an outside tap all
 * end in onCancel. onCancel redraws the text and passes the whole list to the listener.
 */
package com.brilaria.multispinner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brilaria.adapters.MultiTransactionCodeAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.TransactionCodePOJO;

import java.util.ArrayList;
import java.util.List;

public class MultiSpinnerSearch extends Spinner implements DialogInterface.OnCancelListener {

    private static final String TAG = MultiSpinnerSearch.class.getSimpleName();
    private List<TransactionCodePOJO> items;
    private String defaultText = "";
    private String spinnerTitle = "";
    private SpinnerListener listener;

    public MultiSpinnerSearch(android.content.Context context) {
        super(context);
    }

    public MultiSpinnerSearch(android.content.Context context,
                              android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiSpinnerSearch(android.content.Context context,
                              android.util.AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Builds a new list holding only the items whose flag is set, in their original order; throws
     * if setItems has not been called.
     */
    public List<TransactionCodePOJO> getSelectedItems() {
        List<TransactionCodePOJO> objList = new ArrayList<>();
        for (TransactionCodePOJO objRubro : items)
            if (objRubro.isSelected())
                objList.add(objRubro);
        return objList;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        UpdateResultValue(items);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        listener.onItemsSelected(items);
    }

    /**
     * Created anew on each click; stays null until the first click, hence the check in onCancel.
     */
    MultiTransactionCodeAdapter adapter;

    @Override
    public boolean performClick() {

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.Theme_Holo_Light_Dialog_MinWidth));
        builder.setTitle(spinnerTitle);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.alert_dialog_listview_search, null);
        builder.setView(v);

        ListView listViewSelectedItems = (ListView) v.findViewById(R.id.alertSearchListView);
        listViewSelectedItems.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listViewSelectedItems.setFastScrollEnabled(false);
        // The adapter receives the same list object, so choices made in the dialog change the
        // items held here.
        adapter = new MultiTransactionCodeAdapter(getContext(), items);
        listViewSelectedItems.setAdapter(adapter);
        TextView emptyText = (TextView) v.findViewById(R.id.empty);
        listViewSelectedItems.setEmptyView(emptyText);

        builder.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        Log.i(TAG, " ITEMS : " + items.size());
                        // Uses cancel rather than dismiss, so the OK button also reaches onCancel.
                        arg0.cancel();
                    }
                });

        builder.setOnCancelListener(MultiSpinnerSearch.this);
        builder.show();
        return true;
    }

    public void setItems(List<TransactionCodePOJO> items, int Count,
                         SpinnerListener allSelected) {
        this.items = items;
        this.listener = allSelected;

        // all text on the spinner
        UpdateResultValue(items);
    }

    @SuppressWarnings("unused")
    private void UpdateResultValue(List<TransactionCodePOJO> items) {
        StringBuilder spinnerBuffer = new StringBuilder();

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                spinnerBuffer.append(items.get(i).getTransactionCodeExpansion());
                spinnerBuffer.append(", ");
            }
        }

        String spinnerText = spinnerBuffer.toString();
        // Each selected item adds a trailing ", ", which is cut off here: with A and B selected,
        // "A, B, " becomes "A, B". With nothing selected the text is empty and defaultText is
        // shown instead.
        if (spinnerText.length() > 2) {
            spinnerText = spinnerText.substring(0, spinnerText.length() - 2);
        } else {
            spinnerText = defaultText;
        }

        // A one-entry adapter makes the spinner display the summary text as its current item.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                R.layout.textview_for_spinner,
                R.id.txt_selected_item,
                new String[]{spinnerText});
        setAdapter(adapter);
    }
}
