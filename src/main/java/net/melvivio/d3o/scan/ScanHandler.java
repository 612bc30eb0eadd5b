/*
 * Handler on a given looper that holds back engine initialization while a scan task is polling the
 * engine. While the shared running flag is set, it re-posts the message every 200 ms. A message
 * whose what is 50 skips this check and goes straight to initialization.
 */
package net.melvivio.d3o.scan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.engine.EngineResultObserver;
import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.engine.bengine.BEngineHelper;

public class ScanHandler extends Handler {
	public final BEngineHelper engine;
		
	public ScanHandler(BEngineHelper aEngine, Looper looper) {
		super(looper);
		engine = aEngine;
	}

	@Override
	public void handleMessage(Message msg) {
				
		// retry later while a scan task is still running
		if (msg.what != 50 && BEngineHelper.bRunningAsynctask == true) {
			DXLog.LOGD(RootingResult.decodeString(""), RootingResult.decodeString(""));
			// The re-posted copy gets what 1, so it keeps waiting instead of bypassing the check.
			msg.what = 1;
			// A copy is posted because the looper recycles the handled message after handleMessage
			// returns.
			sendMessageDelayed(Message.obtain(msg), 200);
		} else {
			// msg.obj must be an EngineResultObserver, or this cast throws ClassCastException.
			EngineResultObserver o = (EngineResultObserver) msg.obj;
			BEngineHelper.finishInitialization(this.engine, o);
		}
	}
		
}
