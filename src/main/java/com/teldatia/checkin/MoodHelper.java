package com.teldatia.checkin;

import android.content.Context;
import android.content.SharedPreferences;

import com.teldatia.Application;
import com.teldatia.jsonmapped.SAMapper;

import org.codehaus.jackson.type.TypeReference;

import java.util.ArrayList;

/**
 * Standard and custom moods, and which of them the check-in offers in which order. Custom moods
 * and the ordered keys of the enabled moods are kept in conf as JSON.
 */
public class MoodHelper {
    private static final String CUSTOM_MOODS_KEY = "checkin_custom_moods_json";
    private static final String ENABLED_MOOD_KEYS_KEY = "checkin_enabled_mood_keys_json";

    private static final String[][] STANDARD_MOODS = {
            {"great", "Great"}, {"good", "Good"}, {"okay", "Okay"}, {"bad", "Bad"}, {"awful", "Awful"},
            {"happy", "Happy"}, {"calm", "Calm"}, {"anxious", "Anxious"}, {"sad", "Sad"},
            {"angry", "Angry"}, {"tired", "Tired"}, {"stressed", "Stressed"},
    };

    private SharedPreferences mConf;

    public MoodHelper(Context context) {
        mConf = Application.getConf(context);
    }

    private ArrayList<Mood> getStandardMoods() {
        ArrayList<Mood> moods = new ArrayList<>();
        for (String[] mood : STANDARD_MOODS) {
            moods.add(new Mood(mood[0], mood[1], "mood_icon_" + mood[0]));
        }
        return moods;
    }

    private ArrayList<Mood> getCustomMoods() {
        String json = mConf.getString(CUSTOM_MOODS_KEY, null);
        ArrayList<Mood> moods = json == null ? null
                : new SAMapper<ArrayList<Mood>>().fromJSON(json, new TypeReference<ArrayList<Mood>>() {});
        return moods == null ? new ArrayList<Mood>() : moods;
    }

    private Mood findMood(ArrayList<Mood> moods, String key) {
        for (Mood mood : moods) {
            if (mood.key.equals(key)) {
                return mood;
            }
        }
        return null;
    }

    /**
     * Icons a custom mood can take: those of the standard moods.
     */
    public ArrayList<String> getMoodIcons() {
        ArrayList<String> icons = new ArrayList<>();
        for (Mood mood : getStandardMoods()) {
            icons.add(mood.mIconImageName);
        }
        return icons;
    }

    /**
     * A custom mood whose key exists already replaces it. A new one is enabled at the end.
     */
    public void addCustomMood(Mood mood) {
        ArrayList<Mood> customMoods = getCustomMoods();
        Mood existing = findMood(customMoods, mood.key);
        if (existing != null) {
            customMoods.remove(existing);
        }
        customMoods.add(mood);
        mConf.edit().putString(CUSTOM_MOODS_KEY, new SAMapper<ArrayList<Mood>>().toJSON(customMoods)).apply();

        ArrayList<String> enabledKeys = getEnabledMoodKeys();
        if (!enabledKeys.contains(mood.key)) {
            enabledKeys.add(mood.key);
            savedEnabledMoodsKeys(enabledKeys);
        }
    }

    /**
     * Every standard mood is enabled until the user saves a choice.
     */
    public ArrayList<String> getEnabledMoodKeys() {
        String json = mConf.getString(ENABLED_MOOD_KEYS_KEY, null);
        ArrayList<String> keys = json == null ? null
                : new SAMapper<ArrayList<String>>().fromJSON(json, new TypeReference<ArrayList<String>>() {});
        if (keys == null) {
            keys = new ArrayList<>();
            for (String[] mood : STANDARD_MOODS) {
                keys.add(mood[0]);
            }
        }
        return keys;
    }

    public void savedEnabledMoodsKeys(ArrayList<String> enabledMoodKeys) {
        mConf.edit().putString(ENABLED_MOOD_KEYS_KEY, new SAMapper<ArrayList<String>>().toJSON(enabledMoodKeys)).apply();
    }

    /**
     * Enabled moods in their saved order. Keys that match no mood any more are skipped.
     */
    public ArrayList<Mood> getEnabledMoods() {
        ArrayList<Mood> all = new ArrayList<>(getStandardMoods());
        all.addAll(getCustomMoods());
        ArrayList<Mood> enabled = new ArrayList<>();
        for (String key : getEnabledMoodKeys()) {
            Mood mood = findMood(all, key);
            if (mood != null) {
                enabled.add(mood);
            }
        }
        return enabled;
    }

    /**
     * The enabled moods in their order, followed by the disabled standard and custom moods.
     */
    public ArrayList<Mood> getAllMoods() {
        ArrayList<Mood> moods = getEnabledMoods();
        ArrayList<Mood> rest = new ArrayList<>(getStandardMoods());
        rest.addAll(getCustomMoods());
        for (Mood mood : rest) {
            if (findMood(moods, mood.key) == null) {
                moods.add(mood);
            }
        }
        return moods;
    }
}
