/*
 * Process-wide singleton that applies a chosen Locale to the app's resources and JVM default, then
 * stores it through AppPreference. setApplicationContext must run before switchLanguage.
 */
package com.zenleno.lang;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.zenleno.preference.AppPreference;

import java.util.Locale;

public class Language {
    private static Language ourInstance = new Language();
    /**
     * Static fields initialize in order, so ourInstance already exists here and both fields hold
     * the same object.
     */
    public static final Language instance = getInstance();

    public static Language getInstance() {
        if (ourInstance == null) {
            ourInstance = new Language();
        }
        return ourInstance;
    }

    private Context context;

    public void setApplicationContext(Context context) {
        this.context = context;
    }

    private Language() {
    }

    /**
     * Throws if no context was set. Updates the resource configuration first, then the default
     * Locale, then the stored preference.
     */
    public void switchLanguage(Locale language) {
        Configuration config = context.getResources().getConfiguration();
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        config.locale = language;
        res.updateConfiguration(config, dm);
        Locale.setDefault(language);
        AppPreference.getInstance().setLanguage(language);
    }

    public Locale getLanguage() {
        return AppPreference.getInstance().getLanguage();
    }

    /**
     * Keeps only the language code of the current default and drops any country. After
     * switchLanguage this returns the switched language.
     */
    public Locale getSystemLanguage(){
        return new Locale(Locale.getDefault().getLanguage());
    }
}
