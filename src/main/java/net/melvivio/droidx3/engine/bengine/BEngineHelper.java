/*
 * Adapts a native scanning engine to the IEngineHelper interface. initialize loads the native
 * library, checks the pattern directory, picks server settings and a CPU variant, then posts a
 * message carrying the observer to a main-looper handler; loadEngineVersion, reached through
 * finishInitialization, finishes start-up. Single-item checks (scanOnePackage, scanOneFile,
 * checkRooting) call BEngineJNI directly and parse its delimited result strings. Bulk scans and
 * updates start a ScanTask and return at once. The static fields busy, scanIdle, scanState,
 * runningTask, observers and engineReady are shared by every instance, and the public static
 * setters let code outside the class change them.
 */
package net.melvivio.droidx3.engine.bengine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import net.melvivio.d3o.scan.ScanHandler;
import net.melvivio.d3o.scan.ScanTask;
import net.melvivio.d3o.scan.UrlFetchTask;
import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.engine.EngineResultObserver;
import net.melvivio.droidx3.engine.IEngineHelper;
import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

@SuppressLint("SdCardPath")
public class BEngineHelper implements IEngineHelper {
	/**
	 * Public static switch read only in initialize: when true, the start-up message is sent with
	 * what 0 instead of MESSAGE_INIT_COMPLETE.
	 */
	public static boolean bRunningAsynctask = false;
	private static final int VARIANT_5_A = 5;
	private static final int SCAN_TYPE_DIRECTORY = 4;
	private static final int SCAN_TYPE_INSTALLED = 8;
	private static final int VARIANT_3_A = 3;
	private static final int VARIANT_2_B = 2;
	private static final int SCAN_TYPE_UPDATE = 10;
	private static final int SCAN_TYPE_ALL_FILES = 7;
	private static final int VARIANT_4_A = 4;
	private static final int VARIANT_5_B = 5;
	private static final int MESSAGE_INIT_COMPLETE = 50;
	private static final int VARIANT_2_A = 2;
	private static final int VARIANT_6_A = 6;
	private static final int VARIANT_0 = 0;
	private static final int VARIANT_1_A = 1;
	private static final int VARIANT_1_B = 1;
	/**
	 * Port kept unless the platform is Froyo or older, or the service callback in initialize
	 * supplies a port that parses.
	 */
	private static final int DEFAULT_PORT = 443;

	private Context context = null;
	
	private String serverUrl = RootingResult.decrypt("");
	private int serverPort = DEFAULT_PORT;
	/**
	 * After the package name is set, the service callback may replace it, and a CPU-specific
	 * suffix may be appended to it.
	 */
	private String serverPath = RootingResult.decrypt(""); //replaced by package name later
	/**
	 * initialize sets this to GlobalValues.getUpdateMaxTime() divided by 1000 with integer
	 * division, so 8500 gives 8.
	 */
	private int updateIntervalSeconds = 8;
	private int updateMode = 0; // 1 : use the embedded pattern
	
	/**
	 * Passed to every GetVersion and UpdateEngine call; initialize changes it only for the two
	 * update modes it checks.
	 */
	private String engineFlavor = RootingResult.decrypt("");
	private int fastscanMode = 0;
	/**
	 * Chosen from Build.CPU_ABI in initialize. An ABI that matches no branch keeps VARIANT_1_B,
	 * which is not a case in the asset switches, so those use their default branch.
	 */
	private int cpuVariant = VARIANT_1_B;
	private String engineVersion = null;
	/**
	 * Written only through setBusy; scanOnePackage, checkRooting and getCurrentLocalEngineVersion
	 * poll it before calling the native engine.
	 */
	private static boolean busy = false;
	// variables for asynchronous scan operation
	private static boolean scanIdle = true;	
	
	/**
	 * Set true only in loadEngineVersion, when initStatus is not positive; copy failures set it
	 * false.
	 */
	private static boolean engineReady = false;
	/**
	 * Static start-up status: 0 means success, and loadEngineVersion treats any positive value as
	 * an error.
	 */
	private static int initStatus = 0;
	/**
	 * Static observer list shared by every instance; registerObserver and loadEngineVersion keep
	 * at most one entry per package name, and checkRooting notifies all of them.
	 */
	private static ArrayList<EngineResultObserver> observers = new ArrayList<EngineResultObserver>();
	
	/**
	 * actionStop refuses to cancel while this equals 1; loadEngineVersion resets it to VARIANT_0.
	 */
	private static int scanState = 0;
	// the scan task started last, which actionStop cancels
	private static ScanTask runningTask = null;

	/**
	 * Flags passed to every BEngineJNI.ScanPackage call.
	 */
	private int scanFlags = VARIANT_2_B;
	/**
	 * Bound to the main looper, so the start-up message posted by initialize is handled on the
	 * main thread.
	 */
	public Handler handler = new ScanHandler(this, Looper.getMainLooper());
	
	/**
	 * Score total computed by sumPatternScores during the most recent runEngineUpdate.
	 */
	private static int lastUpdateResult = 0;

	/**
	 * getCurrentServerEngineVersion sets this to true and polls it until it is cleared through
	 * setServerVersionWaiting or its poll limit is reached.
	 */
	private static boolean serverVersionWaiting = false;
	private static String serverVersionResult = null;
	
