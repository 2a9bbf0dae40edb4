/*
 * Keeps one push registration request string in the shared preferences from BaseStore, together
 * with the Clock.now() time it was saved, through a single lazily created instance.
 */
package com.ixlera.sdk;


public class PushRegistrationStore extends BaseStore {

    private static PushRegistrationStore instance;

    public static PushRegistrationStore getInstance() {
        if (instance == null) {
            instance = new PushRegistrationStore();
        }
        return instance;
    }

    public void saveRegistrationRequest(String params) {
        sharedPreferences.edit().putString("register_for_push_request", params).apply();

        sharedPreferences.edit()
                .putLong("register_for_push_request_exp", Clock.now().getTime())
                .apply();

    }

    /**
     * Returns 0 if no request was ever saved; the stored value is the save time, not a later
     * deadline.
     */
    public Long getRegistrationRequestExpiry() {
        return sharedPreferences.getLong("register_for_push_request_exp", 0L);
    }


    public String getRegistrationRequest() {
        return sharedPreferences.getString("register_for_push_request", "");
    }
}
