/*
 * Shows a web page named by a string resource in a WebView, with a back button that walks the page
 * history before it closes the screen. Each navigation is checked for connectivity first. Offline,
 * a toast is shown and the load is dropped; links ending in .pdf are sent through a document
 * viewer prefix. A WebViewClient shows a progress dialog from page start to page finish, using the
 * shared progressDialog field. A WebChromeClient answers file requests from the page by opening an
 * image picker. The picked result comes back through onActivityResult to whichever pending
 * callback matches the request code.
 */
package com.brilaria.traderclient;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.ax1traderClient.R;
import com.brilaria.networkcheck.NetworkCheckUtil;
import com.brilaria.utils.UtilityClass;

public class WebViewActivity extends AppBaseActivity
{
    @BindView(R.id.btn_title_left)
    TextView titleBack;
    @BindView(R.id.tv_title_content)
    TextView txtTitle;
    @BindView(R.id.webview_url)
    WebView webview;
    /**
     * Single-Uri callback saved by the openFileChooser methods; it is answered and cleared in
     * onActivityResult under FILE_CHOOSE_CODE.
     */
    private ValueCallback<Uri> mUploadMessage;
    private int FILE_CHOOSE_CODE = 102;
    /**
     * Multi-Uri callback saved by onShowFileChooser; it is answered and cleared in
     * onActivityResult under SELECT_FILE_CODE.
     */
    private ValueCallback<Uri[]> uploadMessage;
    private int SELECT_FILE_CODE = 103;
    /**
     * Shared by onPageStarted and onPageFinished, so only the dialog from the latest page start is
     * tracked.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        // Binding must follow setContentView, because the views are looked up in the layout set
        // just before.
        ButterKnife.bind(this);

        titleBack.setVisibility(View.VISIBLE);
        titleBack.setText(getResources().getString(R.string.R10857));
        titleBack.setTextColor(getResources().getColor(R.color.blue_200));
        txtTitle.setText(getResources().getString(R.string.R10988));

        // Enable JavaScript
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setAllowFileAccess(true);

        webview.setWebViewClient(new WebViewClient()
        {
            // Returning true stops the WebView from loading the link itself, both for the offline
            // case and after a .pdf link has been reloaded with the prefix.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link)
            {
                int status = NetworkCheckUtil.getConnectivityStatus(WebViewActivity.this);
                if (NetworkCheckUtil.TYPE_NOT_CONNECTED != status)
                {
                    // Open pdf links through the google docs viewer
                    if (link.endsWith(".pdf"))
                    {
                        view.loadUrl(googleDocs + link);
                        return true;
                    }
                    // Non-pdf links go to the base implementation, which returns false, so the
                    // WebView loads them normally.
                    return super.shouldOverrideUrlLoading(view, link);
                } else
                {
                    UtilityClass.showToastMessage(WebViewActivity.this, getResources().getString(R.string.R1074));
                }
                return true;
            }

            // Request-based overload with the same rules as the string version; the URL is taken
            // from the request.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                int status = NetworkCheckUtil.getConnectivityStatus(WebViewActivity.this);
                if (NetworkCheckUtil.TYPE_NOT_CONNECTED != status)
                {
                    String url = request.getUrl().toString();
                    // Open pdf links through the google docs viewer
                    if (url.endsWith(".pdf"))
                    {
                        url = googleDocs + url;
                        view.loadUrl(url);
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, request);
                } else
                {
                    UtilityClass.showToastMessage(WebViewActivity.this, getResources().getString(R.string.R1074));
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                // A new dialog is made for each page start; one still showing from an earlier
                // start is dismissed first.
                if (progressDialog != null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                // The helper's result is checked for null and for already showing before show is
                // called.
                progressDialog = UtilityClass.showProgressDialog(WebViewActivity.this, getResources().getString(R.string.R474));
                if (progressDialog != null)
                {
                    if (!progressDialog.isShowing())
                    {
                        // Any exception from show is printed and otherwise ignored, so a dialog
                        // failure does not affect the page load.
                        try
                        {
                            progressDialog.show();
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                // Both checks guard against no dialog ever having been made, or one already
                // dismissed.
                if (progressDialog != null)
                {
                    if (progressDialog.isShowing())
                    {
                        progressDialog.dismiss();
                    }
                }
            }
        });
        webview.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                super.onProgressChanged(view, newProgress);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType)
            {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_CHOOSE_CODE);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg)
            {
                // Delegates with an empty accept type, which the two-argument version ignores
                // anyway.
                openFileChooser(uploadMsg, "");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
            {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_CHOOSE_CODE);
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams)
            {

                // An earlier request still pending is answered with null before the new callback
                // replaces it, so it ends as cancelled and is not left open.
                if (uploadMessage != null)
                {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = filePathCallback;
                Intent intent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    intent = fileChooserParams.createIntent();
                    intent.setType("image/*");
                }
                try
                {
                    startActivityForResult(intent, SELECT_FILE_CODE);
                } catch (ActivityNotFoundException e)
                {
                    // No app can handle the picker: the callback is dropped, the user is offered
                    // the page in an outside browser, and false tells the WebView the request was
                    // not handled.
                    uploadMessage = null;
                    showUrlInBrowser();
                    return false;
                }
                return true;
            }
        });
        // The first load uses the same connectivity rule as later navigations; offline, the page
        // stays empty apart from the toast.
        int status = NetworkCheckUtil.getConnectivityStatus(this);
        if (NetworkCheckUtil.TYPE_NOT_CONNECTED != status)
        {
            webview.loadUrl(getResources().getString(R.string.web_url));
        } else
        {
            UtilityClass.showToastMessage(this, getResources().getString(R.string.R1074));
        }
    }

    // Offers to open the web url in an external browser
    private void showUrlInBrowser()
    {
        // Reuses the logout confirmation layout, with the No button hidden, so the dialog offers a
        // single Yes action.
        Dialog messageAlert = new Dialog(new ContextThemeWrapper(this, R.style.Theme_Holo_Light_Dialog_MinWidth));
        messageAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageAlert.setContentView(R.layout.logout_confirmation_dialog);
        TextView txtMessageContent = (TextView) messageAlert.findViewById(R.id.message_content);
        TextView btnYes = (TextView) messageAlert.findViewById(R.id.yesButton);
        TextView btnNo = (TextView) messageAlert.findViewById(R.id.noButton);
        TextView txtMessageTitle = (TextView) messageAlert.findViewById(R.id.message_title);
        txtMessageContent.setText(R.string.R300156);
        txtMessageTitle.setText(R.string.R300158);
        btnNo.setVisibility(View.GONE);
        btnYes.setText(txtMessageContent.getResources().getString(R.string.R300157));

        btnYes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(WebViewActivity.this.getResources().getString(R.string.web_url)));
                // Checking resolveActivity first avoids starting an intent no app can take; in
                // that case a toast is shown instead.
                if (intent.resolveActivity(getPackageManager()) != null)
                {
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                } else
                {
                    UtilityClass.showToastMessage(getApplicationContext(), "Not available");
                }
                // The dialog is dismissed whether or not a browser was found.
                messageAlert.dismiss();
            }
        });
        messageAlert.setCancelable(true);
        if (!messageAlert.isShowing())
        {
            messageAlert.show();
        }
    }

    @OnClick(R.id.btn_title_left)
    public void OnTitleBack(View view)
    {
        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        // Back first steps through the WebView's history; the activity finishes only when there is
        // no earlier page.
        if (webview.canGoBack())
        {
            webview.goBack();
        } else
        {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSE_CODE)
        {
            if (null == mUploadMessage)
            {
                return;
            }
            // A cancelled pick or a missing intent answers the callback with null, so the page's
            // request still completes.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == SELECT_FILE_CODE)
        {
            if (null == uploadMessage)
            {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                // parseResult turns the result code and intent into an array of Uris, or null on
                // cancel.
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            }
            // Cleared in every case so the next onShowFileChooser starts with no pending callback.
            uploadMessage = null;
        }
    }
    /**
     * Prefix placed before a .pdf link so the page loads through the viewer service.
     */
    String googleDocs="https://docs.google.com/viewer?embedded=true&url=";
}
