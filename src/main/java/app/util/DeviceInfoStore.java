/*
 * Writes a DeviceInfo's uuid, os and model strings into a statically assigned SharedPreferences
 * instance under fixed keys.
 */
package app.util;

import android.content.SharedPreferences;

import com.ixtania.sdk.useragreement.entity.DeviceInfo;

public final class DeviceInfoStore {

	public static SharedPreferences preferences;

	public static void saveDeviceInfo(DeviceInfo deviceInfo) {
		SharedPreferences prefs = DeviceInfoStore.preferences;
		// Until preferences is set, saving silently does nothing.
		if (prefs == null) {
			return;
		}
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString("uuid", deviceInfo.getUuid());
		edit.putString("os", deviceInfo.getOs());
		edit.putString("model", deviceInfo.getModel());
		// apply writes to disk asynchronously, so the call neither blocks nor reports a failure.
		edit.apply();
	}

}
