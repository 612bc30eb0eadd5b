/*
 * Click listener for the FriendsConfigPage settings button. If ConfigManager reports that a key is
 * not set, it shows a long toast. Otherwise it opens the main activity's settings page with code
 * 55.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.UIMainActivity;
import com.zenvadex.smartlogplus.config.ConfigManager;

/**
 * FriendsConfigPage 의 설정 버튼 클릭 시 ConfigManager 검사 결과에 따라
 * 안내 메시지를 표시하거나 설정 페이지를 연다.
 * 
 */
public class AutoRecordClickListener implements View.OnClickListener {
	public final FriendsConfigPage owner;

	@Override
	public void onClick(View view) {
		
		if (ConfigManager.isKeyNotSet(FriendsConfigPage.getContext(owner))) {
			Toast
					.makeText(
							FriendsConfigPage.getContext(owner),
							FriendsConfigPage.getContext(owner).getResources().getString(R.string.valid_autorecrod_white),
							Toast.LENGTH_LONG).show();
		} else {
			((UIMainActivity) FriendsConfigPage.getContext(owner)).showSettingsPage(55);
		}

	}

	public AutoRecordClickListener(FriendsConfigPage owner) {
		this.owner = owner;
	}
}