	private static final String EMBEDDED_PATTERN_PATH = RootingResult.decrypt("");
	private static final String PATTERN_DIR_PATH = RootingResult.decrypt("");
	
	/**
	 * Returns "" only when the asset cannot be opened. Otherwise it always returns 11 characters:
	 * if the asset is shorter, or read returns fewer characters, the unread slots stay as zero
	 * characters.
	 */
	private String readEmbeddedVersion(final Context c) {
		AssetManager assetMgr = c.getAssets();
		InputStream is = null;
		try {
			is = assetMgr.open(RootingResult.decrypt(""));
		} catch (IOException e) {
			e.printStackTrace();
			return ""; // no embedded version file
		}
		char[] buf = new char[11];
		InputStreamReader reader = new InputStreamReader(is);
		String res = "";
		try {
			reader.read(buf, 0, 11);
			res = String.valueOf(buf);
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return res;
	}
	
	@Override
	public void initialize(final Context c, final EngineResultObserver observer) {
		context = c;	
		if (!BEngineJNI.LoadLibrary(context)) {
			observer.onInitializeComplete(Constants.DX_INITIALIZE_ERROR_JNI_SIGN_VERIFY_FAIL);
			return;
		}
		if(!this.verifyPatternDir()){
			initStatus = Constants.DX_INITIALIZE_ERROR_VERIFY_PATTERNFILES;
			observer.onInitializeComplete(initStatus);
			return;
		}
		// Froyo and older get a different URL and port 80; newer platforms use DEFAULT_PORT.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
			serverUrl = RootingResult.decrypt("");
			serverPort = 80;
		} else {
			serverUrl = RootingResult.decrypt("");
			serverPort = DEFAULT_PORT;
		}
		// Resetting serverPath on every call keeps the CPU suffix below from being appended twice
		// if initialize runs again.
		serverPath = observer.getPackagename();
		updateIntervalSeconds = GlobalValues.getUpdateMaxTime() / 1000;
		updateMode = GlobalValues.getUpdateMode();

		if (updateMode == Constants.DX_UPDATE_MODE_ALL) {
			engineFlavor = RootingResult.decrypt("");
		} else if (updateMode == Constants.DX_UPDATE_MODE_PATTERN) {
			engineFlavor = RootingResult.decrypt("");
		}
		
		// Overrides apply only when the callback returns exactly three entries, and each entry
		// applies only if it is non-empty. A port that does not parse is logged, and the port
		// chosen above stays.
		if (ServiceCallbackController.getServiceCallback() != null) {
			String[] serverInfo = null;
			serverInfo = ServiceCallbackController.getServiceCallback().onBEngineHelperInitializeSetUrl();
			if (serverInfo != null && serverInfo.length == 3) {
				if (serverInfo[0] != null && serverInfo[0].length() > 0) {
					serverUrl = serverInfo[VARIANT_0];
				}
				if (serverInfo[VARIANT_1_A] != null && serverInfo[VARIANT_1_A].length() > 0) {
					serverPath = serverInfo[VARIANT_1_A];
				}
				try{
					if (serverInfo[VARIANT_2_A] != null && serverInfo[VARIANT_2_A].length() > 0) {
						serverPort = Integer.parseInt(serverInfo[VARIANT_2_A]);
					}
				}catch(NumberFormatException e){
					DXLog.LOGE(RootingResult.decrypt(""), RootingResult.decrypt("") + e.getMessage());
				}
			}			
		}
		
		//determine cpu
		String cpu = Build.CPU_ABI.trim();
		DXLog.LOGD(RootingResult.decrypt(""), RootingResult.decrypt("") + cpu);
		// The first branch keeps VARIANT_1_B and adds no suffix; every other matched branch sets
		// its variant and appends that variant's suffix to serverPath.
		if (RootingResult.decrypt("").equals(cpu)
				|| RootingResult.decrypt("").equals(cpu)) {
			cpuVariant = VARIANT_1_B;
		} else if (RootingResult.decrypt("").equals(cpu)) {
			cpuVariant = VARIANT_2_B;
			serverPath += RootingResult.decrypt("");
		} else if (RootingResult.decrypt("").equals(cpu)) {
			cpuVariant = VARIANT_3_A;
			serverPath += RootingResult.decrypt("");
		} else if (RootingResult.decrypt("").equals(cpu)) {
			cpuVariant = VARIANT_4_A;
			serverPath += RootingResult.decrypt("");
		} else if (RootingResult.decrypt("").equals(cpu)) {
			cpuVariant = VARIANT_5_B;
			serverPath += RootingResult.decrypt("");
		} else if (RootingResult.decrypt("").equals(cpu)) {
			cpuVariant = VARIANT_6_A;
			serverPath += RootingResult.decrypt("");
		}
		
		// set up the engine operations into another thread
		Message msg = handler.obtainMessage();		
		// The message's what value decides how the handler treats it; the observer rides along in
		// msg.obj.
		if(bRunningAsynctask){
			msg.what = 0;
		}else{
			msg.what = MESSAGE_INIT_COMPLETE;
		}
		msg.obj = observer;
		handler.sendMessage(msg);
	}
	
