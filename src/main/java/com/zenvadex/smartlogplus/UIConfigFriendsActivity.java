package com.zenvadex.smartlogplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.zenvadex.smartlogplus.config.ConfigManager;
import com.zenvadex.smartlogplus.config.preset.AppPreset;

/**
 * White, black and gray lists, old UI (ConfigTab's page 51 in the new one). The gray list (ask before
 * recording numbers on it) needs manual recording.
 */
public class UIConfigFriendsActivity extends Activity {

    private CheckBox grayCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_friends);

        grayCheckBox = (CheckBox) findViewById(R.id.gray);
        grayCheckBox.setChecked(ConfigManager.hasPassword(this));
        grayCheckBox.setEnabled(!ConfigManager.isKeyNotSet(this));
        grayCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigManager.saveFlagEnabled(UIConfigFriendsActivity.this, grayCheckBox.isChecked());
                ConfigManager.applyStoredKeepingDays(UIConfigFriendsActivity.this);
                new AlertDialog.Builder(UIConfigFriendsActivity.this)
                        .setMessage(getString(R.string.config_gray_list_comment))
                        .setNeutralButton(getString(R.string.positive), null).show();
            }
        });
        if (AppPreset.isBizEdition() || AppPreset.isBizServerEdition()) {
            findViewById(R.id.grayList).setVisibility(View.GONE);
        }
        if (AppPreset.isBlackListOnlyEdition()) {
            findViewById(R.id.grayList).setVisibility(View.GONE);
            findViewById(R.id.whiteList).setVisibility(View.GONE);
        }
    }
}
