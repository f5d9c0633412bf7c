// Stand-in for the Pangle SDK configuration and its builder.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    final String appId;

    private PAGConfig(String appId) {
        this.appId = appId;
    }

    public static void debugLog(boolean on) {
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * This ignores its argument, as do debugLog and setChildDirected, whereas Pangle's builder
         * keeps these settings.
         */
        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder debugLog(boolean on) {
            return this;
        }

        public Builder setChildDirected(int childDirected) {
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(appId);
        }
    }
}
