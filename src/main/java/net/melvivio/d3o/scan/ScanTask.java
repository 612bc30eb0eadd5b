/*
 * Runs one engine update or one scan off the main thread and reports progress and results to the
 * observers registered with BEngineHelper. doInBackground reads a context, a numeric type string
 * and, for some types, a third argument. Type 10 runs an update, and type 1 scans the given
 * running processes one by one through the helper. The other accepted types pass folder or package
 * lists to the native engine, start its scan and poll its status until the reply no longer starts
 * with a comma. The final status is parsed into ScanResult entries, and onPostExecute or
 * onCancelled then resets the shared idle, scan-state and running flags.
 */
package net.melvivio.d3o.scan;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.engine.EngineResultObserver;
import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.engine.bengine.BEngineHelper;
import net.melvivio.droidx3.engine.bengine.BEngineJNI;

public class ScanTask extends AsyncTask<Object, String, ArrayList<ScanResult>> {
	public final BEngineHelper helper;
	
	/**
	 * Denominator for progress callbacks: the engine's object count for engine scans, or the size
	 * of the process list for type 1.
	 */
	private int totalCount = 0;
	/**
	 * Nothing in this class changes it from 0, so buildPackageList skips every system app.
	 */
	private int includeSystemApps = 0;

	private Context context;
	/**
	 * The requested type, saved before any remapping; onPostExecute uses it to tell an update (10)
	 * from a scan.
	 */
	private int taskType = -1;
	
	/**
	 * Code returned by performEngineUpdate and passed to onUpdateComplete; stays -1 if no update
	 * ran.
	 */
	private int updateResult = -1;
	
		
	public ScanTask(BEngineHelper helper) {
		this.helper = helper;
	}

	/**
	 * Returns the shared scan-idle flag from BEngineHelper as is; setEngineState writes the same
	 * flag.
	 */
	public boolean isEngineBusy() {
		return BEngineHelper.isScanIdle();
	}

	public void setEngineState(boolean state) {
		BEngineHelper.setScanIdle(state);
	}

