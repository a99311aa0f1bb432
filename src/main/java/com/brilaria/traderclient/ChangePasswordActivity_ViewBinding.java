/*
 * Fills ChangePasswordActivity's annotated view fields from a root view and wires the update and
 * back buttons to onChangePasswordUpdate and onBackClick through debouncing click listeners.
 * unbind reverses this exactly once by clearing the fields and the listeners.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
	private ChangePasswordActivity target;

	/**
	 * Keeps the two clickable views so unbind can detach their listeners.
	 */
	private View view2131296384;
	private View view2131296417;

	public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
		// Uses the window's decor view as the root, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the view is missing or of another type, naming the
		// field from the description string.
		target.txtTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitleContent'", TextView.class);
		target.oldPassword = Utils.findRequiredViewAsType(source, R.id.ed_old_password, "field 'oldPassword'", EditText.class);
		target.newPassword = Utils.findRequiredViewAsType(source, R.id.ed_new_password, "field 'newPassword'", EditText.class);
		target.confirmNewPassword = Utils.findRequiredViewAsType(source, R.id.ed_confirm_new_password, "field 'confirmNewPassword'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_change_password_update, "field 'updateButton' and method 'onChangePasswordUpdate'");
		target.updateButton = Utils.castView(view, R.id.btn_change_password_update, "field 'updateButton'", Button.class);
		view2131296384 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onChangePasswordUpdate();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'btnBack' and method 'onBackClick'");
		target.btnBack = Utils.castView(view, R.id.btn_title_left, "field 'btnBack'", Button.class);
		view2131296417 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackClick();
			}
		});
	}

	@Override
	public void unbind() {
		ChangePasswordActivity target = this.target;
		// A second unbind throws, since target is cleared on the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txtTitleContent = null;
		target.oldPassword = null;
		target.newPassword = null;
		target.confirmNewPassword = null;
		target.updateButton = null;
		target.btnBack = null;

		// Removing the listeners drops their references to the activity held by the views.
		view2131296384.setOnClickListener(null);
		view2131296384 = null;
		view2131296417.setOnClickListener(null);
		view2131296417 = null;
	}
}
