/*
 * Turns a click on the prev, play or next control into the code 1, 2 or 3, logs that code, and
 * passes it to updateIndex on the view callback of the owning CallDetailView.
 */
package app.ui;

import android.view.View;

import com.zenvadex.smartlogplus.R;

public class PlayerControlClickListener
        implements View.OnClickListener {
	public final CallDetailView controller;

    @Override
    public void onClick(View v) {
        // A view with any other id leaves the code at 0, which is still logged and passed to
        // updateIndex.
        int code = 0;
        switch (v.getId()) {
            case R.id.prev:
                code = 1;
                break;
            case R.id.play:
                code = 2;
                break;
            case R.id.next:
                code = 3;
                break;
        }
		this.controller.logger.log(new StringBuilder().insert(0,
				DeviceUtils.unmaskString("")).append(
				code).toString());
		CallDetailView.getViewCallback(this.controller).updateIndex(code);
	}

    public PlayerControlClickListener(CallDetailView callDetailView) {
		this.controller = callDetailView;
	}
}
