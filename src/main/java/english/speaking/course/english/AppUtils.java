package english.speaking.course.english;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Counts the topics opened from the home list while the process lives, and copies streams into
 * files for the PDF screens.
 */
public class AppUtils {
    static int topicsOpened = 0;

    public static void onTopicOpened() {
        topicsOpened++;
    }

    /**
     * Copies all of input into file, closes both, and returns file.
     */
    static File copy(InputStream input, File file) throws IOException {
        try (InputStream in = input; OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[16384];
            int read;
            while ((read = in.read(buffer)) >= 0) {
                output.write(buffer, 0, read);
            }
        }
        return file;
    }
}
