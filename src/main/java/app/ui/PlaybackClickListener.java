package app.ui;

import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.zenvadex.smartlogplus.UIMainActivity;

/**
 * Play icon of the post-call survey dialog: plays the call record chosen in the spinner, or stops it.
 */
public class PlaybackClickListener implements View.OnClickListener {
	public final UIMainActivity activity;
	public final Spinner spinner;
	public final Cursor cursor;
	public final ImageView icon;

	public PlaybackClickListener(UIMainActivity activity, Spinner spinner, Cursor cursor, ImageView icon) {
		this.activity = activity;
		this.spinner = spinner;
		this.cursor = cursor;
		this.icon = icon;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.recorderService == null || this.activity.recorderService.getAudioPlaybackHelper() == null) {
			return;
		}
		RecordingPlayer player = this.activity.recorderService.getAudioPlaybackHelper();
		if (player.isPlaying()) {
			player.stop();
			this.icon.setColorFilter(Color.BLACK);
			return;
		}
		if (this.cursor.getCount() <= 0 || !this.cursor.moveToPosition(this.spinner.getSelectedItemPosition())) {
			return;
		}
		String path = this.cursor.getString(this.cursor.getColumnIndex(TextDecoder.decode("")));
		player.play(this.activity, path, null, null);
		this.icon.setColorFilter(Color.RED);
	}
}
