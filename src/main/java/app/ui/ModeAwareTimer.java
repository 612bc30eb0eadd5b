package app.ui;

public class ModeAwareTimer extends ViewRegistry {

    public static final int TYPE_A = 0;
    public static final int TYPE_B = 1;
    public static final int TYPE_C = 2;
    public static final int TYPE_D = 3;
    public static final int DELAY_MS = 500;

    private int mode = TYPE_A;

    public void setMode(int mode) {
        this.mode = mode;
        Update(mode);
    }

    public int getMode() {
        return this.mode;
    }

    public static String describeMode(int type) {
        String result;
        switch (type) {
            case TYPE_A:
                result = JsonRecord.xorDecode("");
                break;
            case TYPE_B:
                result = NumberFormatter.decodeText("");
                break;
            case TYPE_C:
                result = JsonRecord.xorDecode("");
                break;
            case TYPE_D:
                result = NumberFormatter.decodeText("");
                break;
            default:
                result = JsonRecord.xorDecode("") + type + NumberFormatter.decodeText("");
                break;
        }
        return result;
    }
}
