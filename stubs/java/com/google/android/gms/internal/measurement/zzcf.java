// Stand-in for Google Play services' zzcf (bundle receiver, play-services-measurement).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface zzcf {
    void e(Bundle result);
}