	public int getTotalCount() {
		return this.totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
	/**
	 * Returns null when the engine is not ready, when the type is not accepted, and after an
	 * update. Otherwise it returns the non-safe findings or, for type 1, every non-null result for
	 * each process.
	 */
	@Override
	public ArrayList<ScanResult> doInBackground(Object... param)
	{
		if(BEngineHelper.isEngineReady() == false) {
			DXLog.LOGW(RootingResult.decodeString(""), RootingResult.decodeString(""));
			return null;
		}

		// Cleared before work starts; the polling loop sets it again, and ScanHandler defers
		// initialization while it is set.
		BEngineHelper.bRunningAsynctask = false;
		
		Context cx = (Context) param[0];
		String strType = (String) param[1];
		// param[1] must be a decimal string, or parseInt throws NumberFormatException.
		int iType = Integer.parseInt(strType);

		this.context = cx;
		this.taskType = iType;
		
		// Scan state 1 ends the process loop below early, so it is reset to 0 at the start of each
		// run.
		BEngineHelper.setScanState(0);
		
		// Only types 7, 0, 1, 2, 10, 4, 5 and 8 are accepted; any other type returns null with no
		// callbacks except onPostExecute.
		if (iType != 7
		&& iType != 0
		&& iType != 1
		&& iType != 2
		&& iType != 10
		&& iType != 4
		&& iType != 5
		&& iType != 8) {
			return null;
		}

		// engine update
		if (iType == 10) {

			// The busy flag is held only while the update runs.
			BEngineHelper.setBusy(true);
			updateResult = BEngineHelper.performEngineUpdate(helper, cx);
			BEngineHelper.setBusy(false);
			return null;
		}

		if (iType == 4) {
			// Type 4 receives a ready-made folder list string in param[2]; both folder types then
			// run as engine type -2.
			BEngineJNI.SetFolderList((String) param[2]);
			iType = -2;
		}

		if (iType == 5) {
			@SuppressWarnings("unchecked")
			ArrayList<String> fileList = (ArrayList<String>) param[2];

			String namelist = "";

			// Each name is followed by the same separator, so the joined list also ends with one.
			for (String aName : fileList) {
				namelist = namelist + aName + RootingResult.decodeString("");
			}
			DXLog.LOGD(RootingResult.decodeString(""), RootingResult.decodeString("") + namelist);

			BEngineJNI.SetFolderList(namelist);

			iType = -2;
		}
		
		// every type except the running process scan goes through the engine
		if (iType != 1) {
			int scanFolderType;
			// Type 2 runs as engine type -1 without a package list. Every other engine type
			// refreshes the package list and passes its own value as the folder type.
			if (iType == 2) {
				iType = -1;
				scanFolderType = -1;
			} else {
				// iType cannot be 5 here because type 5 was remapped to -2, so the package list is
				// built on every pass through this branch.
				if (iType != 5) {
					buildPackageList(0);
				}
				scanFolderType = iType;
			}

			// For a count such as "42", totalCount becomes 42. If the reply is not an integer, the
			// fallback of 1 is kept, so progress never divides by zero.
			String countStr = BEngineJNI.CountObjects(iType);
			float floatCount = 1;
			try {
				floatCount = Integer.parseInt(countStr);
			} catch (Exception e) {

			}
			totalCount = (int) floatCount;

			BEngineJNI.ScanObjectsThread(scanFolderType, 2);

			String jsonResult = RootingResult.decodeString("");

			// Counts progress replies. For the first three, the status is replaced by a fixed
			// decoded string, so the loop condition tests that string instead of the reply.
			int scantime = 0;
			// status strings starting with ',' mean the scan is still running
			while (jsonResult != null && jsonResult.length() > 0 && jsonResult.charAt(0) == ',') {
				BEngineHelper.bRunningAsynctask = true;
				try {
					// Polls the native status every 100 ms; an interrupt only shortens one wait.
					Thread.sleep(100);
				} catch (InterruptedException ex) {
				}
				// The current scan state is passed along with each poll.
				jsonResult = BEngineJNI.GetEngineStatus(BEngineHelper.getScanState());

				DXLog.LOGI(RootingResult.decodeString(""),
						RootingResult.decodeString("") + jsonResult);

				if (jsonResult.startsWith(RootingResult.decodeString(""))) {
					DXLog.LOGE(RootingResult.decodeString(""), RootingResult.decodeString("") + jsonResult);
					// Drops the first two characters and splits the rest. The first token chooses
					// one of two fixed results, and the loop ends.
					String[] errorTokens = jsonResult.substring(2).split(RootingResult.decodeString(""));
					if (RootingResult.decodeString("").equals(errorTokens[0])) {
						jsonResult = RootingResult.decodeString("");
					} else {
						jsonResult = RootingResult.decodeString("");
					}
					break;
				} else {
					// A limit of 3 keeps field 2 whole even if the description contains the
					// separator. Field 1 is the count done so far.
					String[] datas = jsonResult.split(RootingResult.decodeString(""), 3);

					try {
						int cnt = Integer.parseInt(datas[1]);
						
						String sDesc = datas[2];
						
						for (EngineResultObserver i : BEngineHelper.getObservers()) {
							i.onProgressVirusScan(cnt, totalCount, sDesc);
						}
						
					} catch (Exception ex) {
						// A malformed progress reply only skips that callback, and polling goes
						// on.
						ex.printStackTrace();
					}

					if (scantime < 3) {
						jsonResult = RootingResult.decodeString("");
					}
					scantime++;
				}

			}

			DXLog.LOGD(RootingResult.decodeString(""), RootingResult.decodeString("") + jsonResult);

			// Parses whatever status ended the loop, whether it was an error or the final record
			// list.
			ArrayList<ScanResult> scanResult = getScanResult(jsonResult);

			BEngineHelper.bRunningAsynctask = false;
			return scanResult;
		}

		@SuppressWarnings("unchecked")
		List<ActivityManager.RunningAppProcessInfo> scanProcess = (List<ActivityManager.RunningAppProcessInfo>) param[2];

		if (scanProcess.size() < 0) {
			return null;
		}

		ArrayList<ScanResult> result = new ArrayList<ScanResult>();

		DXLog.LOGD(RootingResult.decodeString(""),
				RootingResult.decodeString("") + scanProcess.size());

		totalCount = scanProcess.size();
		int currentCount = 0;
		for (ActivityManager.RunningAppProcessInfo aScanProcess : scanProcess) {
			// Checked before each process, so a stop request returns only the results gathered so
			// far.
			if (BEngineHelper.getScanState() == 1) {
				return result;
			}

			ScanResult sr = helper.scanOnePackage(aScanProcess.processName, true);
			if (sr != null) {
				result.add(sr);
			}

			currentCount++;
			// The progress label is the result's target path, or the process name when no result
			// came back.
			String progressPath = sr != null ? sr.getTargetPath() : aScanProcess.processName;
			for (EngineResultObserver i : BEngineHelper.getObservers()) {
				i.onProgressVirusScan(currentCount, totalCount, progressPath);
			}
		}

		return result;
	}

	
	/**
	 * Turns the final engine status into findings. An error status gives a single entry whose type
	 * separates a verification error from an unknown one. Any other status is split into records,
	 * and each record with at least four fields becomes a result unless its code is 0.
	 */
	private ArrayList<ScanResult> getScanResult(String jsonResult) {
		ArrayList<ScanResult> result = new ArrayList<ScanResult>();

		String errorRegexp = RootingResult.decodeString("");
		if (jsonResult.startsWith(errorRegexp)) {
			DXLog.LOGE(RootingResult.decodeString(""), RootingResult.decodeString("") + jsonResult);
			// The error description is taken from character 4 onward.
			String errdesc = jsonResult.substring(4);
			ScanResult sr = new ScanResult();

			String PERMISSION = RootingResult.decodeString("");
			
			if (PERMISSION.equals(errdesc)) {
				sr.setType(ScanResult.TYPE_ERROR_VERIFY_FILE);
			} else {
				sr.setType(ScanResult.TYPE_ERROR_UNKNOWN);
			}
			result.add(sr);
		} else {
			String tokenization = RootingResult.decodeString("");
			String[] token = jsonResult.split(tokenization);

			// The last token is not read as a record: 3 tokens give 2 records, and tc holds that
			// count for the log line.
			String tc = Integer.toString(token.length - 1);
			int detectedCount = 0;
			for (int i = 0; i < token.length - 1; i++) {

				String tempinfo = RootingResult.decodeString("");
				String[] temp = token[i].split(tempinfo);

				// Records with fewer than four fields are skipped. Field 1 is the path, field 2
				// the description and field 3 the result code.
				if (temp.length >= 4) {
					ScanResult sr = new ScanResult();

					String pkgname = getPackageNameFromApk(temp[1]);
					sr.setPackageName(pkgname);

					sr.setTargetPath(temp[1]);

					// Code 0 means safe, and any other code below 10 means virus, so 3 and -1 are
					// virus while 12 is PUA. A code that is not numeric throws out of the task.
					if (Integer.parseInt(temp[3]) != 0 && Integer.parseInt(temp[3]) < 10) {
						sr.setResultCode(ScanResult.RESULT_CODE_VIRUS);
					} else if (Integer.parseInt(temp[3]) == 0) {
						sr.setResultCode(ScanResult.RESULT_CODE_SAFE);
					} else {
						sr.setResultCode(ScanResult.RESULT_CODE_PUA);
					}
					
					String pathAndroidApp = RootingResult.decodeString("");
					String pathAndroidData = RootingResult.decodeString("");
					
					// Paths under either of the two decoded prefixes count as apps; all other
					// paths count as files.
					if (temp[1].startsWith(pathAndroidApp) || temp[1].startsWith(pathAndroidData)) {
						sr.setType(ScanResult.TYPE_APP);
					} else {
						sr.setType(ScanResult.TYPE_FILE);
					}

					sr.setDescription(temp[2]);
					sr.setDescription2("");

					// Safe entries are parsed but never returned.
					if (sr.getResultCode() != ScanResult.RESULT_CODE_SAFE) {
						result.add(sr);
						String detectedRegexp = RootingResult.decodeString("");
						String msg = detectedRegexp + Integer.toString(i + 1) + RootingResult.decodeString("")
								+ tc + RootingResult.decodeString("") + temp[2] + RootingResult.decodeString("")
								+ temp[1] + RootingResult.decodeString("")
								+ pkgname;
						detectedCount++;
						DXLog.LOGD(RootingResult.decodeString(""), msg);
					}
				}
			}
			DXLog.LOGD(RootingResult.decodeString(""), RootingResult.decodeString("") + detectedCount);
			if (detectedCount == 0) {
				DXLog.LOGD(RootingResult.decodeString(""), RootingResult.decodeString(""));
			}
		}
		return result;
	}

	/**
	 * Runs on the main thread with whatever doInBackground returned, which may be null. Updates
	 * report their size and code; scans report a final full progress step and then the result
	 * list.
	 */
	@Override
	public void onPostExecute(ArrayList<ScanResult> result) {

		if (this.taskType == 10) {
			for (EngineResultObserver i : BEngineHelper.getObservers()) {
				// The last update result is passed for both size arguments.
				i.onMeasureEngineUpdateFilesize(BEngineHelper.getLastUpdateResult(),
						BEngineHelper.getLastUpdateResult());
				i.onUpdateComplete(this.updateResult);
			}
		} else {
			for (EngineResultObserver i : BEngineHelper.getObservers()) {
				i.onProgressVirusScan(this.totalCount, this.totalCount, "");
				i.onScanComplete(result);
			}
			DXLog.LOGD(RootingResult.decodeString(""), RootingResult.decodeString(""));
		}

		// Freeing these flags lets the next task start and lets ScanHandler stop deferring.
		BEngineHelper.setScanIdle(true);
		BEngineHelper.setScanState(0);
		BEngineHelper.bRunningAsynctask = false;

		super.onPostExecute(result);
	}

	
	/**
	 * Reads the package name from the archive at the path. It returns an empty string when the
	 * file cannot be parsed as a package or a lookup throws.
	 */
	private String getPackageNameFromApk(String filePath) {
		String retStr = "";

		PackageManager mPm = this.context.getPackageManager();

		try {
			PackageInfo mInfo = mPm.getPackageArchiveInfo(filePath, 0);

			if (mInfo != null) {
				retStr = mInfo.applicationInfo.packageName;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return retStr;
	}

	
	/**
	 * Sends the installed applications to the native engine as one opening PackageBuild call, one
	 * call per included app, and one closing call, all with the same type. Each record holds the
	 * package name, the source directory, a system or user marker and the installer name. For type
	 * 1, the record also lists the app's requested, receiver and service permissions. Any failure
	 * to get the package list returns before anything is sent.
	 */
	public void buildPackageList(int iType)
	{
		PackageManager i_pPackageMgr;
		List<ApplicationInfo> installedPackages;
		
		try
		{
			i_pPackageMgr = this.context.getPackageManager();
			if (i_pPackageMgr == null)
			{
				return;
			}
			
			installedPackages = this.context.getPackageManager().getInstalledApplications(0);
			
			if (installedPackages == null)
			{
				return;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
			
		BEngineJNI.PackageBuild(iType, RootingResult.decodeString(""));
		for (int i=0; i<installedPackages.size(); i++)
		{
			boolean bSystemApp = false;
			String appName = installedPackages.get(i).packageName;
			
			// System apps are included only when includeSystemApps is not 0.
			if ((installedPackages.get(i).flags & ApplicationInfo.FLAG_SYSTEM) != 0)
			{
				if (this.includeSystemApps == 0)
				{
					continue;
				}
				
				bSystemApp = true;
			}
			
			String packageInfo = RootingResult.decodeString("");
			packageInfo = packageInfo + appName + RootingResult.decodeString("");
			packageInfo = packageInfo + installedPackages.get(i).sourceDir.toString() + RootingResult.decodeString("");
			if (bSystemApp)
			{
				packageInfo = packageInfo + RootingResult.decodeString("");
			}
			else
			{
				packageInfo = packageInfo + RootingResult.decodeString("");		
			}

			try
			{
				// A null installer is appended as the text "null"; if the lookup throws, the
				// installer is left out.
				String installerPackageName = i_pPackageMgr.getInstallerPackageName(appName);
				packageInfo = packageInfo + installerPackageName;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			packageInfo = packageInfo + RootingResult.decodeString("");
			
			
			// Only type 1 collects permissions; the call in doInBackground passes 0.
			if (iType == 1)
			{						
				try
				{
					PackageInfo packageFullInfo = i_pPackageMgr.getPackageInfo(appName, PackageManager.GET_PERMISSIONS);
					
					String[] permInfos = packageFullInfo.requestedPermissions;
	        		if (permInfos != null)
					{
						for (int j=0; j<permInfos.length; j++)
						{
							packageInfo = packageInfo + permInfos[j] + RootingResult.decodeString("");
						}
					}

					PackageInfo receiversInfo = i_pPackageMgr.getPackageInfo(appName, PackageManager.GET_RECEIVERS);
					
					if (receiversInfo != null
					&& receiversInfo.receivers != null)
					{
						// Stops at the first receiver without a permission, so for [A, null, B]
						// only A is listed.
						for (int q=0; q<receiversInfo.receivers.length && receiversInfo.receivers[q].permission != null; q++)
						{
							if (receiversInfo.receivers[q].permission == null
							|| receiversInfo.receivers[q].permission.length() <= 0)
							{
								break;
							}
															
							if (receiversInfo.receivers[q].permission != null
							&& receiversInfo.receivers[q].permission.length() > 0)
							{
								String name = receiversInfo.receivers[q].permission;						
								packageInfo = packageInfo + name + RootingResult.decodeString("");
							}
						}
					}
					
					PackageInfo servicesInfo = i_pPackageMgr.getPackageInfo(appName, PackageManager.GET_SERVICES);
					
					if (servicesInfo != null
					&& servicesInfo.services != null)
					{
						// Same rule for services: listing stops at the first service without a
						// permission.
						for (int q=0; q<servicesInfo.services.length && servicesInfo.services[q].permission != null; q++)
						{
							if (servicesInfo.services[q].permission == null
							|| servicesInfo.services[q].permission.length() <= 0)
							{
								break;
							}
															
							if (servicesInfo.services[q].permission != null
							&& servicesInfo.services[q].permission.length() > 0)
							{							
								String name = servicesInfo.services[q].permission;						
								packageInfo = packageInfo + name + RootingResult.decodeString("");
							}
						}
					}
				}
				catch (Exception e) {
					// A failed lookup keeps whatever permissions were appended before it, and the
					// record is still sent.
					e.printStackTrace();
				}
			}							
			BEngineJNI.PackageBuild(iType, packageInfo + RootingResult.decodeString(""));
		}
		BEngineJNI.PackageBuild(iType, RootingResult.decodeString(""));
	}

	@Override
	public void onCancelled() {
		BEngineHelper.setScanIdle(true);
		BEngineHelper.setScanState(1);

		DXLog.LOGI(RootingResult.decodeString(""), RootingResult.decodeString(""));

		BEngineHelper.bRunningAsynctask = false;

		super.onCancelled();
	}


}
