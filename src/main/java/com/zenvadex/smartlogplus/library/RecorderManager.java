package com.zenvadex.smartlogplus.library;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import com.zenvadex.nativelib.convertModuleLoader;
import com.zenvadex.smartlogplus.config.ConfigManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui.FixedAudioRecord;
import app.ui.Logger;

/**
 * The recorder behind RecorderManagerSvc (getRecordmanagerInstance()): records one call (media record
 * type 0) or one microphone recording (type 1) at a time into a file of the recordings folder.
 * The recording library setting chooses MediaRecorder (0: AMR in 3GP, or AAC in MP4 with high quality)
 * or AudioRecord (1: 16-bit PCM kept as a WAV file, with the audio source, sampling rate and channels
 * of the settings). The file is written plain; its owner encrypts it when the recording is over.
 */
public class RecorderManager {
    public static final int TYPE_CALL = 0;
    public static final int TYPE_MIC = 1;
    public static final int LIB_MEDIARECORDER = 0;
    public static final int LIB_AUDIORECORD = 1;
    public static final String RECORD_DIR = "records";
    /** The sampling-rate choices of the settings (config_record_detail_sampling_setting_item1..4). */
    private static final int[] SAMPLE_RATES = {8000, 16000, 22050, 44100};
    private static final int WAV_HEADER_SIZE = 44;

    private static Logger logger = Logger.getInstance();
    private final Context context;
    private String filePath = null;
    private int mediaRecordType = TYPE_CALL;
    private volatile boolean recording = false;
    private AudioRecord audioRecord = null;
    private MediaRecorder mediaRecorder = null;
    private Thread readThread = null;
    private RandomAccessFile output = null;
    private long dataLength = 0;
    private int sampleRate = SAMPLE_RATES[0];
    private int channels = 1;

    public RecorderManager(Context context) {
        this.context = context;
    }

    /** Chooses the file of the next call recording and returns its path. */
    public String setCallRecord(String number) {
        String tag = number == null ? "" : number.replaceAll("[^0-9+]", "");
        this.filePath = newFilePath(tag.length() > 0 ? tag : "unknown", TYPE_CALL);
        return this.filePath;
    }

    /** Chooses the file of the next microphone recording and returns its path. */
    public String setMicRecord() {
        this.filePath = newFilePath("mic", TYPE_MIC);
        return this.filePath;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public int getMediaRecordType() {
        return this.mediaRecordType;
    }

    public boolean isRecording() {
        return this.recording;
    }

    public static File getRecordDir(Context context) {
        File dir = new File(ConfigManager.getStoragePath(context), RECORD_DIR);
        dir.mkdirs();
        return dir;
    }

    private int library(int type) {
        return type == TYPE_MIC ? ConfigManager.getMicRecordLibrary(context) : ConfigManager.getRecordLibrary(context);
    }

    private String newFilePath(String tag, int type) {
        String ext;
        if (library(type) == LIB_AUDIORECORD) {
            ext = ".wav";
        } else {
            ext = ConfigManager.isHighQuality(context) ? ".m4a" : ".3gp";
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(getRecordDir(context), stamp + "_" + tag + ext).getAbsolutePath();
    }

    /** Starts recording into the chosen file; false when the recorder can't start or one is running. */
    public synchronized boolean startRecording(int type) {
        if (this.recording || this.filePath == null) {
            return false;
        }
        this.mediaRecordType = type;
        boolean started;
        try {
            started = library(type) == LIB_AUDIORECORD ? startAudioRecord(type) : startMediaRecorder(type);
        } catch (Exception e) {
            logger.error("recorder start: " + e.getMessage());
            started = false;
        }
        if (!started) {
            releaseAll();
        }
        this.recording = started;
        return started;
    }

    /** Stops the running recording; true when its file was written. */
    public synchronized boolean stopRecording() {
        if (!this.recording) {
            return false;
        }
        this.recording = false;
        boolean ok = true;
        try {
            if (this.audioRecord != null) {
                if (this.readThread != null) {
                    this.readThread.join(3000);
                }
                this.audioRecord.stop();
                writeWavHeader(this.output, this.dataLength, this.sampleRate, this.channels);
            } else if (this.mediaRecorder != null) {
                this.mediaRecorder.stop();
            }
        } catch (Exception e) {
            logger.error("recorder stop: " + e.getMessage());
            ok = false;
        }
        releaseAll();
        return ok && new File(this.filePath).isFile();
    }

    private boolean startAudioRecord(int type) throws IOException {
        int sourceIndex = 0;
        try {
            sourceIndex = Integer.parseInt(ConfigManager.getAudioSource(context));
        } catch (NumberFormatException e) {
            // the first source
        }
        // the settings list the audio sources MIC (1) .. VOICE_COMMUNICATION (7) in that order
        int source = type == TYPE_MIC ? MediaRecorder.AudioSource.MIC : sourceIndex + 1;
        int rateIndex = type == TYPE_MIC ? ConfigManager.getMicSamplingRate(context) : ConfigManager.getSamplingRate(context);
        this.sampleRate = SAMPLE_RATES[Math.max(0, Math.min(SAMPLE_RATES.length - 1, rateIndex))];
        this.channels = (type == TYPE_MIC ? ConfigManager.getMicAudioChannel(context) : ConfigManager.getAudioChannel(context)) == 2 ? 2 : 1;
        int channelConfig = this.channels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        int bufferSize = AudioRecord.getMinBufferSize(this.sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize <= 0) {
            bufferSize = this.sampleRate * this.channels * 2 / 10;
        }
        bufferSize *= 2;
        if (type == TYPE_CALL) {
            this.audioRecord = new FixedAudioRecord(source, this.sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        } else {
            this.audioRecord = new AudioRecord(source, this.sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        }
        if (this.audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            return false;
        }
        this.output = new RandomAccessFile(this.filePath, "rw");
        this.output.setLength(0);
        this.output.write(new byte[WAV_HEADER_SIZE]);
        this.dataLength = 0;
        this.audioRecord.startRecording();
        if (this.audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            return false;
        }
        this.recording = true;
        final byte[] buffer = new byte[bufferSize];
        this.readThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (recording) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    if (read < 0) {
                        break;
                    }
                    try {
                        output.write(buffer, 0, read);
                        dataLength += read;
                    } catch (IOException e) {
                        logger.error("recorder write: " + e.getMessage());
                        break;
                    }
                }
            }
        });
        this.readThread.start();
        return true;
    }

