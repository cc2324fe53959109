package renbezo.init;

import android.os.Build;

public final class BuildInfo
{
    /**
     * Read by every channel check; while it is null, no channel matches.
     */
    public static String channelCode;

    static
    {
        String manufacturer = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
    }
}
