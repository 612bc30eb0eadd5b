package app.ui;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.drive.DriveFile;
import com.zenvadex.smartlogplus.model.ResRegCoupon;

import java.io.File;

public class DriveUploadTask extends DriveClientTask<DriveFile, Void, Boolean>
{
	public final DriveUploadTask2 uploader;

	public DriveUploadTask(DriveUploadTask2 driveUploadTask, Context context)
	{
		super(context);

		this.uploader = driveUploadTask;
	}

	@Override
	public Boolean runInBackground(DriveFile... params)
	{
		DriveFile driveFile = params[0];
		return DriveUploadTask2.upload(uploader, driveFile);
	}

	@Override
	public void onPostExecute(Boolean result)
	{
		DriveManager.getLogger().debug(TextDecoder.decode("") + result);

		File file = new File(DriveUploadTask2.getFilePath(uploader));

		if (file.exists() && file.delete())
		{
			DriveManager.getLogger().debug(ResRegCoupon.decode("") + file.getAbsolutePath());
		}

		if (!result)
		{
			Log.e(TextDecoder.decode(""), ResRegCoupon.decode(""));
			DriveManager.getLogger().debug(TextDecoder.decode("") + result);
		}
		else
		{
			Log.i(ResRegCoupon.decode(""), TextDecoder.decode(""));
			DriveManager.getLogger().debug(ResRegCoupon.decode("") + result);
		}

		boolean success = result.booleanValue();
		DriveManager.sendResult(DriveManager.getCallback(uploader.context), 1, success ? 17 : 18, uploader.target);
	}
}
