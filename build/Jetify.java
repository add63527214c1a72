import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.io.ByteArrayInputStream;

/**
 * What Android's jetifier does for the one pre-AndroidX library the app uses (zxing-android-embedded 3.6.0, whose
 * IntentIntegrator.forSupportFragment the app calls with an AndroidX fragment): rewrites, in the constant pool of the
 * given classes, the support-library class names they name to their AndroidX names.
 * Run by build/android-prepare.sh as: java build/Jetify.java CLASSES_DIR relative/Name.class ...
 */
public class Jetify {
    private static final String[][] MAP = {
            {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/annotation/NonNull", "androidx/annotation/NonNull"},
            {"android/support/annotation/Nullable", "androidx/annotation/Nullable"},
    };

    public static void main(String[] args) throws IOException {
        Path dir = Paths.get(args[0]);
        for (int i = 1; i < args.length; i++) {
            Path file = dir.resolve(args[i]);
            byte[] in = Files.readAllBytes(file);
            byte[] out = rewrite(in);
            if (out != null) Files.write(file, out);
        }
    }

    /** The class with its names rewritten, or null when it names none of them. */
    static byte[] rewrite(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(cls.length + 256);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int skip;
            switch (tag) {
                case 1: {
                    byte[] b = new byte[in.readUnsignedShort()];
                    in.readFully(b);
                    // Class names are ASCII; ISO-8859-1 keeps every other byte as it is.
                    String s = new String(b, StandardCharsets.ISO_8859_1), t = s;
                    for (String[] m : MAP) t = t.replaceAll(m[0] + "(?=[;$<]|$)", m[1]);
                    if (!t.equals(s)) { changed = true; b = t.getBytes(StandardCharsets.ISO_8859_1); }
                    out.writeShort(b.length);
                    out.write(b);
                    continue;
                }
                case 5: case 6: skip = 8; i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: skip = 4; break;
                case 15: skip = 3; break;
                case 7: case 8: case 16: case 19: case 20: skip = 2; break;
                default: throw new IOException("constant pool tag " + tag);
            }
            byte[] b = new byte[skip];
            in.readFully(b);
            out.write(b);
        }
        if (!changed) return null;
        byte[] rest = new byte[in.available()];
        in.readFully(rest);
        out.write(rest);
        return buf.toByteArray();
    }
}
