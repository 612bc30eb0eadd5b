package com.zenvadex.smartlogplus.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;

/**
 * The app's settings, kept in its default SharedPreferences (see app.ui.PreferenceStore).
 *
 * Several settings are read and written under more than one name by the screens; each group
 * below shares one stored value.
 */
public class ConfigManager {
    // record mode (quick configuration levels apply one of these)
    public static final int RECORD_AUTOMATIC = 0;
    public static final int RECORD_MANUAL = 1;
    public static final int RECORD_BLOCKED = 2;

    // keep-days: the free limit, the values bought items set, and limits no longer offered
    public static final int DEFAULT_KEEP_DAYS = 30;
    public static final int UNLIMITED_DAYS = 9999;
    public static final int OBSOLETE_DAYS_SHORT = 7;
    public static final int OBSOLETE_DAYS_MEDIUM = 14;
    public static final int OBSOLETE_DAYS_LONG = 30;

    public static final int DEFAULT_DELAY = 1000;
    public static final String DEFAULT_MIN_FREE_SPACE = "50"; // megabytes, as StorageUtils counts free space

    private static final String KEY_INITIALIZED = "config_initialized";
    private static final String KEY_LEVEL = "config_level";
    private static final String KEY_PENDING_LEVEL = "config_pending_level";
    private static final String KEY_RECORD_MODE = "config_record_mode";
    private static final String KEY_HIGH_QUALITY = "config_high_quality";
    private static final String KEY_SOUND = "config_sound";
    private static final String KEY_KEEPING_DAYS = "config_keeping_days";
    private static final String KEY_RETENTION_DAYS = "config_retention_days";
    private static final String KEY_PURCHASES = "config_purchases";
    private static final String KEY_LICENSE = "config_license";
    private static final String KEY_DELETE_AFTER_UPLOAD = "config_delete_after_upload";
    private static final String KEY_LOCAL_DELETE_ALLOWED = "config_local_delete_allowed";
    private static final String KEY_SECONDARY_STORAGE = "config_secondary_storage";
    private static final String KEY_WIFI_ONLY = "config_wifi_only";
    private static final String KEY_CLOUD_BACKUP = "config_cloud_backup";
    private static final String KEY_CLOUD_MOBILE_DATA = "config_cloud_mobile_data";
    private static final String KEY_CLOUD_SERVICE = "config_cloud_service";
    private static final String KEY_BACKUP_KIND = "config_backup_kind";
    private static final String KEY_DAILY_STAT_OFF = "config_daily_stat_off";
    private static final String KEY_NOTIFICATION = "config_notification";
    private static final String KEY_FILE_CHECK = "config_file_check";
    private static final String KEY_SPEAKER = "config_speaker";
    private static final String KEY_AUDIO_FORMAT = "config_audio_format";
    private static final String KEY_AUDIO_SOURCE = "config_audio_source";
    private static final String KEY_RECORD_LIBRARY = "config_record_library";
    private static final String KEY_AUDIO_CHANNEL = "config_audio_channel";
    private static final String KEY_SAMPLING_RATE = "config_sampling_rate";
    private static final String KEY_MIC_RECORD_LIBRARY = "config_mic_record_library";
    private static final String KEY_MIC_AUDIO_CHANNEL = "config_mic_audio_channel";
    private static final String KEY_MIC_SAMPLING_RATE = "config_mic_sampling_rate";
    private static final String KEY_AGC_DISABLED = "config_agc_disabled";
    private static final String KEY_N_DELAY = "config_n_delay";
    private static final String KEY_J_DELAY = "config_j_delay";
    private static final String KEY_GRAY_LIST = "config_gray_list";
    private static final String KEY_LOGIN_ID = "config_login_id";
    private static final String KEY_USER_NAME = "config_user_name";
    private static final String KEY_PHONE = "config_phone";
    private static final String KEY_ASSIGN_AUTH = "config_assign_auth";
    private static final String KEY_CONFIG_CODE = "config_code";
    private static final String KEY_RAW_SCHEDULE = "config_raw_schedule";
    private static final String KEY_KEYWORD = "config_keyword";
    private static final String KEY_LAST_CHECK_DATE = "config_last_check_date";
    private static final String KEY_LOCKED = "config_locked";
    private static final String KEY_NIGHT = "config_night";
    private static final String KEY_PRIMARY_MIN_FREE = "config_primary_min_free";
    private static final String KEY_SECONDARY_MIN_FREE = "config_secondary_min_free";

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static String getString(Context c, String key, String def) { return prefs(c).getString(key, def); }
    private static int getInt(Context c, String key, int def) { return prefs(c).getInt(key, def); }
    private static boolean getBool(Context c, String key, boolean def) { return prefs(c).getBoolean(key, def); }
    private static void putString(Context c, String key, String v) { prefs(c).edit().putString(key, v).commit(); }
    private static void putInt(Context c, String key, int v) { prefs(c).edit().putInt(key, v).commit(); }
    private static void putBool(Context c, String key, boolean v) { prefs(c).edit().putBoolean(key, v).commit(); }

