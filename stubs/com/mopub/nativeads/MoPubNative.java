// Stand-in for the MoPub SDK, which no registry here serves: it never loads or shows an ad.
package com.mopub.nativeads;

public class MoPubNative {
    public void destroy() {
    }
}
