/*
 * Reads and writes one private SharedPreferences file named SaveData through small typed getters
 * and setters. The string getters default to the empty string and getTodayBonus defaults to false,
 * so a key that was never written reads as that default. Every write goes through apply, which
 * updates the in-memory values at once and saves to disk in the background.
 */
package telvator.smartkinggames.solvepuzzle.cashlucky.services;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in account and the app data, kept in SharedPreferences. The login screen writes the
 * account; MyApplication.GetToken writes the app data.
 */
public class SaveData {

    /**
     * Every accessor opens the same file by name. Android caches that instance, so all calls share
     * one in-memory map.
     */
    static SharedPreferences GetPreferences(Context context) {
        return context.getSharedPreferences("SaveData", Context.MODE_PRIVATE);
    }

    static String GetString(Context context, String key) {
        return GetPreferences(context).getString(key, "");
    }

    /**
     * apply returns before the disk write happens, yet a value set here is already visible to the
     * next get in this process.
     */
    static void SetString(Context context, String key, String value) {
        GetPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * This is the id that GetToken sends. It stays empty until an account has been saved.
     */
    public static String getUniqueID(Context context) {
        return GetString(context, "UniqueID");
    }

    public static String getName(Context context) {
        return GetString(context, "Name");
    }

    public static String getEmail(Context context) {
        return GetString(context, "Email");
    }

    public static String getMobileNo(Context context) {
        return GetString(context, "MobileNo");
    }

    public static String getPhotoUrl(Context context) {
        return GetString(context, "PhotoUrl");
    }

    public static String getBannerTwo(Context context) {
        return GetString(context, "BannerTwo");
    }

    public static void setBannerTwo(Context context, String value) {
        SetString(context, "BannerTwo", value);
    }

    public static String getFBNativeOne(Context context) {
        return GetString(context, "FBNativeOne");
    }

    public static void setFBNativeOne(Context context, String value) {
        SetString(context, "FBNativeOne", value);
    }

    public static String getFBNativeBannerOne(Context context) {
        return GetString(context, "FBNativeBannerOne");
    }

    public static void setFBNativeBannerOne(Context context, String value) {
        SetString(context, "FBNativeBannerOne", value);
    }

    public static String getFBInterstitialOne(Context context) {
        return GetString(context, "FBInterstitialOne");
    }

    public static void setFBInterstitialOne(Context context, String value) {
        SetString(context, "FBInterstitialOne", value);
    }

    public static String getTelegramLink(Context context) {
        return GetString(context, "TelegramLink");
    }

    public static void setTelegramLink(Context context, String value) {
        SetString(context, "TelegramLink", value);
    }

    /**
     * Returns false both when the key was never written and when the server sent false.
     */
    public static boolean getTodayBonus(Context context) {
        return GetPreferences(context).getBoolean("TodayBonus", false);
    }

    public static void setTodayBonus(Context context, boolean value) {
        GetPreferences(context).edit().putBoolean("TodayBonus", value).apply();
    }

    /**
     * The three spinner keys are write-only here; no getter in this class reads SpinnerTotal,
     * SpinnerTotalComp or SpinnerType.
     */
    public static void setSpinnerTotal(Context context, int value) {
        GetPreferences(context).edit().putInt("SpinnerTotal", value).apply();
    }

    public static void setSpinnerTotalComp(Context context, int value) {
        GetPreferences(context).edit().putInt("SpinnerTotalComp", value).apply();
    }

    public static void setSpinnerType(Context context, String value) {
        SetString(context, "SpinnerType", value);
    }

    /**
     * Removes every key, not only the account: the ad ids, Telegram link and check-in flag go too.
     * Afterwards getUniqueID returns the empty string.
     */
    public static void ClearData(Context context) {
        GetPreferences(context).edit().clear().apply();
    }
}
