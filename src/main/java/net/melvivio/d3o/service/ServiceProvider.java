package net.melvivio.d3o.service;

/**
 * Lets anyone holding the binder get the service through LibraryServiceApi alone.
 */
public interface ServiceProvider {
    LibraryServiceApi getService();
}