    private boolean startMediaRecorder(int type) throws IOException {
        this.mediaRecorder = Build.VERSION.SDK_INT >= 31 ? new MediaRecorder(context) : new MediaRecorder();
        this.mediaRecorder.setAudioSource(type == TYPE_MIC ? MediaRecorder.AudioSource.MIC : MediaRecorder.AudioSource.VOICE_COMMUNICATION);
        if (ConfigManager.isHighQuality(context)) {
            this.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            this.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            this.mediaRecorder.setAudioSamplingRate(44100);
            this.mediaRecorder.setAudioEncodingBitRate(128000);
        } else {
            this.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            this.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        }
        this.mediaRecorder.setOutputFile(this.filePath);
        this.mediaRecorder.prepare();
        this.mediaRecorder.start();
        return true;
    }

    private void releaseAll() {
        if (this.audioRecord != null) {
            this.audioRecord.release();
            this.audioRecord = null;
        }
        if (this.mediaRecorder != null) {
            this.mediaRecorder.release();
            this.mediaRecorder = null;
        }
        if (this.output != null) {
            try {
                this.output.close();
            } catch (IOException e) {
                // nothing more to write
            }
            this.output = null;
        }
        this.readThread = null;
    }

    private static void writeWavHeader(RandomAccessFile file, long dataLength, int sampleRate, int channels) throws IOException {
        file.seek(0);
        file.write(wavHeader(dataLength, sampleRate, channels));
    }

    private static byte[] wavHeader(long dataLength, int sampleRate, int channels) {
        int byteRate = sampleRate * channels * 2;
        byte[] h = new byte[WAV_HEADER_SIZE];
        putText(h, 0, "RIFF");
        putInt(h, 4, (int) (dataLength + 36));
        putText(h, 8, "WAVE");
        putText(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, channels);
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        putShort(h, 32, channels * 2);
        putShort(h, 34, 16);
        putText(h, 36, "data");
        putInt(h, 40, (int) dataLength);
        return h;
    }

    private static void putText(byte[] b, int at, String text) {
        for (int i = 0; i < text.length(); i++) {
            b[at + i] = (byte) text.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }

    /**
     * Converts a (decrypted) recording into a WAV file for sharing. The native converter does it when its
     * library is there; else a file that is already WAV or a compressed recording is copied as it is, and
     * raw 16-bit mono PCM is given a WAV header (at dstSamplingRate, or 8000 Hz for 0).
     * Returns 0 when done, -1 on failure.
     */
    public static int ConvertAudioFile(String srcPath, String dstPath, int dstSamplingRate, int decodingMode) {
        convertModuleLoader loader = new convertModuleLoader();
        if (loader.isLoaded()) {
            return loader.convertAudioFile(srcPath, dstPath, dstSamplingRate, decodingMode);
        }
        File src = new File(srcPath);
        if (!src.isFile()) {
            return -1;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dstPath);
            byte[] head = new byte[4];
            int n = in.read(head);
            String magic = n == 4 ? new String(head, "ISO-8859-1") : "";
            boolean raw = !magic.equals("RIFF") && !srcPath.endsWith(".3gp") && !srcPath.endsWith(".m4a");
            if (raw) {
                out.write(wavHeader(src.length(), dstSamplingRate > 0 ? dstSamplingRate : SAMPLE_RATES[0], 1));
            }
            if (n > 0) {
                out.write(head, 0, n);
            }
            byte[] buffer = new byte[8192];
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return 0;
        } catch (IOException e) {
            logger.error("convert: " + e.getMessage());
            return -1;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                // closed as far as it goes
            }
        }
    }
}
