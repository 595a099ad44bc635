// Stand-in for Google Mobile Ads' AdRequest (not served here): a request that carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code with which the stand-in answers every request: no ad to be had. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
