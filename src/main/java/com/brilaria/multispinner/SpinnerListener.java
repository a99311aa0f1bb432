/*
 * Receives the full item list, selection flags included, when the dialog closes.
 */
package com.brilaria.multispinner;

import com.brilaria.utils.TransactionCodePOJO;

import java.util.List;

public interface SpinnerListener {
    public void onItemsSelected(List<TransactionCodePOJO> items);
}
