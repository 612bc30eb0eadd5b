/*
 * When a view is clicked while the agree checkbox is checked, clears the "don't show" checkbox, so
 * the two boxes are not both left checked.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIAgreeActivity;

public class AllSelectClickListener implements View.OnClickListener{
	@Override
	public void onClick(View view){
		if(UIAgreeActivity.getAgreeCheckBox(this.activity).isChecked()){
			UIAgreeActivity.getDontShowCheckBox(this.activity).setChecked(false);
		}
	}
	public final UIAgreeActivity activity;
	public AllSelectClickListener(UIAgreeActivity activity){
		super();
		this.activity = activity;
	}
}
