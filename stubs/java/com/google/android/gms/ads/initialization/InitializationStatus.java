// Stand-in for Google Mobile Ads: initialization status (passed through only).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
