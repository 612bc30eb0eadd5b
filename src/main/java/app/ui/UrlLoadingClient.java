package app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class UrlLoadingClient extends WebViewClient {

    public final ConfigTab owner;

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }

    public UrlLoadingClient(ConfigTab owner) {
        this.owner = owner;
    }
}
