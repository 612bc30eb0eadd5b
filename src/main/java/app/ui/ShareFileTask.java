package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.model.ResSmartlogSvr;

import java.io.File;

public class ShareFileTask implements Runnable {

    public final AudioConvertTask host;
    public final String filePath;

    @Override
    public void run() {
        CallDetailView.callDismissProgress(host.owner);
        File shareFile = new File(filePath);
        if (shareFile != null && shareFile.exists()) {
            Intent shareIntent = new Intent(StringXorDecoder.xorDecode(""));
            shareIntent.setType(ResSmartlogSvr.decodeString(""));
            shareIntent.putExtra(StringXorDecoder.xorDecode(""), CallDetailView.getContext(host.owner).getString(R.string.detail_share_subject_message));
            shareIntent.putExtra(ResSmartlogSvr.decodeString(""), CallDetailView.getContext(host.owner).getString(R.string.detail_share_message));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri fileUri = FileProvider.getUriForFile(CallDetailView.getContext(host.owner), CallDetailView.getContext(host.owner).getPackageName() + ResSmartlogSvr.decodeString(""), shareFile);
                shareIntent.putExtra(StringXorDecoder.xorDecode(""), fileUri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                shareIntent.putExtra(StringXorDecoder.xorDecode(""), Uri.fromFile(shareFile));
            }

            CallDetailView.getContext(host.owner).startActivity(Intent.createChooser(shareIntent, ResSmartlogSvr.decodeString("")));
        } else {
            host.owner.logger.log(StringXorDecoder.xorDecode(""));
        }
    }

    public ShareFileTask(AudioConvertTask host, String filePath) {
        this.host = host;
        this.filePath = filePath;
    }
}
