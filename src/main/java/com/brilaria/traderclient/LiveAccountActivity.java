/*
 * Collects an applicant's details and five proof images, then sends them to a server through
 * ServerCommunication. The five documents share parallel arrays indexed 0 to 4 in DOCUMENT_KEYS
 * order. A picker click starts the gallery with the document's index as the request code.
 * onActivityResult then decodes the image, shows a thumbnail and uploads it.
 * setOnFileUploadResponse puts the returned file name into the document's field, and submit reads
 * those fields into the form. The submit button's enabled state follows the terms checkbox.
 */
package com.brilaria.traderclient;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.ax1traderClient.R;
import com.brilaria.utils.ImageSaver;
import com.brilaria.utils.ServerCommunication;
import com.brilaria.utils.UtilityClass;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Live-account application form (login screen, dual_option). Each proof image is picked from the
 * gallery and uploaded at once through ServerCommunication (FILE_UPLOAD, with the document index
 * as "from"); the form is then sent with the file names the server returned (CREATE_LIVE_ACCOUNT).
 */
public class LiveAccountActivity extends AppBaseActivity implements View.OnClickListener, ServerCommunication.OnFileUploadListener {

    @BindView(R.id.tv_title_content)
    TextView txtTitleContent;
    @BindView(R.id.txtFormName)
    TextView txtFormName;
    @BindView(R.id.btn_title_left)
    Button cancelLabel;
    @BindView(R.id.edName)
    EditText edName;
    @BindView(R.id.edEmail)
    EditText edEmail;
    @BindView(R.id.edPhoneNumber)
    EditText edPhoneNumber;
    @BindView(R.id.edAddress)
    EditText edAddress;
    @BindView(R.id.edDob)
    EditText edDob;
    @BindView(R.id.imgDatePicker)
    ImageView imgDatePicker;
    @BindView(R.id.txtDobError)
    TextView txtDobError;
    @BindView(R.id.edChooseBroker)
    EditText edChooseBroker;
    @BindView(R.id.edPhoto)
    EditText edPhoto;
    @BindView(R.id.imgPhotoPicker)
    ImageView imgPhotoPicker;
    @BindView(R.id.progressPhoto)
    ProgressBar progressPhoto;
    @BindView(R.id.imgPhoto)
    ImageView imgPhoto;
    @BindView(R.id.edIdentity)
    EditText edIdentity;
    @BindView(R.id.imgIdentityPicker)
    ImageView imgIdentityPicker;
    @BindView(R.id.progressIdentityProof)
    ProgressBar progressIdentityProof;
    @BindView(R.id.imgIdentityProof)
    ImageView imgIdentityProof;
    @BindView(R.id.edCertificate)
    EditText edCertificate;
    @BindView(R.id.imgCertificatePicker)
    ImageView imgCertificatePicker;
    @BindView(R.id.progressResidentCertificate)
    ProgressBar progressResidentCertificate;
    @BindView(R.id.imgResidentCertificate)
    ImageView imgResidentCertificate;
    @BindView(R.id.edBankProof)
    EditText edBankProof;
    @BindView(R.id.imgBankProofPicker)
    ImageView imgBankProofPicker;
    @BindView(R.id.progressBankProof)
    ProgressBar progressBankProof;
    @BindView(R.id.imgBankProof)
    ImageView imgBankProof;
    @BindView(R.id.edSignature)
    EditText edSignature;
    @BindView(R.id.imgSignaturePicker)
    ImageView imgSignaturePicker;
    @BindView(R.id.progressSignature)
    ProgressBar progressSignature;
    @BindView(R.id.imgSignature)
    ImageView imgSignature;
    @BindView(R.id.txtTerms)
    TextView txtTerms;
    @BindView(R.id.chBIagree)
    CheckBox chBIagree;
    @BindView(R.id.txtIagree)
    TextView txtIagree;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.linearContent)
    LinearLayout linearContent;

    /**
     * The five documents, by index and by the name of the field that shows each: photo, identity proof, resident
     * certificate, bank proof, signature. The index is the picker's request code and the upload's "from".
     */
    private static final String[] DOCUMENT_KEYS = {"edPhoto", "edIdentity", "edCertificate", "edBankProof", "edSignature"};
    /**
     * Filled in onCreate in DOCUMENT_KEYS order; every index in the upload and submit paths
     * depends on the four arrays staying aligned with that list.
     */
    private EditText[] documentFields;
    private ImageView[] documentPickers;
    private ProgressBar[] documentProgress;
    private ImageView[] documentImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.live_account_activity);
        ButterKnife.bind(this);
        txtTitleContent.setText(getResources().getString(R.string.R10988));
        txtFormName.setText(getResources().getString(R.string.R10988));
        cancelLabel.setVisibility(View.VISIBLE);
        cancelLabel.setText(getResources().getString(R.string.R10857));
        cancelLabel.setTextColor(getResources().getColor(R.color.blue_200));

        // Built only after ButterKnife.bind, because before that the bound fields are still null.
        documentFields = new EditText[]{edPhoto, edIdentity, edCertificate, edBankProof, edSignature};
        documentPickers = new ImageView[]{imgPhotoPicker, imgIdentityPicker, imgCertificatePicker, imgBankProofPicker, imgSignaturePicker};
        documentProgress = new ProgressBar[]{progressPhoto, progressIdentityProof, progressResidentCertificate, progressBankProof, progressSignature};
        documentImages = new ImageView[]{imgPhoto, imgIdentityProof, imgResidentCertificate, imgBankProof, imgSignature};
        for (ImageView picker : documentPickers) {
            // One listener serves all pickers, and onClick tells them apart by identity.
            picker.setOnClickListener(this);
        }
        imgDatePicker.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // The form can only be sent once the terms are accepted.
        chBIagree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnSubmit.setEnabled(isChecked);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @OnClick(R.id.btn_title_left)
    void OnTitleBack(View view) {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == imgDatePicker) {
            // The dialog opens on today's date.
            Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker months start at 0, so 1 is added; month 0 is written as "01".
                    // Locale.US keeps the digits ASCII whatever the device language.
                    edDob.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                    txtDobError.setVisibility(View.GONE);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (v == btnSubmit) {
            submit();
        } else {
            // The loop has no break; only one picker can match, so at most one request starts.
            for (int i = 0; i < documentPickers.length; i++) {
                if (v == documentPickers[i]) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, i);
                }
            }
        }
    }

    /**
     * Shows the picked image and uploads it as base64 JPEG.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes at or above the document count belong to other requests and are ignored.
        if (resultCode != RESULT_OK || data == null || data.getData() == null || requestCode >= DOCUMENT_KEYS.length) {
            return;
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
            documentImages[requestCode].setImageBitmap(ImageSaver.getThumbNail(bitmap));
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Encoded as JPEG at quality 80, then Base64 with NO_WRAP, so the data carries no line
            // breaks inside the JSON string.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            HashMap<String, String> body = new HashMap<String, String>();
            body.put("action", ServerCommunication.FILE_UPLOAD);
            // The document's field name is used as the body key; for example, request code 1
            // uploads under "edIdentity".
            body.put(DOCUMENT_KEYS[requestCode], Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP));
            // The progress bar is shown before the request starts and hidden again in
            // setOnFileUploadResponse.
            documentProgress[requestCode].setVisibility(View.VISIBLE);
            new ServerCommunication(this).execute(ServerCommunication.FILE_UPLOAD, String.valueOf(requestCode), new JSONObject(body).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The form's fields go by the names of the fields that show them.
     */
    private void submit() {
        // The name, email and phone checks run before the date check, so the date error appears
        // only once those checks pass.
        if (!UtilityClass.validateForm(edEmail, edName, edEmail, edPhoneNumber)) {
            return;
        }
        // A date made only of spaces counts as missing; picking a date hides the error again.
        if (edDob.getText().toString().trim().length() == 0) {
            txtDobError.setVisibility(View.VISIBLE);
            return;
        }
        HashMap<String, String> body = new HashMap<String, String>();
        body.put("action", ServerCommunication.CREATE_LIVE_ACCOUNT);
        body.put("edName", edName.getText().toString().trim());
        body.put("edEmail", edEmail.getText().toString().trim());
        body.put("edPhoneNumber", edPhoneNumber.getText().toString().trim());
        body.put("edAddress", edAddress.getText().toString().trim());
        body.put("edDob", edDob.getText().toString());
        body.put("edChooseBroker", edChooseBroker.getText().toString().trim());
        // Each document field holds the server's file name once its upload has answered; a
        // document that was never uploaded sends whatever text its field holds.
        for (int i = 0; i < DOCUMENT_KEYS.length; i++) {
            body.put(DOCUMENT_KEYS[i], documentFields[i].getText().toString());
        }
        new ServerCommunication(this).execute(ServerCommunication.CREATE_LIVE_ACCOUNT, new JSONObject(body).toString());
    }

    /**
     * The server's name for the uploaded file is what the form sends for that document.
     */
    @Override
    public void setOnFileUploadResponse(int from, String status, String fileName) {
        // from is the index sent with the upload, so it stays within 0 to 4. status is not
        // checked, and fileName is written as received.
        documentProgress[from].setVisibility(View.GONE);
        documentFields[from].setText(fileName);
    }

    @Override
    public void setOnLiveAccountResponse(String status) {
        // The server's status text is shown as the alert's message.
        UtilityClass.showAlertDialog(this, getResources().getString(R.string.R134), status, getResources().getString(R.string.R167), null, null);
    }
}
