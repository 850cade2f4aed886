// Stand-in for the Google Mobile Ads SDK: the callbacks an ad would raise. None is ever raised.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
