/*
 * Contract for a service that takes one callback listener and accepts action requests packed into
 * a Bundle.
 */
package net.melvivio.d3o.service;

import android.os.Bundle;

import net.melvivio.droidx3.manager.DroidXCallbackListenerV2;

public interface LibraryServiceApi {
    void setDXCallbackListener(DroidXCallbackListenerV2 listener);
    void sendMessage(Bundle bundle);
}