    // ---- first start, quick configuration levels ---------------------------------------------

    /** Writes the base settings once, on the first start. */
    public static void initPresetSettings(Context context) {
        if (!isInitialized(context)) {
            putInt(context, KEY_RECORD_MODE, RECORD_AUTOMATIC);
            putBool(context, KEY_INITIALIZED, true);
        }
    }

    public static boolean isInitialized(Context context) {
        return getBool(context, KEY_INITIALIZED, false);
    }

    public static boolean isFirstRun(Context context) {
        return !isInitialized(context);
    }

    /** The chosen quick configuration level, "" when none. */
    public static String readLevel(Context context) {
        return getString(context, KEY_LEVEL, "");
    }

    public static String getSelectedRow(Context context) {
        return readLevel(context);
    }

    /** Applies quick configuration level {@code level}: the record mode of that level. */
    public static void resetSlot(Context context, int level) {
        putString(context, KEY_LEVEL, String.valueOf(level));
        if (level >= RECORD_AUTOMATIC && level <= RECORD_BLOCKED) {
            putInt(context, KEY_RECORD_MODE, level);
        }
    }

    /** No level chosen (the splash screen calls this at every such start): the settings stay as set by hand. */
    public static void resetAllSlots(Context context) {
        putString(context, KEY_LEVEL, "");
    }

    /** Applies the stored level again. */
    public static void resetAllSlotsFromPrefs(Context context) {
        try {
            resetSlot(context, Integer.parseInt(readLevel(context)));
        } catch (NumberFormatException e) {
            resetAllSlots(context);
        }
    }

    /** A setting was changed by hand: the settings no longer follow a quick configuration level. */
    public static void applyConfig(Context context) {
        putString(context, KEY_LEVEL, "");
    }

    public static boolean isConfigUpdatePending(Context context) {
        return getString(context, KEY_PENDING_LEVEL, "").length() > 0;
    }

    public static void applyPendingConfig(Context context) {
        String pending = getString(context, KEY_PENDING_LEVEL, "");
        putString(context, KEY_PENDING_LEVEL, "");
        try {
            resetSlot(context, Integer.parseInt(pending));
        } catch (NumberFormatException e) {
            // nothing pending
        }
    }

    // ---- record mode ------------------------------------------------------------------------

    public static int getRecordMode(Context context) {
        return getInt(context, KEY_RECORD_MODE, RECORD_AUTOMATIC);
    }

    public static boolean isAutoRecord(Context context) {
        return getRecordMode(context) == RECORD_AUTOMATIC;
    }

    /** Automatic recording (the top menu shows it as such; the gray list needs manual mode). */
    public static boolean isKeyNotSet(Context context) {
        return isAutoRecord(context);
    }

    /** Recording is blocked. */
    public static boolean isExtendedMode(Context context) {
        return getRecordMode(context) == RECORD_BLOCKED;
    }

    public static void saveAutoRecord(Context context, boolean auto) {
        putInt(context, KEY_RECORD_MODE, auto ? RECORD_AUTOMATIC : RECORD_MANUAL);
    }

