/*
 * Holds two strings filled at class load by decrypting Base64 text under a key made from a message
 * digest, and offers case-insensitive list lookup and argument joining. connectArgs takes
 * strings[ints[0]] as its starting text and strings[ints[1]] as the text after each argument, so
 * it relies on the static block running initInts before initStrings. On any failure, either
 * decrypt helper prints the stack trace and returns null, and that null becomes the stored value.
 */
package me.krypton.rechat.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MiscUtils {
    private static int[] ints;
    private static String[] strings;

    static {
        initInts();
        initStrings();
    }

    private static void initInts() {
        ints = new int[4];
        ints[0] = (0xC8 ^ 0x97) & ~(0xF4 ^ 0xAB);
        ints[1] = " ".length();
        ints[2] = "  ".length();
        ints[3] = 0x4D ^ 0x1C ^ (0x66 ^ 0x3F);
    }

    private static void initStrings() {
        strings = new String[ints[2]];
        strings[ints[0]] = decryptDes("", "");
        strings[ints[1]] = decryptWithFullDigest("", "");
    }

    /**
     * Compares with equalsIgnoreCase and stops at the first match; a null entry in list just fails
     * to match, while a null str throws NullPointerException.
     */
    public static Boolean isInList(String[] list, String str) {
        for (int i = ints[0]; isLessThan(i, list.length); i++) {
            if (isNonZero(str.equalsIgnoreCase(list[i]) ? 1 : 0)) {
                // A match is reported as ints[1] != 0, and the no-match result below uses ints[0]
                // in the same way.
                return ints[1] != 0;
            }
        }
        return ints[0] != 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    // Key is the digest of the key string, truncated to 8 bytes for DES
    private static String decryptDes(String data, String keyString) {
        try {
            // Arrays.copyOf cuts the digest to ints[3] bytes, or pads it with zero bytes if the
            // digest is shorter.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), ints[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // ints[2] is passed as the Cipher mode constant.
            cipher.init(ints[2], key);
            // The Base64 text is decoded to bytes, decrypted in a single doFinal call, and the
            // plain bytes are read as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    // Key is the full digest of the key string
    private static String decryptWithFullDigest(String data, String keyString) {
        try {
            // Unlike decryptDes, the whole digest is used as key material, so the key length
            // equals the digest length.
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    public static String connectArgs(String[] args) {
        String result = strings[ints[0]];
        for (int i = ints[0]; isLessThan(i, args.length); i++) {
            // Each argument is followed by strings[ints[1]], so the text after the last argument
            // is also appended once.
            result = String.valueOf(new StringBuilder().append(result).append(args[i]).append(strings[ints[1]]));
        }
        // trim removes leading and trailing whitespace, including whitespace left after the last
        // argument; with an empty args array the trimmed starting value is returned.
        return result.trim();
    }
}
