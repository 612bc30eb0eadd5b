/*
 * Contract for a page object that exposes its root view and layout id and receives start, resume,
 * pause and stop calls. Every implementer inherits the integer constants.
 */
package app.ui;

import android.view.View;

public interface ViewLifecycleContract {

    /**
     * The constants carry only their numeric values, and their meaning is set by the code that
     * reads them.
     */
    public static final int constZero = 0;
    public static final int constFive = 5;
    public static final int constSix = 6;
    public static final int constThirtyOne = 31;
    public static final int constFour = 4;
    public static final int constOne = 1;
    public static final int constTwelve = 12;
    public static final int constEleven = 11;
    public static final int constThree = 3;
    public static final int constTwo = 2;
    public static final int constTwentyOne = 21;
    public static final int constFiftyThree = 53;
    public static final int constFiftyFour = 54;
    public static final int constFiftyFive = 55;
    public static final int constFiftyTwo = 52;
    public static final int constFiftySix = 56;
    public static final int constFiftySeven = 57;
    public static final int constFiftyEight = 58;
    public static final int constFiftyOne = 51;
    public static final int constFiftyNine = 59;
    public static final int constSixty = 60;

    public View getRootView();
    public void onStart();
    public void onResume();
    public void onPause();
    public void onStop();

    public int getLayoutId();

}
