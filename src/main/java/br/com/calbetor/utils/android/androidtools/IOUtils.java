package br.com.calbetor.utils.android.androidtools;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Stream helpers in the manner of commons-io. None of the readers closes the stream; the caller
 * does, e.g. with closeQuietly.
 */
public class IOUtils {

    public static byte[] toByteArray(final InputStream input) throws IOException {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        int n;
        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }

    /**
     * Reads the stream as text in the platform default charset (UTF-8 on Android).
     */
    public static String toString(final InputStream input) throws IOException {
        return toString(input, null);
    }

    /**
     * A null encoding means the platform default charset.
     */
    public static String toString(final InputStream input, final String encoding) throws IOException {
        return new String(toByteArray(input), toCharset(encoding));
    }

    public static List<String> readLines(final InputStream input) throws IOException {
        return readLines(input, null);
    }

    /**
     * One entry per line, without the line terminators. A null encoding means the platform
     * default charset.
     */
    public static List<String> readLines(final InputStream input, final String encoding) throws IOException {
        final BufferedReader reader = new BufferedReader(new InputStreamReader(input, toCharset(encoding)));
        final List<String> lines = new ArrayList<String>();
        String line;
        while ((line = reader.readLine()) != null) {
            lines.add(line);
        }
        return lines;
    }

    /**
     * Closes without throwing; a null argument is ignored.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do
        }
    }

    private static Charset toCharset(final String encoding) {
        return encoding == null ? Charset.defaultCharset() : Charset.forName(encoding);
    }
}
