package app.ui;

// Model of the login screen animation (LoginAnimator, events 258-260).
public class ErrorMessages extends ModeAwareTimer {
    public static String describeMode(int mode) {
        return ModeAwareTimer.describeMode(mode);
    }
}
