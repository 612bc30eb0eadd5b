/*
 * Connects a scan engine to the owning DroidXLibraryService by turning engine events into
 * scan-state updates, stored detections, view requests and engine callbacks. startScan records the
 * request in shared fields (scanning, scanType, deepScan) and dispatches by action type.
 * Whole-package, all-file, directory and mount scans finish asynchronously in onScanComplete,
 * which reads those fields back. Single-file and new-package scans are resolved inline. Requests
 * that arrive while a scan runs are queued and replayed one at a time by processNextQueued. The
 * init, update and rooting paths forward to the engine, and their results come back through the
 * matching on...Complete methods.
 */
package net.melvivio.d3o.service;

import android.os.Bundle;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.common.GlobalValues;
import net.melvivio.droidx3.engine.EngineResultObserver;
import net.melvivio.droidx3.engine.IEngineHelper;
import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.engine.ScanResult;
import net.melvivio.droidx3.engine.bengine.BEngineHelper;
import net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService;

public class ScanObserver implements EngineResultObserver
{
	/**
	 * Assigned only in the constructor and only for DX_ENGINE_TYPE_BE; every engine action in this
	 * class goes through it.
	 */
	private IEngineHelper engine = null;
	private int engineType = 1;
	private int scanType = Constants.DX_ACTION_MALWARE_SCAN;
	/**
	 * Set by startScan and cleared on completion. While it is true, new requests are queued
	 * instead of started, and onScanComplete ignores results when it is false.
	 */
	private boolean scanning = false;
	public final DroidXLibraryService service;

	private boolean deepScan = false;

	/**
	 * Each entry maps DX_QUEUE_TYPE to the action type and DX_QUEUE_PACKAGE or DX_QUEUE_FILE to
	 * its data; only new-package and mount requests are ever queued.
	 */
	private LinkedBlockingQueue<HashMap<String, Object>> pendingQueue = new LinkedBlockingQueue<HashMap<String, Object>>();

	private String packageName = null;
	
	// 진행 중 전체 개수 또는 결과 유형
	private int malwareType = 0; 

	public ScanObserver(final DroidXLibraryService service, final int engineType)
	{
		this.service = service;
		packageName = DroidXLibraryService.getContext().getPackageName();

		// Only the BE engine type is handled; for any other value engineType keeps its default of
		// 1.
		switch (engineType)
		{
		case Constants.DX_ENGINE_TYPE_BE:
			engine = new BEngineHelper();
			this.engineType = engineType;
			break;
		}
	}
	
	@Override
	public void onRootingCheckComplete(List<RootingResult> result)
	{
		// 4 marks "nothing found", and each matching result can only lower the level. A negative
		// type is copied as is and then survives later matches, because no later check replaces a
		// value that is already lower. Example: results matching the third description and then
		// the first with the path suffix give min(4,2) and then min(2,1), so the level is 1.
		int staticRooting = 4;
		for (RootingResult r : result)
		{
			if (r.getType() < 0)
			{
				staticRooting = r.getType();
				continue;
			}			
			
			if (r.getDescription().equals(UiRegistry.decodeString("")))
			{
				if (r.getPath().endsWith(UiRegistry.decodeString("")))
				{
					if (staticRooting > 1)
						staticRooting = 1;
				}
				else
				{
					if (staticRooting > 3)
						staticRooting = 3;
				}
			}
			else if (r.getDescription().equals(UiRegistry.decodeString("")))
			{
				if (staticRooting > 2)
					staticRooting = 2;
			}
			else if (r.getDescription().equals(UiRegistry.decodeString("")) || r.getDescription().equals(UiRegistry.decodeString("")))
			{
				if (staticRooting > 3)
					staticRooting = 3;
			}
		}
		
		// Maps the sentinel to 0, meaning not rooted. The boolean is true for every other value,
		// including negative error types.
		if (staticRooting == 4)
			staticRooting = 0;
		
		boolean flag = (staticRooting == 0 ? false : true);

		if (DroidXLibraryService.getEngineCallback(service) != null)
		{
			// The callback is given both the boolean and the graded integer, through its two
			// overloads.
			DroidXLibraryService.getEngineCallback(service).callbackRoot(flag);
			DroidXLibraryService.getEngineCallback(service).callbackRoot(staticRooting);
		}
	}

