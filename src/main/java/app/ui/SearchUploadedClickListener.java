/*
 * A click handler that holds a search tab host; clicking it triggers no action.
 */
package app.ui;

import android.view.View;

public class SearchUploadedClickListener implements View.OnClickListener
{
  public final SearchTabView host;
  @Override
  public void onClick(View view)
  {}
  public SearchUploadedClickListener(SearchTabView host)
  { this.host = host; }
}
