/*
 * Holds the default title, button label and message of the force-update dialog; the fields are not
 * final, so other code can replace them before the dialog is shown.
 */
package com.chartboost.heliumsdk.impl;

/** Texts of the force-update dialog. */
public final class UpdateDialogTexts {
    public static String title = "New version available";
    public static String button = "Update";
    public static String message = "A new version of the game is available. Please update to continue playing.";
}
