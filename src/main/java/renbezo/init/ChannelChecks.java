/*
 * Compares channel codes with the null-safe TextUtils.equals, so a null code matches nothing. The
 * three single-channel checks read BuildInfo.channelCode at call time.
 */
package renbezo.init;

import android.text.TextUtils;

public class ChannelChecks
{

    /**
     * Returns true only for B, C, D or X, compared case-sensitively.
     */
    public static boolean isSupportedChannel(String channelCode)
    {

        return TextUtils.equals(channelCode, "B") || TextUtils.equals(channelCode, "C")
                || TextUtils.equals(channelCode, "D") || TextUtils.equals(channelCode, "X");
    }

    public static boolean isChannelB()
    {
        return TextUtils.equals(BuildInfo.channelCode, "B");
    }

    public static boolean isChannelD()
    {
        return TextUtils.equals(BuildInfo.channelCode, "D");
    }

    public static boolean isChannelC()
    {
        return TextUtils.equals(BuildInfo.channelCode, "C");
    }
}
