package app.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class UpdateHandler extends Handler {
	public static final int TYPE_TEXT = 1;
	public static final int TYPE_PROGRESS = 2;
	public static final int TYPE_IMAGE = 3;
	public static final int TYPE_NONE = 0x10;
	/**
	 * Obtain Message for Text/Progress/Image TextView, ProgressBar, ImageView
	 * @param view
	 *            TextView, ProgressBar, ImageView
	 * @param state
	 *            State number
	 * @param value
	 *            Values for TextView ,ProgressBar, ImageView
	 * @return Message;
	 */
	public static Message obtainMessage(Object view, int state, int value) {
		Message msg = new Message();
		msg.obj = view;
		msg.arg1 = state;
		msg.arg2 = value;
		return msg;
	}

	public int counter = 0;
	public int value = 0;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.arg1 == TYPE_TEXT) {// 如果是TextView
			((TextView) msg.obj).setText(msg.arg2+TextCodec.decode(""));
		} else if (msg.arg1 == TYPE_PROGRESS) {// 如果是ProgressBar
			((ProgressBar) msg.obj).setProgress(msg.arg2);
		} else if (msg.arg1 == TYPE_IMAGE) {// 如果是ImageView
			((ImageView) msg.obj).setImageResource(msg.arg2);
		} else if (msg.arg1 == TYPE_NONE) {

		}
	}
}
