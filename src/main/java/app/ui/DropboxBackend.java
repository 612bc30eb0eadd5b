/*
 * Implements the recording-state contract as a Dropbox upload backend that keeps one static
 * Dropbox client per process. The client is built from an access token kept in private shared
 * preferences or obtained from the Dropbox Android auth flow. setName starts a background upload
 * thread when a client can be built. Otherwise it stores the name and marks itself paused so that
 * resume can retry. isPlaying and isEnabled both read and store the token, while stop drops the
 * shared client.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.android.Auth;
import com.dropbox.core.http.OkHttp3Requestor;
import com.dropbox.core.v2.DbxClientV2;

public class DropboxBackend implements RecordingState {

    private final Context context;

    /**
     * Serves as the paused flag that isPaused reports, and is set while a record waits for
     * sign-in.
     */
    private boolean connected = false;
    private boolean authenticating;

    /**
     * Static, so every instance shares one client; createClient returns early once it is set, and
     * a new token has no effect until stop clears it.
     */
    private static DbxClientV2 dbxClient;

    /**
     * Listener stored by setListener and read back through the static getCallback.
     */
    private ResultReporter callback;
    private String pendingName;

    private static final boolean debugEnabled = false;
    private static Logger logger = Logger.getInstance();

    private static final String prefsFileName = TextUtil.xorChars("");
    private static final String tokenPrefKey = JsonRecord2.decodeText("");
    private static final String userIdKey = TextUtil.xorChars("");
    private static final String accountPrefKey = JsonRecord2.decodeText("");
    private static final String sessionPrefKey = TextUtil.xorChars("");
    private static final String tokenStoreKey = JsonRecord2.decodeText("");

    public DropboxBackend(Context context) {
        this.context = context;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    @Override
    public boolean isRecording() {
        return true;
    }

    // 저장된 토큰으로 클라이언트를 만들고, 실패하면 새 OAuth2 토큰으로 다시 시도한다.
    @Override
    public boolean isPlaying() {

        logger.log(TextUtil.xorChars(""));
        SharedPreferences prefs =
                context.getSharedPreferences(JsonRecord2.decodeText(""), Context.MODE_PRIVATE);
        // With a stored token, a failed client build falls back to a fresh OAuth2 token. Without a
        // stored token, only the fresh token is tried, and a null token yields false.
        String token = prefs.getString(TextUtil.xorChars(""), null);
        if (token != null) {

            if (!createClient(token)) {
                token = Auth.getOAuth2Token();
                if (token != null) {
                    prefs.edit().putString(JsonRecord2.decodeText(""), token).apply();
                    return createClient(token);
                }
            } else {
                return true;
            }
        } else {

            token = Auth.getOAuth2Token();
            if (token != null) {
                prefs.edit().putString(TextUtil.xorChars(""), token).apply();
                return  createClient(token);
            }
        }

        return false;
    }

    @Override
    public boolean isPaused() {
        return connected;
    }

    // 토큰이 없으면 OAuth2 인증을 시작하고, 바뀐 사용자 ID를 저장한다.
    @Override
    public boolean isEnabled() {

        logger.log(TextUtil.xorChars(""));
        SharedPreferences prefs =
                context.getSharedPreferences(JsonRecord2.decodeText(""), Context.MODE_PRIVATE);
        String accessToken = prefs.getString(TextUtil.xorChars(""), null);

        logger.log(JsonRecord2.decodeText("") + (accessToken != null));

        // When no token is stored and the auth flow has none, authentication is started and no
        // client is built on this call.
        if (accessToken == null) {

            accessToken = Auth.getOAuth2Token();
            if (accessToken != null) {

                prefs.edit().putString(TextUtil.xorChars(""), accessToken).apply();
                createClient(accessToken);
            } else {
                Auth.startOAuth2Authentication(context, JsonRecord2.decodeText(""));
            }

        } else {
            createClient(accessToken);
        }

        String uid = Auth.getUid();
        String storedUid = prefs.getString(TextUtil.xorChars(""), null);
        // The user id is written only when it differs from the stored one.
        if (uid != null && !uid.equals(storedUid)) {
            prefs.edit().putString(JsonRecord2.decodeText(""), uid).apply();
        }
        // Returns true whatever happened above, since finishAuth only logs.
        return finishAuth();

    }

    @Override
    public boolean isStopped() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public int getState() {
        return 1;
    }

    @Override
    public void setName(String name) {

        logger.log(TextUtil.xorChars("") + name);

        // Each signed-in call starts its own upload thread. While signed out, a later name
        // replaces the pending one.
        if (isPlaying()) {
            Thread th = new Thread(new DropboxUploadTask(this, context, name));
            th.start();
        } else {
            logger.log(JsonRecord2.decodeText("") + name);
            // not signed in: the record waits, paused, for resume()
            pendingName = name;
            connected = true;
        }
    }

    // The main screen resumes the paused backend: its pending record is sent once signed in.
    @Override
    public void resume() {
        // The flag is cleared before retrying so that another failure sets it again; with no
        // pending name, null is passed to setName.
        connected = false;
        setName(pendingName);
    }

    @Override
    public boolean isRunning() {
        return dbxClient != null;
    }

    @Override
    public void stop() {
        dbxClient = null;
    }

    @Override
    public void setPath(String path) {
        // 경로 설정 기능 없음
    }

    @Override
    public void setListener(ResultReporter listener) {
        this.callback = listener;
    }

    private boolean createClient(String accessToken) {


        logger.log(TextUtil.xorChars(""));
        if (dbxClient != null) {
            return true;
        }
        // Any exception while building the config or client is logged and reported as false, and
        // the static client stays null.
        try {
            DbxRequestConfig config =
                    DbxRequestConfig.newBuilder(JsonRecord2.decodeText(""))
                            .withHttpRequestor(new OkHttp3Requestor(OkHttp3Requestor.defaultOkHttpClient()))
                            .build();
            dbxClient = new DbxClientV2(config, accessToken);

            if (dbxClient == null) {

                logger.log(TextUtil.xorChars(""));
                return false;
            }

        } catch (Exception e) {
            logger.log(JsonRecord2.decodeText("") + e.getMessage());
            return false;
        }

        return true;
    }

    public static DbxClientV2 getClient() {
        return dbxClient;
    }

    public static Logger getLogger() {
        return logger;
    }

    public static ResultReporter getCallback(DropboxBackend instance) {
        return instance.callback;
    }

    private void setAuthenticating(boolean authenticating) {
        this.authenticating = authenticating;
    }

    private boolean finishAuth() {

        logger.log(JsonRecord2.decodeText(""));
        return true;
    }

}
