// Stand-in for Google Play services' ClientSettings (play-services-base); named only.
package com.google.android.gms.common.internal;

public class ClientSettings {
}
