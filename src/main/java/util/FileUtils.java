/*
 * Reads a whole file into bytes or UTF-8 text, and replaces a file's content with given bytes.
 * Each call opens and closes its own stream.
 */
package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Whole-file reads and writes of the crash logger's files.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Sizes the buffer from the file's length, then reads in a loop because one read may return
     * fewer bytes than asked. If the file ends early, for example only 6 of 10 expected bytes
     * remain, the loop stops at end of stream and the copy keeps just those 6.
     */
    public static byte[] readBytes(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream input = new FileInputStream(file)) {
            int offset = 0;
            while (offset < bytes.length) {
                int read = input.read(bytes, offset, bytes.length - offset);
                if (read < 0) break;
                offset += read;
            }
            return offset == bytes.length ? bytes : java.util.Arrays.copyOf(bytes, offset);
        }
    }

    /** The file's content decoded as UTF-8. */
    public static String read(File file) throws IOException {
        return new String(readBytes(file), StandardCharsets.UTF_8);
    }

    /** Replaces the file's content with bytes. */
    public static void write(File file, byte[] bytes) throws IOException {
        // Passing false opens the file in overwrite mode, so the old content is truncated rather
        // than appended to.
        try (FileOutputStream output = new FileOutputStream(file, false)) {
            output.write(bytes);
            output.flush();
        }
    }
}
