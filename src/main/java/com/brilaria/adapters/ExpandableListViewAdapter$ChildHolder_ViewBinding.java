/*
 * Wires a subcategory child row to ExpandableListViewAdapter.ChildHolder. The checkbox, the name
 * and code texts and the bottomRow view are looked up in the inflated row and stored in the
 * holder, and unbind nulls them again.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class ExpandableListViewAdapter$ChildHolder_ViewBinding implements Unbinder {
  private ExpandableListViewAdapter.ChildHolder target;

  public ExpandableListViewAdapter$ChildHolder_ViewBinding(ExpandableListViewAdapter.ChildHolder target,
      View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.childSymbolCheckbox, "field 'checkBox'", CheckBox.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.childSymbolName, "field 'name'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.childSymbolCode, "field 'code'", TextView.class);
    // bottomRow only has to exist; it gets no type check, since the holder keeps it as a plain
    // View.
    target.bottomRow = Utils.findRequiredView(source, R.id.bottomRow, "field 'bottomRow'");
  }

  @Override
  public void unbind() {
    ExpandableListViewAdapter.ChildHolder target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.name = null;
    target.code = null;
    target.bottomRow = null;
  }
}
