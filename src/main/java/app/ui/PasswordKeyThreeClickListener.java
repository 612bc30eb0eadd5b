/*
 * Click handler for the password keypad's 3 key; each tap passes the digit 3 to
 * UIPasswordActivity_before.inputDigit for the activity given at construction.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity_before;

@SuppressWarnings( "unused" )
public class PasswordKeyThreeClickListener implements View.OnClickListener {
	 
	public final UIPasswordActivity_before activity;
	
	public PasswordKeyThreeClickListener( final UIPasswordActivity_before activity ){
		this.activity = activity;
	}

	@Override
	public void onClick( View view ) {
		UIPasswordActivity_before.inputDigit( activity, 3 );
	}

}
