/*
 * Hashes a string's UTF-8 bytes with MD5 through a shared instance and returns the 16-byte digest
 * as 32 lowercase hex characters.
 */
package com.gartarex.utils;

import java.security.MessageDigest;

public class MD5Utils {

    public final static String MD5_KEY = "HHDUMER";

    private final static MD5Utils instance = new MD5Utils();

    public static MD5Utils getInstance() {
        return instance;
    }

    /**
     * If hashing throws, the error is printed and the input string is returned unchanged instead
     * of a hash.
     */
    public String toMD5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes("utf-8"));
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer("");
            for (int i = 0; i < messageDigest.length; i++) {
                int value = messageDigest[i];
                // Java bytes are signed, so adding 256 maps -128..-1 to 128..255; values below 16
                // get a leading zero, e.g. 10 becomes "0a".
                if (value < 0) {
                    value += 256;
                }
                if (value < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(value));
            }
            return hexString.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
}
