package com.zenvadex.smartlogplus.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // what UI02SplashScreenActivity.routeToNextScreen does with the settings at every start
    private void start() {
        ConfigManager.initPresetSettings(context);
        if ("".equals(ConfigManager.readLevel(context))) {
            ConfigManager.resetAllSlots(context);
        } else {
            ConfigManager.resetAllSlotsFromPrefs(context);
        }
    }

    @Test
    public void settingAndPinSurviveRestart() {
        start();
        ConfigManager.saveAutoRecord(context, false);
        Password.setPassword(context, "123456");
        start();
        assertFalse(ConfigManager.isAutoRecord(context));
        assertEquals("123456", Password.getPassword(context));
    }

    // quick configuration: a level sets the record mode, the splash screen applies it again, a hand edit leaves it
    @Test
    public void quickConfigLevel() {
        ConfigManager.resetSlot(context, ConfigManager.RECORD_BLOCKED);
        assertTrue(ConfigManager.isExtendedMode(context));
        ConfigManager.saveAutoRecord(context, true);
        start();
        assertTrue(ConfigManager.isExtendedMode(context));
        assertEquals("2", ConfigManager.readLevel(context));
        ConfigManager.applyConfig(context);
        assertEquals("", ConfigManager.getSelectedRow(context));
    }

    // ConfigTab.applySaveLimit / PurchaseConfirmClickListener: keep-days above the free limit need a purchase
    @Test
    public void keepDaysHeldToFreeLimitUntilBillingRecordsPurchase() {
        ConfigManager.setKeepingDays(context, ConfigManager.UNLIMITED_DAYS);
        ConfigManager.applyStoredKeepingDays(context);
        assertEquals(ConfigManager.DEFAULT_KEEP_DAYS, ConfigManager.getRecordingQuality(context));
        assertEquals(ConfigManager.DEFAULT_KEEP_DAYS, ConfigManager.getRetentionDays(context));
        assertFalse(ConfigManager.isAdFree(context));

        ConfigManager.saveEncryptedValue(context, "item");
        ConfigManager.setKeepingDays(context, ConfigManager.UNLIMITED_DAYS);
        ConfigManager.applyStoredKeepingDays(context);
        assertEquals(ConfigManager.UNLIMITED_DAYS, ConfigManager.getRetentionDays(context));
        assertTrue(ConfigManager.isUploadPolicy(context));
    }

    // ServerRequestManager saves an accepted coupon; PurchaseController looks its item up by code
    @Test
    public void couponState() {
        assertFalse(CouponManager.hasCoupon(context));
        CouponManager.saveCoupon(context, "ABC123", "item");
        assertEquals("item", CouponManager.getCouponItemId(context, "ABC123"));
        assertNull(CouponManager.getCouponItemId(context, "OTHER"));
        assertTrue(CouponManager.hasActiveCoupon(context));
        assertEquals(ConfigManager.UNLIMITED_DAYS, ConfigManager.getMaxDays(context));
        assertFalse(ConfigManager.hasPurchase(context));
    }
}
