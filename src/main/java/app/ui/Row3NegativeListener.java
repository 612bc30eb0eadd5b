package app.ui;

import android.content.DialogInterface;

public class Row3NegativeListener implements DialogInterface.OnClickListener {
	public final ConfigTab owner;
	public final boolean checked;

	@Override
	public void onClick(DialogInterface dlg, int which) {
		ConfigTab.getLogger(owner).log(XorStringCodec.decodeXor("")+checked);
		ConfigTab.getSection1Row3Check(owner).setChecked(true);
		try {
			dlg.dismiss();
		}
		catch(Exception e) {
			ConfigTab.getLogger(owner).log(IntRange.xorString("")+e.getMessage());
		}
	}

	public Row3NegativeListener(ConfigTab owner, boolean checked) {
		this.owner = owner;
		this.checked = checked;
	}
}