	/**
	 * Lists an asset folder, skips five names, and copies every other file into the app files
	 * directory. Four names are read from the folder of the current cpuVariant. A listing failure
	 * sets the error status and returns. A failure on one file sets the same status but the loop
	 * goes on, so later files are still copied.
	 */
	private void copyAssetPatterns(final Context c) {
		AssetManager asset = c.getAssets();
		String[] fileArr;
		try {			
			fileArr = asset.list(RootingResult.decrypt(""));
		} catch (Exception e) {
			engineReady = false;
			DXLog.LOGE(RootingResult.decrypt(""), e.getMessage());
			initStatus = Constants.DX_INITIALIZE_ERROR_COPY_PATTERNFILES;
			return;
		}
		for (int i = 0; i < fileArr.length; i++) {
			DXLog.LOGD(RootingResult.decrypt(""), RootingResult.decrypt("") + fileArr[i]);
			try {
				if (fileArr[i].equals(RootingResult.decrypt(""))
						|| fileArr[i].equals(RootingResult.decrypt(""))
						||fileArr[i].equals(RootingResult.decrypt(""))
						||fileArr[i].equals(RootingResult.decrypt(""))
						||fileArr[i].equals(RootingResult.decrypt(""))) {
					continue;
				}
				InputStream in;
				// These four names are read from the asset folder of the current cpuVariant; all
				// others come from one common folder.
				if (fileArr[i].equals(RootingResult.decrypt("")) 
						|| fileArr[i].equals(RootingResult.decrypt(""))
						||fileArr[i].equals(RootingResult.decrypt(""))
						||fileArr[i].equals(RootingResult.decrypt(""))) {
					// these files come from the folder of the cpu variant
					switch (cpuVariant) { 
					case VARIANT_2_B:
						in = asset.open(RootingResult.decrypt("") + fileArr[i]);
						break;
					case VARIANT_3_A:
						in = asset.open(RootingResult.decrypt("") + fileArr[i]);
						break;
					case VARIANT_4_A:
						in = asset.open(RootingResult.decrypt("") + fileArr[i]);
						break;
					case VARIANT_5_B:
						in = asset.open(RootingResult.decrypt("") + fileArr[i]);
						break;
					case VARIANT_6_A:
						in = asset.open(RootingResult.decrypt("") + fileArr[i]);
						break;
					default:
						in = asset.open(RootingResult.decrypt("") + fileArr[i]);
						break;
					}						
				} else {
					in = asset.open(RootingResult.decrypt("") + fileArr[i]);
				}
				// The nested finally blocks close the output before the input and close both even
				// when the copy throws. FileOutputStream truncates any existing file.
				try {
					OutputStream out = new FileOutputStream(c.getFilesDir() + RootingResult.decrypt("") + fileArr[i]);
					try {
						copyStream(in, out);
						out.flush();
					} finally {
						out.close();
					}
				} finally {
					in.close();
				}
			} catch (Exception e) {
				DXLog.LOGE(RootingResult.decrypt(""), e.getMessage());
				engineReady = false;
				initStatus = Constants.DX_INITIALIZE_ERROR_COPY_PATTERNFILES;
			}
		}
	}
	
	/**
	 * Reads the engine and embedded versions and re-copies the asset patterns when the engine
	 * version is too old. It then registers the observer, resets scanState, sets engineReady from
	 * initStatus and reports initStatus to the observer.
	 */
	private void loadEngineVersion(final EngineResultObserver observer) {
		String localVersion = BEngineJNI.GetVersion(engineFlavor, VARIANT_0);
		String embeddedVersion = readEmbeddedVersion(context);
		// An empty embedded version means the asset could not be opened, so the stored value is
		// left alone.
		if(embeddedVersion.length() != 0){
			GlobalValues.setEmbeddedPatternVersion(embeddedVersion);
		}
		DXLog.LOGD(RootingResult.decrypt(""), RootingResult.decrypt("") + localVersion);
		DXLog.LOGD(RootingResult.decrypt(""), RootingResult.decrypt("") + embeddedVersion);
		
		//an engine older than 20170112 gets the asset patterns copied again,
		//then the version is read again.
		int localVersionNumber = 0;
		try
		{
			// A version shorter than eight characters, a null version, or one whose first eight
			// characters are not all digits throws here and becomes 0, which forces the asset copy
			// below.
			String localVersionStr = localVersion.substring(0, 8); 
			localVersionNumber = Integer.parseInt(localVersionStr);
		}catch(Exception e){
			localVersionNumber = 0;
		}
		if(localVersionNumber < 20170112){
			DXLog.LOGD(RootingResult.decrypt(""), localVersionNumber + RootingResult.decrypt(""));
			// Clears initStatus before copying, so the status then reflects only failures from
			// this copy.
			initStatus = VARIANT_0;
			copyAssetPatterns(context);
			localVersion = BEngineJNI.GetVersion(engineFlavor, VARIANT_0);
		}
		engineVersion = localVersion;		
		// Breaking right after remove stops the for-each before its iterator runs again, which
		// would otherwise throw ConcurrentModificationException.
		for(EngineResultObserver iter : observers){
			if(observer.getPackagename().equals(iter.getPackagename())){
				observers.remove(iter);
				break;
			}
		}
		observers.add(observer);
		scanState = VARIANT_0;
		if(initStatus > 0){ //any error leaves the engine not ready
			engineReady = false;
		}else{
			engineReady = true;
		}		
		DXLog.LOGD(RootingResult.decrypt(""), RootingResult.decrypt(""));
		observer.onInitializeComplete(initStatus);		
	}
	
