/*
 * Background task that writes the uploader's content into the given Drive file through
 * DriveRecordUploadTask.uploadContentsFor. When it finishes, it deletes the local file at the
 * uploader's path if present, logs the outcome and reports it to the DriveController listener.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.drive.DriveFile;
import com.zenvadex.smartlogplus.model.ResRegCoupon;

import java.io.File;

public class DriveUploadTask extends DriveClientTask<DriveFile, Void, Boolean>
{
	public final DriveRecordUploadTask uploader;

	public DriveUploadTask(DriveRecordUploadTask driveUploadTask, Context context)
	{
		super(context);

		this.uploader = driveUploadTask;
	}

	@Override
	public Boolean runTask(DriveFile... params)
	{
		// Only the first DriveFile argument is used, so execution needs at least one.
		DriveFile driveFile = params[0];
		return DriveRecordUploadTask.uploadContentsFor(uploader, driveFile);
	}

	@Override
	public void onPostExecute(Boolean result)
	{
		DriveController.getLogger().debug(TextDecoder.decode("") + result);

		// The local file is removed before the result is checked, so it is gone even after a
		// failed upload.
		File file = new File(DriveRecordUploadTask.getFilePath(uploader));

		if (file.exists() && file.delete())
		{
			DriveController.getLogger().debug(ResRegCoupon.decode("") + file.getAbsolutePath());
		}

		if (!result)
		{
			Log.e(TextDecoder.decode(""), ResRegCoupon.decode(""));
			DriveController.getLogger().debug(TextDecoder.decode("") + result);
		}
		else
		{
			Log.i(ResRegCoupon.decode(""), TextDecoder.decode(""));
			DriveController.getLogger().debug(ResRegCoupon.decode("") + result);
		}

		boolean success = result.booleanValue();
		// Reports code 1 paired with 17 on success or 18 on failure, together with the uploader's
		// file path.
		DriveController.notifyResult(DriveController.getListener(uploader.manager), 1, success ? 17 : 18, uploader.filePath);
	}
}
