/*
 * Connects a DepositActivity to the views of its deposit screen layout using the Butter Knife
 * library. The constructor looks up each required view by resource id, stores it in a field of the
 * activity, and attaches debounced click listeners that call the activity's handler methods. Six
 * of those views also have their reference kept here, so that unbind() can remove their listeners
 * later. unbind() must be called at most once, after binding. It clears every activity field and
 * every listener, so the views no longer reach the activity.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

/**
 * Its lifetime runs from construction to the single unbind() call. After that, the instance holds
 * no references and cannot be reused.
 */
public class DepositActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind(). Being null is how a second unbind()
     * call is detected.
     */
    private DepositActivity target;

    /**
     * This field and the other five View fields keep the views that received click listeners.
     * unbind() uses them to detach those listeners, because the activity's own fields are already
     * nulled by then.
     */
    private View viewAccountNumber;

    private View viewDepositMode;

    private View viewDepositDate;

    private View viewAccountsBack;

    private View viewSendRequest;

    private View viewPaymentGateway;

    /**
     * Binds against the whole window by using its decor view as the search root. The activity's
     * content must already be set, or the required lookups below fail.
     */
    public DepositActivity_ViewBinding(DepositActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of another class throws at once. The quoted
     * description is only used to word that error, naming the field and, where present, the
     * handler method.
     */
    public DepositActivity_ViewBinding(final DepositActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitleContent'", TextView.class);
        target.txtLabelAvailableMargin = Utils.findRequiredViewAsType(source, R.id.txt_label_avilable_margin, "field 'txtLabelAvailableMargin'", TextView.class);
        target.txtLabelAccountId = Utils.findRequiredViewAsType(source, R.id.txt_label_account_id, "field 'txtLabelAccountId'", TextView.class);
        // The account field is both stored and clickable. So the raw view is looked up once, then
        // cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.ed_account, "field 'edAccountNumber' and method 'OnEditTextAccountClick'");
        target.edAccountNumber = Utils.castView(view, R.id.ed_account, "field 'edAccountNumber'", EditText.class);
        viewAccountNumber = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled. A quick double tap therefore runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnEditTextAccountClick();
            }
        });
        target.edAccountName = Utils.findRequiredViewAsType(source, R.id.ed_account_name, "field 'edAccountName'", EditText.class);
        // Same lookup-cast-listen pattern as the account field. Here a click on the deposit mode
        // field calls onEditTextDepositClick.
        view = Utils.findRequiredView(source, R.id.ed_deposit_mode, "field 'edDepositMode' and method 'onEditTextDepositClick'");
        target.edDepositMode = Utils.castView(view, R.id.ed_deposit_mode, "field 'edDepositMode'", EditText.class);
        viewDepositMode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEditTextDepositClick();
            }
        });
        // Same pattern for the deposit date field, whose click calls OnEditTextDepositDateClick.
        view = Utils.findRequiredView(source, R.id.ed_deposit_date, "field 'edDepositDate' and method 'OnEditTextDepositDateClick'");
        target.edDepositDate = Utils.castView(view, R.id.ed_deposit_date, "field 'edDepositDate'", EditText.class);
        viewDepositDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnEditTextDepositDateClick();
            }
        });
        // These inputs are plain bindings with no listener, so nothing needs to be kept here for
        // unbind().
        target.edBalance = Utils.findRequiredViewAsType(source, R.id.ed_balance, "field 'edBalance'", EditText.class);
        target.edEquity = Utils.findRequiredViewAsType(source, R.id.ed_equity, "field 'edEquity'", EditText.class);
        target.edAvaiableMargin = Utils.findRequiredViewAsType(source, R.id.ed_available_margin, "field 'edAvaiableMargin'", EditText.class);
        target.edAmount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'edAmount'", EditText.class);
        target.edSourceBankName = Utils.findRequiredViewAsType(source, R.id.ed_source_bank_name, "field 'edSourceBankName'", EditText.class);
        target.edSourceBankBranch = Utils.findRequiredViewAsType(source, R.id.ed_source_bank_branch, "field 'edSourceBankBranch'", EditText.class);
        target.edSourceBankAccount = Utils.findRequiredViewAsType(source, R.id.ed_source_bank_account, "field 'edSourceBankAccount'", EditText.class);
        target.edDepositedBankAccount = Utils.findRequiredViewAsType(source, R.id.ed_deposited_bank_account, "field 'edDepositedBankAccount'", EditText.class);
        target.edRemarks = Utils.findRequiredViewAsType(source, R.id.ed_remarks, "field 'edRemarks'", EditText.class);
        target.edResultingBalance = Utils.findRequiredViewAsType(source, R.id.ed_resulting_balance, "field 'edResultingBalance'", EditText.class);
        // The left title button gets a field and a back handler. Because btnAccountsBack is cast
        // to Button, the view with this id must be a Button.
        view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'btnAccountsBack' and method 'OnBackClick'");
        target.btnAccountsBack = Utils.castView(view, R.id.btn_title_left, "field 'btnAccountsBack'", Button.class);
        viewAccountsBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnBackClick();
            }
        });
        // The send-request button follows the same pattern, and its click calls
        // OnButtonSendRequestClick.
        view = Utils.findRequiredView(source, R.id.btn_send_request, "field 'btnSendRequest' and method 'OnButtonSendRequestClick'");
        target.btnSendRequest = Utils.castView(view, R.id.btn_send_request, "field 'btnSendRequest'", Button.class);
        viewSendRequest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnButtonSendRequestClick();
            }
        });
        // Containers and the fields inside them are bound separately, so the activity can change a
        // whole group through its holder layout.
        target.linearMarginHolder = Utils.findRequiredViewAsType(source, R.id.linear_margin_holder, "field 'linearMarginHolder'", LinearLayout.class);
        target.txtLabelMargin = Utils.findRequiredViewAsType(source, R.id.txt_label_margin, "field 'txtLabelMargin'", TextView.class);
        target.edMargin = Utils.findRequiredViewAsType(source, R.id.ed_margin, "field 'edMargin'", EditText.class);
        target.linearPendingWithdrawals = Utils.findRequiredViewAsType(source, R.id.linear_pending_withdrawals_holder, "field 'linearPendingWithdrawals'", LinearLayout.class);
        target.edPendingWithdrawals = Utils.findRequiredViewAsType(source, R.id.ed_pedning_withdrawals, "field 'edPendingWithdrawals'", EditText.class);
        target.linearMinimumBalance = Utils.findRequiredViewAsType(source, R.id.linear_minimum_balance_holder, "field 'linearMinimumBalance'", LinearLayout.class);
        target.edMinimumBalance = Utils.findRequiredViewAsType(source, R.id.ed_minimum_balance, "field 'edMinimumBalance'", EditText.class);
        target.linearUnrealisedPLHolder = Utils.findRequiredViewAsType(source, R.id.linear_unrealised_pl_holder, "field 'linearUnrealisedPLHolder'", LinearLayout.class);
        target.edUnrealisedPL = Utils.findRequiredViewAsType(source, R.id.ed_unrealised_pl, "field 'edUnrealisedPL'", EditText.class);
        target.linearWithdrawableFundHolder = Utils.findRequiredViewAsType(source, R.id.linear_withdrawable_fund_holder, "field 'linearWithdrawableFundHolder'", LinearLayout.class);
        target.edWithdrawableFund = Utils.findRequiredViewAsType(source, R.id.ed_withdrawable_fund, "field 'edWithdrawableFund'", EditText.class);
        target.linearDepositDateHolder = Utils.findRequiredViewAsType(source, R.id.linear_deposit_date_holder, "field 'linearDepositDateHolder'", LinearLayout.class);
        target.linearOnlinePaymentHolder = Utils.findRequiredViewAsType(source, R.id.linear_online_payment_holder, "field 'linearOnlinePaymentHolder'", LinearLayout.class);
        target.linearOnlineDepositHolder = Utils.findRequiredViewAsType(source, R.id.linear_online_payment_deposit_holder, "field 'linearOnlineDepositHolder'", LinearLayout.class);
        // The payment gateway field is the only binding whose handler takes an argument.
        view = Utils.findRequiredView(source, R.id.ed_payment_gateway, "field 'editPaymentGateway' and method 'onPayGateWay'");
        target.editPaymentGateway = Utils.castView(view, R.id.ed_payment_gateway, "field 'editPaymentGateway'", EditText.class);
        viewPaymentGateway = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through, so onPayGateWay receives this same payment
                // gateway view.
                target.onPayGateWay(clickedView);
            }
        });
        // The last plain bindings cover the email, deposit amount, currency labels and detail
        // holders. Each still throws if its id is missing from the layout.
        target.editUserMail = Utils.findRequiredViewAsType(source, R.id.ed_user_email, "field 'editUserMail'", EditText.class);
        target.editAmountDeposit = Utils.findRequiredViewAsType(source, R.id.ed_amount_deposit, "field 'editAmountDeposit'", EditText.class);
        target.txtAmountCurrency = Utils.findRequiredViewAsType(source, R.id.txt_amount_currency, "field 'txtAmountCurrency'", TextView.class);
        target.txtAmountDepositCurrency = Utils.findRequiredViewAsType(source, R.id.txt_amount_deposit_currency, "field 'txtAmountDepositCurrency'", TextView.class);
        target.llBankDetailsHolder = Utils.findRequiredViewAsType(source, R.id.ll_bank_details_holder, "field 'llBankDetailsHolder'", LinearLayout.class);
        target.llDepositDetailsHolder = Utils.findRequiredViewAsType(source, R.id.ll_deposit_details_holder, "field 'llDepositDetailsHolder'", LinearLayout.class);
        target.llResultingBalanceHolder = Utils.findRequiredViewAsType(source, R.id.ll_resulting_balance_holder, "field 'llResultingBalanceHolder'", LinearLayout.class);
    }

    /**
     * Releases everything the constructor bound. Calling it a second time throws instead of doing
     * nothing silently.
     */
    @Override
    public void unbind() {
        DepositActivity target = this.target;
        // A null target means unbind() already ran, so the listener fields below would also be
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field resets, so a failure partway through still leaves
        // the binding marked as cleared.
        this.target = null;

        // Each activity field set in the constructor is reset here. Reading a view field after
        // unbind() in the activity therefore yields null.
        target.txtTitleContent = null;
        target.txtLabelAvailableMargin = null;
        target.txtLabelAccountId = null;
        target.edAccountNumber = null;
        target.edAccountName = null;
        target.edDepositMode = null;
        target.edDepositDate = null;
        target.edBalance = null;
        target.edEquity = null;
        target.edAvaiableMargin = null;
        target.edAmount = null;
        target.edSourceBankName = null;
        target.edSourceBankBranch = null;
        target.edSourceBankAccount = null;
        target.edDepositedBankAccount = null;
        target.edRemarks = null;
        target.edResultingBalance = null;
        target.btnAccountsBack = null;
        target.btnSendRequest = null;
        target.linearMarginHolder = null;
        target.txtLabelMargin = null;
        target.edMargin = null;
        target.linearPendingWithdrawals = null;
        target.edPendingWithdrawals = null;
        target.linearMinimumBalance = null;
        target.edMinimumBalance = null;
        target.linearUnrealisedPLHolder = null;
        target.edUnrealisedPL = null;
        target.linearWithdrawableFundHolder = null;
        target.edWithdrawableFund = null;
        target.linearDepositDateHolder = null;
        target.linearOnlinePaymentHolder = null;
        target.linearOnlineDepositHolder = null;
        target.editPaymentGateway = null;
        target.editUserMail = null;
        target.editAmountDeposit = null;
        target.txtAmountCurrency = null;
        target.txtAmountDepositCurrency = null;
        target.llBankDetailsHolder = null;
        target.llDepositDetailsHolder = null;
        target.llResultingBalanceHolder = null;

        // The anonymous listeners capture the activity. Detaching them from the views, and then
        // dropping the view references, breaks every remaining path from these views back to the
        // activity.
        viewAccountNumber.setOnClickListener(null);
        viewAccountNumber = null;
        viewDepositMode.setOnClickListener(null);
        viewDepositMode = null;
        viewDepositDate.setOnClickListener(null);
        viewDepositDate = null;
        viewAccountsBack.setOnClickListener(null);
        viewAccountsBack = null;
        viewSendRequest.setOnClickListener(null);
        viewSendRequest = null;
        viewPaymentGateway.setOnClickListener(null);
        viewPaymentGateway = null;
    }
}
