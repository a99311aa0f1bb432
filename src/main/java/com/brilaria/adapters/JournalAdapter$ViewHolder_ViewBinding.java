/*
 * Fills the view fields of a JournalAdapter.ViewHolder from an inflated journal row, and clears
 * them again on request. The constructor looks up each of the seven views by resource id inside
 * the given source view. unbind sets the same fields to null, so the holder no longer refers to
 * the row's views. The stored target also serves as the "still bound" flag, so each instance can
 * be unbound only once.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class JournalAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written here. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private JournalAdapter.ViewHolder target;

  public JournalAdapter$ViewHolder_ViewBinding(JournalAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in source or the view has another type,
    // so a layout missing any of these ids fails at bind time rather than at first use. The quoted
    // string names the field in that error.
    target.journalDateTimeText = Utils.findRequiredViewAsType(source, R.id.journalDateTimeText, "field 'journalDateTimeText'", TextView.class);
    target.journalOrderStatus = Utils.findRequiredViewAsType(source, R.id.journalOrderStatus, "field 'journalOrderStatus'", TextView.class);
    target.journalPendingID = Utils.findRequiredViewAsType(source, R.id.journalPendingID, "field 'journalPendingID'", TextView.class);
    target.journalPendingIdValue = Utils.findRequiredViewAsType(source, R.id.journalPendingIdValue, "field 'journalPendingIdValue'", TextView.class);
    target.journalRemainingQuantity = Utils.findRequiredViewAsType(source, R.id.journalRemainingQuantity, "field 'journalRemainingQuantity'", TextView.class);
    target.journalRemainingQuantityValue = Utils.findRequiredViewAsType(source, R.id.journalRemainingQuantityValue, "field 'journalRemainingQuantityValue'", TextView.class);
    target.journalListHolder = Utils.findRequiredViewAsType(source, R.id.journalListHolder, "field 'journalListHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JournalAdapter.ViewHolder target = this.target;
    // A second unbind call ends here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.journalDateTimeText = null;
    target.journalOrderStatus = null;
    target.journalPendingID = null;
    target.journalPendingIdValue = null;
    target.journalRemainingQuantity = null;
    target.journalRemainingQuantityValue = null;
    target.journalListHolder = null;
  }
}
