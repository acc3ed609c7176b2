// Stand-in for the MoPub SDK, which no registry here serves: it never loads or shows an ad.
package com.mopub.mobileads;

public class MoPubView {
    public void destroy() {
    }
}
