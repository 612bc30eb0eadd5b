package app.ui;

import android.view.View;

public class OwnerClickListener2 implements View.OnClickListener
{
	public final ClickHost owner;

	@Override
	public void onClick(View view)
	{
		ClickHost.showEndPicker(this.owner);
	}

	public OwnerClickListener2(ClickHost owner)
	{
		this.owner = owner;
	}
}
