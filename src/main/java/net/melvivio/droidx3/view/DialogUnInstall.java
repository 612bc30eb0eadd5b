package net.melvivio.droidx3.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import java.util.Iterator;

import com.zenvadex.smartlogplus.R;

import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

/**
 * 탐지된 앱마다 삭제 여부를 묻고, 승인하면 시스템의 앱 삭제 화면을 띄운다.
 * 모두 끝나면 ServiceCallback.onDialogUninstallRemoveNextAppFinished로 알린다.
 */
public class DialogUnInstall extends Activity {

	private static final int REQUEST_UNINSTALL = 1;

	private Iterator<ScanResult> mRemovePackages = null;
	private ScanResult current = null;
	private String lastPackageName = null;
	private boolean bType = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		// 팝업 타입을 확인한다.
		bType = getIntent().getBooleanExtra(Constants.DX_MALWARE_REMOVE_TYPE, true);
		mRemovePackages = GlobalValues.getMalwareStore(bType ? Constants.DX_MALWARE_TYPE_PACKAGE
				: Constants.DX_MALWARE_TYPE_RECEIVER_PACKAGE).values().iterator();
		processNext();
	}

	private void processNext() {
		if (mRemovePackages.hasNext()) {
			current = mRemovePackages.next();
			lastPackageName = current.getPackageName();
			showUninstallDialog(lastPackageName);
		} else {
			if (ServiceCallbackController.getServiceCallback() != null) {
				ServiceCallbackController.getServiceCallback().onDialogUninstallRemoveNextAppFinished(bType, lastPackageName);
			}
			finish();
			overridePendingTransition(0, 0);
		}
	}

	private void showUninstallDialog(final String packageName) {
		new AlertDialog.Builder(this).setTitle(R.string.uninstall_title)
				.setMessage(getString(R.string.uninstall_message) + "\n" + packageName)
				.setPositiveButton(R.string.alert_yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.fromParts("package", packageName, null));
						intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
						startActivityForResult(intent, REQUEST_UNINSTALL);
					}
				}).setNegativeButton(R.string.alert_no, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						processNext();
					}
				}).setCancelable(false).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_UNINSTALL) return;
		try {
			getPackageManager().getPackageInfo(current.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// 삭제된 앱은 탐지 목록에서 뺀다.
			mRemovePackages.remove();
		}
		processNext();
	}
}
