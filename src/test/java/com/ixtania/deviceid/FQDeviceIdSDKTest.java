/*
 * Checks the order in which FQDeviceIdSDK picks a device id: a stored id first, then ANDROID_ID,
 * then the OAID from MdidSdkHelper, then a random UUID. The chosen value is written back to
 * SPUtils.
 */
package com.ixtania.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Host.app;
import static testsupport.Host.await;

import android.provider.Settings;

import com.bun.miitmdid.core.MdidSdkHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FQDeviceIdSDKTest {

    final List<String> ids = new ArrayList<>();
    SPUtils store;

    @Before
    public void setUp() {
        // Cleared so that no id stored earlier wins over the source under test.
        store = SPUtils.getInstance(app());
        store.clear();
    }

    @After
    public void tearDown() {
        // oaid is static, so it is reset to keep later tests on the no-OAID path.
        MdidSdkHelper.oaid = null;
    }

    /**
     * Exactly one answer is expected for each request.
     */
    String deviceId() throws InterruptedException {
        ids.clear();
        FQDeviceIdSDK.getFQDeviceIds(app(), ids::add);
        await(() -> !ids.isEmpty());
        assertEquals(1, ids.size());
        return ids.get(0);
    }

    @Test
    public void answersCachedIdElseAndroidIdAndCachesIt() throws Exception {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "aid1");
        assertEquals("aid1", deviceId());
        assertEquals("aid1", store.getDeviceId());

        store.putDeviceId("cached");
        assertEquals("cached", deviceId());
    }

    @Test
    public void withoutAndroidIdFallsBackToOaidThenToKeptUuid() throws Exception {
        MdidSdkHelper.oaid = "oaid1";
        assertEquals("oaid1", deviceId());
        assertEquals("oaid1", store.getDeviceId());

        store.clear();
        MdidSdkHelper.oaid = null;
        // With no ANDROID_ID and no OAID, a 36-character UUID is made and stored both as the UUID
        // and as the device id.
        String uuid = deviceId();
        assertTrue(uuid, uuid.matches("[0-9a-f-]{36}"));
        assertEquals(uuid, store.getUUID());
        assertEquals(uuid, store.getDeviceId());
    }
}