	/**
	 * A missing directory counts as valid. An existing one must be readable, writable and a
	 * directory, and each entry inside it must be readable and writable, or the check fails.
	 */
	public boolean verifyPatternDir(){
		File dir = new File(context.getFilesDir() + RootingResult.decrypt(""));
		if(dir.exists()){
			if(dir.canRead() && dir.canWrite()){
				if(dir.isDirectory()){
					File[] files = dir.listFiles();
					for(File iter : files){
						// The empty branch accepts the entry; only the else branch acts.
						if(iter.canRead() && iter.canWrite()){
						}
						else{
							return false;
						}
					}
				}
				else{
					return false;
				}
			}else{
				return false;
			}
		}
		return true;
	}

	@Override
	public void registerObserver(final EngineResultObserver observer){
		for(EngineResultObserver iter : observers){
			if(observer.getPackagename().equals(iter.getPackagename())){
				observers.remove(iter);
				break;
			}
		}
		observers.add(observer);		
	}

	public static int getLastUpdateResult() {
		return lastUpdateResult;
	}

	public static boolean isScanIdle() {
		return scanIdle;
	}

	/**
	 * Like the other static setters here, returns the value just stored.
	 */
	public static boolean setServerVersionWaiting(boolean serverVersionWaiting) {
		BEngineHelper.serverVersionWaiting = serverVersionWaiting;
		return BEngineHelper.serverVersionWaiting;
	}

	public static boolean setScanIdle(boolean scanIdle) {
		BEngineHelper.scanIdle = scanIdle;
		return BEngineHelper.scanIdle;
	}

	public static int getScanState() {
		return scanState;
	}

	public static int setScanState(int scanState) {
		BEngineHelper.scanState = scanState;
		return BEngineHelper.scanState;
	}

	/**
	 * Static bridges that let code outside the class reach private members of a given instance.
	 */
	public static int getUpdateIntervalSeconds(BEngineHelper helper) {
		return helper.updateIntervalSeconds;
	}

	public static int performEngineUpdate(BEngineHelper helper, Context context) {
		return helper.runEngineUpdate(context);
	}

	public static String setServerVersionResult(String serverVersionResult) {
		BEngineHelper.serverVersionResult = serverVersionResult;
		return BEngineHelper.serverVersionResult;
	}

	public static ArrayList<EngineResultObserver> getObservers() {
		return observers;
	}

	public static void finishInitialization(BEngineHelper helper, EngineResultObserver observer) {
		helper.loadEngineVersion(observer);
	}

	public static boolean isEngineReady() {
		return engineReady;
	}

	public static boolean setBusy(boolean busy) {
		BEngineHelper.busy = busy;
		return BEngineHelper.busy;
	}

	@Override
	public void removeObserver(final EngineResultObserver observer){
		observers.remove(observer);
	}

	@Override
	public ScanResult scanOnePackage(final String packagename, final boolean installTime) {
		ScanResult ret = new ScanResult();
		ret.setPackageName(packagename);
		ret.setType(ScanResult.TYPE_APP);
		PackageManager pm = context.getPackageManager();
		PackageInfo pi = null;
		try {
			pi = pm.getPackageInfo(packagename, VARIANT_0);
		} catch (PackageManager.NameNotFoundException e) {
			DXLog.LOGD(RootingResult.decrypt(""), RootingResult.decrypt(""));
			return null;
		}

		String apkpath = pi.applicationInfo.sourceDir;
		// The path-prefix exclusion applies only to scans not made at install time.
		if(!installTime){
			if(apkpath != null && apkpath.startsWith(RootingResult.decrypt(""))){
				return null;
			}
		}
		ret.setTargetPath(apkpath);

		// wait while the engine is busy, at most 600 times 50 ms
		int waitCounts = 0;
		// The wait totals up to 30 seconds and logs about once a second, every 20 polls. The loop
		// only reads busy and never sets it.
		boolean capExhausted;
		for(;;) {
			if(waitCounts >= 600) {
				capExhausted = true;
				break;
			}
			if(!busy) {
				capExhausted = false;
				break;
			}
			try {
				Thread.sleep(50);
			} catch (Exception e) {
				// keep waiting
			}
			if((waitCounts % 20) == VARIANT_0) {
				DXLog.LOGI(RootingResult.decrypt(""), RootingResult.decrypt("") + waitCounts);
			}
			waitCounts++;
		}
		if(capExhausted == true) {
			return null;
		}

		//call JNI
		String res = BEngineJNI.ScanPackage(apkpath, scanFlags);
		DXLog.LOGD(RootingResult.decrypt(""), packagename + RootingResult.decrypt("") + apkpath + RootingResult.decrypt("") + res);
		// An empty engine result falls through to the final null.
		if(res.length() > VARIANT_0) {
			// Two characters are dropped before the tags are split; only the first tag decides
			// between the verify-file error and the unknown error.
			if(res.startsWith(RootingResult.decrypt(""))) {
				DXLog.LOGE(RootingResult.decrypt(""), RootingResult.decrypt("") + res);
				String[] tags = res.substring(VARIANT_2_A).split(RootingResult.decrypt(""));
				if(RootingResult.decrypt("").equals(tags[VARIANT_0])){
					ret.setType(ScanResult.TYPE_ERROR_VERIFY_FILE);
				}else{
					ret.setType(ScanResult.TYPE_ERROR_UNKNOWN);
				}
				return ret;
			}
			else{
				// A normal result must split into exactly a description and a numeric code.
				String[] results = res.split(RootingResult.decrypt(""));
				if (results.length != 2) {
					DXLog.LOGD(RootingResult.decrypt(""), RootingResult.decrypt(""));
					return null;
				}
				// Any nonzero code below 10 is a virus, 0 is safe, and 10 or more is PUA: "3"
				// gives virus and "15" gives PUA. A non-numeric code throws NumberFormatException
				// to the caller.
				if (Integer.parseInt(results[(1)]) != (0) && Integer.parseInt(results[(1)]) < (10)) {
					ret.setResultCode(ScanResult.RESULT_CODE_VIRUS);
				} else if (Integer.parseInt(results[(1)]) == (0)) {
					ret.setResultCode(ScanResult.RESULT_CODE_SAFE);
				} else {
					ret.setResultCode(ScanResult.RESULT_CODE_PUA);
				}

				ret.setDescription(results[(0)]);
				ret.setDescription2(results[(1)]);
				// Safe results become null, so callers get objects only for threats and errors.
				if (ret.getResultCode() == ScanResult.RESULT_CODE_SAFE) {
					DXLog.LOGD(RootingResult.decrypt(""), RootingResult.decrypt(""));
					ret = null;
				}
				return ret;
			}
		}
		return null;
	}

