package files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies one file to another path, replacing what is there.
 */
public final class FileCopier {
    public static void copy(File source, File target) {
        // Opening the target truncates it. Both streams are closed, even when a read or write
        // throws.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            // The copy goes in 8 KiB chunks, so memory use stays fixed whatever the file size.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // The exception is only printed, so a caller cannot tell a failed copy from a finished
            // one.
            e.printStackTrace();
        }
    }
}
