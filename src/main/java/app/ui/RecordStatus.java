package app.ui;

// Model of the top menu screen (TopMenuScreen): the screen's position in its show/select/open
// sequence, the menu item waiting to be opened and the last call button touched (-1 = none).
public class RecordStatus extends ModeAwareTimer {
    private int position = 0;
    private int pendingMode = -1;
    private int lastMode = -1;

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPendingMode() {
        return this.pendingMode;
    }

    public void setPendingMode(int pendingMode) {
        this.pendingMode = pendingMode;
    }

    public int getLastMode() {
        return this.lastMode;
    }

    public void setLastMode(int lastMode) {
        this.lastMode = lastMode;
    }

    public static String describeMode(int mode) {
        return ModeAwareTimer.describeMode(mode);
    }
}
