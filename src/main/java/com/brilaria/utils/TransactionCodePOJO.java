/*
 * Holds a transaction code, its expansion text and a selected flag, each readable and writable
 * through a plain getter and setter with no validation. The constructor assigns all three, so the
 * false initializer on selected is always overwritten by the argument passed.
 */
package com.brilaria.utils;

public class TransactionCodePOJO {
    private String transactionCodeExpansion, transactionCode;
    private boolean selected = false;

    public TransactionCodePOJO(String transactionCodeExpansion, String transactionCode, boolean selected) {
        this.transactionCodeExpansion = transactionCodeExpansion;
        this.transactionCode = transactionCode;
        this.selected = selected;
    }

    public String getTransactionCodeExpansion() {
        return transactionCodeExpansion;
    }

    public void setTransactionCodeExpansion(String transactionCodeExpansion) {
        this.transactionCodeExpansion = transactionCodeExpansion;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
