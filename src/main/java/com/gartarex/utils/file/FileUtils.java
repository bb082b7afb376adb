/*
 * Makes sure the photo folders and the root folder named in Constants exist, each through
 * createDirectory, using one shared stateless instance.
 */
package com.gartarex.utils.file;

import com.gartarex.utils.Constants;

import java.io.File;

/**
 * Creates the app's folders on the storage.
 */
public class FileUtils {
    private static final FileUtils INSTANCE = new FileUtils();

    private FileUtils() {
    }

    public static FileUtils getInstance() {
        return INSTANCE;
    }

    public void createPhotoDirectory() {
        createDirectory(Constants.DEFAULT_PHOTO_IMAGE_DIR);
    }

    public void createPhotoDirectory2() {
        createDirectory(Constants.DEFAULT_PHOTO_IMAGE_DIR2);
    }

    public void createRootDirectory() {
        createDirectory(Constants.ROOT_FILE_PATH);
    }

    private boolean createDirectory(String path) {
        File dir = new File(path);
        // An existing folder short-circuits, so mkdirs runs only when needed and also creates
        // missing parents. False means the folder is still absent, for example because a plain
        // file holds that path.
        return dir.isDirectory() || dir.mkdirs();
    }
}
