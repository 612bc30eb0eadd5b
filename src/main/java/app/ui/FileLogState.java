package app.ui;

import java.io.File;

/** The prepared multipart body of an HttpFormClient request: the part headers, the byte count and the file. */
public class FileLogState {
    public final HttpFormClient owner;
    private StringBuilder buffer;
    private int count;
    private File file;

    public FileLogState(HttpFormClient owner) {
        this.owner = owner;
    }

    public StringBuilder getBuffer() {
        return buffer;
    }

    public void setBuffer(StringBuilder buffer) {
        this.buffer = buffer;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