	@Override
	public boolean scanRunningApp(final boolean non_threat_display) {		
		boolean isStarted = false;
		if (scanIdle) {
			scanIdle = false;
			ScanTask scantask = new ScanTask(this);
			// Recorded so that actionStop cancels this task.
			runningTask = scantask;
			scantask.execute(context, Integer.toString(VARIANT_2_B));
			isStarted = true;
		}
		return isStarted;
	}

	/**
	 * Returns RESULT_UPDATE_FAILED when offline or when the engine's reply is null, empty or
	 * starts with '*'. It returns RESULT_UPDATE_NOT_CHANGED when the reply equals the version read
	 * before the update, and RESULT_UPDATE_SUCCESS otherwise.
	 */
	private int runEngineUpdate(final Context c) {
		int ret = -1;
		//check network availability		
		if(isNetworkAvailable(c)){
			String verStr = "";
			String retStr = "";		
			// In pattern mode, the installed pattern file is first restored from the embedded
			// asset if their hashes differ.
			if(updateMode == Constants.DX_UPDATE_MODE_PATTERN)
			{
				copyEmbeddedPattern();
			}
			String updateServerHost = serverUrl;
			int updateServerPort = serverPort;
			String updateServerPath = serverPath;
			// Strips a leading prefix from the host before it is passed to the native update.
			if(updateServerHost.startsWith(RootingResult.decrypt(""))){
				updateServerHost = updateServerHost.replaceFirst(RootingResult.decrypt(""), "");
			}
			DXLog.LOGI(RootingResult.decrypt(""), RootingResult.decrypt("") + updateServerHost + RootingResult.decrypt("") + updateServerPort);
			DXLog.LOGI(RootingResult.decrypt(""), RootingResult.decrypt("") + updateServerPath + RootingResult.decrypt("") + updateIntervalSeconds);
			// The version is read before the update so the reply can be compared with it.
			verStr = BEngineJNI.GetVersion(engineFlavor, VARIANT_0);		
			retStr = BEngineJNI.UpdateEngine(this, updateServerPath, updateServerHost, updateServerPort, engineFlavor, updateIntervalSeconds);
			DXLog.LOGD(RootingResult.decrypt(""), RootingResult.decrypt("") + verStr + RootingResult.decrypt("") + retStr);
			
			//sum the scores listed in the pattern score file
			lastUpdateResult = sumPatternScores(c, retStr);
			// Uses the same failure test as sumPatternScores, so a failed update also records a
			// score total of 0.
			if(retStr == null || retStr.length() < VARIANT_1_A || retStr.charAt(VARIANT_0) == '*'){
				DXLog.LOGD(RootingResult.decrypt(""), retStr);
				ret = EngineResultObserver.RESULT_UPDATE_FAILED;
			}
			else
			{
				if(verStr.equals(retStr)){ //remote version identical with local version
					DXLog.LOGD(RootingResult.decrypt(""), verStr + RootingResult.decrypt("") + retStr + RootingResult.decrypt(""));
					ret = EngineResultObserver.RESULT_UPDATE_NOT_CHANGED;
				}
				else{
					DXLog.LOGD(RootingResult.decrypt(""), verStr + RootingResult.decrypt("") + retStr + RootingResult.decrypt(""));
					ret = EngineResultObserver.RESULT_UPDATE_SUCCESS;
				}
			}
			engineVersion = verStr;
		}
		else{
			DXLog.LOGD(RootingResult.decrypt(""), RootingResult.decrypt(""));
			ret = EngineResultObserver.RESULT_UPDATE_FAILED;
		}
		return ret;
	}
	
