// Stand-in for the AdClient SDK's PopupWebViewClient: only the members this project calls.
package com.adclient.android.sdk.view;

import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PopupWebViewClient extends WebViewClient implements DownloadListener {
    public PopupWebViewClient(AbstractAdClientView view, WebView webView, boolean externalLinks,
            boolean closeOnNavigate, String openUrl, String sourceUrl) {
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
    }
}
