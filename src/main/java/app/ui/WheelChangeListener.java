package app.ui;

import com.zenvadex.smartlogplus.widget.WheelView;

/*
 * 휠 값 변경 콜백 인터페이스.
 */
public interface WheelChangeListener {
    void onWheelChanged(WheelView view, int oldValue, int newValue);
}
