/*
 * Connects WebViewActivity's title text, back button and WebView to its fields, and routes
 * back-button clicks to OnTitleBack through a debouncing listener. unbind nulls the fields and
 * removes the listener; a second call throws.
 */
package com.brilaria.traderclient;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class WebViewActivity_ViewBinding implements Unbinder
{
    private WebViewActivity target;

    /**
     * Kept separately so unbind can remove the click listener after the activity's field has been
     * nulled.
     */
    private View titleBackView;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'txtTitle'", TextView.class);
        // One lookup serves both the field and the click handler, so the error message names both.
        view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'titleBack' and method 'OnTitleBack'");
        target.titleBack = Utils.castView(view, R.id.btn_title_left, "field 'titleBack'", TextView.class);
        titleBackView = view;
        // A debouncing listener ignores rapid repeat clicks before they reach OnTitleBack.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnTitleBack(clickedView);
            }
        });
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview_url, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.titleBack = null;
        target.webview = null;

        // The listener is removed so the view no longer holds a reference back to the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
