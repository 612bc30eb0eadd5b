package app.ui;

import android.media.AudioRecord;

// AudioRecord for call recordings: stop() first hands the native stop (AudioNativeFix, for devices whose
// AudioRecord hangs in stop during a call) to its own thread, then stops the Java recorder.
public class FixedAudioRecord extends AudioRecord {
    private static Logger log = Logger.getInstance();

    public FixedAudioRecord(int audioSource, int sampleRateInHz, int channelConfig, int audioFormat, int bufferSizeInBytes) {
        super(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes);
    }

    public static Logger getLog() {
        return log;
    }

    @Override
    public void stop() throws IllegalStateException {
        new Thread(new AudioStopTask(this)).start();
        super.stop();
    }
}
