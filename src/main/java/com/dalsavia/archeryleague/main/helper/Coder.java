/*
 * Turns text into Base64 of its UTF-8 bytes and back. DEFAULT flags wrap long output with line
 * breaks, which decoding accepts; decodeFormat passes null through.
 */
package com.dalsavia.archeryleague.main.helper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Coder {

    public static String encodeFormat(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    public static String decodeFormat(String value) {
        if (value == null) {
            return null;
        }
        byte[] data = Base64.decode(value, Base64.DEFAULT);
        String text = new String(data, StandardCharsets.UTF_8);
        return text;
    }
}
