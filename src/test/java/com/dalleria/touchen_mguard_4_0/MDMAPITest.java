package com.dalleria.touchen_mguard_4_0;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MDMAPITest {
    private static final String AGENT = "com.dalleria.touchen_mguard_4_0";

    @Test
    public void goToLoginOpensTheAgentAndReportsSuccess() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(AGENT);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = AGENT;
        info.activityInfo.name = AGENT + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, info);
        MDMAPI mdm = MDMAPI.getInstance();
        mdm.RS_MDM_Init(app, "", status -> { });

        assertEquals(0, mdm.RS_MDM_GOMDMLogin(app));
        assertEquals(AGENT + ".Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        mdm.RS_MDM_Release(app);
    }
}
