/*
 * Binder that bound clients receive: getService returns the wrapped DroidXLibraryService, which
 * for this to compile must implement LibraryServiceApi.
 */
package net.melvivio.d3o.service;

import android.os.Binder;

import net.melvivio.droidx3.library.commonlibrary.DroidXLibraryService;

public class ServiceBinder extends Binder implements ServiceProvider {
    public final DroidXLibraryService service;

    public ServiceBinder(DroidXLibraryService service) {
        this.service = service;
    }

    @Override
    public LibraryServiceApi getService() {
        return service;
    }
}
