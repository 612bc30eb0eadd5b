package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.UIPasswordActivity;

public class PasswordClickListener5 implements View.OnClickListener
{

    public final UIPasswordActivity owner;

    public void onClick(View v)
    {
        UIPasswordActivity.focusPasswordField(this.owner);
    }

    public PasswordClickListener5(UIPasswordActivity owner)
    {
        this.owner = owner;
    }
}
