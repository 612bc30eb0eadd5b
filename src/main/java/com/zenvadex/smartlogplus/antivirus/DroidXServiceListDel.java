package com.zenvadex.smartlogplus.antivirus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.model.ResFilePublicKey;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.ScanResultAdapter;
import app.ui.StringDecoder3;
import net.melvivio.droidx3.engine.ScanResult;

/**
 * List of the malware a scan found (started by ExitHost.callbackMalwareResult with the results bundle):
 * the user checks entries and removes them (an app is uninstalled through the system's uninstall
 * screen, a file is deleted) or closes the list.
 */
public class DroidXServiceListDel extends Activity {

	private final List<ScanResult> results = new ArrayList<ScanResult>();
	private ScanResultAdapter<String> adapter;
	private TextView summaryView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sample_activity_malware_list);

		// the same extra keys ExitHost writes
		int infectedCount = getIntent().getIntExtra(ResFilePublicKey.decode(""), 0);
		Bundle bundle = getIntent().getBundleExtra(StringDecoder3.decode(""));
		if (bundle != null) {
			for (String key : bundle.keySet()) {
				Object value = bundle.getSerializable(key);
				if (value instanceof ScanResult) {
					results.add((ScanResult) value);
				}
			}
		}
		if (infectedCount <= 0) {
			infectedCount = results.size();
		}

		summaryView = (TextView) findViewById(R.id.tv_scanresult_bar_summary);
		bindResults(infectedCount);

		((CheckBox) findViewById(R.id.cb_scanresult_bar_all_check)).setOnCheckedChangeListener(
				new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						adapter.setAllChecked(isChecked);
						adapter.notifyDataSetChanged();
					}
				});
		((Button) findViewById(R.id.btn_scanresult_remove_file)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				removeChecked();
			}
		});
		((Button) findViewById(R.id.btn_scanresult_cancel)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/** Removes the checked entries: apps through the uninstall screen, files by deleting them. */
	void removeChecked() {
		List<ScanResult> remaining = new ArrayList<ScanResult>();
		int selected = 0;
		int failed = 0;
		for (int i = 0; i < results.size(); i++) {
			ScanResult result = results.get(i);
			if (!adapter.isChecked(i)) {
				remaining.add(result);
				continue;
			}
			selected++;
			if (result.getType() == ScanResult.TYPE_APP && result.getPackageName() != null
					&& result.getPackageName().length() > 0) {
				startActivity(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", result.getPackageName(), null)));
			} else if (result.getTargetPath() == null || !new File(result.getTargetPath()).delete()) {
				failed++;
				remaining.add(result);
			}
		}
		if (selected == 0) {
			Toast.makeText(this, R.string.sample_msg_scanresult_need_to_select, Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(this, failed == 0 ? R.string.sample_msg_scanresult_complete_del
				: R.string.sample_msg_scanresult_delete_wrong, Toast.LENGTH_SHORT).show();
		if (remaining.isEmpty()) {
			finish();
			return;
		}
		results.clear();
		results.addAll(remaining);
		((CheckBox) findViewById(R.id.cb_scanresult_bar_all_check)).setChecked(false);
		bindResults(results.size());
	}

	private void bindResults(int infectedCount) {
		List<String> records = new ArrayList<String>();
		for (ScanResult result : results) {
			records.add(result.getDescription() + "\n" + result.getTargetPath());
		}
		adapter = new ScanResultAdapter<String>(this, R.layout.sample_activity_malware_row_list, records);
		((ListView) findViewById(R.id.lview_detail_scanresult_vlist)).setAdapter(adapter);
		summaryView.setText(getString(R.string.sample_txt_scanresult_detected_number, infectedCount));
	}
}
