package net.melvivio.droidx3.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;

/**
 * 서비스가 시작될 때(GlobalValues.setIntroView(true)) 보여주는 DroidX 소개 토스트.
 */
public class DialogIntroToast extends Toast {

	public DialogIntroToast(Context context) {
		super(context);
		setView(LayoutInflater.from(context).inflate(R.layout.dialog_intro, null));
		setDuration(Toast.LENGTH_LONG);
	}
}
