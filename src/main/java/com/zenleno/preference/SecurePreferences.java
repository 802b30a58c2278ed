/*
 * Implements SharedPreferences over a private file named after the package, encrypting each key
 * and each value with AES-GCM before it is stored and decrypting it on read. The constructor loads
 * or creates a random AES key, stored under a name derived with PBKDF2 from the package name and
 * ANDROID_ID, and a 12-byte IV stored under KEY_IV. Both live in static fields shared by every
 * instance and by the nested Editor. Because encryption always uses that same key and IV, equal
 * plaintexts give equal ciphertexts, which lets a lookup encrypt the requested key and find the
 * stored entry. Numbers and booleans are saved as encrypted strings, and a second pair of methods
 * reads and writes entries with a plain "AES" cipher.
 */
package com.zenleno.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Access to a shared preference file.
 */
public class SecurePreferences implements SharedPreferences {
    private static final String KEY_ALGORITHM = "AES/GCM/NoPadding";
    private static final String KEY_IV = "KEY_IV";
    private static final int IV_LENGTH = 12;

    /**
     * Shared by all instances and set once per process; encrypt and decrypt read it directly, so a
     * constructor must have loaded it before any put or get.
     */
    private static byte[] iv;
    /**
     * Raw AES key bytes, reloaded from the file on each construction.
     */
    private static byte[] sKey;
    private static SharedPreferences sFile;
    /**
     * File key under which the Base64 AES key is saved; Editor.clear uses it to write the key
     * back.
     */
    private static String sKeyName;

    public SecurePreferences(Context context) {
        // Shared preference file name is the package name.
        if (sFile == null) {
            // The first context decides the file; later instances reuse the same SharedPreferences
            // even when given another context.
            sFile = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }

        try {
            String keyName = generateAesKeyName(context);
            String val = sFile.getString(keyName, null);
            // First run on this device: a fresh key is generated and committed synchronously so it
            // exists before any value is encrypted with it.
            if (val == null) {
                String keyValue = generateAesKeyValue();
                sFile.edit().putString(keyName, keyValue).commit();
                val = keyValue;
            }
            sKey = decode(val);
            sKeyName = keyName;
        } catch (Exception e) {
            // Any failure to derive the name or create the key leaves the class unusable, so it
            // reaches the caller as an unchecked exception.
            throw new IllegalStateException(e);
        }

        // Unlike the key, the IV is read only once per process.
        if (iv == null) {
            String val = getIV();
            iv = decode(val);
        }
    }

