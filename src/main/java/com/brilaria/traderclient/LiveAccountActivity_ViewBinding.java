/*
 * Wires LiveAccountActivity's view fields to the views with matching ids under a root view, and
 * undoes that wiring on unbind. The constructor looks up every field as a required view of a given
 * class, so a missing id or a wrong widget class fails at bind time rather than later. Only the
 * title-left button also gets a click listener, which forwards to the activity's OnTitleBack.
 * unbind nulls all fields and removes that listener, and may run only once per binding.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class LiveAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private LiveAccountActivity target;

  /**
   * Kept so unbind can detach the click listener; the activity's cancelLabel field is nulled
   * separately.
   */
  private View cancelLabelView;

  public LiveAccountActivity_ViewBinding(LiveAccountActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LiveAccountActivity_ViewBinding(final LiveAccountActivity target, View source) {
    this.target = target;

    // Holds the button looked up as a plain View, so it can be cast into the field, stored and
    // given a listener.
    View view;
    target.txtTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitleContent'", TextView.class);
    target.txtFormName = Utils.findRequiredViewAsType(source, R.id.txtFormName, "field 'txtFormName'", TextView.class);
    // The description names both the field and the method, so a lookup failure message points to
    // both.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'cancelLabel' and method 'OnTitleBack'");
    // castView checks the class separately, because the raw view was fetched without one; a
    // non-Button at this id throws.
    target.cancelLabel = Utils.castView(view, R.id.btn_title_left, "field 'cancelLabel'", Button.class);
    cancelLabelView = view;
    // The debouncing listener ignores further clicks until the first has been processed on the
    // main thread, so a rapid double tap calls OnTitleBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so this anonymous listener can capture it; OnTitleBack receives the
        // clicked view.
        target.OnTitleBack(v);
      }
    });
    // Every remaining field is looked up the same way, and each lookup throws on a missing id or a
    // view of another class.
    target.edName = Utils.findRequiredViewAsType(source, R.id.edName, "field 'edName'", EditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.edEmail, "field 'edEmail'", EditText.class);
    target.edPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edPhoneNumber, "field 'edPhoneNumber'", EditText.class);
    // Several EditText fields are each followed by an ImageView (edPhoto with imgPhotoPicker,
    // edIdentity with imgIdentityPicker, and so on), and both views of each pair are required.
    target.edPhoto = Utils.findRequiredViewAsType(source, R.id.edPhoto, "field 'edPhoto'", EditText.class);
    target.imgPhotoPicker = Utils.findRequiredViewAsType(source, R.id.imgPhotoPicker, "field 'imgPhotoPicker'", ImageView.class);
    target.edIdentity = Utils.findRequiredViewAsType(source, R.id.edIdentity, "field 'edIdentity'", EditText.class);
    target.imgIdentityPicker = Utils.findRequiredViewAsType(source, R.id.imgIdentityPicker, "field 'imgIdentityPicker'", ImageView.class);
    target.edCertificate = Utils.findRequiredViewAsType(source, R.id.edCertificate, "field 'edCertificate'", EditText.class);
    target.imgCertificatePicker = Utils.findRequiredViewAsType(source, R.id.imgCertificatePicker, "field 'imgCertificatePicker'", ImageView.class);
    target.edBankProof = Utils.findRequiredViewAsType(source, R.id.edBankProof, "field 'edBankProof'", EditText.class);
    target.imgBankProofPicker = Utils.findRequiredViewAsType(source, R.id.imgBankProofPicker, "field 'imgBankProofPicker'", ImageView.class);
    target.edSignature = Utils.findRequiredViewAsType(source, R.id.edSignature, "field 'edSignature'", EditText.class);
    target.imgSignaturePicker = Utils.findRequiredViewAsType(source, R.id.imgSignaturePicker, "field 'imgSignaturePicker'", ImageView.class);
    target.edChooseBroker = Utils.findRequiredViewAsType(source, R.id.edChooseBroker, "field 'edChooseBroker'", EditText.class);
    target.chBIagree = Utils.findRequiredViewAsType(source, R.id.chBIagree, "field 'chBIagree'", CheckBox.class);
    target.txtIagree = Utils.findRequiredViewAsType(source, R.id.txtIagree, "field 'txtIagree'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linearContent, "field 'linearContent'", LinearLayout.class);
    // The ProgressBar group and the ImageView group below use ids separate from the picker images
    // above, and all of them must be in the layout.
    target.progressPhoto = Utils.findRequiredViewAsType(source, R.id.progressPhoto, "field 'progressPhoto'", ProgressBar.class);
    target.progressIdentityProof = Utils.findRequiredViewAsType(source, R.id.progressIdentityProof, "field 'progressIdentityProof'", ProgressBar.class);
    target.progressResidentCertificate = Utils.findRequiredViewAsType(source, R.id.progressResidentCertificate, "field 'progressResidentCertificate'", ProgressBar.class);
    target.progressBankProof = Utils.findRequiredViewAsType(source, R.id.progressBankProof, "field 'progressBankProof'", ProgressBar.class);
    target.progressSignature = Utils.findRequiredViewAsType(source, R.id.progressSignature, "field 'progressSignature'", ProgressBar.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    target.imgIdentityProof = Utils.findRequiredViewAsType(source, R.id.imgIdentityProof, "field 'imgIdentityProof'", ImageView.class);
    target.imgResidentCertificate = Utils.findRequiredViewAsType(source, R.id.imgResidentCertificate, "field 'imgResidentCertificate'", ImageView.class);
    target.imgBankProof = Utils.findRequiredViewAsType(source, R.id.imgBankProof, "field 'imgBankProof'", ImageView.class);
    target.imgSignature = Utils.findRequiredViewAsType(source, R.id.imgSignature, "field 'imgSignature'", ImageView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.edAddress, "field 'edAddress'", EditText.class);
    target.edDob = Utils.findRequiredViewAsType(source, R.id.edDob, "field 'edDob'", EditText.class);
    target.imgDatePicker = Utils.findRequiredViewAsType(source, R.id.imgDatePicker, "field 'imgDatePicker'", ImageView.class);
    target.txtTerms = Utils.findRequiredViewAsType(source, R.id.txtTerms, "field 'txtTerms'", TextView.class);
    target.txtDobError = Utils.findRequiredViewAsType(source, R.id.txtDobError, "field 'txtDobError'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveAccountActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of writing into a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; any later use of these fields fails fast with
    // a NullPointerException.
    target.txtTitleContent = null;
    target.txtFormName = null;
    target.cancelLabel = null;
    target.edName = null;
    target.edEmail = null;
    target.edPhoneNumber = null;
    target.edPhoto = null;
    target.imgPhotoPicker = null;
    target.edIdentity = null;
    target.imgIdentityPicker = null;
    target.edCertificate = null;
    target.imgCertificatePicker = null;
    target.edBankProof = null;
    target.imgBankProofPicker = null;
    target.edSignature = null;
    target.imgSignaturePicker = null;
    target.edChooseBroker = null;
    target.chBIagree = null;
    target.txtIagree = null;
    target.btnSubmit = null;
    target.linearContent = null;
    target.progressPhoto = null;
    target.progressIdentityProof = null;
    target.progressResidentCertificate = null;
    target.progressBankProof = null;
    target.progressSignature = null;
    target.imgPhoto = null;
    target.imgIdentityProof = null;
    target.imgResidentCertificate = null;
    target.imgBankProof = null;
    target.imgSignature = null;
    target.edAddress = null;
    target.edDob = null;
    target.imgDatePicker = null;
    target.txtTerms = null;
    target.txtDobError = null;

    // The listener holds its own reference to the activity, so it is detached here; otherwise a
    // click could still reach OnTitleBack after unbind.
    cancelLabelView.setOnClickListener(null);
    cancelLabelView = null;
  }
}
