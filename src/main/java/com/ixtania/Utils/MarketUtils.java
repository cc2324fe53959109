/*
 * Opens the store details page for this app's own package in the first known vendor app store
 * found installed on the device. A fixed map ties vendor keys to store package names, and a vendor
 * list sets the search order. Installed package names from PackageManager are matched against that
 * order, and the first hit becomes the intent's target package. If no store matches, the method
 * returns without doing anything.
 */
package com.ixtania.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketUtils {
    public static void openAppStore(Context context) {
        Map<String, List<String>> markets = new HashMap<>();
        markets.put("yyb", Arrays.asList("com.tencent.android.qqdownloader"));
        markets.put("huawei", Arrays.asList("com.huawei.appmarket"));
        // Stores under one vendor are tried in listed order, so "com.oppo.market" wins over
        // "com.heytap.market" when both are installed.
        markets.put("oppo", Arrays.asList("com.oppo.market", "com.heytap.market"));
        markets.put("vivo", Arrays.asList("com.bbk.appstore"));
        markets.put("mi", Arrays.asList("com.xiaomi.market"));
        // honor shares huawei's store package, and huawei comes earlier in the search order, so
        // that store is always picked at the huawei step.
        markets.put("honor", Arrays.asList("com.huawei.appmarket"));
        markets.put("lenovo", Arrays.asList("com.lenovo.leos.appstore"));

        // This order decides the winner when several stores are present: a device with both the mi
        // and yyb stores gets mi, because mi precedes yyb.
        List<String> vendors = new ArrayList<>(Arrays.asList("huawei", "oppo", "vivo", "mi", "honor", "yyb", "lenovo"));
        PackageManager packageManager = context.getPackageManager();
        List<String> packages = new ArrayList<>();
        for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
            packages.add(packageInfo.packageName);
        }

        String marketPackage = null;
        for (String vendor : vendors) {
            if (markets.containsKey(vendor)) {
                List<String> items = markets.get(vendor);
                if (items != null) {
                    for (String item : items) {
                        if (packages.contains(item)) {
                            marketPackage = item;
                            // This break leaves only the inner loop; the check below ends the
                            // vendor loop.
                            break;
                        }
                    }
                }
            }
            if(marketPackage != null) break;
        }

        if (marketPackage != null) {
            try {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse("market://details?id=" + context.getApplicationContext().getPackageName()));
                marketIntent.setPackage(marketPackage);
                // The activity is started from the application context, not an Activity, so it
                // needs a new task; any exception from the launch is silently swallowed.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(marketIntent);
            } catch (Exception e) {
            }
        }
    }
}
