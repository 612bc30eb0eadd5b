/*
 * Contract for a recording component: state queries, an integer state code with three predefined
 * values from 1 to 3, control calls, and setters for path, name and result listener.
 */
package app.ui;

public interface RecordingState {
    public static final int STATE_IDLE = 1;
    public static final int STATE_RECORDING = 2;
    public static final int STATE_STOPPED = 3;

    boolean isEnabled();
    boolean isReady();
    boolean isPaused();
    boolean isPlaying();
    boolean isRecording();
    boolean isStopped();
    boolean isRunning();

    int getState();

    void stop();
    void resume();
    void setPath(String s);
    void setName(String n);
    void setListener(ResultReporter rr);
}
