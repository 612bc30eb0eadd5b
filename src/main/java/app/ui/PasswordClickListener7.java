package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity_before;

@SuppressWarnings( "unused" )
public class PasswordClickListener7 implements View.OnClickListener {
	 
	public final UIPasswordActivity_before activity;
	
	public PasswordClickListener7( final UIPasswordActivity_before activity ){
		this.activity = activity;
	}

	@Override
	public void onClick( View view ) {
		UIPasswordActivity_before.inputDigit( activity, 3 );
	}

}
