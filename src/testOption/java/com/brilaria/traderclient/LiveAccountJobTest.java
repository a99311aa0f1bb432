/*
 * Runs an UploadServer on the port named in the app's image upload URL around each test, then
 * works through the live-account form reached from the login screen. One test picks an image for
 * each of the five proof documents by answering the gallery request with a generated PNG. It waits
 * for each document's field to fill, submits, and waits for a "success" dialog. The other test
 * leaves the date of birth empty and expects the form's own error with no dialog.
 */
package com.brilaria.traderclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brilaria.ax1traderClient.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;

import stubserver.UploadServer;

/**
 * The option build's live-account form: filled in, its proof images picked and uploaded, and sent to the stand-in
 * registration server.
 */
public class LiveAccountJobTest extends JobTest {
    private UploadServer upload;

    @Before
    public void startUploadServer() throws Exception {
        // The port comes from the app's own upload URL, so the form's uploads reach this server.
        upload = new UploadServer(new URL(RuntimeEnvironment.getApplication().getString(R.string.client_reg_image_upload_url)).getPort());
        upload.start();
    }

    @After
    public void stopUploadServer() {
        // Stopped after every test, so the next test can start a server on the same port.
        upload.stop();
    }

    @Test
    public void theFormAndItsProofImagesReachTheRegistrationServer() throws Exception {
        Activity form = fillForm("1990-05-17");
        int[] pickers = {R.id.imgPhotoPicker, R.id.imgIdentityPicker, R.id.imgCertificatePicker, R.id.imgBankProofPicker, R.id.imgSignaturePicker};
        int[] documents = {R.id.edPhoto, R.id.edIdentity, R.id.edCertificate, R.id.edBankProof, R.id.edSignature};
        // pickers and documents are parallel arrays: index i pairs each picker with the text field
        // that shows its document.
        for (int i = 0; i < pickers.length; i++) {
            EditText document = form.findViewById(documents[i]);
            pickImage(form, pickers[i]);
            // Each image must register in its field before the next picker is tried.
            waitFor(() -> document.getText().length() > 0 ? document : null);
        }
        form.findViewById(R.id.btnSubmit).performClick();
        // The form is accepted only when the dialog reads exactly "success".
        waitFor(() -> "success".equals(dialogMessage()) ? dialogMessage() : null);
    }

    @Test
    public void anEmptyDateOfBirthShowsItsMessage() throws Exception {
        Activity form = fillForm("");
        form.findViewById(R.id.btnSubmit).performClick();
        // The date of birth error label becomes visible.
        assertEquals(View.VISIBLE, form.findViewById(R.id.txtDobError).getVisibility());
        // No dialog appears, so the form was never sent.
        assertNull(dialogMessage());
    }

    /** From the login screen's live-account entry, behind the licence agreement, the form filled in. */
    private static Activity fillForm(String dateOfBirth) throws Exception {
        LoginActivity login = launch();
        answerLicenceAgreement(DialogInterface.BUTTON_POSITIVE);
        // The live-account entry must be visible once the licence is accepted, or the click below
        // would test nothing.
        assertTrue(login.findViewById(R.id.linear_layout_open_live_account_holder).isShown());
        login.findViewById(R.id.linear_layout_open_live_account_holder).performClick();
        Activity form = next(login);
        ((EditText) form.findViewById(R.id.edName)).setText("Live Trader");
        ((EditText) form.findViewById(R.id.edEmail)).setText("live@example.com");
        ((EditText) form.findViewById(R.id.edPhoneNumber)).setText("+1 555 0100");
        ((EditText) form.findViewById(R.id.edDob)).setText(dateOfBirth);
        ((CheckBox) form.findViewById(R.id.chBIagree)).setChecked(true);
        return form;
    }

    /** The picker's gallery answers with an image. */
    private static void pickImage(Activity form, int picker) {
        form.findViewById(picker).performClick();
        // The picker must ask for content through ACTION_GET_CONTENT; this request is what
        // receiveResult answers below.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // A 4×4 ARGB bitmap encoded as PNG. PNG is lossless, so Android ignores the quality of
        // 100.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, image);
        // Building the URI from the picker's id gives each document its own URI and stream.
        Uri uri = Uri.parse("content://media/images/" + picker);
        // When the app opens this URI, the content resolver serves these PNG bytes.
        shadowOf(form.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image.toByteArray()));
        // Answers as a gallery would: RESULT_OK with the image's URI as the data.
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
    }
}
