/*
 * Measures the bytes under a path and scales them to a chosen unit. getFileOrFilesSize asks the
 * recursive getSize for a byte total, then divides it by a power of 1024. One shared instance
 * serves every caller and keeps no state.
 */
package com.gartarex.utils.file;

import java.io.File;

/**
 * Size of a file or of a folder with all it holds.
 */
public class FileSizeUtil {
    private static final int SIZETYPE_B = 1;
    private static final int SIZETYPE_KB = 2;
    private static final int SIZETYPE_MB = 3;
    private static final int SIZETYPE_GB = 4;

    private static final FileSizeUtil INSTANCE = new FileSizeUtil();

    private FileSizeUtil() {
    }

    public static FileSizeUtil getInstance() {
        return INSTANCE;
    }

    /**
     * @param sizeType 1 B, 2 KB, 3 MB, 4 GB
     */
    public double getFileOrFilesSize(String filePath, int sizeType) {
        // A path that does not exist is not a directory, so File.length gives 0 and the result is
        // 0 in any unit.
        long size = getSize(new File(filePath));
        // Any sizeType outside 2..4, 1 included, falls through to default and returns plain bytes.
        // For example, 3,145,728 bytes with sizeType 3 gives 3145728 / 1048576 = 3.0.
        switch (sizeType) {
            case SIZETYPE_KB:
                return size / 1024.0;
            case SIZETYPE_MB:
                return size / (1024.0 * 1024);
            case SIZETYPE_GB:
                return size / (1024.0 * 1024 * 1024);
            default:
                return size;
        }
    }

    private long getSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null for a folder that cannot be listed, and such a folder then counts
        // as 0 bytes.
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
