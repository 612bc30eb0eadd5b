package com.zenvadex.smartlogplus.config.preset;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.zenvadex.smartlogplus.config.ConfigManager;

/**
 * The edition ("preset") the app runs as, and the server it talks to.
 *
 * The preset is a setting in the app's own store (default SharedPreferences, key {@link #KEY_PRESET}):
 * a comma separated list whose first entry names the edition. An edition known to {@link #EDITIONS}
 * brings its features; every further entry switches on the predicate of that name (the method name
 * without its "is"/"has" prefix, e.g. "enterpriseEdition,modeTwo,callInfoPopupEnabled").
 * Nothing stored means the general edition ({@link #GENERAL}): the one the app's default paths
 * (UI02 screens, in-app billing tab, ads unless bought away, no company-server upload) are written for.
 *
 * The predicates are static: {@link #load()}, {@link #refresh()}, {@link #reload()} read the setting.
 */
public class AppPreset implements Parcelable {
    public static final String GENERAL = "general";
    public static final String UI_TYPE_01 = "ui01";
    public static final String UI_TYPE_02 = "ui02";

    public static final String KEY_PRESET = "app_preset";
    public static final String KEY_SERVER_URL = "app_preset_server_url";
    public static final String KEY_BILLING_SERVER_URL = "app_preset_billing_server_url";

    /** Features each known edition brings. */
    private static final java.util.Map<String, Set<String>> EDITIONS = new java.util.HashMap<String, Set<String>>();
    static {
        // general edition: settings layout one, billing tab, ad banner, no company-server upload
        EDITIONS.put(GENERAL, new HashSet<String>(Arrays.asList(
                "generalEdition", "modeOne", "freeEdition", "billingTab",
                "adSupported", "adEnabled", "featureEnabled", "uploadDisabled")));
    }

    private static Context sAppContext = null;
    private static String sPreset = GENERAL;
    private static Set<String> sFeatures = features(GENERAL);
    private static boolean sStored = false;
    private static String sServerUrl = "";
    private static String sBillingServerUrl = "";

    private final Context context;
    private String preset;

    public AppPreset(Context context) {
        // Activities build this in a field initialiser: touch nothing of the context here.
        this.context = context;
        this.preset = sPreset;
    }

    private AppPreset(Parcel in) {
        this.context = null;
        this.preset = in.readString();
    }

