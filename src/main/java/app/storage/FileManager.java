/*
 * Manages files under one fixed folder inside the app's private files directory. The constructor
 * makes that base folder if it is absent, and every other method builds paths as base/folder or
 * base/folder/fileName. Saving copies an InputStream into base/folder/fileName after making the
 * folder, and deleting removes a folder tree under the base. Callers pass folder and file names
 * relative to the base, not full paths.
 */
package app.storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import logging.AppLogger;

public class FileManager {
    public Context context;

    public FileManager(Context context) {
        this.context = context;
        // Runs on every construction, so the base folder exists before any other method is used;
        // mkdir creates only that last path level.
        String baseFolderPath = getBaseFolderPath();
        StringBuilder sb = new StringBuilder();
        sb.append(baseFolderPath);
        sb.append("/");
        File file = new File(sb.toString());
        if (!file.exists()) {
            AppLogger.debug("Core_MoEFileManager createBaseFolderIfRequired() : MoEngage base folder does not exist. Will create it.");
            file.mkdir();
            return;
        }
        AppLogger.debug("Core_MoEFileManager createBaseFolderIfRequired() : MoEngage base folder exists. Need not create another one.");
    }

    /**
     * Recomputed from the Context on each call. It has no trailing slash, so each caller appends
     * "/" before the folder name.
     */
    public final String getBaseFolderPath() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.context.getFilesDir().getAbsolutePath());
        builder.append("/");
        builder.append("moengage");
        return builder.toString();
    }

    public final void createFolder(String folder) {
        if (!doesDirectoryExist(folder)) {
            StringBuilder builder = new StringBuilder();
            builder.append(getBaseFolderPath());
            builder.append("/");
            builder.append(folder);
            // mkdirs also creates missing parents, so a nested folder such as "a/b" is made in one
            // call.
            new File(builder.toString()).mkdirs();
        }
    }

    public final void deleteRecursively(File file) {
        File[] listFiles = file.listFiles();
        // listFiles returns null for a plain file or an unreadable path, so the path itself is
        // deleted directly.
        if (listFiles == null) {
            file.delete();
            return;
        }
        for (File child : listFiles) {
            if (child.isDirectory()) {
                // Children are removed first because File.delete cannot remove a directory that is
                // not empty.
                deleteRecursively(child);
            } else {
                child.delete();
            }
        }
        file.delete();
    }

    public void deleteFolder(String folder) {
        StringBuilder builder = new StringBuilder();
        builder.append(getBaseFolderPath());
        builder.append("/");
        builder.append(folder);
        deleteRecursively(new File(builder.toString()));
    }

    public boolean doesDirectoryExist(String folder) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(getBaseFolderPath());
            builder.append("/");
            builder.append(folder);
            return new File(builder.toString()).exists();
        } catch (Exception e) {
            // Any exception while building or checking the path is logged and reported as not
            // existing.
            AppLogger.error("Core_MoEFileManager doesDirectoryExists() : Directory with name " + folder + " does not exist.", e);
            return false;
        }
    }

    public boolean doesFileExist(String folder, String fileName) {
        StringBuilder builder = new StringBuilder();
        builder.append(getBaseFolderPath());
        builder.append("/");
        builder.append(folder);
        builder.append("/");
        builder.append(fileName);
        return new File(builder.toString()).exists();
    }

    public String getFilePath(String folder, String fileName) {
        StringBuilder builder = new StringBuilder();
        builder.append(getBaseFolderPath());
        builder.append("/");
        builder.append(folder);
        builder.append("/");
        builder.append(fileName);
        return new File(builder.toString()).getAbsolutePath();
    }

    public Boolean saveFile(String folder, String fileName, InputStream inputStream) {
        try {
            byte[] buffer = new byte[1024];
            // The folder is made before the stream is opened, since FileOutputStream fails when
            // the parent directory is missing.
            createFolder(folder);
            StringBuilder builder = new StringBuilder();
            builder.append(getBaseFolderPath());
            builder.append("/");
            builder.append(folder);
            builder.append("/");
            builder.append(fileName);
            // An existing file at this path is overwritten, not appended to.
            try (FileOutputStream fileOutputStream = new FileOutputStream(new File(builder.toString()))) {
            while (true) {
                int read = inputStream.read(buffer);
                // Copies in 1024-byte chunks until read returns -1 at end of stream (or 0). For
                // example, a 2500-byte input is written as 1024, 1024 and 452 bytes.
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    fileOutputStream.close();
                    return Boolean.TRUE;
                }
            }
            }
        } catch (Exception e) {
            // Any I/O failure is logged and reported as FALSE, and a partly written file may
            // remain.
            AppLogger.error("Core_MoEFileManager saveFile() : ", e);
            return Boolean.FALSE;
        }
    }

    /**
     * Same copy as saveFile, but returns the written File, or null on failure.
     */
    public File saveGif(String folder, String fileName, InputStream inputStream) {
        File file;
        try {
            createFolder(folder);
            byte[] buffer = new byte[1024];
            StringBuilder builder = new StringBuilder();
            builder.append(getBaseFolderPath());
            builder.append("/");
            builder.append(folder);
            builder.append("/");
            builder.append(fileName);
            file = new File(builder.toString());
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            while (true) {
                int read = inputStream.read(buffer);
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    fileOutputStream.close();
                    return file;
                }
            }
            }
        } catch (Exception e) {
            AppLogger.error("Core_MoEFileManager saveGif() : ", e);
            return null;
        }
    }
}
