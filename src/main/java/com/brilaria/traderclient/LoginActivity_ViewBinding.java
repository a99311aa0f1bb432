/*
 * Wires LoginActivity's view fields to the views with matching ids under a root view, and undoes
 * that on unbind. The fields cover images, layouts, texts, inputs, buttons, a divider and a
 * TabHost. Each field is looked up as required, so a missing id or a mismatched widget class fails
 * during binding. Only the privacy-policy text gets a click listener, which forwards to
 * onClickPrivacyPolicy. Its view is kept so unbind can remove that listener after nulling every
 * field.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The txtPrivacyPolicy view as found, kept only so unbind can detach its listener.
   */
  private View privacyPolicyView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each target field name must exist on LoginActivity exactly as written here, since the fields
    // are assigned directly.
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'logoImage'", ImageView.class);
    target.settingImage = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'settingImage'", ImageView.class);
    target.languageImage = Utils.findRequiredViewAsType(source, R.id.img_language, "field 'languageImage'", ImageView.class);
    target.demoAccountImage = Utils.findRequiredViewAsType(source, R.id.img_demo_account, "field 'demoAccountImage'", ImageView.class);
    target.openLiveAccountImage = Utils.findRequiredViewAsType(source, R.id.img_open_live_account, "field 'openLiveAccountImage'", ImageView.class);
    // The holders are bound as LinearLayout, so a layout change that swaps one for another
    // ViewGroup class breaks binding.
    target.toggleLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_toggle, "field 'toggleLayout'", LinearLayout.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_login_holder, "field 'loginLayout'", LinearLayout.class);
    target.connectionSettingLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_connection_setting_holder, "field 'connectionSettingLayout'", LinearLayout.class);
    target.modulesHolderLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_modules_holder, "field 'modulesHolderLayout'", LinearLayout.class);
    target.linearLayoutOpenLiveAccountOption = Utils.findRequiredViewAsType(source, R.id.linear_layout_open_live_account_holder, "field 'linearLayoutOpenLiveAccountOption'", LinearLayout.class);
    target.llLangaugeHolder = Utils.findRequiredViewAsType(source, R.id.ll_language_holder, "field 'llLangaugeHolder'", LinearLayout.class);
    target.llDemoAccountHolder = Utils.findRequiredViewAsType(source, R.id.ll_demo_account_holder, "field 'llDemoAccountHolder'", LinearLayout.class);
    target.liveText = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'liveText'", TextView.class);
    target.demoText = Utils.findRequiredViewAsType(source, R.id.tv_demo, "field 'demoText'", TextView.class);
    target.openLiveAccountText = Utils.findRequiredViewAsType(source, R.id.tv_open_live_account, "field 'openLiveAccountText'", TextView.class);
    target.demoAccountText = Utils.findRequiredViewAsType(source, R.id.tv_demo_account, "field 'demoAccountText'", TextView.class);
    target.languageText = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'languageText'", TextView.class);
    target.appVerion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'appVerion'", TextView.class);
    target.txtRememberMe = Utils.findRequiredViewAsType(source, R.id.txt_remember_me, "field 'txtRememberMe'", TextView.class);
    // The text inputs are bound as EditText and the remember-me control as a CheckBox; changing
    // their class in the layout throws here.
    target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'usernameEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'passwordEditText'", EditText.class);
    target.domainNameEditText = Utils.findRequiredViewAsType(source, R.id.ed_domain_name, "field 'domainNameEditText'", EditText.class);
    target.domainPortEditText = Utils.findRequiredViewAsType(source, R.id.ed_domain_port, "field 'domainPortEditText'", EditText.class);
    target.rememberMeCheckbox = Utils.findRequiredViewAsType(source, R.id.check_box_remember_me, "field 'rememberMeCheckbox'", CheckBox.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'loginButton'", Button.class);
    target.resetButton = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'resetButton'", Button.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'okButton'", Button.class);
    target.txtLabelUserName = Utils.findRequiredViewAsType(source, R.id.txt_label_user_name, "field 'txtLabelUserName'", TextView.class);
    target.txtLabelPassword = Utils.findRequiredViewAsType(source, R.id.txt_label_password, "field 'txtLabelPassword'", TextView.class);
    // Bound as a plain View with no class check, so any widget class may sit at this id.
    target.viewVerticalDivider = Utils.findRequiredView(source, R.id.view_vertical_divider, "field 'viewVerticalDivider'");
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linearContent, "field 'linearContent'", LinearLayout.class);
    // Only assigns the TabHost field; no tab setup happens during binding.
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'tabHost'", TabHost.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // Fetched without a class first, so the same object can be cast into the field, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.txtPrivacyPolicy, "field 'txtPrivacyPolicy' and method 'onClickPrivacyPolicy'");
    target.txtPrivacyPolicy = Utils.castView(view, R.id.txtPrivacyPolicy, "field 'txtPrivacyPolicy'", TextView.class);
    privacyPolicyView = view;
    // Debouncing ignores further clicks until the first has been processed on the main thread, so
    // a rapid double tap calls onClickPrivacyPolicy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPrivacyPolicy(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Fails on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each reference to the activity's views; any field read after unbind is null.
    target.logoImage = null;
    target.settingImage = null;
    target.languageImage = null;
    target.demoAccountImage = null;
    target.openLiveAccountImage = null;
    target.toggleLayout = null;
    target.loginLayout = null;
    target.connectionSettingLayout = null;
    target.modulesHolderLayout = null;
    target.linearLayoutOpenLiveAccountOption = null;
    target.llLangaugeHolder = null;
    target.llDemoAccountHolder = null;
    target.liveText = null;
    target.demoText = null;
    target.openLiveAccountText = null;
    target.demoAccountText = null;
    target.languageText = null;
    target.appVerion = null;
    target.txtRememberMe = null;
    target.usernameEditText = null;
    target.passwordEditText = null;
    target.domainNameEditText = null;
    target.domainPortEditText = null;
    target.rememberMeCheckbox = null;
    target.loginButton = null;
    target.resetButton = null;
    target.okButton = null;
    target.txtLabelUserName = null;
    target.txtLabelPassword = null;
    target.viewVerticalDivider = null;
    target.linearContent = null;
    target.tabHost = null;
    target.txtTitle = null;
    target.txtPrivacyPolicy = null;

    // The listener captured the activity when it was created, so removing it stops clicks from
    // reaching onClickPrivacyPolicy after unbind.
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
