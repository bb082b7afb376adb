/*
 * Resolves a picked Uri to a file-system path by its scheme and, for document Uris, by the
 * provider authority. A file Uri already carries the path. An external-storage document id is
 * mapped onto the primary storage folder, and a downloads or media document id is turned into a
 * content Uri. Every other content Uri is queried directly, and getDataColumn reads the _data
 * column of its first row. Unknown schemes, unknown authorities and ids that do not fit the
 * expected form all give null rather than an exception.
 */
package com.gartarex.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Resolves a picked file's Uri to a path on the file system.
 */
public class ChooseFileUtil {

    /**
     * @return the path, or null when the Uri points at no local file
     */
    public static String getPath(Context context, Uri uri) {
        // The path of a file Uri is already the absolute path, so no lookup is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Any scheme other than file or content, such as http, has no local file behind it.
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        // For a document Uri the document id encodes the location, and its format depends on the
        // authority, so each provider is handled separately.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // "primary:Download/a.pdf"
                String[] split = docId.split(":", 2);
                // The split limit of 2 keeps any colon inside the path part. For example,
                // "primary:Download/a.pdf" becomes the external storage directory +
                // "/Download/a.pdf". Another volume id, or "primary" with no colon (split length
                // 1), gives null.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // An id such as "raw:/storage/emulated/0/Download/a.pdf" already holds the
                // absolute path, and substring(4) drops the "raw:" prefix.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                // Otherwise the id must be a number that is appended to the public downloads Uri.
                // A non-numeric id throws NumberFormatException, which ends in null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // "image:42"
                String[] split = docId.split(":", 2);
                // The part before the colon picks the media table. For example, "image:42" queries
                // the Images table with "_id=?" and the argument "42".
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    // A type other than image, video or audio falls back to the general external
                    // Files table.
                    contentUri = MediaStore.Files.getContentUri("external");
                }
                // An id without a colon has no row id to select on, so the result is null.
                return split.length > 1 ? getDataColumn(context, contentUri, "_id=?", new String[]{split[1]}) : null;
            }
            return null;
        }
        return getDataColumn(context, uri, null, null);
    }

    /**
     * Asks only for the DATA column and returns the value from the first row. try-with-resources
     * closes the cursor and skips a null one. A null cursor or an empty result gives null, and so
     * does a RuntimeException such as a missing column from getColumnIndexOrThrow or a refused
     * query.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