	@Override
	public String getPackagename()
	{
		// Never returns null; an unset package name becomes an empty string.
		return packageName == null ? "" : packageName;
	}
	
	@Override
	public void onScanComplete(List<ScanResult> result)
	{
		// Drops a completion that no pending startScan is waiting for, such as a second or late
		// delivery.
		if (!scanning)
			return;

		scanning = false;

		// With the remove-dialog option off, the scan state is set (3 for deep, 4 for BREVENT, 1
		// otherwise), the results are stored and the full result list is sent to the view.
		if (!GlobalValues.isbDefaultRemoveDialogMode()) // Setting Option False
		{
			// 검사 종료
			if (deepScan)
			{
				DroidXLibraryService.updateScanState(service, 3);
			}
			else
			{
				if (scanType == Constants.DX_ACTION_BREVENT_SCAN)
				{
					DroidXLibraryService.updateScanState(service, 4);
				}
				else
				{
					DroidXLibraryService.updateScanState(service, 1);
				}
			}

			boolean isMalware = false;

			if (scanType == Constants.DX_ACTION_MALWARE_SCAN || scanType == Constants.DX_ACTION_BREVENT_SCAN){
				// Picks the store by scan type. checkResults returns true only when the
				// remove-dialog option is on.
				isMalware = checkResults(result, Constants.DX_MALWARE_TYPE_PACKAGE);	
			} else if (scanType == Constants.DX_ACTION_SDCARD_SCAN || scanType == Constants.DX_ACTION_SDCARD_CUSTOM_SCAN){
				isMalware = checkResults(result, Constants.DX_MALWARE_TYPE_FILE);
			} else if (scanType == Constants.DX_ACTION_SDCARD_MOUNT){
				isMalware = checkResults(result, Constants.DX_MALWARE_TYPE_RECEIVER_FILE);
			} 
			if (isMalware)
				return;

			boolean isRemove;
			// In effect isRemove is false only for SDCARD_MOUNT; every other type ends as true
			// through one branch or the other.
			if (scanType == Constants.DX_ACTION_MALWARE_SCAN || scanType == Constants.DX_ACTION_BREVENT_SCAN
					|| scanType == Constants.DX_ACTION_SDCARD_SCAN || scanType == Constants.DX_ACTION_SDCARD_CUSTOM_SCAN)
			{
				isRemove = true;
			}
			else
			{
				isRemove = scanType != Constants.DX_ACTION_SDCARD_MOUNT;
			}

			// A lone negative result replaces the progress total, so the view receives that error
			// type instead of a count.
			if (result.size() == 1)
			{
				ScanResult scanResult = result.get(0);
				if (scanResult.getType() <= -1)
					malwareType = scanResult.getType();
			}

			Bundle data = new Bundle();

			data.putInt(net.melvivio.droidx3.common.Constants.DX_ACTION, Constants.DX_ACTION_SEND_RESULTLIST);
			data.putInt(UiRegistry.decodeString(""), scanType);
			data.putInt(UiRegistry.decodeString(""), malwareType);
			data.putBoolean(net.melvivio.droidx3.common.Constants.DX_MALWARE_REMOVE_TYPE, isRemove);

			DroidXLibraryService.showView(service, data);

		}
		else
		// Setting Option true
		{
			// With the option on, a non-empty result updates the state and asks for a removal view
			// unless checkResults already notified. An empty result reports 0; a deep scan then
			// moves on to the queue, and a normal scan stops the engine.
			switch (scanType)
			{

			case Constants.DX_ACTION_MALWARE_SCAN:
				// 스캔 종료
				if (result.size() > 0)
				{
					if (deepScan)
					{
						DroidXLibraryService.updateScanState(service, 3);
					}
					else
					{
						DroidXLibraryService.updateScanState(service, 1);
					}

					// 알림 창 띄우기
					boolean isMalware = checkResults(result, Constants.DX_MALWARE_TYPE_PACKAGE);

					if (!isMalware) 
					{
						Bundle data = new Bundle();

						data.putInt(net.melvivio.droidx3.common.Constants.DX_ACTION, Constants.DX_ACTION_REMOVE_PACKAGE);
						data.putBoolean(net.melvivio.droidx3.common.Constants.DX_MALWARE_REMOVE_TYPE, true);
						DroidXLibraryService.showView(service, data);
					}
				}
				else
				{
					if (DroidXLibraryService.getEngineCallback(service) != null)
					{
						if (deepScan)
						{
							DroidXLibraryService.getEngineCallback(service).callbackDetailMalware(0);
							processNextQueued();
						}
						else
						{
							DroidXLibraryService.getEngineCallback(service).callbackMalware(0);
							DroidXLibraryService.stopEngine(service);
						}
					}
				}
				break;
			case Constants.DX_ACTION_SDCARD_SCAN:
				if (result.size() > 0)
				{
					// 검사 종료
					if (deepScan)
					{
						DroidXLibraryService.updateScanState(service, 3);
					}
					else
					{
						DroidXLibraryService.updateScanState(service, 1);
					}

					boolean isMalware = checkResults(result, Constants.DX_MALWARE_TYPE_FILE);

					if (!isMalware)
					{
						// 알림창 띄우기
						Bundle data = new Bundle();

						data.putInt(net.melvivio.droidx3.common.Constants.DX_ACTION, Constants.DX_ACTION_REMOVE_FILE);
						data.putBoolean(net.melvivio.droidx3.common.Constants.DX_MALWARE_REMOVE_TYPE, true);

						DroidXLibraryService.showView(service, data);
					}
				}
				else
				{
					if (DroidXLibraryService.getEngineCallback(service) != null)
					{
						if (deepScan)
						{
							DroidXLibraryService.getEngineCallback(service).callbackDetailMalware(0);
							processNextQueued();
						}
						else
						{
							DroidXLibraryService.getEngineCallback(service).callbackMalware(0);
							DroidXLibraryService.stopEngine(service);
						}
					}
				}
				break;
			case Constants.DX_ACTION_SDCARD_CUSTOM_SCAN:
				if (result.size() > 0)
				{
					// The option is read again here. When it is off, every result is stored
					// without the PUA filter and the list is sent with removal allowed. When it is
					// on, the results are checked against the receiver-file store and a removal
					// view is shown that does not remove directly.
					if (!GlobalValues.isbDefaultRemoveDialogMode()) // Setting
																	// Option
																	// false
					{
						DroidXLibraryService.updateScanState(service, 1);
						for (ScanResult scanResult : result)
						{
							GlobalValues.setMalwareStore(scanResult, Constants.DX_MALWARE_TYPE_FILE);
						}

						Bundle data = new Bundle();
						data.putInt(net.melvivio.droidx3.common.Constants.DX_ACTION, Constants.DX_ACTION_SEND_RESULTLIST);
						data.putInt(UiRegistry.decodeString(""), scanType);
						data.putInt(UiRegistry.decodeString(""), malwareType);
						data.putBoolean(net.melvivio.droidx3.common.Constants.DX_MALWARE_REMOVE_TYPE, true);
						DroidXLibraryService.showView(service, data);

					}
					else
					{ // Setting Option true
						if (deepScan)
						{
							DroidXLibraryService.updateScanState(service, 3);
						}
						else
						{
							DroidXLibraryService.updateScanState(service, 1);
						}
						boolean isMalware = checkResults(result, Constants.DX_MALWARE_TYPE_RECEIVER_FILE);

						if (isMalware)
							return;
						Bundle data = new Bundle();
						data.putInt(net.melvivio.droidx3.common.Constants.DX_ACTION, Constants.DX_ACTION_REMOVE_FILE);
						data.putBoolean(net.melvivio.droidx3.common.Constants.DX_MALWARE_REMOVE_TYPE, false);

						DroidXLibraryService.showView(service, data);
					}
				}
				else
				{
					if (DroidXLibraryService.getEngineCallback(service) != null)
					{
						if (deepScan)
						{
							DroidXLibraryService.getEngineCallback(service).callbackDetailMalware(0);
							processNextQueued();
						}
						else
						{
							DroidXLibraryService.getEngineCallback(service).callbackMalware(0);
							DroidXLibraryService.stopEngine(service);
						}
					}
				}
				break;
			case Constants.DX_ACTION_SDCARD_MOUNT:
				if (result.size() > 0)
				{
					// Mount scans use state 2 and, with no findings, hand off to the queue through
					// the service's scan handler rather than this object.
					DroidXLibraryService.updateScanState(service, 2);

					boolean isMalware = checkResults(result, Constants.DX_MALWARE_TYPE_RECEIVER_FILE);

					if (!isMalware)
					{
						Bundle data = new Bundle();
						data.putInt(net.melvivio.droidx3.common.Constants.DX_ACTION, Constants.DX_ACTION_REMOVE_FILE);
						data.putBoolean(net.melvivio.droidx3.common.Constants.DX_MALWARE_REMOVE_TYPE, false);
						DroidXLibraryService.showView(service, data);
					}
				}
				else
				{
					if (DroidXLibraryService.getEngineCallback(service) != null)
					{
						DroidXLibraryService.getEngineCallback(service).callbackRealTimeMalware(0);
						DroidXLibraryService.getScanHandler(service).processNextQueued();
					}
				}
				break;
			}
		}
	}