    public static boolean isHighQuality(Context context) { return getBool(context, KEY_HIGH_QUALITY, false); }
    public static void saveHighQualityFlag(Context context, boolean on) { putBool(context, KEY_HIGH_QUALITY, on); }
    public static int getRecordQuality(Context context) { return isHighQuality(context) ? 1 : 0; }
    public static boolean isSoundEnabled(Context context) { return getBool(context, KEY_SOUND, true); }
    public static void saveSoundFlag(Context context, boolean on) { putBool(context, KEY_SOUND, on); }
    public static boolean isSpeakerMode(Context context) { return getBool(context, KEY_SPEAKER, false); }
    public static int getAudioFormat(Context context) { return getInt(context, KEY_AUDIO_FORMAT, 0); }

    // ---- advanced recording settings (RecordDetailPage) -----------------------------------------

    public static String getAudioSource(Context context) { return getString(context, KEY_AUDIO_SOURCE, "0"); }
    /** The audio-source dialog saves its choice under this name. */
    public static void saveSampleRate(Context context, int index) { putString(context, KEY_AUDIO_SOURCE, String.valueOf(index)); }
    public static int getRecordLibrary(Context context) { return getInt(context, KEY_RECORD_LIBRARY, 0); }
    /** The recording-library dialog saves its choice under this name. */
    public static void saveMaxLength(Context context, int index) { putInt(context, KEY_RECORD_LIBRARY, index); }
    /** Sampling rate and channels need the library chosen here (0: library without those options). */
    public static int getFrameRate(Context context) { return getRecordLibrary(context); }
    public static int getAgcMode(Context context) { return getRecordLibrary(context); }
    public static int getAudioChannel(Context context) { return getInt(context, KEY_AUDIO_CHANNEL, 1); }
    public static int getSamplingRate(Context context) { return getInt(context, KEY_SAMPLING_RATE, 0); }
    public static void setSampleRateFromIndex(Context context, int index) { putInt(context, KEY_SAMPLING_RATE, index); }
    public static int getMicRecordLibrary(Context context) { return getInt(context, KEY_MIC_RECORD_LIBRARY, 0); }
    public static int getStoredInteger(Context context) { return getMicRecordLibrary(context); }
    public static int getMicAudioChannel(Context context) { return getInt(context, KEY_MIC_AUDIO_CHANNEL, 1); }
    /** The microphone-channel dialog saves its choice (1-based) under this name. */
    public static void saveStoredInt(Context context, int channel) { putInt(context, KEY_MIC_AUDIO_CHANNEL, channel); }
    public static int getMicSamplingRate(Context context) { return getInt(context, KEY_MIC_SAMPLING_RATE, 0); }
    public static boolean isAgcDisabled(Context context) { return getBool(context, KEY_AGC_DISABLED, false); }
    public static void setAgcDisabled(Context context, boolean off) { putBool(context, KEY_AGC_DISABLED, off); }
    public static void saveAudioChannel(Context context, int channel) { putInt(context, KEY_AUDIO_CHANNEL, channel); }
    public static void saveMicRecordLibrary(Context context, int index) { putInt(context, KEY_MIC_RECORD_LIBRARY, index); }
    public static int getNDelay(Context context) { return getInt(context, KEY_N_DELAY, DEFAULT_DELAY); }
    public static void saveOffset(Context context, int delay) { putInt(context, KEY_N_DELAY, delay); }
    public static int getJDelay(Context context) { return getInt(context, KEY_J_DELAY, DEFAULT_DELAY); }
    public static void saveRawInt(Context context, int delay) { putInt(context, KEY_J_DELAY, delay); }

    // ---- keep-days ----------------------------------------------------------------------------

    /** Days recordings are kept (the settings show it as the data-save limit). */
    public static int getRecordingQuality(Context context) { return getInt(context, KEY_KEEPING_DAYS, DEFAULT_KEEP_DAYS); }
    public static int getKeepDays(Context context) { return getRecordingQuality(context); }
    public static void setKeepingDays(Context context, int days) { putInt(context, KEY_KEEPING_DAYS, days); }
    public static void setKeepDays(Context context, int days) { setKeepingDays(context, days); }
    public static int getDefaultDays(Context context) { return DEFAULT_KEEP_DAYS; }
    public static int getObsoleteDaysShort(Context context) { return OBSOLETE_DAYS_SHORT; }
    public static int getObsoleteDaysMedium(Context context) { return OBSOLETE_DAYS_MEDIUM; }
    public static int getObsoleteDaysLong(Context context) { return OBSOLETE_DAYS_LONG; }

