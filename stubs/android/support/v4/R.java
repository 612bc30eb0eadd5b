// Stand-in for the support library's R class (android.support.v4.R): the ids the app's code reads
// through it, with the values of the app's own R (com.zenvadex.smartlogplus.R).
package android.support.v4;

public final class R {
    public static final class id {
        public static final int title = com.zenvadex.smartlogplus.R.id.title;
        public static final int time = com.zenvadex.smartlogplus.R.id.time;
    }
}
