/*
 * Assigns OffsetPositionActivity's view fields from its layout and clears them again on unbind.
 * The constructor resolves each id against the source view, checks its type and writes it straight
 * into the activity's field, so those fields must be reachable from this package. No click
 * listeners are attached here, so unbind only nulls the fields. Each binding supports a single
 * unbind, because the target field doubles as the already-cleared marker.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

/**
 * Binds the views of OffsetPositionActivity.
 */
public class OffsetPositionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a repeated unbind is detected.
   */
  private OffsetPositionActivity target;

  public OffsetPositionActivity_ViewBinding(OffsetPositionActivity target) {
    // Defaults the lookup root to the window's decor view, so it must run after the activity has
    // called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OffsetPositionActivity_ViewBinding(OffsetPositionActivity target, View source) {
    this.target = target;

    // btnCancel is bound to the title bar's right-hand button id, not to an id of its own.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnCancel'", Button.class);
    target.btnOffsetPosition = Utils.findRequiredViewAsType(source, R.id.btn_offset_position, "field 'btnOffsetPosition'", Button.class);
    target.edAccountNumber = Utils.findRequiredViewAsType(source, R.id.ed_account_number, "field 'edAccountNumber'", EditText.class);
    target.edOpenPrice = Utils.findRequiredViewAsType(source, R.id.ed_open_price, "field 'edOpenPrice'", EditText.class);
    target.edQuantity = Utils.findRequiredViewAsType(source, R.id.ed_quantity, "field 'edQuantity'", EditText.class);
    target.edRemainingQty = Utils.findRequiredViewAsType(source, R.id.ed_remaining_qty, "field 'edRemainingQty'", EditText.class);
    target.edOffsetQty = Utils.findRequiredViewAsType(source, R.id.ed_offset_qty, "field 'edOffsetQty'", EditText.class);
    target.llRootLayout = Utils.findRequiredViewAsType(source, R.id.llRootLayout, "field 'llRootLayout'", LinearLayout.class);
    target.txtLabelAccountId = Utils.findRequiredViewAsType(source, R.id.txt_label_account_id, "field 'txtLabelAccountId'", TextView.class);
    target.txtPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtPageTitle'", TextView.class);
    // viewTemp is fetched as a plain View, so no cast or type check is applied to it, unlike the
    // other fields.
    target.viewTemp = Utils.findRequiredView(source, R.id.view_TempView, "field 'viewTemp'");
  }

  @Override
  public void unbind() {
    OffsetPositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnOffsetPosition = null;
    target.edAccountNumber = null;
    target.edOpenPrice = null;
    target.edQuantity = null;
    target.edRemainingQty = null;
    target.edOffsetQty = null;
    target.llRootLayout = null;
    target.txtLabelAccountId = null;
    target.txtPageTitle = null;
    target.viewTemp = null;
  }
}
