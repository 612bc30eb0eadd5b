package app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvadex.smartlogplus.UI02TopMenuActivity;

public class TopMenuWebViewClient extends WebViewClient
{
  public final UI02TopMenuActivity activity;

  public TopMenuWebViewClient(UI02TopMenuActivity paramUI02TopMenuActivity)
  {
    this.activity = paramUI02TopMenuActivity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    paramWebView.loadUrl(paramString);
    return true;
  }
}
