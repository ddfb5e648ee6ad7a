package com.rennerel.fastingapp.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: a generic key/value API and the typed profile values, all kept in one
 * SharedPreferences file. An unset text reads as "", an unset number as 0, an unset flag as false
 * (except the body-stage markers, shown until switched off in Settings, and the hours step).
 */
public class CustomSharedPreference {

    static final String PREF_NAME = "fasting_app_pref";

    private final SharedPreferences sharedPref;

    public CustomSharedPreference(Context context) {
        sharedPref = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getkeyvalue(String key) {
        return sharedPref.getString(key, "");
    }

    public void setkeyvalue(String key, String value) {
        sharedPref.edit().putString(key, value).apply();
    }

    public int getintkeyvalue(String key) {
        return sharedPref.getInt(key, 0);
    }

    public void setintkeyvalue(String key, int value) {
        sharedPref.edit().putInt(key, value).apply();
    }

    public boolean getbooleankey(String key) {
        return sharedPref.getBoolean(key, false);
    }

    public void setbooleankey(String key, boolean value) {
        sharedPref.edit().putBoolean(key, value).apply();
    }

    public void clearpref() {
        sharedPref.edit().clear().apply();
    }

    public String getUsername() { return getkeyvalue("username"); }

    public void setUsername(String value) { setkeyvalue("username", value); }

    public String getGender() { return getkeyvalue("gender"); }

    public void setGender(String value) { setkeyvalue("gender", value); }

    public String getAge() { return getkeyvalue("age"); }

    public void setAge(String value) { setkeyvalue("age", value); }

    public String getHeightUnit() { return getkeyvalue("heightUnit"); }

    public void setHeightUnit(String value) { setkeyvalue("heightUnit", value); }

    public String getHeightCm() { return getkeyvalue("heightCm"); }

    public void setHeightCm(String value) { setkeyvalue("heightCm", value); }

    public String getHeightFtIn() { return getkeyvalue("heightFtIn"); }

    public void setHeightFtIn(String value) { setkeyvalue("heightFtIn", value); }

    public String getWeightUnit() { return getkeyvalue("weightUnit"); }

    public void setWeightUnit(String value) { setkeyvalue("weightUnit", value); }

    public String getWeightKg() { return getkeyvalue("weightKg"); }

    public void setWeightKg(String value) { setkeyvalue("weightKg", value); }

    public String getWeightLbs() { return getkeyvalue("weightLbs"); }

    public void setWeightLbs(String value) { setkeyvalue("weightLbs", value); }

    public String getGoalWeightKg() { return getkeyvalue("goalWeightKg"); }

    public void setGoalWeightKg(String value) { setkeyvalue("goalWeightKg", value); }

    public String getGoalWeightLbs() { return getkeyvalue("goalWeightLbs"); }

    public void setGoalWeightLbs(String value) { setkeyvalue("goalWeightLbs", value); }

    public String getPhysicalActivity() { return getkeyvalue("physicalActivity"); }

    public void setPhysicalActivity(String value) { setkeyvalue("physicalActivity", value); }

    public String getFcmtoken() { return getkeyvalue("fcmToken"); }

    public void setFcmtoken(String value) { setkeyvalue("fcmToken", value); }

    public String getTaskDate() { return getkeyvalue("taskDate"); }

    public void setTaskDate(String value) { setkeyvalue("taskDate", value); }

    public boolean getIs_stagesOn() { return sharedPref.getBoolean("is_stagesOn", true); }

    public void setIs_stagesOn(boolean value) { setbooleankey("is_stagesOn", value); }

    public int getArticleReference() { return getintkeyvalue("articleReference"); }

    public void setArticleReference(int value) { setintkeyvalue("articleReference", value); }

    public int getStoriesReference() { return getintkeyvalue("storiesReference"); }

    public void setStoriesReference(int value) { setintkeyvalue("storiesReference", value); }

    public int getPremiumReference() { return getintkeyvalue("premiumReference"); }

    public void setPremiumReference(int value) { setintkeyvalue("premiumReference", value); }

    /** The next 50-hour step of fasting to offer premium at: 1 (50 hours) until one has passed. */
    public int getHoursReference() { return sharedPref.getInt("hoursReference", 1); }

    public void setHoursReference(int value) { setintkeyvalue("hoursReference", value); }
}
