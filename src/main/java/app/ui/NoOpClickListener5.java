package app.ui;

import android.view.View;

public class NoOpClickListener5 implements View.OnClickListener
{
  public final SearchTabView host;
  @Override
  public void onClick(View view)
  {}
  public NoOpClickListener5(SearchTabView host)
  { this.host = host; }
}
