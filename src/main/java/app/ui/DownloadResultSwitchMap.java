/*
 * Maps each DownloadResult ordinal to a fixed case number from 1 to 3, so a switch can index this
 * array. A constant missing at run time raises NoSuchFieldError, which is skipped, and its slot
 * stays 0.
 */
package app.ui;

public class DownloadResultSwitchMap {
    public static final int[] $SwitchMap$app$ui$DownloadResult = new int[DownloadResult.values().length];

    static {
        try {
            $SwitchMap$app$ui$DownloadResult[DownloadResult.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$app$ui$DownloadResult[DownloadResult.LAST_VERSION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$app$ui$DownloadResult[DownloadResult.FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) { }
    }
}
