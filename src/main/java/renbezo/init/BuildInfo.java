/*
 * Holds the channel code read by ChannelChecks, which stays null until something assigns it.
 */
package renbezo.init;

public final class BuildInfo
{
    public static String channelCode;
}
