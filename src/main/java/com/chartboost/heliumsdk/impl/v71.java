package com.chartboost.heliumsdk.impl;

import java.util.UUID;

import common.platform;

/** Per-install id and the force-update prompt. */
public final class v71 {

    /** The per-install random UUID: cached, else stored as "RandomUUID", else created and stored. */
    public static synchronized String b() {
        if (af.g.equals("")) {
            af.g = pp1.g("RandomUUID");
        }
        if (af.g.equals("")) {
            af.g = UUID.randomUUID().toString();
            pp1.m("RandomUUID", af.g);
        }
        return af.g;
    }

    /** Force update: logs the versions and shows the update dialog for this app. */
    public static void a(String type, String serverVer, String mode) {
        pp1.j("force update, type " + type + ", server version " + serverVer + ", mode " + mode);
        platform.showUpdateGameDialog(platform.getPackageName());
    }
}
