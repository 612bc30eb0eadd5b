package app.ui;

import android.content.Context;

import java.util.ArrayList;

/**
 * The search the user last asked for, kept for the search-result lists (UISearchResultActivity,
 * LogListView modes 3 and 4): a selection over the records table with its arguments
 * ({@link #loadUserName}, {@link #loadTags}), the sort the caller puts first ({@link #getCurrentText},
 * none) and the text a number search matches names and numbers against ({@link #takeStoredSession}).
 */
public class PresetSettings {
	/** Call type filter value: both call types. */
	public static final int CALL_TYPE_ALL = 4;
	/** Upload / favourite filter value: both states. */
	public static final int FLAG_ALL = 2;

	private static String selection = null;
	private static String[] selectionArgs = null;
	private static String orderBy = null;
	private static String session = null;

	/**
	 * Keeps a search: name, number and memo contain the texts (empty: any), call type 1 or 2
	 * (4: any), uploaded and favourite 1 or 0 (2: any), recorded between the two times (both 0: any).
	 */
	public static synchronized void saveLogLineExtended(Context context, String name, String phone, String memo,
			int callType, int uploaded, int favorite, long startMillis, long endMillis) {
		StringBuilder where = new StringBuilder();
		ArrayList<String> args = new ArrayList<String>();
		like(where, args, "name", name);
		like(where, args, "phone_number", phone);
		like(where, args, "memo", memo);
		if (callType != CALL_TYPE_ALL) {
			equal(where, args, "call_type", callType);
		}
		if (uploaded != FLAG_ALL) {
			equal(where, args, "upload_flag", uploaded);
		}
		if (favorite != FLAG_ALL) {
			equal(where, args, "favorite", favorite);
		}
		if (startMillis != 0 || endMillis != 0) {
			and(where).append("date_time BETWEEN ? AND ?");
			args.add(String.valueOf(startMillis));
			args.add(String.valueOf(endMillis));
		}
		selection = where.length() > 0 ? where.toString() : null;
		selectionArgs = args.isEmpty() ? null : args.toArray(new String[args.size()]);
		orderBy = null;
	}

	/** Keeps a search by name and number (no memo). */
	public static void search(Context context, String name, String phone, int callType, int uploaded, int favorite,
			long startMillis, long endMillis) {
		saveLogLineExtended(context, name, phone, "", callType, uploaded, favorite, startMillis, endMillis);
	}

	/** Keeps the text (a number or initial consonants) the next result list matches names and numbers with. */
	public static synchronized void searchNumber(Context context, String text) {
		session = text;
	}

	/** The kept text of {@link #searchNumber}, once: it is forgotten as it is read. */
	public static synchronized String takeStoredSession(Context context) {
		String text = session;
		session = null;
		return text;
	}

	/** The selection of the kept search (null: every record). */
	public static synchronized String loadUserName(Context context) {
		return selection;
	}

	/** The arguments of the selection. */
	public static synchronized String[] loadTags(Context context) {
		return selectionArgs;
	}

	/** The order the kept search puts before the list's own sort (null: the list's sort alone). */
	public static synchronized String getCurrentText() {
		return orderBy;
	}

	private static StringBuilder and(StringBuilder where) {
		if (where.length() > 0) {
			where.append(" AND ");
		}
		return where;
	}

	private static void like(StringBuilder where, ArrayList<String> args, String column, String text) {
		if (text != null && text.trim().length() > 0) {
			and(where).append(column).append(" LIKE ?");
			args.add("%" + text.trim() + "%");
		}
	}

	private static void equal(StringBuilder where, ArrayList<String> args, String column, int value) {
		and(where).append(column).append(" = ?");
		args.add(String.valueOf(value));
	}
}
