/*
 * Runnable that calls the native audio stop routine and logs the integer status it returns,
 * appended to a decoded prefix, through the shared recorder log.
 */
package app.ui;

import com.zenvadex.nativelib.AudioNativeFix;

public class AudioStopTask implements Runnable {
    public AudioStopTask(FixedAudioRecord recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        int status = AudioNativeFix.audioRecordStop();
        FixedAudioRecord.getLog().log(AppException2.decodeString("") + status);
    }

    public final FixedAudioRecord recorder;
}
