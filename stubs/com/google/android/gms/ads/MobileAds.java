// Stand-in for Google's ad service (com.google.android.gms.ads), which is not served here: nothing
// is initialised and no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
