// Stand-in for the Unity Ads show options (none used).
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
