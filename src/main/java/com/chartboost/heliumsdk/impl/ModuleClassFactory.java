/*
 * Builds one dependency-injection object by delegating to a static method of a module class,
 * picked by an index fixed at construction.
 */
package com.chartboost.heliumsdk.impl;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.framework.SimpleModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;

public final class ModuleClassFactory implements ClassFactory {
    /**
     * 0 and 1 select the two RichMediaLightModuleInterface methods and any other value the
     * RewardedAdsModuleInterface one; the module must be of the class the index calls for, or get
     * throws ClassCastException.
     */
    public final int index;
    public final SimpleModuleInterface module;


    public ModuleClassFactory(SimpleModuleInterface module, int index) {
        this.index = index;
        this.module = module;
    }


    @Override
    public final Object get(DiConstructor constructor) {
        switch (this.index) {
            default:
                return RewardedAdsModuleInterface.b((RewardedAdsModuleInterface) this.module, constructor);
            case 0:
                return RichMediaLightModuleInterface.i((RichMediaLightModuleInterface) this.module, constructor);
            case 1:
                return RichMediaLightModuleInterface.m((RichMediaLightModuleInterface) this.module, constructor);
        }
    }
}
