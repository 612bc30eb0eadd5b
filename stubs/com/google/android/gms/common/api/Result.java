// Stand-in for Google Play services' Result (Play services can't be had): anything that carries a Status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
