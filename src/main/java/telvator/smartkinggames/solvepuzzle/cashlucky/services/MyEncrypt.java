package telvator.smartkinggames.solvepuzzle.cashlucky.services;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a request's JSON for the server: AES/CBC/PKCS5Padding with the key and IV that the
 * server holds too, sent as Base64.
 */
public class MyEncrypt {
    static final String Key = "Rw7TaskKey2Lucky";
    static final String IV = "Rw7TaskIv0Lucky9";

    public static String EncryptData(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Key.getBytes("UTF-8"), "AES"), new IvParameterSpec(IV.getBytes("UTF-8")));
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
