package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for Firebase Remote Config, whose server can't be had here. The server is a properties
 * file named by the system property remoteconfig.file: a fetch reads it and activates its values;
 * with no such file the fetch fails, and the values activated before, then the defaults, answer.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<Object, Object> activated = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Settings are ignored here, whereas the real client honours the minimum fetch interval.
        return Tasks.forResult(null);
    }

    /** Reads a defaults XML resource: a defaultsMap of entry elements, each a key and a value. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        String key = null;
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("key")) {
                    key = parser.nextText().trim();
                } else if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("value")) {
                    defaults.put(key, parser.nextText().trim());
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        Properties fetched = new Properties();
        // Reads a local properties file instead of the server; an unset property or a missing file
        // fails the task.
        try (Reader reader = new FileReader(System.getProperty("remoteconfig.file", ""))) {
            fetched.load(reader);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        activated.clear();
        activated.putAll(fetched);
        // Always true here, whereas the real call gives false when the fetched values were already
        // active.
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        return activated.getOrDefault(key, defaults.getOrDefault(key, "")).toString();
    }

    /** As Remote Config reads booleans: the first of the activated and the default value that is one. */
    public boolean getBoolean(String key) {
        for (Object value : new Object[] {activated.get(key), defaults.get(key)}) {
            if (value != null && value.toString().matches("(?i)1|true|t|yes|y|on")) {
                return true;
            }
            if (value != null && value.toString().matches("(?i)0|false|f|no|n|off|")) {
                return false;
            }
        }
        return false;
    }
}
