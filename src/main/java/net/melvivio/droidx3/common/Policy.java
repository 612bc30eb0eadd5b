package net.melvivio.droidx3.common;

import android.content.Context;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;
import net.melvivio.droidx3.sharedpreferences.PolicySP;

/**
 * DroidX 모듈이 따르는 정책. 정책 파일(항목마다 type, key, value)을 읽어 PolicySP에 저장하고,
 * 끝나면 ServiceCallback.onPolicyUpdatePolicyComplete로 알린다. 결과는 getPolicyResult()
 * (0: 성공, Constants.DX_UPDATE_ERROR_*).
 */
public class Policy {
	private final Context context;
	private int policyResult = Constants.DX_SUCCESS;

	public Policy(Context context) {
		this.context = context;
	}

	public int getPolicyResult() {
		return policyResult;
	}

	/** 정책 서버(ServiceCallback.onPolicyLoadGetUrlPrefixValue)에서 정책 파일을 받아 읽는다. */
	public void Load() {
		final String url = ServiceCallbackController.getServiceCallback() != null
				? ServiceCallbackController.getServiceCallback().onPolicyLoadGetUrlPrefixValue() : null;
		if (url == null || url.length() == 0) {
			finish(Constants.DX_UPDATE_ERROR_OFFLINE, null);
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				File file = new File(context.getFilesDir(), Policy.class.getSimpleName());
				try {
					URLConnection connection = new URL(url).openConnection();
					connection.setConnectTimeout(GlobalValues.getUpdateMaxTime());
					connection.setReadTimeout(GlobalValues.getUpdateMaxTime());
					InputStream in = connection.getInputStream();
					try {
						OutputStream out = new FileOutputStream(file);
						try {
							byte[] buffer = new byte[1024];
							for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
						} finally {
							out.close();
						}
					} finally {
						in.close();
					}
				} catch (IOException e) {
					DXLog.LOGE(Policy.class.getSimpleName(), e.getMessage());
					finish(Constants.DX_UPDATE_ERROR_OFFLINE, null);
					return;
				}
				Load(file.getPath());
			}
		}).start();
	}

	/** 저장된 정책 파일을 읽는다. */
	public void Load(String filePath) {
		File file = new File(filePath);
		if (!file.isFile()) {
			finish(Constants.DX_UPDATE_ERROR_NOFILE, filePath);
			return;
		}
		PolicySP policySP = new PolicySP(context);
		int result = Constants.DX_SUCCESS;
		try {
			InputStream in = new FileInputStream(file);
			try {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(in, null);
				for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
					if (event != XmlPullParser.START_TAG || parser.getAttributeCount() < 3) continue;
					policySP.setPolicySP(parser.getAttributeValue(0), parser.getAttributeValue(1), parser.getAttributeValue(2));
				}
			} finally {
				in.close();
			}
		} catch (XmlPullParserException | RuntimeException e) {
			result = Constants.DX_UPDATE_ERROR_XMLPARSER;
		} catch (IOException e) {
			result = Constants.DX_UPDATE_ERROR_IO;
		}
		finish(result, filePath);
	}

	private void finish(int result, String filePath) {
		policyResult = result;
		if (ServiceCallbackController.getServiceCallback() != null) {
			ServiceCallbackController.getServiceCallback().onPolicyUpdatePolicyComplete(filePath);
		}
	}
}
