/*
 * Handles page events for WebViews on the recharge flow. Apart from onPageStarted and the null
 * check in the certificate handler, every callback just defers to the WebViewClient defaults
 * whatever the kind.
 */
package app.recharge;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import android.webkit.WebViewClient;

/**
 * WebViewClient whose {@code kind} only changes page-start handling: kind 1 skips
 * the base onPageStarted. Certificate errors cancel the load.
 */
public final class RechargeWebViewClient extends WebViewClient {

    /**
     * Fixed at construction; only onPageStarted and onReceivedSslError look at it in a way that
     * changes behavior.
     */
    public final int kind;

    public RechargeWebViewClient(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (kind) {
            case 1:
                break;
            default:
                super.onPageStarted(view, url, favicon);
                break;
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Both arms call the default, so every kind gets the same page-finished handling.
        switch (kind) {
            case 0:
                super.onPageFinished(view, url);
                break;
            default:
                super.onPageFinished(view, url);
                break;
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (kind) {
            case 0:
                super.onReceivedError(view, request, error);
                break;
            default:
                super.onReceivedError(view, request, error);
                break;
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (kind) {
            case 0:
                super.onReceivedError(view, errorCode, description, failingUrl);
                break;
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
                break;
        }
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        switch (kind) {
            case 0:
                super.onReceivedHttpError(view, request, errorResponse);
                break;
            default:
                super.onReceivedHttpError(view, request, errorResponse);
                break;
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // cancel() makes WebView abandon the request, so a page with a certificate problem is
        // never loaded. Kind 0 calls it without checking that the handler is non-null, while other
        // kinds skip the call when the handler is null.
        switch (kind) {
            case 0:
                handler.cancel();
                break;
            default:
                if (handler != null) {
                    handler.cancel();
                }
                break;
        }
    }
}