	@Override
	public void onInitializeComplete(int resultFlag)
	{
		if (engineType == Constants.DX_ENGINE_TYPE_BE)
		{
			// The engine version is refreshed after both initialization and update, so
			// GlobalValues follows the engine's local version.
			GlobalValues.setBeEngineVersion(engine.getCurrentLocalEngineVersion());
		}
		// Passes the engine's flag on unchanged to the service's init listener.
		service.initCallback.onInitResult(resultFlag);
	}

	public void initEngine()
	{
		engine.initialize(DroidXLibraryService.getContext(), this);
	}

	public void updateEngine()
	{
		engine.updateEngine();
	}

	@Override
	public void onUpdateComplete(int resultCode)
	{
		// Any result other than RESULT_UPDATE_FAILED is reported as 0 (success), and failure as 1.
		int nTmpEngineUpdate = resultCode != EngineResultObserver.RESULT_UPDATE_FAILED ? 0 : 1;

		Bundle data = new Bundle();
		data.putInt(net.melvivio.droidx3.common.Constants.DX_ACTION, Constants.DX_ACTION_UPDATE_ENGINE_COMPLETE);
		data.putInt(Constants.DX_ENGINE_UPDATE, nTmpEngineUpdate);

		// The view is notified before the version is refreshed.
		DroidXLibraryService.showView(service, data);

		if (engineType == Constants.DX_ENGINE_TYPE_BE)
		{
			GlobalValues.setBeEngineVersion(engine.getCurrentLocalEngineVersion());
		}
	}

