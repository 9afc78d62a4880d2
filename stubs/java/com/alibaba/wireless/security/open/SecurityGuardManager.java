package com.alibaba.wireless.security.open;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alibaba.wireless.security.open.staticdataencrypt.IStaticDataEncryptComponent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the security SDK, whose device keys this machine does not have. The protected
 * store is a private preference file; encryption is AES under a key derived from the given key
 * name, in Base64.
 */
public class SecurityGuardManager implements IDynamicDataStoreComponent, IStaticDataEncryptComponent {
    private static SecurityGuardManager instance;
    private final SharedPreferences store;

    private SecurityGuardManager(Context context) {
        store = context.getSharedPreferences("security_guard_store", Context.MODE_PRIVATE);
    }

    public static synchronized SecurityGuardManager getInstance(Context context) {
        if (instance == null) {
            instance = new SecurityGuardManager(context.getApplicationContext());
        }
        return instance;
    }

    public IDynamicDataStoreComponent getDynamicDataStoreComp() {
        return this;
    }

    public IStaticDataEncryptComponent getStaticDataEncryptComp() {
        return this;
    }

    @Override
    public String getString(String key) {
        return store.getString(key, null);
    }

    @Override
    public int putString(String key, String value) {
        return store.edit().putString(key, value).commit() ? 1 : 0;
    }

    /**
     * Mode and authCode go unused in this stub, while in the security SDK mode chooses the
     * algorithm and authCode chooses the key image.
     */
    @Override
    public String staticSafeEncrypt(int mode, String key, String data, String authCode) throws SecException {
        return Base64.encodeToString(run(Cipher.ENCRYPT_MODE, key, data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    @Override
    public String staticSafeDecrypt(int mode, String key, String data, String authCode) throws SecException {
        return new String(run(Cipher.DECRYPT_MODE, key, Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static byte[] run(int cipherMode, String key, byte[] input) throws SecException {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(cipherMode, new SecretKeySpec(digest, 0, 16, "AES"));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new SecException(e.toString(), 1);
        }
    }
}
