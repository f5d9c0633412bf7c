package com.chartboost.heliumsdk.impl;

/** Texts of the force-update dialog. */
public final class as {
    public static String d = "New version available";
    public static String g = "Update";
    public static String h = "A new version of the game is available. Please update to continue playing.";
}
