package app.ui;

/** History item with a time stamp, label, type code and duration. */
public class RecordEntry extends PurchaseData {

    /** Time stamp. */
    private long stamp;
    /** Display label. */
    private String label;
    /** Type code. */
    private int mode;
    /** Duration value. */
    private long  duration;

    /**
     * Sets the display label.
     *
     * @param label Display label
     */
    public void setLabel(final String label) {
        this.label = label;
    }

    /**
     * Sets the type code.
     *
     * @param mode Type code
     */
    public void setMode(final int mode) {
        this.mode = mode;
    }

    /**
     * Sets the time stamp.
     *
     * @param stamp Time stamp
     */
    public void setStamp(final long stamp) {
        this.stamp = stamp;
    }

    /**
     * Gets the time stamp.
     *
     * @return Time stamp
     */
    public long getStamp() {
        return this.stamp;
    }

    /**
     * Gets the display label.
     *
     * @return Display label
     */
    public String getLabel() {
        return this.label;
    }

    /**
     * Gets the type code.
     *
     * @return Type code
     */
    public int getMode() {
        return this.mode;
    }

    /**
     * Gets the duration value.
     *
     * @return Duration value
     */
    public long getDuration() {
        return duration;
    }

    /**
     * Sets the duration value.
     *
     * @param duration Duration value
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }
}
