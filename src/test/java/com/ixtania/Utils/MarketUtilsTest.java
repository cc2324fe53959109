/*
 * Checks that MarketUtils.openAppStore opens the app's market details page in an installed store
 * package, and starts nothing when no store is installed.
 */
package com.ixtania.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Host.app;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarketUtilsTest {

    /**
     * Registers a package with Robolectric's package manager so that it counts as installed.
     */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    @Test
    public void opensAppPageInFirstInstalledStoreByVendorOrder() {
        MarketUtils.openAppStore(app());
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Two stores are installed and the later-installed one is chosen, so the pick follows
        // MarketUtils's own ordering rather than install order.
        install("com.xiaomi.market");
        install("com.heytap.market");
        MarketUtils.openAppStore(app());

        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals("market://details?id=" + app().getPackageName(), intent.getDataString());
        assertEquals("com.heytap.market", intent.getPackage());
    }
}
