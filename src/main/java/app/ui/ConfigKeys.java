package app.ui;

import com.zenvadex.smartlogplus.model.ResUserContactDataWrapper;

public class ConfigKeys {
	public static final String KEY_1 = NumberFormatter.decodeText("");
	public static final String KEY_2 = ResUserContactDataWrapper.decode("");
	public static final String KEY_3 = NumberFormatter.decodeText("");
	public static final String KEY_4 = ResUserContactDataWrapper.decode("");
	public static final String KEY_5 = NumberFormatter.decodeText("");
	public static final String KEY_6 = ResUserContactDataWrapper.decode("");
	public static final String KEY_7 = NumberFormatter.decodeText("");
	public static final String KEY_8 = ResUserContactDataWrapper.decode("");
	public static final String KEY_9 = NumberFormatter.decodeText("");
	public static final String KEY_10 = ResUserContactDataWrapper.decode("");
	public static final String KEY_11 = NumberFormatter.decodeText("");
	public static final String KEY_12 = ResUserContactDataWrapper.decode("");
}
