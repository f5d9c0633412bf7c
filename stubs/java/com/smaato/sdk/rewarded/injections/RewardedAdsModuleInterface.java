// Stand-in for Smaato's rewarded module: the object its factory builds.
package com.smaato.sdk.rewarded.injections;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.framework.SimpleModuleInterface;

public class RewardedAdsModuleInterface implements SimpleModuleInterface {
    public static Object b(RewardedAdsModuleInterface module, DiConstructor constructor) {
        return "RewardedAdsModuleInterface.b";
    }
}
