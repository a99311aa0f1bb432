/*
 * Wraps one named SharedPreferences file, opened in private mode, with helpers to read, write and
 * remove string and boolean values. The constructor opens the file and creates a single Editor
 * that every write method reuses. Each write calls commit(), which saves synchronously before
 * returning, and its boolean result is ignored. Reads fall back to defaults: getString gives an
 * empty string for a missing key, and getBoolean gives false.
 */
package com.brilaria.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

public class Pref {

    private static final String TAG = Pref.class.getSimpleName();
    String KEY = "";

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    Context context;
    /**
     * getString returns this when the key is absent, so callers get an empty string rather than
     * null for missing values.
     */
    String DEFAULT_STRING = "";
    String ERR = "Error : Instance not created ...";

    public Pref(Context context, String prefName) {

        this.context = context;
        KEY = prefName;
        sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

    }

    public void putString(String key, String value) {

        if (editor != null) {
            editor.putString(key, value);
            editor.commit();
        } else {
            Toast.makeText(context, ERR, Toast.LENGTH_SHORT).show();
            Log.d(TAG, "putString: " + ERR);
        }

    }

    public String getString(String key) {

        if (sharedPreferences != null) {
            return sharedPreferences.getString(key, DEFAULT_STRING);
        }
        return null;
    }

    public void removeString(String key) {

        if (editor != null) {
            editor.remove(key);
            editor.commit();
        } else {
            Toast.makeText(context, ERR, Toast.LENGTH_SHORT).show();
            Log.d(TAG, "removeString: " + ERR);
        }

    }

    /**
     * Removes every key in this preference file, including keys written by other code that opened
     * the same file name.
     */
    public void clearAll() {

        if (editor != null) {
            editor.clear();
            editor.commit();
        } else {
            Toast.makeText(context, ERR, Toast.LENGTH_SHORT).show();
            Log.d(TAG, "clearAll: " + ERR);
        }

    }

    public void putBoolean(String key, boolean value) {

        if (editor != null) {
            editor.putBoolean(key, value);
            editor.commit();
        } else {
            Toast.makeText(context, ERR, Toast.LENGTH_SHORT).show();
            Log.d(TAG, "putBoolean: " + ERR);
        }

    }

    public boolean getBoolean(String key) {

        return sharedPreferences != null ? sharedPreferences.getBoolean(key, false) : false;
    }

}
