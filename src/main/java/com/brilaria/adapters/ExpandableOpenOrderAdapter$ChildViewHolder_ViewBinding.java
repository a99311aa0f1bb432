/*
 * Attaches the ten text views of a detail row to a ChildViewHolder and later releases them. When a
 * ChildViewHolder is built, ButterKnife.bind finds this class by name and runs its constructor
 * once for each newly inflated row. The constructor fills every field from that row, and unbind
 * nulls them all through the returned Unbinder.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class ExpandableOpenOrderAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ExpandableOpenOrderAdapter.ChildViewHolder target;

  /**
   * Each lookup finds the view with the given id under source and casts it to TextView.
   * Utils.findRequiredViewAsType throws IllegalStateException, naming the field from its quoted
   * text, if the id is absent or the view is another type. So a layout missing any of these ids
   * fails at binding, not at the first setText.
   */
  public ExpandableOpenOrderAdapter$ChildViewHolder_ViewBinding(ExpandableOpenOrderAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.txtOpenPrice = Utils.findRequiredViewAsType(source, R.id.txt_open_price_value, "field 'txtOpenPrice'", TextView.class);
    target.txtCurrentPrice = Utils.findRequiredViewAsType(source, R.id.txt_current_price, "field 'txtCurrentPrice'", TextView.class);
    target.txtPL = Utils.findRequiredViewAsType(source, R.id.txt_pl, "field 'txtPL'", TextView.class);
    target.txtCommission = Utils.findRequiredViewAsType(source, R.id.txt_commission, "field 'txtCommission'", TextView.class);
    target.txtLabelCommission = Utils.findRequiredViewAsType(source, R.id.txt_label_commission, "field 'txtLabelCommission'", TextView.class);
    target.txtStorage = Utils.findRequiredViewAsType(source, R.id.txt_storage, "field 'txtStorage'", TextView.class);
    target.txtConfirmedTime = Utils.findRequiredViewAsType(source, R.id.txt_confirmed_time, "field 'txtConfirmedTime'", TextView.class);
    target.txtValueDate = Utils.findRequiredViewAsType(source, R.id.txt_valud_date, "field 'txtValueDate'", TextView.class);
    target.txtExpiryDate = Utils.findRequiredViewAsType(source, R.id.txt_expiry_date, "field 'txtExpiryDate'", TextView.class);
    target.txtValidity = Utils.findRequiredViewAsType(source, R.id.txt_validity, "field 'txtValidity'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpandableOpenOrderAdapter.ChildViewHolder target = this.target;
    // A second call throws because target was already nulled. Clearing target before the fields is
    // what lets this check catch repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOpenPrice = null;
    target.txtCurrentPrice = null;
    target.txtPL = null;
    target.txtCommission = null;
    target.txtLabelCommission = null;
    target.txtStorage = null;
    target.txtConfirmedTime = null;
    target.txtValueDate = null;
    target.txtExpiryDate = null;
    target.txtValidity = null;
  }
}
