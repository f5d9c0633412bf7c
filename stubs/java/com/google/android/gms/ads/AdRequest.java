// Stand-in for Google Mobile Ads: an ad request (agent, network extras, ad string).
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final String requestAgent;
    private final Map<Class<?>, Bundle> extras;
    private final String adString;

    private AdRequest(Builder b) {
        requestAgent = b.requestAgent;
        extras = b.extras;
        adString = b.adString;
    }

    public String getRequestAgent() {
        return requestAgent;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return extras.get(adapterClass);
    }

    public String getAdString() {
        return adString;
    }

    public static class Builder {
        private String requestAgent;
        private final Map<Class<?>, Bundle> extras = new HashMap<>();
        private String adString;

        public Builder setRequestAgent(String agent) {
            requestAgent = agent;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            extras.put(adapterClass, networkExtras);
            return this;
        }

        public Builder setAdString(String s) {
            adString = s;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
