// Stand-in for Google Mobile Ads' InitializationStatus: nothing to report, since no adapter starts.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
