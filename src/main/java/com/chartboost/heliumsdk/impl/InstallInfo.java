package com.chartboost.heliumsdk.impl;

import java.util.UUID;

import common.platform;

/** Per-install id and the force-update prompt. */
public final class InstallInfo {

    /** The per-install random UUID: cached, else stored as "RandomUUID", else created and stored. */
    public static synchronized String getRandomUuid() {
        if (IdCache.randomUuid.equals("")) {
            IdCache.randomUuid = AppUtils.getString("RandomUUID");
        }
        if (IdCache.randomUuid.equals("")) {
            IdCache.randomUuid = UUID.randomUUID().toString();
            AppUtils.putString("RandomUUID", IdCache.randomUuid);
        }
        return IdCache.randomUuid;
    }

    /** Force update: logs the versions and shows the update dialog for this app. */
    public static void forceUpdate(String type, String serverVer, String mode) {
        AppUtils.log("force update, type " + type + ", server version " + serverVer + ", mode " + mode);
        platform.showUpdateGameDialog(platform.getPackageName());
    }
}
