/*
 * Connects DisclaimerActivity's annotated fields and accept handler to real views. The constructor
 * looks up two TextViews and the accept button under a root view and routes button clicks to
 * OnButtonAcceptClick. unbind reverses this by clearing those references and the listener.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class DisclaimerActivity_ViewBinding implements Unbinder {
  private DisclaimerActivity target;

  private View btnAcceptView;

  public DisclaimerActivity_ViewBinding(DisclaimerActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DisclaimerActivity_ViewBinding(final DisclaimerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type, and the quoted text names the field in
    // the error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitle'", TextView.class);
    target.txtDisclaimerContent = Utils.findRequiredViewAsType(source, R.id.tv_desclaimer_content, "field 'txtDisclaimerContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'OnButtonAcceptClick'");
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButtonAcceptClick();
      }
    });
  }

  @Override
  public void unbind() {
    DisclaimerActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDisclaimerContent = null;

    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
  }
}
