// Stand-in for Google Play services' R class (com.google.android.gms.R): the ids the app's code reads
// through it, with the values of the app's own R (com.zenvadex.smartlogplus.R).
package com.google.android.gms;

public final class R {
    public static final class id {
        public static final int date = com.zenvadex.smartlogplus.R.id.date;
    }
}
