package listener;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import consent.Provider;

/**
 * One class for three uses, chosen by kind. Kind 1 is the search screen's paired-row listener and keeps the screen in
 * activity. Kind 2 is the main screen's preferences: value is the activity, and every read and write uses the file
 * prefsName. Kind 5 is a provider whose delegate is set into value after construction.
 */
public final class SearchActivityListener implements Provider {
    public static String prefsName;

    public final int kind;
    public Object activity;
    public Object value;

    public SearchActivityListener(int kind) {
        this.kind = kind;
    }

    public SearchActivityListener(int kind, Object target) {
        this.kind = kind;
        if (kind == 1) {
            this.activity = target;
        } else {
            this.value = target;
        }
    }

    @Override
    public final Object get() {
        return ((Provider) value).get();
    }

    public final SharedPreferences preferences() {
        return ((Activity) value).getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public final void putString(String key, String text) {
        preferences().edit().putString(key, text).apply();
    }

    public final void putBoolean(String key, boolean flag) {
        preferences().edit().putBoolean(key, flag).apply();
    }

    public final void putInt(String key, int number) {
        preferences().edit().putInt(key, number).apply();
    }

    public final int loadInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public final String loadString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }
}
