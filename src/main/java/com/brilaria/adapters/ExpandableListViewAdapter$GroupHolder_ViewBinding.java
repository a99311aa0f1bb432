/*
 * Wires a category header row to ExpandableListViewAdapter.GroupHolder by storing its indicator
 * ImageView and title TextView; unbind nulls both.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class ExpandableListViewAdapter$GroupHolder_ViewBinding implements Unbinder {
  private ExpandableListViewAdapter.GroupHolder target;

  public ExpandableListViewAdapter$GroupHolder_ViewBinding(ExpandableListViewAdapter.GroupHolder target,
      View source) {
    this.target = target;

    // Either lookup throws, naming the field, if the row lacks that id or the view has another
    // type.
    target.img = Utils.findRequiredViewAsType(source, R.id.imgGroupIndicator, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.groupCategoryName, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpandableListViewAdapter.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, unbinding again throws.
    this.target = null;

    target.img = null;
    target.title = null;
  }
}
