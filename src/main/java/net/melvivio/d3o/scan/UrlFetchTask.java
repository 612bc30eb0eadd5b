/*
 * Fetches the body of a URL on a background thread and publishes it to BEngineHelper as the server
 * version result. doInBackground passes its first argument to fetchUrl, which connects with
 * timeouts derived from the helper's update interval. It then stores the body in the result field,
 * sets it on the helper and clears the helper's waiting flag.
 */
package net.melvivio.d3o.scan;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.engine.bengine.BEngineHelper;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

public class UrlFetchTask extends AsyncTask<String, Void, String> {

    public final BEngineHelper engineHelper;
    private String fetchUrl(String strUrl) {
        String strResult = "";
        URL url = null;
        try {
            url = new URL(strUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        BufferedReader in = null;
        try {
            URLConnection connection = url.openConnection();
            // Timeouts are in milliseconds: the connect timeout is half the update interval and
            // the read timeout a quarter, so a 60 second interval gives 30000 and 15000.
            connection.setConnectTimeout(BEngineHelper.getUpdateIntervalSeconds(engineHelper) * 1000 / 2);
            connection.setReadTimeout(BEngineHelper.getUpdateIntervalSeconds(engineHelper) * 1000 / 2 / 2);

            in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            // readLine strips line terminators, so the lines are joined with no separator; on an
            // IOException the text read so far, possibly empty, is returned.
            while ((line = in.readLine()) != null) {
                strResult = strResult + line;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return strResult;
    }

    public String result = null;

    @Override
    public String doInBackground(String... params) {

        result = fetchUrl(params[0]);
        DXLog.LOGD(ServiceCallbackController.decodeString(""), RootingResult.decodeString("") + result);
        // The result is set before the waiting flag is cleared, so a reader that sees waiting as
        // false already finds the result in place.
        BEngineHelper.setServerVersionResult(result);
        BEngineHelper.setServerVersionWaiting(false);
        return result;
    }

    @Override
    public void onPostExecute(String result) {
        DXLog.LOGD(ServiceCallbackController.decodeString(""), RootingResult.decodeString(""));
        super.onPostExecute(result);
    }

    public UrlFetchTask(BEngineHelper engineHelper) {
        this.engineHelper = engineHelper;
    }
}