	/**
	 * Picks the pattern asset for cpuVariant, hashes it and the installed file, and rewrites the
	 * file only when the hashes differ. Any exception, including a missing installed file, is
	 * logged and sets engineReady to false.
	 */
	private void copyEmbeddedPattern() {
		if(context != null){
			AssetManager assetMgr = context.getAssets();
			try{
				//compare the packs
				//if not the same : copy embedded pack
				String assetPath = "";
				switch (cpuVariant) { 
				case VARIANT_2_B:
					assetPath = RootingResult.decrypt("");
					break;
				case VARIANT_3_A:
					assetPath = RootingResult.decrypt("");
					break;
				case VARIANT_4_A:
					assetPath = RootingResult.decrypt("");
					break;
				case VARIANT_5_B:
					assetPath = RootingResult.decrypt("");
					break;
				case VARIANT_6_A:
					assetPath = RootingResult.decrypt("");
					break;
				default:
					assetPath = RootingResult.decrypt("");
					break;
				}
				InputStream in = assetMgr.open(assetPath);
				File f = new File(context.getFilesDir() + RootingResult.decrypt(""));
				InputStream fis = new FileInputStream(f);
				String assetHash = hashStream(in);
				String fileHash = hashStream(fis);
				fis.close();
				in.close();
				// Hashing consumed both streams, so the asset is opened again for the copy.
				if(!assetHash.equals(fileHash)){
					in = assetMgr.open(assetPath);
					try {
						OutputStream out = new FileOutputStream(f);
						try {
							copyStream(in, out);
							out.flush();
						} finally {
							out.close();
						}
					} finally {
						in.close();
					}
					DXLog.LOGI(RootingResult.decrypt(""), RootingResult.decrypt(""));
				}
			}
			catch(Exception e){
				DXLog.LOGE(RootingResult.decrypt(""), RootingResult.decrypt(""));
				engineReady = false;
			}
		}
	}