    /** The longest keep-days allowed: unlimited once an item is bought or a coupon held, else the free limit. */
    public static int getMaxDays(Context context) {
        return hasPurchase(context) || CouponManager.hasCoupon(context) ? UNLIMITED_DAYS : DEFAULT_KEEP_DAYS;
    }

    /** Takes the stored keep-days, held to the allowed maximum, as the limit the clean-up deletes by. */
    public static void applyStoredKeepingDays(Context context) {
        int days = getKeepDays(context);
        int max = getMaxDays(context);
        if (days <= 0) days = DEFAULT_KEEP_DAYS;
        if (days > max) {
            days = max;
            setKeepingDays(context, days);
        }
        putInt(context, KEY_RETENTION_DAYS, days);
    }

    /** Recordings older than this many days are deleted (9999: kept without limit). */
    public static int getRetentionDays(Context context) {
        return Math.min(getInt(context, KEY_RETENTION_DAYS, getKeepDays(context)), getMaxDays(context));
    }

    public static int getDeleteDays(Context context) { return getRetentionDays(context); }
    public static int getRetentionMinutes(Context context) { return getRetentionDays(context) * 24 * 60; }
    public static boolean isAutoDelete(Context context) { return getRetentionDays(context) < UNLIMITED_DAYS; }

    // ---- purchases (recorded by the billing code only) -----------------------------------------

    /** The billing code records the items bought (their ids joined). */
    public static void saveEncryptedValue(Context context, String items) {
        putString(context, KEY_PURCHASES, items == null ? "" : items);
    }

    public static boolean hasPurchase(Context context) {
        return getString(context, KEY_PURCHASES, "").length() > 0;
    }

    /** A bought item takes the ads away, as a held coupon does. */
    public static boolean isAdFree(Context context) { return hasPurchase(context); }
    public static boolean isAdRemoved(Context context) { return isAdFree(context); }
    public static boolean isUploadPolicy(Context context) { return isAdFree(context); }
    public static int getAdFreeState(Context context) { return isAdFree(context) ? 1 : 0; }

    /** A licence key is held; only a verified licence would write it. */
    public static boolean isLicensed(Context context) {
        return getString(context, KEY_LICENSE, "").length() > 0;
    }

    // ---- storage, deletion ---------------------------------------------------------------------

    /** Recordings are saved on the secondary (SD card) storage. */
    public static void saveDeleteMode(Context context, boolean secondary) { putBool(context, KEY_SECONDARY_STORAGE, secondary); }
    public static boolean isPresetAvailable(Context context) { return isSecondaryStorage(context); }
    public static boolean isSecondaryStorage(Context context) { return getBool(context, KEY_SECONDARY_STORAGE, false); }

    public static String getStoragePath(Context context) {
        File dir = isSecondaryStorage(context) ? context.getExternalFilesDir(null) : null;
        if (dir == null) dir = context.getFilesDir();
        return dir.getAbsolutePath();
    }

    public static String getPrimaryMinFreeSpace(Context context) { return getString(context, KEY_PRIMARY_MIN_FREE, DEFAULT_MIN_FREE_SPACE); }
    public static String getSecondaryMinFreeSpace(Context context) { return getString(context, KEY_SECONDARY_MIN_FREE, DEFAULT_MIN_FREE_SPACE); }

    /** Delete the local file once it is uploaded. */
    public static void saveUploadFlag(Context context, boolean on) { putBool(context, KEY_DELETE_AFTER_UPLOAD, on); }
    public static boolean isPresetLimited(Context context) { return getBool(context, KEY_DELETE_AFTER_UPLOAD, false); }
    public static boolean isLocalDeleteEnabled(Context context) { return isPresetLimited(context); }
    public static boolean isLocalDeleteAllowed(Context context) { return getBool(context, KEY_LOCAL_DELETE_ALLOWED, true); }
    public static boolean isFileCheckEnabled(Context context) { return getBool(context, KEY_FILE_CHECK, true); }

    // ---- network, cloud backup -----------------------------------------------------------------

    public static void saveWifiFlag(Context context, boolean on) { putBool(context, KEY_WIFI_ONLY, on); }
    public static boolean isWifiOnly(Context context) { return getBool(context, KEY_WIFI_ONLY, false); }