	@Override
	public void onProgressVirusScan(int progress, int total, String file)
	{
		if (DroidXLibraryService.getEngineCallback(service) != null)
		{
			int nProgress = 100;

			if (total > 0)
			{
				malwareType = total;
				// Integer percentage, e.g. progress 30 of total 120 gives 3000/120 = 25. It is
				// capped at 100, and a total of 0 or less reports 100.
				nProgress = progress * 100 / total;

				if (nProgress > 100)
				{
					nProgress = 100;
				}
			}

			// BREVENT scans record the total but send no progress to the callback.
			if (scanType != Constants.DX_ACTION_BREVENT_SCAN)
				DroidXLibraryService.getEngineCallback(service).updateProgress(nProgress, file);
		}
	}

	@Override
	public void onMeasureEngineUpdateFilesize(int progress, int total)
	{
		if (DroidXLibraryService.getEngineCallback(service) != null)
		{
			if (total > 0)
			{
				// Sent only when the total is known, as progress and total joined by a decoded
				// separator.
				String strTmp = "" + progress + UiRegistry.decodeString("") + total;
				DroidXLibraryService.getEngineCallback(service).measureUpdateEngine(strTmp);
			}

		}
	}

	public void checkRooting()
	{
		engine.checkRooting(); // 루팅체크 엔진에 요청
	}
	
	
	public void stopEngine()
	{
		engine.actionStop();
		// Stops the current engine action and detaches this observer from the engine.
		engine.removeObserver(this);
	}

