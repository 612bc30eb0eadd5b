/*
 * Static helpers that choose and store the active app preset name in preferences. Both lookups
 * return AppPreset's default when their flag is true. Otherwise they read a stored string through
 * PreferenceStore and fall back to the default when that string is empty.
 */
package app.ui;

import android.content.Context;

import com.zenvadex.smartlogplus.config.preset.AppPreset;

public class PresetHelper {
	private Context context;
	private static final String defaultPrefName = SharedCursor.xorDecode("");
	
	public PresetHelper(Context context) {
		this.context = context;
	}
	
	public static String getPresetUrl(Context context, AppPreset preset, boolean forUpdate) {
		String presetName;
		
		if (forUpdate) {
			presetName = AppPreset.getDefault();
		} else {
			presetName = PreferenceStore.getStringPreference(context, ConfigException.xorDecode(""));
			if ("".equals(presetName)) {
				presetName = AppPreset.getDefault();
			} 
		}
		
		return presetName;
	}

	public static String getPresetByFlag(Context context, boolean isPriority) {
		String preset;
		
		if (isPriority) {
			preset = AppPreset.getDefault();
		} else {
			preset = PreferenceStore.getStringPreference(
					context,
					ConfigException.xorDecode("")
					);
			if ("".equals(preset)) {
				preset = AppPreset.getDefault();
			} 
		}
		
		return preset;
	}
	
	//preset 에 대한 최신 정보를 저장 하기 위한 로직
	public static void setPresetValue(Context context, String preset) {
		// The key here comes from SharedCursor.xorDecode, while both getters get their key from
		// ConfigException.xorDecode.
		PreferenceStore.setStringPreference(context, SharedCursor.xorDecode(""), preset);
	}
}
