/*
 * Sends form data over HTTP(S) and returns the response body as text. Parameters come in through
 * addParam, addFile and saveBitmap, which all fill one shared map. A caller first calls configure
 * or configureWithMode to set the URL and mode, adds parameters, then calls get, head, post or
 * sendGetRequest. Depending on mode, sendRequest either writes a multipart body or writes the map
 * URL-encoded by encodeParams. A multipart body is the preamble from buildMultipartBody, then the
 * raw file bytes, then a closing boundary. Failures are logged and set the error flag. They may
 * also call copyFileToStorage to keep a timestamped backup of the file being uploaded.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.zenvadex.smartlogplus.model.ResSmartlogSvr;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class HttpFormClient implements ImageSaver {
    public static final int MODE_NONE = 0;
    public static final int MODE_URLENCODED = 1;
    public static final int MODE_MULTIPART_FORM = 2;
    public static final int MODE_RAW = 3;

    public static final int STATUS_OK = 4;

    private static final String sessionKey = ResSmartlogSvr.decodeString("");

    private static Logger logger = Logger.getInstance();

    private static final char AMPERSAND = '&';

    private static final char EQUALS_SIGN = '=';

    /**
     * Connect timeout in milliseconds for sendRequest. It is also the base read timeout there, to
     * which READ_TIMEOUT_MS is added when a multipart request carries a file.
     */
    public static final int CONNECT_TIMEOUT_MS = 10000;
    /**
     * sendGetRequest uses this 60000 ms value for both its connect and read timeouts.
     */
    public static final int READ_TIMEOUT_MS = 60000;

    public final String contentType = TextDecoder.decodeText("");

    public final String acceptHeader = ResSmartlogSvr.decodeString("");

    public final String userAgent = TextDecoder.decodeText("");

    public final String extraHeader = ResSmartlogSvr.decodeString("");

    private static final String lineEnd = TextDecoder.decodeText("");

    /**
     * Computed once when the class loads, so every instance and request shares the same boundary.
     * The Content-Type value, each part separator and the closing footer must all use this one
     * string to match.
     */
    private static final String boundary = String.format(TextDecoder.decodeText(""), new Random().hashCode());

    private static final String headerPrefix = ResSmartlogSvr.decodeString("");

    /**
     * Selects the body format in sendRequest: 0 sends multipart, and any other value sends
     * URL-encoded text. configure sets it to MODE_URLENCODED.
     */
    public int mode;

    private Context context;

    private String url;

    public String tag = "";

    /**
     * Raw map shared by addParam, addFile and saveBitmap. A later put with the same key replaces
     * the earlier value, and nothing here clears the map, so reusing an instance sends old entries
     * again.
     */
    private HashMap params = new HashMap<>();

    /**
     * outputStream, writer and inputStream are instance fields rather than locals, so they outlive
     * a call. inputStream keeps its reference from an earlier upload even when a later request has
     * no file.
     */
    private OutputStream outputStream;

    private PrintWriter writer;

    /**
     * Set true by either request method on any exception and never reset by them. It stays true
     * across later successful calls until setError(false) is called.
     */
    private boolean error;

    private FileInputStream inputStream;

    public boolean isError() {
        return error;
    }

    public String get() {
        return sendRequest(ResSmartlogSvr.decodeString(""));
    }

    /**
     * Sends a request without a body. It returns the body of a 200 response, or the error-stream
     * body of a 500 response. Any other code, a null connection or an exception gives an empty
     * string, and an exception also sets the error flag.
     */
    public String sendGetRequest() {
        URL content_url;
        HttpURLConnection connection = null;
        String result = "";
        try {
            logger.log(ResSmartlogSvr.decodeString("") + this.url);
            content_url = new URL(this.url);
            connection = openConnection(content_url);
            if (connection != null) {
                connection.setConnectTimeout(READ_TIMEOUT_MS);
                connection.setReadTimeout(READ_TIMEOUT_MS);
                connection.setRequestProperty(TextDecoder.decodeText(""), ResSmartlogSvr.decodeString(""));
                connection.setRequestMethod(TextDecoder.decodeText(""));
                connection.connect();
                if (connection.getResponseCode() == 200 ||
                        connection.getResponseCode() == 500) {
                    // A 500 body is read from getErrorStream because
                    // HttpURLConnection.getInputStream throws for error status codes.
                    result = IOUtils.toString(connection.getResponseCode() == 200 ? connection.getInputStream() : connection.getErrorStream(), ResSmartlogSvr.decodeString(""));
                }
                logger.log(TextDecoder.decodeText("")
                        + connection.getResponseCode());
                connection.disconnect();
            }
        } catch (Exception e) {
            logger.log(ResSmartlogSvr.decodeString("") + e.getMessage());
            setError(true);
        }
        return result;
    }

    public String head() {
        return sendRequest(TextDecoder.decodeText(""));
    }

    public String post() {
        return sendRequest(ResSmartlogSvr.decodeString(""));
    }

    /**
     * Sends params with the given method and returns the response text by the same 200/500 rule as
     * sendGetRequest. Whether the body is multipart or URL-encoded depends on mode.
     */
    public String sendRequest(String method) {
        URL content_url;
        HttpURLConnection connection = null;
        File file = null;
        String result = "";
        SimpleDateFormat sdf = new SimpleDateFormat(TextDecoder.decodeText(""), Locale.KOREA);
        try {
            logger.log(ResSmartlogSvr.decodeString("") + this.url);
            content_url = new URL(this.url);
            connection = openConnection(content_url);
            if (connection != null) {
                connection.setRequestProperty(TextDecoder.decodeText(""), ResSmartlogSvr.decodeString(""));
                connection.setRequestMethod(method);
                connection.setUseCaches(false);
                connection.setDoOutput(true);
                connection.setDoInput(true);

                // Multipart path: the length header is set from buildMultipartBody's count. The
                // preamble, file bytes and footer written below must add up to that count exactly.
                if (mode == 0) {
                    FileLogState state = buildMultipartBody(params);
                    connection.setUseCaches(false);
                    // Chunked streaming with length 0 uses the default chunk size, so the body is
                    // sent as it is written instead of being buffered whole in memory.
                    connection.setChunkedStreamingMode(0);
                    connection.setRequestProperty(TextDecoder.decodeText(""), ResSmartlogSvr.decodeString(""));
                    connection.setRequestProperty(TextDecoder.decodeText(""), ResSmartlogSvr.decodeString(""));
                    connection.setRequestProperty(TextDecoder.decodeText(""), String.format(ResSmartlogSvr.decodeString(""), boundary));

                    connection.setRequestProperty(TextDecoder.decodeText(""), String.valueOf(state.getCount()));

                    boolean parameterOnly = null == state.getFile();
                    connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
                    // Example: with a file the read timeout is 10000 + 60000 = 70000 ms, and with
                    // parameters only it stays 10000 ms.
                    connection.setReadTimeout(CONNECT_TIMEOUT_MS + (parameterOnly ? 0 : READ_TIMEOUT_MS));

                    outputStream = new DataOutputStream(connection.getOutputStream());
                    String header = state.getBuffer().toString();
                    DataOutputStream dos = (DataOutputStream) outputStream;
                    // The preamble goes out first as encoded bytes, then the raw file, then the
                    // footer. This is the same order in which buildMultipartBody counted the
                    // length.
                    dos.write(header.getBytes(ResSmartlogSvr.decodeString("")));
                    logger.log(ResSmartlogSvr.decodeString("") + header);
                    file = state.getFile();
                    if (file != null) {
                        try {
                            inputStream = FileUtils.openInputStream(file);
                            int copyCount = IOUtils.copy(inputStream, outputStream);
                            logger.log(TextDecoder.decodeText("") + copyCount);

                        } catch (Exception e) {
                            // If reading the file fails partway, the error is logged and the file
                            // is backed up under a timestamp. The footer is still written and the
                            // response still read, so the server receives fewer bytes than
                            // declared.
                            String currentDate = sdf.format(new Date());
                            logger.error(ResSmartlogSvr.decodeString("") + currentDate + TextDecoder.decodeText("") + e.getMessage());
                            copyFileToStorage(currentDate, file);
                        }
                    } else {
                        logger.error(ResSmartlogSvr.decodeString(""));

                    }
                    logger.log(TextDecoder.decodeText(""));
                    String footer = String.format(ResSmartlogSvr.decodeString(""), TextDecoder.decodeText(""), ResSmartlogSvr.decodeString(""), boundary, TextDecoder.decodeText(""), ResSmartlogSvr.decodeString(""));
                    // DataOutputStream.writeBytes keeps only the low byte of each char, so the
                    // footer has to be single-byte text.
                    dos.writeBytes(footer);
                } else {
                    // Non-multipart path: the body is encodeParams' output written through a
                    // PrintWriter. Closing the writer also closes outputStream and ends the body
                    // before the response code is read.
                    connection.setRequestProperty(TextDecoder.decodeText(""), ResSmartlogSvr.decodeString(""));
                    connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
                    connection.setReadTimeout(CONNECT_TIMEOUT_MS);
                    outputStream = connection.getOutputStream();
                    writer = new PrintWriter(
                            new OutputStreamWriter(outputStream, TextDecoder.decodeText("")), true);
                    String queryStr = encodeParams(params);
                    logger.log(ResSmartlogSvr.decodeString("") + queryStr);
                    writer.print(queryStr);
                    writer.close();
                }
                int responseCode = connection.getResponseCode();
                logger.log(TextDecoder.decodeText("") + responseCode);
                // Example: a 200 reads getInputStream and a 500 reads getErrorStream. Anything
                // else, such as 404, returns an empty string without setting the error flag.
                result = responseCode == 200 ? IOUtils.toString(connection.getInputStream(), ResSmartlogSvr.decodeString("")) : responseCode == 500 ?
                        IOUtils.toString(connection.getErrorStream(), TextDecoder.decodeText("")) : "";
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any exception sets the error flag and tries to back up file. If the failure came
            // before the multipart branch reached the file, file is still null and
            // copyFileToStorage only logs.
            logger.log(ResSmartlogSvr.decodeString("") + e.getMessage());
            logger.log(TextDecoder.decodeText("") + Arrays.toString(e.getStackTrace()));
            setError(true);
            String currentDate = sdf.format(new Date());
            logger.error(ResSmartlogSvr.decodeString("") + currentDate + TextDecoder.decodeText("") + e.getMessage());
            copyFileToStorage(currentDate, file);
        } finally {
            IOUtils.closeQuietly(inputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }

        return result;
    }

    /**
     * Builds the multipart preamble and the total byte count. Each entry whose key differs from
     * the file key becomes a text part and must hold a String, because it is cast. The entry under
     * the file key is taken as the File, and since map keys are unique there is at most one.
     */
    public FileLogState buildMultipartBody(HashMap<String, Object> pars) throws Exception {
        StringBuilder buf = new StringBuilder();
        int count = 0;
        buf.append(TextDecoder.decodeText(""));
        String fileKey = "";
        String filePath = "";
        File file = null;
        for (Map.Entry<String, Object> p : pars.entrySet()) {
            Object v = p.getValue();
            String key = p.getKey();
            if (!key.equals(ResSmartlogSvr.decodeString(""))) {
                String value = (String) v;
                buf.append(String.format(TextDecoder.decodeText(""), ResSmartlogSvr.decodeString(""), boundary, TextDecoder.decodeText("")));
                buf.append(String.format(ResSmartlogSvr.decodeString(""), key, TextDecoder.decodeText("")));
                buf.append(ResSmartlogSvr.decodeString(""));
                buf.append(value);
                buf.append(TextDecoder.decodeText(""));
            } else {
                file = (File) v;
                filePath = file.getPath();
                fileKey = key;
            }
        }
        // Write file meta information
        buf.append(String.format(ResSmartlogSvr.decodeString(""), TextDecoder.decodeText(""), boundary, ResSmartlogSvr.decodeString("")));
        // The file part header is appended even when no file was added; fileKey and filePath are
        // then empty.
        buf.append(String.format(TextDecoder.decodeText(""), fileKey, filePath, ResSmartlogSvr.decodeString("")));
        // Calculate content length
        if (file != null) {
            // file.length() is a long added to an int with +=, which narrows silently, so a file
            // over Integer.MAX_VALUE bytes wraps the count.
            count += file.length();
            int dotIndex = filePath.lastIndexOf(TextDecoder.decodeText(""));
            String extension;
            // A separator at index 0, or no separator at all, gives an empty extension.
            // getMimeTypeFromExtension returns null for unknown extensions, and String.format
            // prints that as "null".
            if (dotIndex > 0) {
                extension = filePath.substring(dotIndex + 1);
            } else {
                extension = "";
            }
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            buf.append(String.format(ResSmartlogSvr.decodeString(""), mimeType, TextDecoder.decodeText("")));
        } else {
            buf.append(String.format(ResSmartlogSvr.decodeString(""), TextDecoder.decodeText("")));
        }
        buf.append(ResSmartlogSvr.decodeString(""));
        // Data ends with boundaries
        String lastBuf = String.format(TextDecoder.decodeText(""), ResSmartlogSvr.decodeString(""), TextDecoder.decodeText(""), boundary, ResSmartlogSvr.decodeString(""), TextDecoder.decodeText(""));
        // Example: a 1000-byte file, a 300-byte preamble and a 50-byte lastBuf give a count of
        // 1350. lastBuf is only measured here, so it must stay byte-for-byte equal to the footer
        // sendRequest writes.
        count += buf.toString().getBytes(ResSmartlogSvr.decodeString("")).length;
        count += lastBuf.getBytes(TextDecoder.decodeText("")).length;
        FileLogState state = new FileLogState(this);
        state.setBuffer(buf);
        state.setCount(count);
        if (null != file) {
            state.setFile(file);
        }
        return state;
    }

    /**
     * Sets mode to MODE_URLENCODED, so later requests send URL-encoded text unless
     * configureWithMode changes the mode.
     */
    public void configure(Context context, String url) {
        this.context = context;
        this.url = url;
        this.mode = MODE_URLENCODED;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Passing 0 as mode selects the multipart path in sendRequest.
     */
    public void configureWithMode(Context context, String url, int mode) {
        this.context = context;
        this.url = url;
        this.mode = mode;
    }

    @Override
    public void addParam(String key, String text) {
        this.params.put(key, text);
    }

    @Override
    public void saveBitmap(String key, Bitmap bitmap) {
        this.params.put(key, bitmap);
    }

    @Override
    public void addFile(String key, File file) {
        this.params.put(key, file);
    }

    /**
     * Joins key=value pairs with '&' and URL-encodes only the values; keys go in unchanged and the
     * order follows map iteration. Example: {a="1 2", b="x&y"} gives a=1+2&b=x%26y, in either
     * order. A null or empty map gives an empty string.
     */
    public static String encodeParams(Map<String, String> params) {
        final StringBuilder encodedParams = new StringBuilder();
        if (params != null) {
            boolean firstParameter = true;
            for (final String key : params.keySet()) {
                if (!firstParameter) {
                    encodedParams.append(AMPERSAND);
                }
                encodedParams.append(key).append(EQUALS_SIGN).append(URLEncoder.encode(params.get(key)));
                firstParameter = false;
            }
        }
        return encodedParams.toString();
    }

    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * Copies file to external storage under a name made of currentDate plus the original path's
     * suffix from its last separator. A null date or file only logs. If the path has no separator,
     * lastIndexOf gives -1, substring throws, and the exception is logged with no copy made. An
     * existing copy with the same name is overwritten, since FileOutputStream truncates it.
     */
    private void copyFileToStorage(String currentDate, File file) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        File dest = null;
        FileChannel src = null;
        FileChannel dst = null;
        if (currentDate == null) {
            logger.error(TextDecoder.decodeText(""));
        } else if (file == null) {
            logger.error(ResSmartlogSvr.decodeString(""));
        } else {
            logger.log(TextDecoder.decodeText("") + currentDate + ResSmartlogSvr.decodeString("") + file.getAbsolutePath());
            try {
                String ext = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(TextDecoder.decodeText("")));
                String backupDir = Environment.getExternalStorageDirectory().getAbsolutePath() + ResSmartlogSvr.decodeString("");
                File backupDirFile = new File(backupDir);
                if (!backupDirFile.exists()) {
                    // mkdir creates only the last path element and its result is not checked. If
                    // creating the directory fails, creating or opening the destination file later
                    // throws, and that exception is logged.
                    backupDirFile.mkdir();
                }
                backupDir = Environment.getExternalStorageDirectory().getAbsolutePath() + TextDecoder.decodeText("");
                backupDirFile = new File(backupDir);
                if (!backupDirFile.exists()) {
                    backupDirFile.mkdir();
                }
                String destPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        ResSmartlogSvr.decodeString("") + currentDate + ext;
                dest = new File(destPath);
                if (!dest.exists()) {
                    dest.createNewFile();
                }
                fis = new FileInputStream(file.getAbsolutePath());
                fos = new FileOutputStream(dest);
                src = fis.getChannel();
                dst = fos.getChannel();
                src.transferTo(0, src.size(), dst);

            } catch (Exception e) {
                logger.error(ResSmartlogSvr.decodeString("") + e.getMessage());
            } finally {
                // The four closes share one try, so an exception from an earlier close skips the
                // later ones.
                try {
                    if (fis != null) {
                        fis.close();
                    }

                    if (fos != null) {
                        fos.close();
                    }

                    if (src != null) {
                        src.close();
                    }

                    if (dst != null) {
                        dst.close();
                    }
                } catch (IOException e) {
                    logger.error(TextDecoder.decodeText("") + e.getMessage());
                }
            }
        }
    }

    /**
     * Both branches call url.openConnection; the matching branch only casts to HttpsURLConnection.
     * A URL whose handler is not HTTP fails the cast with ClassCastException, which each caller's
     * catch turns into the error flag.
     */
    private HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection connection = null;
        String scheme = url.getProtocol().toLowerCase();
        if (scheme.equals(TextDecoder.decodeText(""))) {
            // HTTPS keeps the platform's certificate and hostname checks
            connection = (HttpsURLConnection) url.openConnection();
        } else {
            connection = (HttpURLConnection) url.openConnection();
        }
        return connection;
    }
}
