// Stand-in for the Amazon APS config manager (readable name in this build): reloads the cached config file.
package com.chartboost.heliumsdk.impl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

public class ConfigManager {
    public JSONObject config;

    public void reloadConfig() {
        File file = new File(AppContextHolder.context.getFilesDir(), "config/aps_mobile_client_config.json");
        try {
            config = file.exists() ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : null;
        } catch (Exception e) {
            config = null;
        }
    }
}
