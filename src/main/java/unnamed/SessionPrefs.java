/*
 * Reads and writes the session's strings in the app's default SharedPreferences, the same store
 * that MenuDriver fills before launch. The flag getters return the raw stored text, not booleans.
 * MenuTest shows that only the exact text "true" turns an entry on: "TRUE" does not.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The session, kept as strings in the app's SharedPreferences: the role and the flags that the
 * side menus read. A flag that is not stored reads as "false".
 */
public class SessionPrefs {

    private final SharedPreferences store;

    public SessionPrefs(Context context) {
        store = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * A missing key reads as "false", so a session without a flag shows no optional entries.
     */
    private String flag(String key) {
        return store.getString(key, "false");
    }

    public String isDealer() {
        return flag("is_dealer");
    }

    public String isPaymentRequestEnabled() {
        return flag("payment_request");
    }

    public String isUserPaymentRequestEnabled() {
        return flag("user_payment_request");
    }

    public String isProfileComplete() {
        return flag("profile_complete");
    }

    public String isKycVerified() {
        return flag("kyc_verified");
    }

    public String getRole() {
        // The default "" sends MainActivity to the user menu when no role is stored.
        return store.getString("role", "");
    }

    /** Stores value under key, and role as the session's role. */
    public void saveValues(String key, String value, String role) {
        // Both values go in one edit, so they are applied together. apply updates the in-memory
        // values at once and writes them to disk later.
        store.edit().putString(key, value).putString("role", role).apply();
    }
}
