/*
 * Keeps one player Profile cached in memory and mirrors it to a named preferences store as JSON
 * text wrapped in Base64. retrieveProfile loads it lazily and returns the same instance
 * afterwards, so callers change that object and call persist() to write it back.
 */
package com.ixvemex.gameservices;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.jalnetor.gameobject.Profile;

/**
 * Loads and stores the player profile in the preferences, Base64-encoded JSON
 */
public class ProfileService {
    private static final String PREFERENCE_NAME = "howfastpreference";
    private static final String PROFIL_KEY = "profil";

    private Profile profile;

    private Preferences preferences;

    public ProfileService() {
        preferences = Gdx.app.getPreferences(PREFERENCE_NAME);
    }

    /**
     * Once a profile is cached, later calls return it without reading the preferences again.
     */
    public Profile retrieveProfile() {
        if (profile != null) {
            return profile;
        }
        String profileAsCode = preferences.getString(PROFIL_KEY, "");
        Json json = new Json();
        if (profileAsCode != "") {
            try {
                String profileAsText = Base64Coder.decodeString(profileAsCode);
                profile = json.fromJson(Profile.class, profileAsText);
            } catch (Exception e) {
                e.printStackTrace();
                profile = new Profile();
                persist(profile);
            }
        } else {
            profile = new Profile();
            persist(profile);
        }

        return profile;
    }

    protected void persist(Profile profile) {
        Json json = new Json();
        String profileAsText = json.toJson(profile);
        String profileAsCode = Base64Coder.encodeString(profileAsText);
        preferences.putString(PROFIL_KEY, profileAsCode);

        preferences.flush();
    }

    /**
     * Does nothing before retrieveProfile has run, since no profile is cached yet.
     */
    public void persist() {
        if (profile != null) {
            persist(profile);
        }
    }

}
