// Stand-in for the app's native audio library (libAudioNativeFix is a vendor binary that can't be had).
// The native call stopped a device's AudioRecord that hangs in stop(); here nothing native is reached:
// audioRecordStop() does nothing and reports success, and the Java AudioRecord.stop() that follows it
// (see app.ui.FixedAudioRecord) stops the recording.
package com.zenvadex.nativelib;

public class AudioNativeFix {

    public static int audioRecordStop() {
        return 0;
    }
}
