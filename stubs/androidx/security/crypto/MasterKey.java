// Stand-in for androidx.security:security-crypto 1.1.0-alpha (MasterKey), which is not served.
// The AES-256 master key that the Android Keystore would hold is made with javax.crypto and kept in a
// private preferences file of the app, under its alias.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.spec.SecretKeySpec;

public final class MasterKey {
    public static final String DEFAULT_MASTER_KEY_ALIAS = "_androidx_security_master_key_";
    private static final String KEY_STORE_FILE = "__androidx_security_crypto_keystore__";

    public enum KeyScheme { AES256_GCM }

    private final String keyAlias;
    final SecretKeySpec key;

    MasterKey(String keyAlias, SecretKeySpec key) {
        this.keyAlias = keyAlias;
        this.key = key;
    }

    public String getKeyAlias() {
        return keyAlias;
    }

    public static final class Builder {
        private final Context context;
        private final String keyAlias;

        public Builder(Context context) {
            this(context, DEFAULT_MASTER_KEY_ALIAS);
        }

        public Builder(Context context, String keyAlias) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.keyAlias = keyAlias;
        }

        public Builder setKeyScheme(KeyScheme keyScheme) {
            return this;
        }

        /** Loads the key of this alias, or makes and stores a new one. */
        public MasterKey build() {
            SharedPreferences store = context.getSharedPreferences(KEY_STORE_FILE, Context.MODE_PRIVATE);
            String saved = store.getString(keyAlias, null);
            byte[] bytes;
            if (saved == null) {
                bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                store.edit().putString(keyAlias, Base64.getEncoder().encodeToString(bytes)).commit();
            } else {
                bytes = Base64.getDecoder().decode(saved);
            }
            return new MasterKey(keyAlias, new SecretKeySpec(bytes, "AES"));
        }
    }
}
