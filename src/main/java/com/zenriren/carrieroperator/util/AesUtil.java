/*
 * Encrypts a string with AES in CBC mode and returns Base64 text, or null if anything throws.
 * Because the cipher is asked for no padding, the input bytes are zero-filled up to a whole block
 * before encryption.
 */
package com.zenriren.carrieroperator.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    /**
     * Shared key and IV for callers of encrypt. The key's getBytes() length must be a valid AES
     * key size and the IV's must be exactly 16, or init throws and encrypt returns null.
     */
    public static String aesKey = "AES_KEY_16_BYTES";
    public static String aesIv = "AES_IV_16_BYTES_";

    /**
     * aes加密
     */
    public static String encrypt(String input, String key, String iv) {
        String aesText = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();

            byte[] dataBytes = input.getBytes();
            int plaintextLength = dataBytes.length;
            // 补齐到块大小的整数倍
            if (plaintextLength % blockSize != 0) {
                // Rounds up to the next multiple of the block size, and the extra bytes of the new
                // array stay zero. With 16-byte blocks, 20 bytes become 32 and 16 bytes stay 16.
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }

            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());

            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            byte[] encrypted = cipher.doFinal(plaintext);
            aesText = Base64.encodeToString(encrypted, android.util.Base64.DEFAULT);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return aesText;
    }

}
