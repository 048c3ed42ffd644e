// Stand-in for Facebook Audience Network's setup: there is no ad network to initialize here.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    /**
     * Does nothing in this stub; the real call starts the ad SDK.
     */
    public static void initialize(Context context) {
    }
}
