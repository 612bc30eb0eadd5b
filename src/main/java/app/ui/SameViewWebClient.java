package app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SameViewWebClient extends WebViewClient {
    public final ConfigTab host;

    public SameViewWebClient(ConfigTab configTab) {
        this.host = configTab;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
