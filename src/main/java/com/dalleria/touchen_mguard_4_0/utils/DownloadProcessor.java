/*
 * Downloads a list of URLs to local files on a background thread, reporting progress and results
 * through a DownloadHandler. startDownload checks the input, builds one Download per destination
 * that should be fetched, and starts the thread. run then calls download for each item in order
 * until abort sets the shared mStopped flag. download resumes a partial file with an HTTP Range
 * request and writes through a RandomAccessFile; for overwrite it keeps a temp backup that
 * abortCleanup restores if the item fails or is stopped. Once mStopped is set, every handler call
 * is skipped except the final sendAborted.
 */
package com.dalleria.touchen_mguard_4_0.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class DownloadProcessor extends Thread {

	private static final String TAG = DownloadProcessor.class.getSimpleName();

    // https 에서 사용될 그 외 변수들.
    static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    private static AllowAllX509TrustManager mAllowAllX509TrustManager;

    /**
     * Accepts a TLS session only when the hostname is non-null and equal to the host of the URL
     * given at construction; any other name is logged and rejected.
     */
    public static class InnerHostnameVerifier implements HostnameVerifier {
        private URL url;
        public InnerHostnameVerifier(URL url) {
            this.url = url;
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            boolean ret = false;
            if (hostname != null && hostname.equals(this.url.getHost()))
                ret = true;
            else
                Log.d(TAG, "InnerHostnameVerifier miss matching : " + hostname + ", " + this.url.getHost());
            return ret;
        }
    }

    /**
     * Items are processed in array order by run; the array is set once in the constructor.
     */
    private Download mDownloads[];
	private DownloadHandler mHandler;

    public static final int DOWNLOAD_SKIP = 0;
    public static final int DOWNLOAD_OVERWRITE = 1;
    public static final int DOWNLOAD_APPEND = 2;

	/**
	 * Set by abort from another thread; volatile so the download thread sees the change between
	 * reads.
	 */
	protected volatile boolean mStopped = false;

    /**
     * Stores the items and handler without starting the thread; the shared static trust manager is
     * recreated on each construction, and a failure to create it only prints the stack trace.
     */
    public DownloadProcessor(Download[] dls, DownloadHandler handler) {
        mDownloads = dls;
        mHandler = handler;

        try {
            mAllowAllX509TrustManager = new AllowAllX509TrustManager(null);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

    }

    public static DownloadProcessor startDownloadPrestUrl(Context context, DownloadHandler cbHandler, int downloadType, String folderPath, String[] fileNames, String downForderPath, String[] downFileNames) {
        return null;
    }

    /**
     * Returns the started processor, or null when the arrays are null, empty or of different
     * lengths, when every destination is skipped, or when a URL fails to parse
     * (MalformedURLException is an IOException, so one bad URL drops the whole batch).
     */
    public static DownloadProcessor startDownload(Context context, DownloadHandler cbHandler, int downloadType, String[] sourceUrls, String[] destFiles) {

        DownloadProcessor downloadProcessor = null;

        if (sourceUrls == null || sourceUrls.length == 0) {
            Log.d(TAG, "downloadFile (sourceUrls is null)");
        } else if (destFiles == null || destFiles.length < 1) {
            Log.d(TAG, "downloadFile (destFiles is null)");
        } else if (sourceUrls.length != destFiles.length) {
            Log.d(TAG, "downloadFile (item count mismatch)");
        } else {
            try
            {
                ArrayList<Download> downItemList = new ArrayList();

                for (int i=0;i<destFiles.length;i++) {
                    Log.d(TAG, "destFiles : " + destFiles[i]);
                    File dest = new File(destFiles[i]);
                    // An existing file is skipped unless the type is OVERWRITE or APPEND, so
                    // DOWNLOAD_SKIP and any unknown type both skip it; e.g. destFiles {a, b} with
                    // a present under DOWNLOAD_SKIP yields one item, b.
                    if ( dest.exists() == true
                            && downloadType != DOWNLOAD_OVERWRITE && downloadType != DOWNLOAD_APPEND)
                    {
                        Log.d(TAG, "downloadfile : file("+destFiles[i] + ") is already exists. DOWNLOAD_SKIP");
                        continue;
                    }

                    Download downItem = new Download(new URL(sourceUrls[i]), dest, downloadType);
                    downItemList.add(downItem);
                }

                int downloadItemCount = downItemList.size();

                // With nothing left to fetch, no thread starts and null is returned, so the
                // handler never gets a finished or aborted message.
                if ( downloadItemCount > 0) {
                    Download[] downloadItems = downItemList.toArray(new Download[0]);
                    downloadProcessor = new DownloadProcessor(downloadItems, cbHandler);
                    downloadProcessor.start();
                }

            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }


        return downloadProcessor;
    }

	@Override
	public void run() {
        // Items run one after another on this thread; abort is checked before each item, so a
        // stopped batch leaves later items untouched.
        for (Download d : mDownloads) {
            if (mStopped) break;
            this.download(d);

            // After a successful overwrite the backup is still on disk and is removed here; after
            // a failed one, restore has already deleted it.
            if ( DOWNLOAD_OVERWRITE == d.downloadType && d.backup != null && d.backup.exists()) {
                d.backup.delete();
            }
        }
        // Finished is sent even if some items reported errors; only abort turns it into aborted.
        if (!mStopped && mHandler != null) mHandler.sendFinished();
        else if (mHandler != null) mHandler.sendAborted();
	}

	public int getDownloadCount() { return (mDownloads != null) ? mDownloads.length : 0; }

	/**
	 * Only sets the flag; the thread stops at its next check, in the read loop or between items,
	 * and if the output file was already open the item is cleaned up in download's finally block.
	 */
	public void abort() { mStopped = true; }

	/**
	 * Fetches one item and reports through the handler; errors are caught and reported, never
	 * thrown to run, so the next item still starts.
	 */
	public void download(Download d) {
		InputStream in = null;
		RandomAccessFile out = null;
		HttpURLConnection conn = null;
		try {
			Log.d(TAG, "downloadImage: " + d.url.toString());
            URL url = d.url;
            if (url.getProtocol().toLowerCase(Locale.getDefault()).equals("https")) {
                conn = (HttpsURLConnection) url.openConnection();
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }

			if (conn == null) return;

            // Overwrite copies the old file aside, then deletes it so the length below is 0 and no
            // Range header is sent; if a file exists but could not be backed up, the item fails
            // before anything is deleted.
            if ( DOWNLOAD_OVERWRITE == d.downloadType ) {
                d.backup();
                if (d.getDestination().exists() && d.backup == null)
                    throw new IOException("backup failed: " + d.getDestination().getName());
                d.getDestination().delete();
            }

			// The existing length is the resume point, e.g. 500 bytes on disk sends "Range:
			// bytes=500-".
			long offset = d.getDestination().length();

			if (offset > 0)
				conn.setRequestProperty("Range", "bytes=" + offset + '-');

			conn.setConnectTimeout(10 * 1000);
			conn.setReadTimeout(10 * 1000);
			conn.setUseCaches(false);

			int resultcode = conn.getResponseCode();
			if (resultcode != HttpURLConnection.HTTP_OK && resultcode != HttpURLConnection.HTTP_PARTIAL) {
				if (!mStopped) {
                    // 416 Range Not Satisfiable: the local file may already be complete
                    if (resultcode == 416) {
                        // A second request without the Range header reads the full content length;
                        // if it equals the local size the file is taken as complete and reported
                        // as downloaded, otherwise as an error.
                        HttpURLConnection conn2;
                        if (url.getProtocol().toLowerCase(Locale.getDefault()).equals("https")) {
                            conn2 = (HttpsURLConnection) url.openConnection();
                        } else {
                            conn2 = (HttpURLConnection) url.openConnection();
                        }

                        conn2.setReadTimeout(10 * 1000);
                        // getContentLength returns -1 when the server gives no length, which never
                        // equals the non-negative offset, so that case is reported as an error.
                        int length = conn2.getContentLength();
                        conn2.disconnect();
                        if (offset == length) {

                            if (!mStopped && mHandler != null) mHandler.sendDownloaded(d);

                        } else {
                            String message = "conn.getResponseCode() : " + resultcode;
                            if (!mStopped && mHandler != null) mHandler.sendError(message);
                            Log.d(TAG, message);
                        }
                    } else {
                        String message = "conn.getResponseCode() : " + resultcode;
                        if (!mStopped && mHandler != null) mHandler.sendError(message);
                        Log.d(TAG, message);
                    }
				}
				conn.disconnect();
				return;
			}

			// A 200 means the server ignored the Range and is sending the whole file, so writing
			// restarts at 0; a 206 keeps the offset.
			if (resultcode == HttpURLConnection.HTTP_OK) offset = 0;
			long length = conn.getContentLength();
			// The reported length covers only the remaining bytes, so the total is offset plus it,
			// e.g. 500 + 300 = 800; an unknown length of -1 means sendSetLength is not called.
			if (length >= 0) length += offset;
			if (length >= 0 && !mStopped && mHandler != null) mHandler.sendSetLength(length);

			in = conn.getInputStream();
			out = new RandomAccessFile(d.getDestination().getAbsolutePath(), "rw");
			// Truncates the file to the resume point, which drops the old content when a 200 reset
			// the offset to 0.
			out.setLength(offset);

			if (offset > 0) {
				if (!mStopped && mHandler != null) mHandler.sendOnRecv(offset);
				out.seek(offset);
			}

			byte b[] = new byte[2048];
			long recvd = offset;
			int n = 0;
			// abort is checked before each read of up to 2048 bytes; progress is the running total
			// including the resumed offset.
			while (!mStopped && (n = in.read(b)) >= 0) {
				recvd += n;
				if (!mStopped && mHandler != null) mHandler.sendOnRecv(recvd);
				out.write(b, 0, n);
			}
			// Also reached when abort ended the loop, but the guard then suppresses the downloaded
			// message.
			if (!mStopped && mHandler != null) mHandler.sendDownloaded(d);
			conn.disconnect();
		}
		catch (Exception err) {
			// Errors that occur after abort are neither reported nor cleaned up here; the finally
			// block handles that case.
			if (!mStopped) {
                d.abortCleanup();
                if (mHandler != null) mHandler.sendError(err.getLocalizedMessage());
				Log.d(TAG, "Unexpected error : " + err);
                err.printStackTrace();
            }
		}
		finally {
			if (in != null) {
				try { in.close(); } catch (IOException ioe) {}
			}
			// A failed close reports the error and returns before the abort cleanup below.
			if (out != null) {
				try { out.close(); }
				catch (IOException ioe) {
					if (!mStopped && mHandler != null) {
                        mHandler.sendError("Error writing output: " + ioe.getLocalizedMessage());
                    }
					return;
				}

                // After abort, the partly written file is cleaned up by its type just as on an
                // error.
                if ( mStopped ) {
                    d.abortCleanup();
                }
			}
		}
	}

    private static void trustAllHosts() {
        try
        {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

	/**
	 * One item: its URL, target path, download type and, for overwrite, the temp backup.
	 */
	public static class Download {
        public boolean directory;
        public int downloadType;

		public long length;
		public String name;
		public URL url;
        public File dst;

        public File backup;

        public Download(URL url, File dst, int downloadType) {
            Log.d(TAG, "Download URL : " + url.toString());
            Log.d(TAG, "Download FILE : " + dst.getAbsolutePath());
            this.url = url;
            this.dst = dst;
            this.downloadType = downloadType;

            // Rebuilds the parent folder from the absolute path: "/a/b/c.txt" splits to {"", "a",
            // "b", "c.txt"}, the last part is dropped and the rest joins to "/a/b"; mkdir creates
            // only that last folder, not missing ancestors.
            String folderPath = "";
            String[] folderPaths  = dst.getAbsolutePath().split(File.separator);
            int lengthSize = folderPaths.length;

            if (folderPaths.length > 0) {
                lengthSize -= 1;
            }

            for (int i = 0; i < lengthSize; i++) {
                if (i == 0) {
                    folderPath = folderPaths[i];
                } else {
                    folderPath = folderPath + File.separator + folderPaths[i];
                }
            }
            File f = new File(folderPath);
            if ( f.exists() == false ) {
                f.mkdir();
            }

            // When dst is an existing directory, the file name comes from the last segment of the
            // URL path, e.g. /files/x.zip gives x.zip; an empty last segment leaves name null.
            directory = dst.isDirectory();

            if (directory) {
                String paths[] = url.getPath().split(File.separator);
                int i = paths.length;
                if (i > 0)
                    i--;
                if (paths.length > 0 && paths[i].length() > 0)
                    name = paths[i];
            }

        }

        public File getDestination() {
            if (directory) {
                return new File(dst.getAbsolutePath() + File.separator + name);
            }
            return dst;
        }

        /**
         * Overwrite restores the backup, append keeps the partial data for a later resume, and
         * every other type deletes the file.
         */
        public void abortCleanup() {
            if ( DOWNLOAD_OVERWRITE == downloadType) {
                restore();
            } else if (DOWNLOAD_APPEND != downloadType) {
                getDestination().delete();
            }
        }

        /**
         * Copies the current destination to a temp file. If the destination is missing or the copy
         * fails, backup is left null, and restore() does nothing without a backup.
         */
        public void backup() {
            try {
                if ( getDestination() == null ) return;
                if ( getDestination().exists() == false ) return;
                Log.d(TAG, "backup - file name : " + getDestination().getName() + ", file size : " + getDestination().length());

                // The temp file goes in the default temp directory and is also marked for deletion
                // when the JVM exits; a size mismatch after copying counts as a failure.
                backup = File.createTempFile(getDestination().getName(), ".backup" );
                Util.copy(getDestination(), backup);
                if (backup.length() != getDestination().length())
                    throw new IOException("backup copy incomplete: " + backup.getName());
                backup.deleteOnExit();

            } catch (Exception e) {
                e.printStackTrace();
                if (backup != null) backup.delete();
                backup = null;
            }
        }

        /**
         * Copies the backup over the destination and then deletes it; if copying throws, the
         * backup is kept and the error is only printed.
         */
        public void restore() {
            try {
                if ( backup == null ) return;
                if ( backup.exists() == false ) return;
                Log.d(TAG, "restore - file name : " + backup.getName() + ", file size : " + backup.length());

                getDestination().createNewFile();
                Util.copy(backup, getDestination());
                backup.delete();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

	/**
	 * Turns each event into a Message on the handler's looper, with long values boxed as Long in
	 * obj, errors as String and finished items as Download; a subclass may override the send
	 * methods to act directly on the calling thread instead.
	 */
	public static class DownloadHandler extends Handler {

		public static final int MSG_ON_RECV = 1;
		public static final int MSG_SET_LENGTH = 0;
		public static final int MSG_FINISHED = 2;
		public static final int MSG_ERROR = 3;
        public static final int MSG_ABORTED = 4;
        public static final int MSG_DOWNLOADED = 5;

        public DownloadHandler() { super(); }
		public DownloadHandler(Looper looper) { super(looper); }

        public void sendSetLength(long length) { sendMessage(obtainMessage(MSG_SET_LENGTH, length)); }
        public void sendOnRecv(long recvd) { sendMessage(obtainMessage(MSG_ON_RECV, recvd)); }
        public void sendFinished() { sendMessage(obtainMessage(MSG_FINISHED)); }
        public void sendError(String errmsg) { sendMessage(obtainMessage(MSG_ERROR, errmsg)); }
        public void sendAborted() { sendMessage(obtainMessage(MSG_ABORTED)); }
        public void sendDownloaded(Download download) { sendMessage(obtainMessage(MSG_DOWNLOADED, download)); }

	}
}
