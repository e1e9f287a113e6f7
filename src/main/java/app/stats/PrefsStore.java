/*
 * Keeps app preferences in an encrypted SharedPreferences file and stores a User there as JSON
 * under the key "user". The constructor builds the master key and the encrypted store. It then
 * copies every entry from the older plain preferences file and empties that file, so the copy only
 * happens while old entries remain.
 */
package app.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.google.gson.Gson;
import com.alrevia.kipslms.MyApp;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.models.responses.User;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Map;

import lifecycle.NavigationHelper;

public final class PrefsStore {
    public static final Object lock = new Object();
    public static PrefsStore instance;
    public final SharedPreferences prefs;

    /**
     * The one shared store, built under the lock on first use. A key or file that cannot be
     * created makes every call throw until one succeeds.
     */
    public static PrefsStore getInstance() {
        PrefsStore store = instance;
        if (store == null) {
            synchronized (lock) {
                store = instance;
                if (store == null) {
                    try {
                        store = new PrefsStore();
                    } catch (GeneralSecurityException | IOException e) {
                        throw new RuntimeException(e);
                    }
                    instance = store;
                }
            }
        }
        return store;
    }

    /**
     * Throws GeneralSecurityException or IOException when the key or the encrypted file cannot be
     * created.
     */
    public PrefsStore() throws GeneralSecurityException, IOException {
        MyApp app = MyApp.instance;
        Context context = NavigationHelper.getAppContext();
        MasterKey master_key = new MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build();

        this.prefs = EncryptedSharedPreferences.create(
                NavigationHelper.getAppContext(),
                "secret_shared_prefs",
                master_key,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        );
        // Move any values from the old plain preferences into the encrypted store
        final SharedPreferences oldPrefs = NavigationHelper.getAppContext().getSharedPreferences(NavigationHelper.getAppContext().getString(R.string.app_name), 0);
        if (!oldPrefs.getAll().isEmpty()) {
            SharedPreferences.Editor editor;

            // Each entry gets its own editor and apply call. A null value is written with
            // putString as a null string.
            for (Map.Entry<String, ?> entry : ((oldPrefs.getAll())).entrySet()) {
                String str = entry.getKey();
                Object v = entry.getValue();

                if (v == null || v instanceof String) {
                    editor = prefs.edit();
                    editor.putString(str, (String) v);
                } else if (v instanceof Integer) {
                    editor = prefs.edit();
                    editor.putInt(str, (Integer) v);
                } else if (v instanceof Boolean) {
                    editor = prefs.edit();
                    editor.putBoolean(str, (Boolean) v);
                } else if (v instanceof Float) {
                    editor = prefs.edit();
                    editor.putFloat(str, (Float) v);
                } else {
                    // Types other than String, Integer, Boolean, Float and Long, such as string
                    // sets, are logged and not copied. The clear below still removes them from the
                    // old file.
                    if (!(v instanceof Long)) {
                        Log.i("EncryptedPreference", "Unsupported Type: " + v);
                        continue;
                    }

                    editor = prefs.edit();
                    editor.putLong(str, (Long) v);
                }

                editor.apply();
            }

            // Runs after the loop, so the old file is emptied only once every entry has been
            // tried.
            editor = oldPrefs.edit();
            editor.clear();
            editor.apply();
        }
    }

    /**
     * Returns null when nothing is stored under "user"; otherwise Gson rebuilds the User from the
     * saved JSON.
     */
    public final User getUser() {
        String json = prefs.getString("user", null);
        if (json != null) {
            return new Gson().fromJson(json, User.class);
        }

        return null;
    }

    public final void saveUser(User userData) {
        // apply updates the in-memory values at once, so getUser sees the new User right away even
        // before it reaches disk.
        prefs.edit().putString("user", new Gson().toJson(userData)).apply();
    }
}