    private static String encode(byte[] input) {
        // NO_PADDING drops the trailing '=' characters, so a 32-byte key becomes 43 characters and
        // a 12-byte IV 16 characters; decode must use the same flags.
        return Base64.encodeToString(input, Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static byte[] decode(String encoded) {
        return Base64.decode(encoded, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * The same package name and ANDROID_ID always give the same 256-bit PBKDF2 output, so the key
     * entry is found again on the next start, but not under another device ID.
     */
    private static String generateAesKeyName(Context context) throws InvalidKeySpecException, NoSuchAlgorithmException {
        char[] password = context.getPackageName().toCharArray();
        byte[] salt = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).getBytes();

        // Number of PBKDF2 hardening rounds to use.
        final int iterations = 1000;

        // Generate a 256-bit key
        final int outputKeyLength = 256;

        SecretKeyFactory secretKeyFactory =
                SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        KeySpec keySpec = new PBEKeySpec(password, salt, iterations, outputKeyLength);
        SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
        byte[] keyValue = secretKey.getEncoded();
        return encode(keyValue);
    }

    /**
     * Tries the strongest size first and falls back when the provider rejects it, so the stored
     * key can be 32, 24 or 16 bytes.
     */
    private static String generateAesKeyValue() throws NoSuchAlgorithmException {
        SecureRandom random = new SecureRandom();
        KeyGenerator keyGen = KeyGenerator.getInstance("AES");

        // AES key value can be 128, 192, or 256 bits.

        // First, try 256-bit strength.
        try {
            keyGen.init(256, random);
        } catch (Exception ingore) {
            // Try again with 192-bits.
            try {
                keyGen.init(192, random);
            } catch (Exception ignore2) {
                // Fall back to 128-bits.
                keyGen.init(128, random);
            }
        }
        byte[] val = keyGen.generateKey().getEncoded();
        return encode(val);
    }

    private String getIV() {
        // An empty-string default lets one isEmpty check cover both a missing entry and an empty
        // one.
        String iv = sFile.getString(KEY_IV, "");
        if (iv.isEmpty()) {
            iv = generateIV();
            // apply writes in the background, but the value is already in memory, so the
            // constructor can decode it right away.
            sFile.edit().putString(KEY_IV, iv).apply();
        }
        return iv;
    }

    private String generateIV() {
        byte[] array = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(array);
        return encode(array);
    }

    /**
     * Null and empty input pass through unchanged, so an empty value stays empty on disk; on a
     * cipher error it logs and returns null instead of throwing. The result is Base64 of the
     * ciphertext plus a 128-bit tag, so a 5-byte UTF-8 string becomes 21 bytes, or 28 characters.
     */
    private static String encrypt(String val) {
        if ((val != null) && (!val.isEmpty())) {
            try {
                Cipher cipher = Cipher.getInstance(KEY_ALGORITHM);
                GCMParameterSpec spec = new GCMParameterSpec(128, iv);
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sKey, KEY_ALGORITHM), spec);
                return encode(cipher.doFinal(val.getBytes("UTF8")));
            } catch (Exception e) {
                Log.w(SecurePreferences.class.getName(), "encrypt", e);
                return null;
            }
        } else {
            return val;
        }
    }

    /**
     * Reverses encrypt with the same key and IV; a tag mismatch or bad Base64 gives null after
     * logging, the same result as a null input.
     */
    public static String decrypt(String val) {
        if (val != null && !val.isEmpty()) { // empty input is returned as is
            try {
                Cipher cipher = Cipher.getInstance(KEY_ALGORITHM);
                GCMParameterSpec spec = new GCMParameterSpec(128, iv);
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sKey, KEY_ALGORITHM), spec);
                return new String(cipher.doFinal(decode(val)), "UTF-8");
            } catch (Exception e1) {
                Log.w(SecurePreferences.class.getName(), "decrypt", e1);
                return null;
            }
        } else {
            return val;
        }
    }



    /**
     * Uses the provider's default "AES" transformation with no IV, keyed by the same sKey; only
     * getStringByAES and putStringByAES use this pair.
     */
    private static String oldEncrypt(String val) {
        if ((val != null) && (!val.isEmpty())) {
            try {
                Cipher cipher1 = Cipher.getInstance("AES");
                cipher1.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sKey, "AES"));
                return encode(cipher1.doFinal(val.getBytes("UTF-8")));
            } catch (Exception e) {
                Log.w(SecurePreferences.class.getName(), "oldEncrypt", e);
                return null;
            }
        }
        return val;
    }

    /**
     * Mirrors oldEncrypt; empty input comes back empty, which is how an entry overwritten with
     * putStringByAES(key, "") reads back as "".
     */
    private static String oldDecrypt(String val) {
        if (val != null && !val.isEmpty()) { // empty input is returned as is
            try {
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sKey, "AES"));
                return new String(cipher.doFinal(decode(val)), "UTF-8");
            } catch (Exception e) {
                Log.w(SecurePreferences.class.getName(), "oldDecrypt", e);
                return null;
            }
        }
        return val;
    }

    public Map<String, String> getAll() {
        // Keys and values in the file are both encrypted, so each is decrypted before it is
        // returned; an entry that throws is skipped.
        Map<String, ?> encryptedMap = sFile.getAll();
        Map<String, String> decryptedMap = new HashMap<>(encryptedMap.size());
        for (Map.Entry<String, ?> entry : encryptedMap.entrySet()) {
            try {
                decryptedMap.put(decrypt(entry.getKey()), decrypt(entry.getValue().toString()));
            } catch (Exception e) {
                // Ignore
            }
        }
        return decryptedMap;
    }

    // 解密自訂的方法
    public String getStringByAES(String key, String def) {
        // Looks the entry up under the key as oldEncrypt encodes it, which is a different stored
        // name from the one encrypt produces for the same key.
        String val = sFile.getString(oldEncrypt(key), null);
        return (val != null ? oldDecrypt(val) : def);
    }

    public String getString(String key, String def) {
        // def is returned only when no entry exists; a stored value that fails to decrypt gives
        // null.
        String val = sFile.getString(encrypt(key), null);
        return (val != null ? decrypt(val) : def);
    }


    public Set<String> getStringSet(String key, Set<String> def) {
        Set<String> encryptedSet = sFile.getStringSet(encrypt(key), null);
        if (encryptedSet == null) {
            return def;
        }

        // Editor.putStringSet encrypted each member separately, so each is decrypted on its own.
        Set<String> decryptedSet = new HashSet<>(encryptedSet.size());
        for (String encryptedVal : encryptedSet) {
            decryptedSet.add(decrypt(encryptedVal));
        }

        return decryptedSet;
    }

    public int getInt(String key, int def) {
        String val = sFile.getString(encrypt(key), null);
        if (val == null) {
            return def;
        }
        try {
            return Integer.parseInt(decrypt(val));
        } catch (NumberFormatException nfe) {
            // A stored value that is not a valid number is reported as ClassCastException, the
            // exception SharedPreferences uses for a value of the wrong type.
            throw new ClassCastException(nfe.getMessage());
        }
    }

    public long getLong(String key, long def) {
        String val = sFile.getString(encrypt(key), null);
        if (val == null) {
            return def;
        }
        try {
            return Long.parseLong(decrypt(val));
        } catch (NumberFormatException nfe) {
            throw new ClassCastException(nfe.getMessage());
        }
    }

    public float getFloat(String key, float def) {
        String val = sFile.getString(encrypt(key), null);
        if (val == null) {
            return def;
        }
        try {
            return Float.parseFloat(decrypt(val));
        } catch (NumberFormatException nfe) {
            throw new ClassCastException(nfe.getMessage());
        }
    }

    public boolean getBoolean(String key, boolean def) {
        String val = sFile.getString(encrypt(key), null);
        if (val == null) {
            return def;
        }
        try {
            // parseBoolean yields true only for "true" in any letter case and false for everything
            // else, including a null from a failed decrypt.
            return Boolean.parseBoolean(decrypt(val));
        } catch (NumberFormatException nfe) {
            throw new ClassCastException(nfe.getMessage());
        }
    }

    public boolean contains(String key) {
        // The key must be encrypted the same way as when it was written, or the lookup misses.
        return sFile.contains(encrypt(key));
    }


    public SecurePreferences.Editor edit() {
        // Each call wraps a new editor of the backing file, so changes made through two Editor
        // objects are committed independently.
        return new Editor();
    }

    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // Listeners are attached to the backing file, so the key they receive is the encrypted
        // name, not the plain one.
        sFile.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        sFile.unregisterOnSharedPreferenceChangeListener(listener);
    }


    public static class Editor implements SharedPreferences.Editor {
        private SharedPreferences.Editor mEditor;

        private Editor() {
            mEditor = sFile.edit();
        }

        // 加密自訂的方法
        public SharedPreferences.Editor putStringByAES(String key, String val) {
            // Key and value both go through oldEncrypt, so only getStringByAES can read them back.
            mEditor.putString(oldEncrypt(key), oldEncrypt(val));
            return this;
        }

        public SharedPreferences.Editor putString(String key, String val) {
            mEditor.putString(encrypt(key), encrypt(val));
            return this;
        }

        public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
            // Each member is encrypted on its own before the set is stored under the encrypted
            // key.
            Set<String> encryptedValues = new HashSet<>(values.size());
            for (String value : values) {
                encryptedValues.add(encrypt(value));
            }
            mEditor.putStringSet(encrypt(key), encryptedValues);
            return this;
        }

        public SharedPreferences.Editor putInt(String key, int val) {
            // Numbers and booleans are stored as encrypted decimal strings that the typed getters
            // parse back; reading one with getString returns its text form, for example "42".
            mEditor.putString(encrypt(key), encrypt(Integer.toString(val)));
            return this;
        }

        public SharedPreferences.Editor putLong(String key, long val) {
            mEditor.putString(encrypt(key), encrypt(Long.toString(val)));
            return this;
        }

        public SharedPreferences.Editor putFloat(String key, float val) {
            mEditor.putString(encrypt(key), encrypt(Float.toString(val)));
            return this;
        }

        public SharedPreferences.Editor putBoolean(String key, boolean val) {
            mEditor.putString(encrypt(key), encrypt(Boolean.toString(val)));
            return this;
        }

        public SharedPreferences.Editor remove(String key) {
            mEditor.remove(encrypt(key));
            return this;
        }

        public SharedPreferences.Editor clear() {
            // Removes every entry in the file, then writes the stored AES key and IV entries back,
            // because they live in the same file.
            mEditor.clear();
            mEditor.putString(sKeyName, encode(sKey));
            mEditor.putString(KEY_IV, encode(iv));
            return this;
        }

        /**
         * Returns the result of the synchronous write of all changes gathered in this Editor.
         */
        public boolean commit() {
            return mEditor.commit();
        }

        public void apply() {
            mEditor.apply();
        }
    }
}
