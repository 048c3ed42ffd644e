// Stand-in for Facebook Audience Network's banner: an empty view in which no ad ever loads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Does nothing in this stub, so no ad ever loads; the real call requests one.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
