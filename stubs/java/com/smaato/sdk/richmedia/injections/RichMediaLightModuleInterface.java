// Stand-in for Smaato's rich media module: registrations and the objects its factories build.
package com.smaato.sdk.richmedia.injections;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.framework.SimpleModuleInterface;

public class RichMediaLightModuleInterface implements SimpleModuleInterface {
    public static void p(DiRegistry registry) {
    }

    public static void b(DiRegistry registry) {
    }

    public static Object i(RichMediaLightModuleInterface module, DiConstructor constructor) {
        return "RichMediaLightModuleInterface.i";
    }

    public static Object m(RichMediaLightModuleInterface module, DiConstructor constructor) {
        return "RichMediaLightModuleInterface.m";
    }
}
