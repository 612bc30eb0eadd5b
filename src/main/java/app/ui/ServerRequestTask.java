/*
 * Runs one HTTP request off the main thread and reports the outcome. The constructor configures an
 * HttpFormClient with context, endpoint and request type, and callers add parameters, files or
 * bitmaps before executing. doInBackground picks the method from the client's mode and records
 * whether it threw. onPostExecute dismisses the optional progress dialog, then notifies either a
 * StringCallback with the response text or the listener cast to Callback.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zenvadex.smartlogplus.R;
import com.zenvadex.smartlogplus.model.ResSmartlogSvr;

import java.io.File;

public class ServerRequestTask extends AsyncTask<Void, Integer, String> implements ImageSaver {
    /**
     * Cast to Callback in onPostExecute, so when useDirectCallback is false it must implement
     * Callback.
     */
    private Object callbackTarget = null;

    private Context context;

    private HttpFormClient request;

    private String result = "";

    private boolean succeeded = false;

	public static Logger logger = Logger.getInstance();

    private ProgressDialog progressDialog = null;
    private boolean showProgress = false;

    /**
     * When true, only resultListener is told, with the response text, and callbackTarget is
     * ignored; if no listener was set before the task completes, nobody is notified.
     */
    private boolean useDirectCallback = false;
    private StringCallback resultListener;

    public ServerRequestTask(Object listener, Context context, String endPoint, int requestType, boolean showProgress) {
        this.useDirectCallback = false;
        this.callbackTarget = listener;
        this.request = new HttpFormClient();
        this.request.configureWithMode(context, endPoint, requestType);
        this.context = context;
        this.showProgress = showProgress;
    }
    
    public ServerRequestTask(Object listener, Context context, String endPoint, int requestType, boolean showProgress, boolean directCallback) {
        this.useDirectCallback = directCallback;
        this.callbackTarget = listener;
        this.request = new HttpFormClient();
        this.request.configureWithMode(context, endPoint, requestType);
        this.context = context;
        this.showProgress = showProgress;
    }
    public void setEndpoint(String endPoint) {
        if (this.request != null) {
            this.request.setTag(endPoint);
        }
    }

    public void onPreExecute() {
        if (this.showProgress) {
            showProgressDialog();
        }
    }

    public String doInBackground(Void... params) {
        try {
            // Mode 2 uses sendGetRequest, 3 uses get and 4 uses head; every other mode falls
            // through to post.
            if (request.mode == 2) {
                this.result = this.request.sendGetRequest();
            } else if (request.mode == 3) {
                this.result = this.request.get();
            } else if (request.mode == 4) {
                this.result = this.request.head();
            } else {
                this.result = this.request.post();
            }
            this.succeeded = true;
        } catch (Exception e) {
            // An exception leaves result at its earlier value, initially the empty string, and
            // marks the task as failed.
            this.succeeded = false;
        }

        return this.result;
    }

    public void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
    }

    /**
     * Runs on the main thread after doInBackground; the dialog is dismissed first, so it is gone
     * even if a callback throws.
     */
    public void onPostExecute(String resultValue) {
        if (this.showProgress) {
            dismissProgress();
        }
        if (useDirectCallback) {
            if (this.resultListener != null) {
                this.resultListener.onMessage(resultValue);
            }
        } else if (this.callbackTarget != null) {
            if (!this.succeeded || this.request.isError()) {
                ((Callback) this.callbackTarget).onConfirm();
            } else {
                ((Callback) this.callbackTarget).onCancel();
            }
        }
        super.onPostExecute(resultValue);
    }

    /**
     * Null values, files and bitmaps are dropped here rather than passed to the client, so
     * optional fields need no checks at the call site.
     */
    public void addParam(String key, String value) {
        if (value != null) {
            this.request.addParam(key, value);
        }
    }

    public void addFile(String key, File file) {
        if (file != null) {
            this.request.addFile(key, file);
        }
    }

    public void saveBitmap(String key, Bitmap bitmap) {
        if (bitmap != null) {
            this.request.saveBitmap(key, bitmap);
        }
    }

    public String getResult() {
        return this.result;
    }

    /**
     * Returns false and shows a short toast when there is no active network, or when it is neither
     * connected nor connecting.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = ((ConnectivityManager) this.context.getSystemService(XorDecoder.xorDecode(""))).getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            Toast.makeText(this.context, ResSmartlogSvr.decode(""), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public boolean isWifiConnected() {
        return ((ConnectivityManager) this.context.getSystemService(XorDecoder.xorDecode(""))).getNetworkInfo(1).isConnected();
    }

    public boolean isMobileConnected() {
        NetworkInfo networkInfo = ((ConnectivityManager) this.context.getSystemService(ResSmartlogSvr.decode(""))).getNetworkInfo(0);
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Any failure to build or show the dialog is swallowed, so the request still runs without it.
     */
    private void showProgressDialog() {
        try {
            this.progressDialog = new ProgressDialog(this.context);
            this.progressDialog.setMessage(this.context.getResources().getString(R.string.serverapi_send_request_message));
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Back cancels the dialog but touches outside it do not; cancelling the dialog does
            // not cancel the task.
            this.progressDialog.setCancelable(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * The reference is cleared after dismissing, so a repeated call does nothing.
     */
    private void dismissProgress() {
        if (this.progressDialog != null) {
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
            }
            this.progressDialog = null;
        }
    }

    public void setResultListener(StringCallback tempListener) {
        this.resultListener = tempListener;
    }
}