    public static final Parcelable.Creator<AppPreset> CREATOR = new Parcelable.Creator<AppPreset>() {
        @Override
        public AppPreset createFromParcel(Parcel in) {
            return new AppPreset(in);
        }

        @Override
        public AppPreset[] newArray(int size) {
            return new AppPreset[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.preset);
    }

    /** Reads the preset setting. */
    public void load() {
        if (this.context != null) {
            read(this.context);
        }
        this.preset = sPreset;
    }

    /** Reads the stored preset settings again. */
    public void refresh() {
        load();
    }

    public static void reload() {
        if (sAppContext != null) {
            read(sAppContext);
        }
    }

    public static void applyPreset() {
        reload();
    }

    private static synchronized void read(Context ctx) {
        Context app = ctx.getApplicationContext();
        sAppContext = app != null ? app : ctx;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(sAppContext);
        String stored = prefs.getString(KEY_PRESET, "");
        sStored = stored.trim().length() > 0;
        sPreset = sStored ? stored.trim() : GENERAL;
        sFeatures = features(sPreset);
        sServerUrl = prefs.getString(KEY_SERVER_URL, "");
        sBillingServerUrl = prefs.getString(KEY_BILLING_SERVER_URL, "");
    }

    private static Set<String> features(String preset) {
        Set<String> set = new HashSet<String>();
        for (String part : preset.split(",")) {
            String name = part.trim();
            if (name.length() == 0) continue;
            set.add(name);
            if (EDITIONS.containsKey(name)) set.addAll(EDITIONS.get(name));
        }
        return Collections.unmodifiableSet(set);
    }

    private static boolean has(String feature) {
        return sFeatures.contains(feature);
    }

    // ---- the preset itself ------------------------------------------------------------

    public static String getPresetName() {
        int comma = sPreset.indexOf(',');
        return (comma < 0 ? sPreset : sPreset.substring(0, comma)).trim();
    }

    public String getPresetCode() {
        return getPresetName();
    }

    public static String getAppType() {
        return getPresetName();
    }

    public static String getUiType() {
        return has("ui01") ? UI_TYPE_01 : UI_TYPE_02;
    }

    /** The type of the password screen follows the UI type. */
    public static String J_2() {
        return getUiType();
    }

    /** A company preset is stored on the device (root stop, battery exemption, auto start): by name. */
    public static boolean isPresetStored() { return has("presetStored"); }
    public static boolean isPresetApplied() { return sStored; }
    public static boolean isPresetActive() { return sStored; }
    public static boolean isPresetMode() { return has("presetMode"); }

    public String getAccount() {
        return this.context != null ? ConfigManager.getUserId(this.context) : "";
    }

    public int getDisplayMode() { return has("displayMode") ? 1 : 0; }
    public int getRowStyle() { return has("rowStyle") ? 1 : 0; }
    public boolean isPresetEnabled() { return has("presetEnabled"); }
    public boolean isKindEnabled() { return has("kindEnabled"); }
    public boolean hasFifthConfigButton() { return has("fifthConfigButton"); }
    public boolean isDevServer() { return has("devServer"); }
    public boolean useBillingServer() { return sBillingServerUrl.length() > 0; }

    // ---- servers: set through KEY_SERVER_URL / KEY_BILLING_SERVER_URL ------------------------

    public static String getDefault() { return sServerUrl; }
    public static String getBillingServerUrl() { return sBillingServerUrl; }

    public static String getLoginPath() { return "/login"; }
    public static String getUploadPath() { return "/upload"; }
    public static String getUserCheckPath() { return "/user_check"; }
    public static String getUserUpdatePath() { return "/user_update"; }
    public static String getVersionPath() { return "/version"; }
    public static String getDownloadPath() { return "/download"; }
    public static String getLogUploadPath() { return "/log_upload"; }
    public static String getAccountInfoPath() { return "/account_info"; }
    public static String getPasswordPath() { return "/password"; }
    public static String getInAppKeyPath() { return "/in_app_key"; }
    public static String getCouponPath() { return "/coupon"; }
    public static String getServerSetupPath() { return "/server_setup"; }
    public static String getServerPasswordPath() { return "/server_password"; }
    public static String getDeviceSettingsPath() { return "/device_settings"; }

    // ---- editions ---------------------------------------------------------------------

    public static boolean isGeneralEdition() { return has("generalEdition"); }
    public static boolean isEnterpriseEdition() { return has("enterpriseEdition"); }
    public static boolean isPlusEdition() { return has("plusEdition"); }
    public static boolean isPartnerEdition() { return has("partnerEdition"); }
    public static boolean isFreeEdition() { return has("freeEdition"); }
    public static boolean isSysEdition() { return has("sysEdition"); }
    public static boolean isSmartlogEdition() { return has("smartlogEdition"); }
    public static boolean isBizEdition() { return has("bizEdition"); }
    public static boolean isBizServerEdition() { return has("bizServerEdition"); }
    public static boolean isBlackListOnlyEdition() { return has("blackListOnlyEdition"); }
    public static boolean isIbksEdition() { return has("ibksEdition"); }
    public static boolean isSysCloudEdition() { return has("sysCloudEdition"); }
    public static boolean isSysCustomEdition() { return has("sysCustomEdition"); }
    public static boolean isSysEnterpriseEdition() { return has("sysEnterpriseEdition"); }
    public static boolean isSysGroupEdition() { return has("sysGroupEdition"); }
    public static boolean isSysPartnerEdition() { return has("sysPartnerEdition"); }
    public static boolean isSysServerEdition() { return has("sysServerEdition"); }

    // ---- builds -----------------------------------------------------------------------

    public static boolean isSecureBuild() { return has("secureBuild"); }
    public static boolean isManagedBuild() { return has("managedBuild"); }
    public static boolean isPartnerBuild() { return has("partnerBuild"); }
    public static boolean isContactBuild() { return has("contactBuild"); }
    public static boolean isOemBuild() { return has("oemBuild"); }

    // ---- presets ----------------------------------------------------------------------

    public static boolean isSecurityPreset() { return has("securityPreset"); }
    public static boolean isStrictPresetOne() { return has("strictPresetOne"); }
    public static boolean isStrictPresetTwo() { return has("strictPresetTwo"); }
    public static boolean isStrictPresetThree() { return has("strictPresetThree"); }
    public static boolean isStrictPresetFour() { return has("strictPresetFour"); }
    public static boolean isStrictPresetFive() { return has("strictPresetFive"); }
    public static boolean isComplexPresetOne() { return has("complexPresetOne"); }
    public static boolean isComplexPresetTwo() { return has("complexPresetTwo"); }
    public static boolean isComplexPresetThree() { return has("complexPresetThree"); }
    public static boolean isComplexPresetFour() { return has("complexPresetFour"); }
    public static boolean isComplexPresetFive() { return has("complexPresetFive"); }
    public static boolean isLongPresetOne() { return has("longPresetOne"); }
    public static boolean isLongPresetTwo() { return has("longPresetTwo"); }
    public static boolean isFirstLockedPreset() { return has("firstLockedPreset"); }
    public static boolean isSecondLockedPreset() { return has("secondLockedPreset"); }
    public static boolean isThirdLockedPreset() { return has("thirdLockedPreset"); }
    public static boolean isFourthLockedPreset() { return has("fourthLockedPreset"); }
    public static boolean isFifthLockedPreset() { return has("fifthLockedPreset"); }
    public static boolean isSixthLockedPreset() { return has("sixthLockedPreset"); }
    public static boolean isSeventhLockedPreset() { return has("seventhLockedPreset"); }
    public static boolean isEighthLockedPreset() { return has("eighthLockedPreset"); }
    public static boolean isNinthLockedPreset() { return has("ninthLockedPreset"); }
    public static boolean isLockedPreset() { return has("lockedPreset"); }
    public static boolean isLongPasswordPreset() { return has("longPasswordPreset"); }
    public static boolean isAltLongPasswordPreset() { return has("altLongPasswordPreset"); }
    public static boolean isApiSyncPreset() { return has("apiSyncPreset"); }
    public static boolean isLoginPreset() { return has("loginPreset"); }
    public static boolean isLocalPreset() { return has("localPreset"); }
    public static boolean isOfflinePreset() { return has("offlinePreset"); }
    public static boolean isDemoPreset() { return has("demoPreset"); }
    public static boolean isDirectLoginPreset() { return has("directLoginPreset"); }
    public static boolean isEnterprisePreset() { return has("enterprisePreset"); }
    public static boolean isFinancePreset() { return has("financePreset"); }
    public static boolean isInsurancePreset() { return has("insurancePreset"); }
    public static boolean isCallCenterPreset() { return has("callCenterPreset"); }
    public static boolean isPartnerPreset() { return has("partnerPreset"); }
    public static boolean isPublicPreset() { return has("publicPreset"); }
    public static boolean isHospitalPreset() { return has("hospitalPreset"); }
    public static boolean isBackupPreset() { return has("backupPreset"); }
    public static boolean isMdmPreset() { return has("mdmPreset"); }
    public static boolean isDeveloperPreset() { return has("developerPreset"); }
    public static boolean isTrialPreset() { return has("trialPreset"); }
    public static boolean isRestrictedPreset() { return has("restrictedPreset"); }
    public static boolean isReadOnlyPreset() { return has("readOnlyPreset"); }
    public static boolean isBasicPreset() { return has("basicPreset"); }
    public static boolean isExtendedPreset() { return has("extendedPreset"); }
    public static boolean isPresetA() { return has("presetA"); }
    public static boolean isPresetB() { return has("presetB"); }
    public static boolean isPresetC() { return has("presetC"); }
    public static boolean isPresetD() { return has("presetD"); }
    public static boolean isPresetE() { return has("presetE"); }
    public static boolean isPresetG() { return has("presetG"); }

    // presets that open their own help / notice links
    public static boolean c() { return has("c"); }
    public static boolean j() { return has("j"); }
    public static boolean l() { return has("l"); }
    public static boolean J() { return has("J"); }
    public static boolean F() { return has("F"); }
    public static boolean H_4() { return has("H_4"); }
    public static boolean I_2() { return has("I_2"); }
    public static boolean e_2() { return has("e_2"); }
    public static boolean G_5() { return has("G_5"); }
    public static boolean f_2() { return has("f_2"); }
    public static boolean h_2() { return has("h_2"); }
    public static boolean E_2() { return has("E_2"); }

    // ---- settings-screen layouts (ConfigTab) --------------------------------------------

    public static boolean isModeOne() { return has("modeOne"); }
    public static boolean isModeTwo() { return has("modeTwo"); }
    public static boolean isModeThree() { return has("modeThree"); }
    public static boolean isModeFour() { return has("modeFour"); }
    public static boolean isModeFive() { return has("modeFive"); }
    public static boolean isModeSix() { return has("modeSix"); }
    public static boolean isModeSeven() { return has("modeSeven"); }
    public static boolean isModeEight() { return has("modeEight"); }
    public static boolean isModeNine() { return has("modeNine"); }
    public static boolean isModeTen() { return has("modeTen"); }
    public static boolean isModeEleven() { return has("modeEleven"); }
    public static boolean isModeTwelve() { return has("modeTwelve"); }
    public static boolean isModeThirteen() { return has("modeThirteen"); }
    public static boolean isModeFourteen() { return has("modeFourteen"); }

    // ---- features ---------------------------------------------------------------------

    public static boolean hasBillingTab() { return has("billingTab"); }
    public static boolean isAdSupported() { return has("adSupported"); }
    public static boolean isAdEnabled() { return has("adEnabled"); }
    public static boolean isFeatureEnabled() { return has("featureEnabled"); }
    public static boolean isUploadDisabled() { return has("uploadDisabled"); }
    public static boolean isUploadUnsupported() { return has("uploadUnsupported"); }
    public static boolean hasCallFrame() { return has("callFrame"); }
    public static boolean hasFifthButton() { return has("fifthButton"); }
    public static boolean isExtendedMode() { return has("extendedMode"); }
    public static boolean isExtendedEnabled() { return has("extendedEnabled"); }
    public static boolean isOptionEnabled() { return has("optionEnabled"); }
    public static boolean isBtn8Hidden() { return has("btn8Hidden"); }
    public static boolean isCompactLayout() { return has("compactLayout"); }
    public static boolean isFullTabLayout() { return has("fullTabLayout"); }
    public static boolean isListAnimationEnabled() { return has("listAnimationEnabled"); }
    public static boolean isThemeApplied() { return has("themeApplied"); }
    public static boolean isQuickMenuBackgroundEnabled() { return has("quickMenuBackgroundEnabled"); }
    public static boolean usesQuickMenuColors() { return has("quickMenuColors"); }
    public static boolean isCallInfoPopupEnabled() { return has("callInfoPopupEnabled"); }
    public static boolean isAutoSubmitEnabled() { return has("autoSubmitEnabled"); }
    public static boolean isAutoUploadService() { return has("autoUploadService"); }
    public static boolean isExternalDownload() { return has("externalDownload"); }
    public static boolean isUpdateEnabled() { return has("updateEnabled"); }
    public static boolean isUpdateDisabled() { return has("updateDisabled"); }
    public static boolean isRecordingEnabled() { return has("recordingEnabled"); }
    public static boolean isAutoStart() { return has("autoStart"); }
    public static boolean isAvailable() { return has("available"); }
    public static boolean isEnabled() { return has("enabled"); }

    // ---- restricted variants (TabClickListener, SdcardSaveChoiceListener) -------------------

    public static boolean isRestricted() { return has("restricted"); }
    public static boolean isLocked() { return has("locked"); }
    public static boolean isTrial() { return has("trial"); }
    public static boolean isTrialMode() { return has("trialMode"); }
    public static boolean isPremium() { return has("premium"); }
    public static boolean isBasic() { return has("basic"); }
    public static boolean isLite() { return has("lite"); }
    public static boolean isExpired() { return has("expired"); }
    public static boolean isDemo() { return has("demo"); }
    public static boolean isTablet() { return has("tablet"); }
    public static boolean isKorean() { return has("korean"); }
    public static boolean isSimFree() { return has("simFree"); }
    public static boolean isRooted() { return has("rooted"); }
    public static boolean isRegionLimited() { return has("regionLimited"); }
}