	@Override
	public boolean checkRooting() {
		ArrayList<RootingResult> ret = new ArrayList<RootingResult>();
		
		// wait while the engine is busy, at most 600 times 50 ms
		int waitCounts = 0;
		boolean capExhausted;
		for(;;) {
			if(waitCounts >= 600) {
				capExhausted = true;
				break;
			}
			if(!busy) {
				capExhausted = false;
				break;
			}
			try {
				Thread.sleep(50);
			} catch (Exception e) {
				// keep waiting
			}
			if((waitCounts % 20) == VARIANT_0) {
				DXLog.LOGI(RootingResult.decrypt(""), RootingResult.decrypt("") + waitCounts);
			}
			waitCounts++;
		}
		if(capExhausted == true) {
			for(EngineResultObserver iter : observers){
				iter.onRootingCheckComplete(ret);
			}
			return false;
		}
		
		boolean rep = false;
		// A null or empty reply means no entries: the result is false and observers get an empty
		// list.
		String tmp = BEngineJNI.RootingCheck((0));
		ret = new ArrayList<RootingResult>();
		if(tmp == null || tmp.length() <= VARIANT_0){
			rep = false;				
		}else if(tmp.startsWith(RootingResult.decrypt(""))){
			DXLog.LOGE(RootingResult.decrypt(""), RootingResult.decrypt("") + tmp);
			String[] tags = tmp.substring(VARIANT_2_A).split(RootingResult.decrypt(""));
			RootingResult rootingResult = new RootingResult();
			if(RootingResult.decrypt("").equals(tags[VARIANT_0])){
				rootingResult.setType(RootingResult.TYPE_ERROR_VERIFY_FILE);
			}else{
				rootingResult.setType(RootingResult.TYPE_ERROR_UNKNOWN);
			}
			ret.add(rootingResult);
			for(EngineResultObserver iter : observers){
				iter.onRootingCheckComplete(ret);				
			}
			return false;
		}else{
			// Only records starting with the marker are parsed, as type, path, description and
			// detail. A marked record with fewer than four fields stops parsing, and the entries
			// already added are kept.
			String[] splitted = tmp.split(RootingResult.decrypt(""));
			for ( int i = 0; i < splitted.length; )
			{
				String tmpst = splitted[( i )];				
				if(tmpst.startsWith(RootingResult.decrypt(""))){
					String[] result2 = tmpst.split(RootingResult.decrypt(""));
					if ( result2.length < (VARIANT_4_A) )
					{
						break;
					}
					RootingResult rootingResult = new RootingResult();

					try{ 
						rootingResult.setType(Integer.parseInt(result2[( 0 )]));					
					}catch(Exception e){ 
						// A type that does not parse is stored as 0.
						rootingResult.setType(0);
					}
					rootingResult.setPath(result2[( 1 )]);
					rootingResult.setDescription(result2[( 2 )]);
					rootingResult.setDetailDescription(result2[( 3 )]);
					
					ret.add(rootingResult);
					rep = true;
				}
				i = (i+1);
			}
		}
		
		for(EngineResultObserver iter : observers){
			iter.onRootingCheckComplete(ret);				
		}
		return rep;
	}
	/**
	 * Runs only for a non-failed update reply. It reads a file in the app data directory and, for
	 * each line whose separator appears after the first character, adds the trimmed third field:
	 * third fields 3 and 5 give 8. A missing file gives 0, and a parse error stops summing but
	 * keeps the partial total.
	 */
	private int sumPatternScores(final Context c, final String retStr) {
		int retval = 0;
		if(retStr != null && retStr.length() >= 1 && retStr.charAt(0) != '*'){
			File f = new File(c.getApplicationInfo().dataDir, RootingResult.decrypt(""));
			String finalScores = null;
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(f);
				finalScores = getFileContent(fis);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			finally{
				if(fis != null){
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			if(finalScores != null){
				String[] lines = finalScores.split(RootingResult.decrypt(""));
				try
				{
					for(String line : lines){
						if(line.indexOf(RootingResult.decrypt("")) >= 1){
							String[] tmpstrs = line.split(RootingResult.decrypt(""));
							if(tmpstrs.length >= 3){
								retval += Integer.parseInt(tmpstrs[2].trim());
							}
						}
					}
				}catch(Exception e){
					// the scores summed so far are kept
				}
			}
		}
		
		return retval;
	}
	
	@Override
	public ScanResult scanOneFile(final String path) {
		ScanResult ret = new ScanResult();
		File apkfile = new File(path);
		// File.length() is 0 for a missing path, so missing files and files under 1000 bytes
		// return null without a scan.
		if (apkfile.length() < 1000) {
			return null;
		}
		PackageInfo pi;
		try {
			PackageManager pm = context.getPackageManager();
			pi = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
		} catch (Exception e) {
			return null;
		}
		if(pi != null){
			ret.setPackageName(pi.applicationInfo.packageName);
		}
		ret.setTargetPath(path);
		String res = BEngineJNI.ScanPackage(path, scanFlags);
		DXLog.LOGD(RootingResult.decrypt(""), ret.getPackageName() + RootingResult.decrypt("") + path + RootingResult.decrypt("") + res);
		if (res.length() > VARIANT_0) {
			if(res.startsWith(RootingResult.decrypt(""))){
				DXLog.LOGE(RootingResult.decrypt(""), RootingResult.decrypt("") + res);
				String[] tags = res.substring(VARIANT_2_A).split(RootingResult.decrypt(""));
				if(RootingResult.decrypt("").equals(tags[VARIANT_0])){
					ret.setType(ScanResult.TYPE_ERROR_VERIFY_FILE);
				}else{
					ret.setType(ScanResult.TYPE_ERROR_UNKNOWN);
				}
				return ret;
			}
			else{
				String[] results = res.split(RootingResult.decrypt(""));
				if (results.length == 2) {
					if (Integer.parseInt(results[(1)]) != (0) && Integer.parseInt(results[(1)]) < (10)) {
						ret.setResultCode(ScanResult.RESULT_CODE_VIRUS);
					} else if (Integer.parseInt(results[(1)]) == (0)) {
						ret.setResultCode(ScanResult.RESULT_CODE_SAFE);
					} else {
						ret.setResultCode(ScanResult.RESULT_CODE_PUA);
					}
					ret.setDescription(results[(0)]);
					ret.setDescription2(results[(1)]);
					if (ret.getResultCode() == ScanResult.RESULT_CODE_SAFE) {
						DXLog.LOGD(RootingResult.decrypt(""), RootingResult.decrypt(""));
						ret = null;
					}
					return ret;
				} else {
					DXLog.LOGD(RootingResult.decrypt(""), RootingResult.decrypt(""));
					return null;
				}
			}
		}
		return null;
	}

	@Override
	public boolean scanInstalledPackages(final boolean non_threat_display) {		
		boolean isStarted = false;
		if (scanIdle) {
			scanIdle = false;
			fastscanMode = GlobalValues.getFastscanMode();
			ScanTask scantask = new ScanTask(this);
			runningTask = scantask;
			if(fastscanMode == 0){
				scantask.execute(context, Integer.toString(VARIANT_0));
			}else if(fastscanMode == 1){
				scantask.execute(context, Integer.toString(SCAN_TYPE_INSTALLED));
			}			
			isStarted = true;
		}
		return isStarted;
	}
	
	/**
	 * Copies in 1024-byte chunks until end of stream; the caller owns closing both streams.
	 */
	private void copyStream(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read = 0;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, VARIANT_0, read);
		}				
	}
	
