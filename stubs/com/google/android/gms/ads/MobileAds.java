// Stand-in for the AdMob SDK's MobileAds, which no registry reached here serves: no ad service is
// contacted.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
