/*
 * Hostname verifier that keeps a reference to its owning HttpFormClient and passes every hostname
 * check to the platform's default HTTPS hostname verifier, returning its answer unchanged.
 */
package app.ui;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class AcceptAllHostnameVerifier implements HostnameVerifier {
	public final HttpFormClient owner;
	
	public AcceptAllHostnameVerifier(HttpFormClient httpFormClient) {
		this.owner = httpFormClient;
	}

	@Override
	public boolean verify(String hostname, SSLSession session) {
		// 플랫폼 기본 호스트 이름 검증을 따른다.
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
	
}
