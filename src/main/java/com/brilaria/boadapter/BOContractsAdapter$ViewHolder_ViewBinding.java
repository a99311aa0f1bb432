/*
 * Binds the three text views of the closed contract-spinner holder (the expiry text, the sort
 * label and the right-hand badge) using required lookups that throw when the layout lacks an id.
 * `unbind` releases the views by nulling all three fields, and only once.
 */
package com.brilaria.boadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class BOContractsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BOContractsAdapter.ViewHolder target;

  public BOContractsAdapter$ViewHolder_ViewBinding(BOContractsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtSelectedItem = Utils.findRequiredViewAsType(source, R.id.txt_selected_item, "field 'txtSelectedItem'", TextView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_spinner_label, "field 'txtLabel'", TextView.class);
    // The badge uses the same `txt_right` id as the right-hand view of the drop-down row.
    target.txtSelectedItemRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtSelectedItemRight'", TextView.class);
  }

  @Override
  public void unbind() {
    BOContractsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSelectedItem = null;
    target.txtLabel = null;
    target.txtSelectedItemRight = null;
  }
}
