/*
 * Holds one financial transaction history row for an account: a debit figure, a credit figure, a
 * main and a sub transaction type, and the account ID, all set through plain setters. The only
 * derived value is the net amount, which is computed from the two stored figures on each call.
 */
package fenroNix.Trading.Accounts;

import fenroNix.Amp.Trade.FinancialTransactionType;

public class FinancialTransactionHistoryInfo {
    private double drAmount;
    private double crAmount;
    private FinancialTransactionType transactionType;
    private FinancialTransactionType subTransactionType;
    private int accountId;

    /** 
     Debit Amount

    */
    public final double getDrAmount() {
        return drAmount;
    }

    public final void setDrAmount(double value) {
        drAmount = value;
    }

    /** 
     Credit Amount

    */
    public final double getCrAmount() {
        return crAmount;
    }

    public final void setCrAmount(double value) {
        crAmount = value;
    }

    /**
     * Net amount is credit minus debit, recomputed on every call so it follows later setter
     * changes. For example, a credit of 150 and a debit of 40 give 110, and a debit-only row of 25
     * gives -25.
     */
    public final double getAmount() {
        return getCrAmount() - getDrAmount();
    }

    /** 
     Transaction Type

    */
    public final FinancialTransactionType getTransactionType() {
        return transactionType;
    }

    public final void setTransactionType(FinancialTransactionType value) {
        transactionType = value;
    }

    /** 
     Sub Transaction Type

    */
    public final FinancialTransactionType getSubTransactionType() {
        return subTransactionType;
    }

    public final void setSubTransactionType(FinancialTransactionType value) {
        subTransactionType = value;
    }

    public final int getAccountId() {
        return accountId;
    }

    public final void setAccountId(int value) {
        accountId = value;
    }
}
