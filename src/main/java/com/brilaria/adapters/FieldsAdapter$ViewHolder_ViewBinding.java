/*
 * Binds the field-name text view and the selection checkbox of a field-editing row holder, and
 * clears both on unbind. Each lookup throws if its id is absent or the view has another type, and
 * a second unbind throws.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class FieldsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FieldsAdapter.ViewHolder target;

  public FieldsAdapter$ViewHolder_ViewBinding(FieldsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtFieldName = Utils.findRequiredViewAsType(source, R.id.txt_field_name, "field 'txtFieldName'", TextView.class);
    target.ckField = Utils.findRequiredViewAsType(source, R.id.ck_field, "field 'ckField'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FieldsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFieldName = null;
    target.ckField = null;
  }
}