	// ServiceHandler's and ServiceHandler2's names for the methods here
	public void startScan() { stopEngine(); } // detail scan option NONE
	/**
	 * These aliases only forward. The no-argument startScan stops the engine, scheduleRefresh
	 * initializes it, cancelParentCheckAlarm requests a rooting check, and finishScan advances the
	 * queue.
	 */
	public void runUpdate(int type, String data, boolean isRealtimeScan) { startScan(type, data, isRealtimeScan); }
	public void scheduleRefresh() { initEngine(); }
	public void startEngineUpdate() { updateEngine(); }
	public void cancelParentCheckAlarm() { checkRooting(); }
	public void finishScan() { processNextQueued(); }

	/**
	 * Idle: runs the request now. Busy: queues new-package and mount requests and drops every
	 * other type.
	 */
	public void startScan(int type, String data, boolean isRealtimeScan)
	{
		if (!scanning)
		{
			scanning = true;
			scanType = type;
			// Realtime requests are flagged as deep scans, and completion then reports through
			// callbackDetailMalware and continues the queue.
			deepScan = isRealtimeScan;

			switch (type)
			{
			case Constants.DX_ACTION_MALWARE_SCAN:
				engine.scanInstalledPackages(true);
				break;
			case Constants.DX_ACTION_SDCARD_SCAN:
				engine.scanAllFiles();
				break;
			case Constants.DX_ACTION_SDCARD_CUSTOM_SCAN:
				// A directory is scanned asynchronously. A single file is scanned synchronously,
				// and its result is handled here, so scanning is cleared at the end of this
				// branch.
				File f = new File(data);

				if (f.isDirectory()) // 디렉토리면 디렉토리 스캔.
				{
					engine.scanOneDirectory(data);
				}
				else
				{
					ScanResult result;

					DXLog.LOGD(UiRegistry.decodeString(""), UiRegistry.decodeString("") + data);

					result = engine.scanOneFile(data);

					if (!GlobalValues.isbDefaultRemoveDialogMode())
					{
						DroidXLibraryService.updateScanState(service, 1);
						// Only non-negative types are stored; a negative type is an error code and
						// is sent as the bundle value instead.
						if ((result != null) && (result.getType() > -1))
							GlobalValues.setMalwareStore(result, Constants.DX_MALWARE_TYPE_FILE);

						Bundle bundle = new Bundle();
						bundle.putInt(net.melvivio.droidx3.common.Constants.DX_ACTION, Constants.DX_ACTION_SEND_RESULTLIST);
						bundle.putInt(UiRegistry.decodeString(""), type);
						// A null or non-negative result sends 1; a negative type is forwarded as
						// is.
						if (result == null || result.getType() > -1)
							bundle.putInt(UiRegistry.decodeString(""), 1);
						else
							bundle.putInt(UiRegistry.decodeString(""), result.getType());
						bundle.putBoolean(net.melvivio.droidx3.common.Constants.DX_MALWARE_REMOVE_TYPE, true);

						DroidXLibraryService.showView(service, bundle);
					}
					else // Setting Option True
					{
						// Stored only when PUA search is on or the result code is below
						// RESULT_CODE_PUA. A filtered or null result reports 0 and moves on to the
						// queue.
						if (result != null && (GlobalValues.getPUASearch() || (result.getResultCode() < ScanResult.RESULT_CODE_PUA)))
						{
							DroidXLibraryService.updateScanState(service, 1);
							GlobalValues.setMalwareStore(result, Constants.DX_MALWARE_TYPE_FILE);

							Bundle bundle = new Bundle();
							bundle.putInt(net.melvivio.droidx3.common.Constants.DX_ACTION, Constants.DX_ACTION_REMOVE_FILE);
							bundle.putBoolean(net.melvivio.droidx3.common.Constants.DX_MALWARE_REMOVE_TYPE, true);

							DroidXLibraryService.showView(service, bundle);
						}
						else
						{
							if (DroidXLibraryService.getEngineCallback(service) != null)
							{
								DroidXLibraryService.getEngineCallback(service).callbackMalware(0);
								processNextQueued();
							}
						}
					}
					scanning = false;
				}
				break;
			case Constants.DX_ACTION_NEW_PACKAGE:
				ScanResult result;

				// The package is scanned synchronously, so every path below clears scanning itself
				// before break.
				result = engine.scanOnePackage(data, true);

				// A negative type is an error. It is reported without storing anything, and the
				// queue advances.
				if ((result != null) && (result.getType() <= -1))
				{
					if (!GlobalValues.isbDefaultRemoveDialogMode())
					{
						DroidXLibraryService.notifyScanResult(service, false, Constants.DX_ACTION_MALWARE_SCAN, result.getType());

						if (DroidXLibraryService.getEngineCallback(service) != null)
						{
							DroidXLibraryService.getEngineCallback(service).callbackMalwareResult(2, result.getType(), new HashMap());
						}
					}
					else if (DroidXLibraryService.getEngineCallback(service) != null)
					{
						DroidXLibraryService.getEngineCallback(service).callbackRealTimeMalware(result.getType());
					}
					processNextQueued();
					scanning = false;
					break;
				}

				// With the option off, a detection is stored and announced through
				// notifyScanResult. A filtered result reports 1 to the callback and continues the
				// queue.
				if (!GlobalValues.isbDefaultRemoveDialogMode())
				{
					if (result != null && (GlobalValues.getPUASearch() || (result.getResultCode() < ScanResult.RESULT_CODE_PUA)))
					{
						DroidXLibraryService.updateScanState(service, 2);
						GlobalValues.setMalwareStore(result, Constants.DX_MALWARE_TYPE_RECEIVER_PACKAGE);
						DroidXLibraryService.notifyScanResult(service, false, Constants.DX_ACTION_MALWARE_SCAN, 1);
					}
					else if (DroidXLibraryService.getEngineCallback(service) != null)
					{
						DroidXLibraryService.getEngineCallback(service).callbackMalwareResult(2, 1, new HashMap());
						processNextQueued();
					}
					scanning = false;
					break;
				}

				// With the option on, a detection is stored and a removal view is requested with
				// direct removal off. Otherwise the callback gets 0 and the queue continues.
				if (result != null && (GlobalValues.getPUASearch() || (result.getResultCode() < ScanResult.RESULT_CODE_PUA)))
				{
					DroidXLibraryService.updateScanState(service, 2);

					GlobalValues.setMalwareStore(result, Constants.DX_MALWARE_TYPE_RECEIVER_PACKAGE);

					// 환경설정에 따른 경고창 띄움
					Bundle bundle = new Bundle();
					bundle.putInt(net.melvivio.droidx3.common.Constants.DX_ACTION, Constants.DX_ACTION_REMOVE_PACKAGE);
					bundle.putBoolean(net.melvivio.droidx3.common.Constants.DX_MALWARE_REMOVE_TYPE, false);

					DroidXLibraryService.showView(service, bundle);

				}
				else
				{
					if (DroidXLibraryService.getEngineCallback(service) != null)
					{
						DroidXLibraryService.getEngineCallback(service).callbackRealTimeMalware(0);
						processNextQueued();
					}
				}
				scanning = false;
				break;
			case Constants.DX_ACTION_SDCARD_MOUNT:
				// Asynchronous: scanning stays true until onScanComplete handles the SDCARD_MOUNT
				// case.
				engine.scanOneDirectory(data);
				break;
			default:
				break;
			}
		}
		else
		{
			// Only the type and data are kept; isRealtimeScan is lost, and replayed entries run
			// with it false.
			HashMap<String, Object> temp = new HashMap<String, Object>();
			temp.put(Constants.DX_QUEUE_TYPE, type);

			switch (type)
			{
			case Constants.DX_ACTION_NEW_PACKAGE:
				temp.put(Constants.DX_QUEUE_PACKAGE, data);
				pendingQueue.offer(temp);
				break;
			case Constants.DX_ACTION_SDCARD_MOUNT:
				temp.put(Constants.DX_QUEUE_FILE, data);
				pendingQueue.offer(temp);
				break;
			default:
				break;
			}
		}

	}



