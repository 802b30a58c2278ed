/*
 * Keeps plain app settings in a private SharedPreferences file through one process-wide instance.
 * It stores a flag that the settings screen was shown, the chosen Locale as Gson JSON, the
 * notification switch, and the recycle-bin list with its version string. init must run before any
 * other call, because the preference file and the shared editor are assigned only there. The
 * device time is the exception and lives in the default preferences file of the stored context.
 */
package com.zenleno.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zenleno.R;
import com.zenleno.network.wwhk.response.GetRecycleBinResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppPreference {
    private static final String APP_SETTING = "APP_SETTING";
    private static final String LANGUAGE = "LANGUAGE";
    private static final String GO_GREEN_RECYCLE_BIN_LIST = "GO_GREEN_RECYCLE_BIN_LIST";
    private static final String RECYCLE_BIN_VERSION = "RECYCLE_BIN_VERSION";
    private static final String DEVICE_DATE_TIME = "DEVICE_DATE_TIME";
    private static final String USER_INFO = "USER_INFO";
    private static final String APP_PREF_KEY = "APP_PREF_KEY";
    private static final String FACEBOOK_MAP = "FACEBOOK_MAP";
    private static final String WEIXIN_MAP = "WEIXIN_MAP";
    private static final String NOTIFICATION = "NOTIFICATION";

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private Context context;
    private static volatile AppPreference ourInstance;

    /**
     * Double-checked locking on the class, together with the volatile field, ensures only one
     * instance is created even when threads race on first access.
     */
    public static AppPreference getInstance() {
        if (ourInstance == null) {
            synchronized (AppPreference.class) {
                if (ourInstance == null) {
                    ourInstance = new AppPreference();
                }
            }
        }
        return ourInstance;
    }

    private AppPreference() {
    }

    public void init(Context context) {
        // Only the first context passed is kept; later calls with another context change nothing.
        if (this.context == null) {
            this.context = context;
            this.sharedPreferences = context.getSharedPreferences(APP_PREF_KEY, Context.MODE_PRIVATE);
            this.editor = context.getSharedPreferences(APP_PREF_KEY,
                    Context.MODE_PRIVATE).edit();
        }
    }

    /**
     * App Setting
     */
    public boolean isAppSettingShown() {
        return sharedPreferences.getBoolean(APP_SETTING, false);
    }

    public void setAppSettingShown() {
        // The editor is shared and commit writes synchronously, so any other change still pending
        // on it is written by the same call.
        editor.putBoolean(APP_SETTING, true).commit();
    }

    public String[] getGenderList(Context context) {
        return context.getResources().getStringArray(R.array.gender_list);
    }

    public Locale getLanguage() {
        // When no locale was saved the default is an empty string, which Gson parses to null, so
        // callers get null rather than a default Locale.
        return new Gson().fromJson(sharedPreferences.getString(LANGUAGE, ""), Locale.class);
    }

    public void setLanguage(Locale locale) {
        String json = new GsonBuilder().serializeNulls().create().toJson(locale);
        editor.putString(LANGUAGE, json);
        editor.commit();
    }

    // ============ Go Green ============
    public String getRecycleBinVersion() {
        return sharedPreferences.getString(RECYCLE_BIN_VERSION, null);
    }

    public void setRecycleBinVersion(String version) {
        sharedPreferences.edit().putString(RECYCLE_BIN_VERSION, version).apply();
    }

    public void setRecycleBinList(List<GetRecycleBinResponse.RecycleBin> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        // The remove and the put go through two separate editors, each applied on its own; the
        // later apply leaves the new JSON in place.
        sharedPreferences.edit().remove(GO_GREEN_RECYCLE_BIN_LIST).apply();
        sharedPreferences.edit().putString(GO_GREEN_RECYCLE_BIN_LIST, json).apply();
    }

    public ArrayList<GetRecycleBinResponse.RecycleBin> getRecycleBinList() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString(GO_GREEN_RECYCLE_BIN_LIST, null);


        // An absent or empty entry yields a new empty list instead of null, so callers can iterate
        // without a check.
        if (json == null || json.length() == 0) {
            return new ArrayList<>();
        }


        ArrayList<GetRecycleBinResponse.RecycleBin> list = gson.fromJson(json, new TypeToken<ArrayList<GetRecycleBinResponse.RecycleBin>>() {
        }.getType());

        return list;
    }

    public String getDeviceTime() {
        // Reads the default preferences file, not the APP_PREF_KEY file, so this value is kept
        // apart from every other entry here.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(DEVICE_DATE_TIME, null);
    }

    public void setDeviceTime(String time) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(DEVICE_DATE_TIME, time).apply();
    }

    public boolean isNotificationEnable() {
        // Defaults to true, so notifications count as enabled until they are switched off.
        return sharedPreferences.getBoolean(NOTIFICATION, true);
    }

    public void setNotificationEnable(boolean enable) {
        editor.putBoolean(NOTIFICATION, enable).commit();
    }
}
