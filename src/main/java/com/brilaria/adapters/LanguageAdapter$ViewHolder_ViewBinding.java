/*
 * Binds the label and radio button of a LanguageAdapter.ViewHolder to views found by id in a
 * language row, and sets both fields to null on unbind. A second unbind throws
 * IllegalStateException, because the first call clears the stored target.
 */
package com.brilaria.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;
import com.brilaria.customwidget.CustomRadioButton;

public class LanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.ViewHolder target;

  public LanguageAdapter$ViewHolder_ViewBinding(LanguageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_language, "field 'txtLabel'", TextView.class);
    // Throws if rb_option is missing from source or is not a CustomRadioButton.
    target.rbOption = Utils.findRequiredViewAsType(source, R.id.rb_option, "field 'rbOption'", CustomRadioButton.class);
  }

  @Override
  public void unbind() {
    LanguageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLabel = null;
    target.rbOption = null;
  }
}
