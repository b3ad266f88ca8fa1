// Stand-in for Facebook Audience Network's AdSettings: both calls do nothing.
package com.facebook.ads;

import java.util.Collection;

public class AdSettings {

    public static void setDebugBuild(boolean debugBuild) {
    }

    public static void addTestDevices(Collection<String> deviceIdHashes) {
    }
}
