// Stand-in for Google Play services' zabe (the GoogleApiClient implementation, play-services-base).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;

public class zabe extends GoogleApiClient {
}
