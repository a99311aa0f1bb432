/*
 * Connects DepositWithdrawalActivity's annotated fields and click handlers to the views of its
 * layout, following ButterKnife's Unbinder contract. The constructor finds each view by id under a
 * root view and assigns it to the matching activity field. For clickable views it also installs a
 * DebouncingOnClickListener that forwards to the activity method and keeps the view so unbind can
 * detach it. unbind undoes all of this once.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;
import com.brilaria.multispinner.MultiSpinnerSearch;

public class DepositWithdrawalActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which then serves as the already-cleared marker.
     */
    private DepositWithdrawalActivity target;
    /**
     * Only views that received click listeners are kept, so unbind can detach those listeners;
     * views that are only fields need no reference here.
     */
    private View view2131296646;
    private View view2131296569;
    private View view2131296571;
    private View view2131296733;
    private View view2131296788;
    private View view2131296630;


    /**
     * Searches under the window's decor view, so it must run after setContentView, as onCreate
     * does.
     */
    public DepositWithdrawalActivity_ViewBinding(DepositWithdrawalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DepositWithdrawalActivity_ViewBinding(final DepositWithdrawalActivity target, View source) {

        this.target = target;

        View view;
        // Throws when the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.txtTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitleContent'", TextView.class);
        // img_back is both a field and a click target, so it is found once, cast for the field,
        // and kept for the listener.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'OnBackClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view2131296646 = view;
        // The debouncing listener ignores clicks that arrive right after an accepted one, so a
        // quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnBackClick(p0);
            }
        });
        target.spinnerAccounts = Utils.findRequiredViewAsType(source, R.id.spinner_accounts, "field 'spinnerAccounts'", Spinner.class);
        target.multiSpinnerSearch = Utils.findRequiredViewAsType(source, R.id.multiSpinner, "field 'multiSpinnerSearch'", MultiSpinnerSearch.class);
        target.spinnerTransactionCode = Utils.findRequiredViewAsType(source, R.id.spinner_transaction_code, "field 'spinnerTransactionCode'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.edit_from_date, "field 'editFromDate' and method 'OnEditFromDateSelection'");
        target.editFromDate = Utils.castView(view, R.id.edit_from_date, "field 'editFromDate'", EditText.class);
        view2131296569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnEditFromDateSelection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_to_date, "field 'editToDate' and method 'OnEditToDateSelection'");
        target.editToDate = Utils.castView(view, R.id.edit_to_date, "field 'editToDate'", EditText.class);
        view2131296571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnEditToDateSelection(p0);
            }
        });
        target.expandableDWlistView = Utils.findRequiredViewAsType(source,
                R.id.expandable_list_dw, "field 'expandableDWlistView'", ExpandableListView.class);
        target.txtLabelAmount = Utils.findRequiredViewAsType(source, R.id.txt_lbl_amount, "field 'txtLabelAmount'", TextView.class);
        // Date rows are click targets only, with no field in the activity.
        view = Utils.findRequiredView(source, R.id.linear_from_date_holder, "method 'OnFromDateSelection'");
        view2131296733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnFromDateSelection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_to_date_holder, "method 'OnToDateSelection'");
        view2131296788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnToDateSelection(p0);
            }
        });
        // The request button runs the transaction search in the activity.
        view = Utils.findRequiredView(source, R.id.imb_request_dw, "method 'OnRequestDepositWithdrawal'");
        view2131296630 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnRequestDepositWithdrawal(p0);
            }
        });

    }


    /**
     * Calling it a second time throws, because target is already null.
     */
    @Override
    public void unbind() {
        DepositWithdrawalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Field views are cleared so the activity no longer points at the old layout.
        target.txtTitleContent = null;
        target.imgBack = null;
        target.spinnerAccounts = null;
        target.multiSpinnerSearch = null;
        target.spinnerTransactionCode = null;
        target.editFromDate = null;
        target.editToDate = null;
        target.expandableDWlistView = null;
        target.txtLabelAmount = null;

        // Listeners are detached so the views no longer refer to the activity through them.
        view2131296646.setOnClickListener(null);
        view2131296646 = null;
        view2131296569.setOnClickListener(null);
        view2131296569 = null;
        view2131296571.setOnClickListener(null);
        view2131296571 = null;
        view2131296733.setOnClickListener(null);
        view2131296733 = null;
        view2131296788.setOnClickListener(null);
        view2131296788 = null;
        view2131296630.setOnClickListener(null);
        view2131296630 = null;
    }

}
