package com.gartarex.utils;

import static org.junit.Assert.assertEquals;

import com.gartarex.utils.file.FileSizeUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.RandomAccessFile;

/** The size check before a picked file is uploaded (3 = MB). */
public class FileSizeUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void sized(File file, long bytes) throws Exception {
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            f.setLength(bytes);
        }
    }

    @Test
    public void folderSizeCountsEveryFileInsideInMegabytes() throws Exception {
        File dir = tmp.newFolder("docs");
        File sub = new File(dir, "sub");
        sub.mkdir();
        sized(new File(dir, "a.pdf"), 1024 * 1024);
        sized(new File(sub, "b.pdf"), 512 * 1024);
        assertEquals(1.5, FileSizeUtil.getInstance().getFileOrFilesSize(dir.getPath(), 3), 1e-9);
        assertEquals(1024.0, FileSizeUtil.getInstance().getFileOrFilesSize(new File(dir, "a.pdf").getPath(), 2), 1e-9);
    }
}
