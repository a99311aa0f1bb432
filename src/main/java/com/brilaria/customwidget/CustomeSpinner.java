/*
 * Spinner that reports a re-selection of the current item. Its setSelection override compares the
 * requested position with the selected one and calls a second, optional listener when they match,
 * leaving changes to the ordinary OnItemSelectedListener.
 */
package com.brilaria.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * Spinner that can also report a selection of the item that is already selected, which a plain
 * Spinner stays silent about.
 */
public class CustomeSpinner extends Spinner {
    private OnItemSelectedListener evenIfUnchangedListener;

    public CustomeSpinner(Context context) {
        super(context);
    }

    public CustomeSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called only for re-selections of the current item; changes still go to the ordinary
     * OnItemSelectedListener.
     */
    public void setOnItemSelectedEvenIfUnchangedListener(OnItemSelectedListener listener) {
        evenIfUnchangedListener = listener;
    }

    @Override
    public void setSelection(int position) {
        // Must be checked before super.setSelection, because afterwards the position always equals
        // the selected one.
        boolean unchanged = position == getSelectedItemPosition();
        super.setSelection(position);
        if (unchanged && evenIfUnchangedListener != null) {
            // For example, with item 2 selected, setSelection(2) calls this listener, while
            // setSelection(3) leaves it silent.
            evenIfUnchangedListener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
