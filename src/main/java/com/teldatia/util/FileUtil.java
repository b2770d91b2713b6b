/*
 * Moves a file on the local file system. Any step that fails raises an IOException naming the file
 * that blocked it.
 */
package com.teldatia.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * Moves source to destination, replacing it; copies and deletes when a rename is not
     * possible (another file system).
     */
    public static void moveFile(File source, File destination) throws IOException {
        File parent = destination.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        // Deleted first because renameTo does not reliably replace an existing file.
        if (destination.exists() && !destination.delete()) {
            throw new IOException("Cannot replace " + destination);
        }
        if (source.renameTo(destination)) {
            return;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        // If this delete fails, the data exists in both places and the caller gets an exception
        // even though the copy succeeded.
        if (!source.delete()) {
            throw new IOException("Cannot delete " + source);
        }
    }
}
