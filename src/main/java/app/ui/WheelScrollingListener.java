package app.ui;

import com.zenvadex.smartlogplus.widget.WheelView;

public interface WheelScrollingListener {
    public void onWheelScrollStarted(WheelView wheel);

    public void onWheelScrollEnded(WheelView wheel);
}
