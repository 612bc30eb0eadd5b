/*
 * Transparent, title-less activity that steps through the file paths held in one of two malware
 * stores. For each path it asks, in one non-cancelable dialog at a time, whether to delete the
 * file. An intent extra chooses the store, and a shared iterator drives the sequence: each dialog
 * button calls processNext to show the next path. A path whose file was deleted is removed from
 * the store through the iterator. When processNext runs out of paths, the registered service
 * callback is told which store was handled, and the activity finishes without animation.
 */
package net.melvivio.droidx3.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.io.File;
import java.util.Iterator;

import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

public class DialogRemoveFile extends Activity {

	/**
	 * Static helpers give access to the iterator and to the next step of the sequence from outside
	 * the instance methods.
	 */
	public static Iterator getRemovePaths(DialogRemoveFile dialogRemoveFile) {
		return dialogRemoveFile.mRemoveFilePaths;
	}

	public static void proceedToNext(DialogRemoveFile dialogRemoveFile) {
		dialogRemoveFile.processNext();
	}
	/**
	 * Iterator over the chosen store's key set, shared by onCreate, processNext and the positive
	 * button. Its remove must act on the path returned by the latest next call.
	 */
	private Iterator<java.lang.String> mRemoveFilePaths = null;

	private String sTitle = null;

	private String sMessage = null;
	private String sAlertYes = null;
	private String sAlertNo = null;

	/**
	 * True selects the file store and false the receiver file store. The same value is reported to
	 * the callback at the end.
	 */
	private boolean bType = true;

	/**
	 * Looks up the title, message and button labels by resource name in this package. A missing
	 * name gives identifier 0, getString then throws, and the catch leaves an empty string; blank
	 * results are then replaced by decoded defaults.
	 */
	private void loadMessages(String path) {

		try {
			sTitle = getString(getResources().getIdentifier(RootingResult.decrypt(""), ServiceCallbackController.decodeString(""), this.getPackageName()));
		} catch (Exception e) {
			sTitle = "";
		}
		try {
			sMessage = getString(getResources().getIdentifier(RootingResult.decrypt(""), ServiceCallbackController.decodeString(""), this.getPackageName()));
		} catch (Exception e) {
			sMessage = "";
		}
		try {
			sAlertYes = getString(getResources().getIdentifier(RootingResult.decrypt(""), ServiceCallbackController.decodeString(""), this.getPackageName()));
		} catch (Exception e) {
			sAlertYes = "";
		}
		try {
			sAlertNo = getString(getResources().getIdentifier(RootingResult.decrypt(""), ServiceCallbackController.decodeString(""), this.getPackageName()));
		} catch (Exception e) {
			sAlertNo = "";
		}

		if (sTitle == null || sTitle.trim().equals("")) {
			sTitle = RootingResult.decrypt("");
		}
		if (sMessage == null || sMessage.trim().equals("")) {
			sMessage = ServiceCallbackController.decodeString("");
		}
		if (sAlertYes == null || sAlertYes.trim().equals("")) {
			sAlertYes = RootingResult.decrypt("");
		}
		if (sAlertNo == null || sAlertNo.trim().equals("")) {
			sAlertNo = ServiceCallbackController.decodeString("");
		}



		// replace puts the path being asked about into every occurrence of the placeholder in the
		// message.
		sMessage = sMessage.replace(RootingResult.decrypt(""), path);

	}

	/**
	 * path is final so the positive listener can still use it when the button is pressed later.
	 */
	private void showRemoveDialog ( final String path){

		loadMessages(path);

		new AlertDialog.Builder(this).setTitle(sTitle).setMessage(sMessage)
				.setPositiveButton(sAlertYes,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								File deleteTarget = new File(path);

								// delete returns false if the file is missing or cannot be
								// removed. In that case the path stays in the store, but the
								// sequence still moves on.
								boolean bRemove = deleteTarget.delete();

								if (bRemove) {
									// Iterator.remove drops the path last returned by next from
									// the store's key set. This is valid because no other next
									// call happens between showing the dialog and this click.
									mRemoveFilePaths.remove();
								}

								proceedToNext(DialogRemoveFile.this);
							}
						}).setNegativeButton(sAlertNo,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Both buttons advance, and the dialog cannot be cancelled, so
								// each path is offered once whatever the user chooses.
								proceedToNext(DialogRemoveFile.this);
							}
						}).setCancelable(false).show();

	}

	/**
	 * Shows the next path if one remains. Otherwise it notifies the callback with bType, when one
	 * is registered, and closes.
	 */
	private void processNext() {
		if (mRemoveFilePaths != null && mRemoveFilePaths.hasNext()) {
			showRemoveDialog(mRemoveFilePaths.next());
		} else {
			// Dialog dismiss
			if (ServiceCallbackController.getServiceCallback() != null) {
				ServiceCallbackController.getServiceCallback().onDialogRemoveFileRemoveNextFile(bType);
			}
			closeDialog();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// requestWindowFeature has to run before any content is added, which addContentView does
		// below.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// A transparent background and no dimming leave only the alert dialogs visible over the
		// previous screen.
		this.getWindow().setBackgroundDrawable(new ColorDrawable(0));

		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		// 팝업 타입을 확인한다.
		bType = getIntent().getBooleanExtra(ServiceCallbackController.decodeString(""), true);

		// The display's width and height size the empty root layout so it fills the screen.
		WindowManager wm = (WindowManager) getSystemService(RootingResult.decrypt(""));
		Display display = wm.getDefaultDisplay();

		LinearLayout outLayout = new LinearLayout(this);

		this.addContentView(outLayout, new LinearLayout.LayoutParams(display.getWidth(), display.getHeight()));


		if (bType){
			// Iteration runs over the key set of the chosen store, so each key is one file path to
			// offer.
			mRemoveFilePaths = GlobalValues.getMalwareStore(Constants.DX_MALWARE_TYPE_FILE).keySet().iterator();
		}else{
			mRemoveFilePaths = GlobalValues.getMalwareStore(Constants.DX_MALWARE_TYPE_RECEIVER_FILE).keySet().iterator();
		}

		// An empty store finishes at once without notifying the service callback, unlike the end
		// reached through processNext.
		if (mRemoveFilePaths.hasNext()) {
			showRemoveDialog(mRemoveFilePaths.next());
		} else {
			closeDialog();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void closeDialog() {
		finish();
		// Zero enter and exit animations make the close instant.
		overridePendingTransition(0, 0);
	}
}
