/*
 * Connects RegistrationActivity's fields to the views in its layout and sends taps on the back and
 * submit buttons to the activity. unbind undoes all of it. The constructor looks up each view by
 * id under the source view and assigns it to the matching activity field. It also keeps the two
 * clickable views so their listeners can be removed later. Every lookup uses the required variant,
 * so a layout missing one of these ids fails when the binding is built rather than leaving a field
 * null. unbind may run only once.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity target;

  /**
   * Kept only so that unbind can detach the listener; the activity's btnBack field is nulled
   * separately.
   */
  private View btnBackView;
  private View btnSubmitView;

  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole window
    // content; the activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitleContent'", TextView.class);
    // One view serves both as the btnBack field and as the click target for onBackClick, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'btnBack' and method 'onBackClick'");
    target.btnBack = Utils.castView(view, R.id.btn_title_left, "field 'btnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // runs the re-enable it posts, so a quick double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCountry = Utils.findRequiredViewAsType(source, R.id.ed_country, "field 'edCountry'", EditText.class);
    target.edState = Utils.findRequiredViewAsType(source, R.id.ed_state, "field 'edState'", EditText.class);
    target.edCity = Utils.findRequiredViewAsType(source, R.id.ed_city, "field 'edCity'", EditText.class);
    target.edZip = Utils.findRequiredViewAsType(source, R.id.ed_zip, "field 'edZip'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.edDeposit = Utils.findRequiredViewAsType(source, R.id.ed_deposit, "field 'edDeposit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    // Copying target into a local lets the null check catch a repeat call: the first unbind clears
    // this.target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds these views after unbind.
    target.txtTitleContent = null;
    target.btnBack = null;
    target.edName = null;
    target.edEmail = null;
    target.edPhone = null;
    target.edCountry = null;
    target.edState = null;
    target.edCity = null;
    target.edZip = null;
    target.edAddress = null;
    target.edDeposit = null;
    target.btnSubmit = null;

    // Listeners are detached through the kept views because the activity fields were just nulled;
    // the anonymous listeners hold the activity, so leaving them set would keep it reachable from
    // the views.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
