package com.brilaria.multispinner;

/**
 * A callback interface for our MultiSpinner control. Returns the selected
 * status of each option's index in the choices array.
 */
public interface MultiSpinnerListener {
    /**
     * selected[i] is the checked state of the option at index i.
     */
    public void onItemsSelected(boolean[] selected);
}