	public void processNextQueued()
	{
		// Replays at most one entry per call, through the service's scan handler. It is called
		// again after each finished scan, so the queue drains one request at a time.
		if (pendingQueue.peek() != null)
		{
			HashMap<String, Object> temp = new HashMap<String, Object>();

			temp = pendingQueue.poll();
			// Every entry has a type, because startScan stores it before offering the entry.
			int queueType = (Integer) temp.get(Constants.DX_QUEUE_TYPE);
			switch (queueType)
			{
			case Constants.DX_ACTION_NEW_PACKAGE:
				String pkgName = (String) temp.get(Constants.DX_QUEUE_PACKAGE);
				DroidXLibraryService.getScanHandler(service).startScan(queueType, pkgName, false);
				break;
			case Constants.DX_ACTION_SDCARD_MOUNT:
				String filePath = (String) temp.get(Constants.DX_QUEUE_FILE);
				DroidXLibraryService.getScanHandler(service).startScan(queueType, filePath, false);
				break;
			}
		}
	}

	/**
	 * <pre>
	 * 검사 결과를 저장 유형에 저장하고, 저장된 결과가 없거나 음수 유형의 결과가 있으면 콜백으로 알린다.
	 * @return 콜백으로 알렸으면 true, 아니면 false
	 * </pre>
	 */
	public boolean checkResults(List<ScanResult> list, int nSaveType)
	{
		// Stores each result that passes the PUA filter, but stops at the first negative type, so
		// later results are never stored. Notification happens only with the remove-dialog option
		// on, when the store is empty (reported as 0) or an error type was seen (reported as that
		// type).
		boolean isPUA = false;
		int result = 0;

		// 초기화
		GlobalValues.initMalwareStore(Constants.DX_MALWARE_TYPE_PACKAGE);
		// The package, file and receiver-package stores are cleared on every call, whatever
		// nSaveType is.
		GlobalValues.initMalwareStore(Constants.DX_MALWARE_TYPE_FILE);
		GlobalValues.initMalwareStore(Constants.DX_MALWARE_TYPE_RECEIVER_PACKAGE);

		for (ScanResult temp : list)
		{
			if (temp.getType() <= -1)
			{
				isPUA = true;
				result = temp.getType();
				break;
			}

			// 탐지 저장
			if ((GlobalValues.getPUASearch()) || (temp.getResultCode() < ScanResult.RESULT_CODE_PUA))
			{
				GlobalValues.setMalwareStore(temp, nSaveType);
			}

		}

		// view type setting
		if (GlobalValues.isbDefaultRemoveDialogMode())
		{
			if (GlobalValues.getMalwareStore(nSaveType).keySet().size() == 0 || isPUA)
			{
				if (DroidXLibraryService.getEngineCallback(service) != null)
				{
					// 1 sends the plain callback; 2 (realtime) and 3 (detail) also advance the
					// queue. Any other scan type, or a missing callback, returns false, so the
					// caller goes on to show its view.
					switch (DroidXLibraryService.getScanType(service))
					{
					case 1:
						DroidXLibraryService.getEngineCallback(service).callbackMalware(result);
						return true;
					case 2:
						DroidXLibraryService.getEngineCallback(service).callbackRealTimeMalware(result);
						processNextQueued();
						return true;
					case 3:
						DroidXLibraryService.getEngineCallback(service).callbackDetailMalware(result);
						processNextQueued();
						return true;
					default:
						break;
					}
				}
			}
		}

		return false;
	}

}