    public static void saveStatusFlag(Context context, boolean on) { putBool(context, KEY_CLOUD_BACKUP, on); }
    public static boolean isCloudBackupEnabled(Context context) { return getBool(context, KEY_CLOUD_BACKUP, false); }
    public static boolean isSection4Row5Checked(Context context) { return isCloudBackupEnabled(context); }
    /** Cloud backup marks new recordings for backup. */
    public static boolean isKeyEmpty(Context context) { return isCloudBackupEnabled(context); }

    /** Cloud backup may use mobile data. */
    public static void saveRecordFlag(Context context, boolean on) { putBool(context, KEY_CLOUD_MOBILE_DATA, on); }
    public static boolean isSection4Row6Checked(Context context) { return getBool(context, KEY_CLOUD_MOBILE_DATA, false); }
    public static boolean isMobileDataAllowed(Context context) { return isSection4Row6Checked(context); }

    /** The cloud service (1-based). */
    public static void saveTimeout(Context context, int service) { putInt(context, KEY_CLOUD_SERVICE, service); }
    public static int getStoredPlainInt(Context context) { return getInt(context, KEY_CLOUD_SERVICE, 1); }

    /** The kind code of the recordings to back up. */
    public static String getSettingOrZero(Context context) { return getString(context, KEY_BACKUP_KIND, "0"); }
    public static String getBackupTypes(Context context) { return getSettingOrZero(context); }
    public static char getProcessKind(Context context) { return getFirstChar(context); }
    public static char getFirstChar(Context context) {
        String kind = getSettingOrZero(context);
        return kind.length() > 0 ? kind.charAt(0) : '0';
    }

    public static boolean isPresetDisabled(Context context) { return getBool(context, KEY_DAILY_STAT_OFF, false); }
    public static void setPresetDisabled(Context context, boolean off) { putBool(context, KEY_DAILY_STAT_OFF, off); }
    public static boolean isNotificationEnabled(Context context) { return getBool(context, KEY_NOTIFICATION, true); }
    public static int getUploadMode(Context context) { return Upload.isUploadRequired(context) ? 1 : 0; }

    // ---- white / gray lists --------------------------------------------------------------------

    public static void saveFlagEnabled(Context context, boolean on) { putBool(context, KEY_GRAY_LIST, on); }
    public static boolean hasPassword(Context context) { return getBool(context, KEY_GRAY_LIST, false); }

    // ---- account -------------------------------------------------------------------------------

    public static void saveLoginId(Context context, String loginId) { putString(context, KEY_LOGIN_ID, loginId == null ? "" : loginId); }
    public static String getUserId(Context context) { return getString(context, KEY_LOGIN_ID, ""); }
    public static String getUserKey(Context context) { return getUserId(context); }
    public static String getUserName(Context context) { return getString(context, KEY_USER_NAME, ""); }
    public static void saveRawSetting(Context context, String phone) { putString(context, KEY_PHONE, phone == null ? "" : phone); }
    public static String getRawSetting(Context context) { return getString(context, KEY_PHONE, ""); }
    public static String getPhoneNumber(Context context) { return getRawSetting(context); }
    public static String getUserNumber(Context context) { return getRawSetting(context); }
    public static void setAssignAuth(Context context, String assignAuth) { putString(context, KEY_ASSIGN_AUTH, assignAuth == null ? "" : assignAuth); }
    public static String getConfigCode(Context context) { return getString(context, KEY_CONFIG_CODE, ""); }
    public static boolean hasConfigCode(Context context) { return getConfigCode(context).length() > 0; }

    // ---- other state ---------------------------------------------------------------------------

    public static String getRawSchedule(Context context) { return getString(context, KEY_RAW_SCHEDULE, ""); }
    public static void setKeyword(Context context, String keyword) { putString(context, KEY_KEYWORD, keyword); }
    public static String getLastCheckDate(Context context) { return getString(context, KEY_LAST_CHECK_DATE, ""); }
    public static void setLastCheckDate(Context context, String date) { putString(context, KEY_LAST_CHECK_DATE, date); }
    /** Set after too many wrong PIN entries. */
    public static void setLocked(Context context, boolean locked) { putBool(context, KEY_LOCKED, locked); }
    public static void saveNightFlag(Context context, boolean on) { putBool(context, KEY_NIGHT, on); }
}
