/*
 * Tracks the binding between UIDetailMemoActivity and the recorder manager service. On connect it
 * stores the service on the activity and registers the activity with the service's API model under
 * code 3. On disconnect it clears that reference, and each event is logged with the component's
 * package name.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenvadex.smartlogplus.Svc.RecorderManagerSvc;
import com.zenvadex.smartlogplus.UIDetailMemoActivity;
import com.zenvadex.smartlogplus.model.ResBillInAppKey;

/**
 * UIDetailMemoActivity의 녹음 매니저 서비스 연결 시 콜백 리스너.
 * <p>
 * 서비스가 준비되면 API Model에 View를 등록합니다.
 * </p>
 *
 */
public class MemoServiceConnection implements ServiceConnection {
	public final UIDetailMemoActivity activity;
	
	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.logger.log(ContextHelper.decodeXorText("") + name.getPackageName());
		
		activity.service = null;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.logger.log(ResBillInAppKey.decode("") + name.getPackageName());
		
		activity.service = ((RecorderManagerSvc.ServiceBinder)service).getService();
		
		// 서비스의 API Model에 이 화면을 등록한다.
		try {		
			// The null check covers a binder whose getService returns null. A failure while
			// registering is logged and not rethrown, so the connection callback still completes.
			if (activity.service != null) {
				activity.service.getApiModel().AddView(
						activity,
						3);
			}	
		} catch (Exception e) {
			activity.logger.log(ContextHelper.decodeXorText("") + e.getMessage());
		}
		
	}

	public MemoServiceConnection(UIDetailMemoActivity detailMemoActivity) {
		this.activity = detailMemoActivity;
	}

}
