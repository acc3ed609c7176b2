// Stand-in for the Facebook Audience Network SDK, which no registry here serves: it never loads or shows an ad.
package com.facebook.ads;

public class NativeAd {
    public void destroy() {
    }
}
