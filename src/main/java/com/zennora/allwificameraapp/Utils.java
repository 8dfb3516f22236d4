/*
 * Holds the ad unit IDs and flags as mutable statics shared across screens; these defaults apply
 * until Splashactivity overwrites them from Remote Config.
 */
package com.zennora.allwificameraapp;

public class Utils {
    public static String AD_UNIT_ID_Instital = "AD_UNIT_ID_Instital";
    public static String AD_UNIT_ID_Native = "AD_UNIT_ID_Native";
    public static String AD_UNIT_ID_Banner = "AD_UNIT_ID_Banner";
    public static String google_appOpen = "google_appOpen";
    public static boolean Quizzopgamelayout = false;
    public static boolean Quizzopgame = false;
    public static boolean ADS = true;
}
