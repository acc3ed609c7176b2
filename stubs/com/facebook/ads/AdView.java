// Stand-in for the Facebook Audience Network SDK, which no registry here serves: it never loads or shows an ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    /**
     * Loads nothing here, unlike Facebook's AdView.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
