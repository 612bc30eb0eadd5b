/*
 * Keeps link navigation inside the same WebView: each URL the page opens is loaded into that view,
 * and returning true stops the system from handling it.
 */
package app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvadex.smartlogplus.UI02TopMenuActivity;

public class TopMenuWebViewClient extends WebViewClient
{
  public final UI02TopMenuActivity activity;

  public TopMenuWebViewClient(UI02TopMenuActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    view.loadUrl(url);
    return true;
  }
}
