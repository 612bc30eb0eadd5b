package app.ui;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
  public final RecordTabView owner;

  public ToggleClickListener(RecordTabView ref) {
    this.owner = ref;
  }

  @Override
  public void onClick(View view) {
    RecordTabView.getEditLayout(this.owner).setVisibility(View.VISIBLE);
    RecordTabView.getDefaultLayout(this.owner).setVisibility(View.GONE);
    RecordTabView.toggleEditOrPassword(this.owner);
  }
}
