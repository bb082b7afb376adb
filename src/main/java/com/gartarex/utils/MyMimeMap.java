/*
 * Maps a lower-case file extension, including its dot, to a MIME type. getMimeMap builds a fresh
 * HashMap from the fixed table on every call, so a caller can change its copy without affecting
 * any other caller. A lookup on an extension that is not in the table returns null from the map.
 */
package com.gartarex.utils;

import java.util.HashMap;

/**
 * File extension (lower case, with the dot) to MIME type, for opening files with another app.
 */
public class MyMimeMap {

    /**
     * Each row is one pair of extension and type. Several extensions share a type, for example
     * .htm and .html, or .jpeg and .jpg. If a key appeared twice, the later row would win.
     */
    private static final String[][] TYPES = {
            {".3gp", "video/3gpp"}, {".apk", "application/vnd.android.package-archive"},
            {".amr", "audio/amr"}, {".avi", "video/x-msvideo"}, {".bmp", "image/bmp"},
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".gif", "image/gif"}, {".htm", "text/html"}, {".html", "text/html"},
            {".jpeg", "image/jpeg"}, {".jpg", "image/jpeg"}, {".png", "image/png"},
            {".m4a", "audio/mp4a-latm"}, {".m4v", "video/x-m4v"}, {".mov", "video/quicktime"},
            {".mp3", "audio/mpeg"}, {".mp4", "video/mp4"}, {".ogg", "audio/ogg"},
            {".pdf", "application/pdf"}, {".rar", "application/x-rar-compressed"},
            {".txt", "text/plain"}, {".wav", "audio/x-wav"}, {".wma", "audio/x-ms-wma"},
            {".wmv", "video/x-ms-wmv"}, {".xml", "text/xml"}, {".zip", "application/zip"},
    };

    /**
     * Keys are matched exactly, so a key such as ".PDF" finds nothing; callers must lower-case the
     * extension first.
     */
    public static HashMap<String, String> getMimeMap() {
        HashMap<String, String> map = new HashMap<String, String>();
        for (String[] type : TYPES) {
            map.put(type[0], type[1]);
        }
        return map;
    }
}
