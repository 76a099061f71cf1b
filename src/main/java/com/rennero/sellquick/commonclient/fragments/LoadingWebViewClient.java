/*
 * Shows a progress bar while a WebView page loads and swaps in an error view when a load fails.
 * The bar becomes visible when a page starts and invisible when it finishes, and the WebView cache
 * is cleared after each finished page. On failure, the WebView is removed from the container found
 * by resource id inside the stored layout, that container is hidden, and the separate error layout
 * is made visible.
 */
package com.rennero.sellquick.commonclient.fragments;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public final class LoadingWebViewClient extends WebViewClient {
    public final ProgressBar progressBar;
    public final View container;
    public final WebView webView;
    public final RelativeLayout errorLayout;

    public LoadingWebViewClient(ProgressBar progressBar, LinearLayout container, WebView webView, RelativeLayout errorLayout) {
        super();
        this.progressBar = progressBar;
        this.container = container;
        this.webView = webView;
        this.errorLayout = errorLayout;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view != null) {
            // Passing true also removes disk-cached files; the null check keeps a null view from
            // throwing before the bar is hidden.
            view.clearCache(true);
        }
        // INVISIBLE keeps the bar's space in the layout, so the page does not shift when it hides.
        progressBar.setVisibility(ProgressBar.INVISIBLE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        progressBar.setVisibility(ProgressBar.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view,
                                int errorCode,
                                String description,
                                String failingUrl) {
        View container = this.container;
        RelativeLayout relativeLayout = container.findViewById(2131430451);
        // This older callback carries no request, so every error it reports takes the error path
        // without a frame check.
        relativeLayout.removeView(webView);
        container.findViewById(2131430451).setVisibility(8);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failed subresources such as images or scripts return here, so only a failed main
        // document replaces the page with the error layout.
        if (!request.isForMainFrame()) {
            return;
        }
        View container = this.container;
        RelativeLayout relativeLayout = container.findViewById(2131430451);
        relativeLayout.removeView(webView);
        ((RelativeLayout) container.findViewById(2131430451)).setVisibility(8);
        errorLayout.setVisibility(View.VISIBLE);
    }

}