	/**
	 * True only when an active network exists and is of Wi-Fi or mobile type; any other type
	 * counts as unavailable.
	 */
	private boolean isNetworkAvailable(final Context c)
	{
		ConnectivityManager cm =
				(ConnectivityManager)c.getSystemService(RootingResult.decrypt(""));
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if(netInfo != null){
			if(netInfo.getType() == ConnectivityManager.TYPE_WIFI)
			{
				return true;
			}
			else if(netInfo.getType() == ConnectivityManager.TYPE_MOBILE)
			{
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean scanAllFiles() {
		boolean isStarted = false;
		if(scanIdle){
			scanIdle = false;
			ScanTask scantask = new ScanTask(this);
			runningTask = scantask;
			scantask.execute(context, Integer.toString(SCAN_TYPE_ALL_FILES));
			isStarted = true;
		}
		
		return isStarted;
	}

	@Override
	public boolean scanOneDirectory(final String path){
		boolean isStarted = false;
		File f = new File(path);
		if(!f.exists() || !f.isDirectory()){
			return false;
		}
		if(scanIdle){
			scanIdle = false;
			ScanTask scantask = new ScanTask(this);
			runningTask = scantask;
			scantask.execute(context, Integer.toString(SCAN_TYPE_DIRECTORY), path);
			isStarted = true;
		}
		
		return isStarted;
	}

	/**
	 * Reads the whole stream as text in the charset named by the decrypted string. The caller
	 * closes the stream; sumPatternScores does this in its finally block.
	 */
	public String getFileContent(FileInputStream fis){
		StringBuilder sb = new StringBuilder();
		Reader reader = null;
		try {
			reader = new InputStreamReader(fis, RootingResult.decrypt(""));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		int BUFFER_SIZE = 1024;
		char[] mBuffer = new char[BUFFER_SIZE];
		int nRead = 0;
		try {
			nRead = reader.read(mBuffer);
		} catch (IOException e) {
			e.printStackTrace();
		}
		while (nRead > 0) {
			sb.append(mBuffer, 0, nRead);
			try {
				nRead = reader.read(mBuffer);
			} catch (IOException e) {
				e.printStackTrace();
			}			
		}
		
		return sb.toString();
	}

	@Override
	public boolean updateEngine() {
		ScanTask scantask = new ScanTask(this);
		scantask.execute(context, Integer.toString(SCAN_TYPE_UPDATE));
		return true;
	}

	@Override
	public boolean scanDirectories(ArrayList<String> paths) {
		if(paths == null || paths.size() == 0){
			return false;
		}
		ArrayList<String> filtered = new ArrayList<String>();
		for(String iter : paths){
			if(iter.endsWith(RootingResult.decrypt(""))){
				iter = iter.substring(0, iter.length() - 1);
			}
			File f = new File(iter);
			if(f.exists()){
				filtered.add(iter);
			}
		}
		if(filtered.size() == 0){
			return false;
		}
		if(scanIdle){
			scanIdle = false;
			ScanTask scantask = new ScanTask(this);
			runningTask = scantask;
			scantask.execute(context, Integer.toString(VARIANT_5_A), filtered);
			return true;
		}			
		return false;		
	}
	
	@Override
	public String getCurrentLocalEngineVersion(){
		if(engineVersion != null){
			// wait while the engine is busy, at most 600 times 50 ms
			int waitCounts = 0;
			boolean capExhausted;
			for(;;) {
				if(waitCounts >= 600) {
					capExhausted = true;
					break;
				}
				if(!busy) {
					capExhausted = false;
					break;
				}
				try {
					Thread.sleep(50);
				} catch (Exception e) {
					// keep waiting
				}
				if((waitCounts % 20) == VARIANT_0) {
					DXLog.LOGI(RootingResult.decrypt(""), RootingResult.decrypt("") + waitCounts);
				}
				waitCounts++;
			}
			if(capExhausted == false) {
				engineVersion = BEngineJNI.GetVersion(engineFlavor, VARIANT_0);
			}
			return engineVersion;
		}
		return RootingResult.decrypt("");
	}

	@Override
	public String getCurrentServerEngineVersion(){
		//fetch the version in an AsyncTask and wait for it with a timeout
		serverVersionWaiting = true;
		new UrlFetchTask(this).execute(new String[]{serverUrl + RootingResult.decrypt("") + serverPath
				+ RootingResult.decrypt("")});
		int waitSecondsCount = 0;
		while(serverVersionWaiting){
			if(waitSecondsCount >= 200){
				break;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			waitSecondsCount++;
		}
		String versionString;

		// The fetched value is used only when the wait ended within 100 polls, about 2 seconds,
		// and a result exists. Its first field must also start with the expected prefix, or the
		// fallback string is returned.
		if(waitSecondsCount < 100 && serverVersionResult != null){
			String[] parts = serverVersionResult.split(
					RootingResult.decrypt(""));
			versionString = parts[0];
			if(!versionString.startsWith(RootingResult.decrypt(""))){
				versionString = RootingResult.decrypt("");
			}
		} else {
			versionString = RootingResult.decrypt("");
		}
		return versionString;
	}
	
	/**
	 * Reads the stream to its end without closing it and returns the digest as lowercase hex, or
	 * "" if the algorithm or the read fails.
	 */
	private static String hashStream(InputStream is){
		String digestHex = "";
		MessageDigest digest;
		int numRead = 0; 
		byte[] buffer = new byte[1024];
		try {
			digest = MessageDigest.getInstance(RootingResult.decrypt(""));
			while (numRead != -1) {  
				numRead = is.read(buffer);  
				if (numRead > VARIANT_0)  
					digest.update(buffer, VARIANT_0, numRead);  
			}
			
			byte[] digestBytes = digest.digest();
			StringBuffer hexString = new StringBuffer();
			for (int i=0; i < digestBytes.length; i++) {
				// Adding 256 gives three hex digits and the first is dropped, so a byte of 0x0a
				// becomes 266, then "10a", then "0a", keeping two digits per byte.
				hexString.append(Integer.toString((digestBytes[i] & 0xff) + 256, 16).substring(VARIANT_1_A));
			}
			digestHex = hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}  
		return digestHex;
	}

	@Override
	public boolean actionStop(){
		boolean ret = false;
		ret = true;
		if(scanState == (1))			
		{
			DXLog.LOGW(RootingResult.decrypt(""), RootingResult.decrypt(""));
			ret = false;
		}
		else
		{
			ScanTask scantask = (runningTask != null) ? runningTask : new ScanTask(this);
			scantask.cancel(true);
			ret = true;			
		}
		return ret;
	}	
}
