/*
 * Builds one jar from one or more input jars, passing each class file through a constant-pool
 * rewriter and copying every other entry unchanged. main reads the inputs in argument order, reads
 * each entry fully, sends class bytes to rewrite, and writes everything to a temporary jar that
 * replaces the output only once all inputs are done. rewrite parses only the constant pool and
 * applies every MAP pattern to each Utf8 constant. It signals no change by returning the very
 * array it was given, which main relies on for its count.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * A minimal jetifier for the few pre-AndroidX references in ARouter 1.5.2 (arouter-api and
 * arouter-compiler): rewrites class names in the constant pools of the class files of a jar, both
 * as internal names/descriptors (android/support/v4/app/Fragment) and as the dotted strings that
 * arouter-compiler looks up (android.support.v4.app.Fragment). Everything else is copied byte for byte.
 *
 * <p>Run with the JDK's single-file launcher: {@code java tools/Jetify.java OUT.jar IN.jar...};
 * several inputs are merged into OUT (the first copy of a duplicate entry wins), OUT may be IN.
 */
public final class Jetify {
    /**
     * Holds two patterns per mapping, one dotted and one slashed; insertion order sets the order
     * in which rewrite applies them to each constant.
     */
    private static final Map<Pattern, String> MAP = new LinkedHashMap<>();

    static {
        map("android.support.v4.app.Fragment", "androidx.fragment.app.Fragment");
        map("android.support.v4.app.ActivityCompat", "androidx.core.app.ActivityCompat");
        map("android.support.v4.app.ActivityOptionsCompat", "androidx.core.app.ActivityOptionsCompat");
        map("android.support.annotation.NonNull", "androidx.annotation.NonNull");
        map("android.support.annotation.Nullable", "androidx.annotation.Nullable");
        map("android.support.annotation.RequiresApi", "androidx.annotation.RequiresApi");
    }

    private static void map(String from, String to) {
        // Example: the descriptor Landroid/support/v4/app/Fragment; matches the slash pattern
        // because ';' follows the name, and it becomes Landroidx/fragment/app/Fragment;.
        for (char sep : new char[] {'.', '/'}) {
            String f = from.replace('.', sep);
            // the whole class name only: not a prefix of a longer name (FragmentActivity), nested ($) is fine
            MAP.put(Pattern.compile(Pattern.quote(f) + "(?![A-Za-z0-9_])"), Matcher.quoteReplacement(to.replace('.', sep)));
        }
    }

    public static void main(String[] args) throws IOException {
        Path out = Paths.get(args[0]);
        // The temporary file sits beside the output so the final move stays on one file system,
        // and since all inputs are read before the move, OUT may also be one of the inputs.
        Path tmp = Files.createTempFile(out.toAbsolutePath().getParent(), "jetify", ".jar");
        int changed = 0;
        // Names already written, so a later copy of the same name is skipped, whether it comes
        // from an earlier jar or from earlier in the same jar; directory entries included.
        java.util.Set<String> written = new java.util.HashSet<>();
        try (ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (int a = 1; a < args.length; a++) {
                try (ZipFile zip = new ZipFile(args[a])) {
                    for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
                        ZipEntry entry = e.nextElement();
                        if (!written.add(entry.getName())) {
                            continue;
                        }
                        byte[] bytes;
                        try (InputStream is = zip.getInputStream(entry)) {
                            bytes = is.readAllBytes();
                        }
                        // A class whose pool holds a tag that rewrite does not know aborts the
                        // whole run with IOException.
                        if (entry.getName().endsWith(".class")) {
                            byte[] rewritten = rewrite(bytes);
                            // The reference comparison is deliberate: rewrite returns its own
                            // argument when no constant differed, so only rewritten classes are
                            // counted.
                            if (rewritten != bytes) {
                                changed++;
                                bytes = rewritten;
                            }
                        }
                        // A fresh entry carries only the name and time, so ZipOutputStream derives
                        // size, CRC and compressed size from the bytes written, not from the
                        // input's values, which would not match a rewritten class.
                        ZipEntry copy = new ZipEntry(entry.getName());
                        copy.setTime(entry.getTime());
                        zos.putNextEntry(copy);
                        zos.write(bytes);
                        zos.closeEntry();
                    }
                }
            }
        }
        // Reached only when every input was read without an exception; otherwise OUT keeps its
        // previous content.
        Files.move(tmp, out, StandardCopyOption.REPLACE_EXISTING);
        System.out.println("Jetify: " + out.getFileName() + ": " + changed + " classes rewritten");
    }

    /** Returns the same array when nothing changed. */
    static byte[] rewrite(byte[] classBytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(classBytes));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(classBytes.length + 64);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());        // magic
        out.writeShort(in.readUnsignedShort()); // minor
        out.writeShort(in.readUnsignedShort()); // major
        // constant_pool_count is one more than the number of slots because index 0 is unused, so
        // the loop starts at 1. Writing the count back unchanged keeps every pool index elsewhere
        // in the file valid.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: { // Utf8
                    // readUTF and writeUTF use the same length-prefixed modified UTF-8 as Utf8
                    // constants, so an unchanged string round-trips byte for byte.
                    String s = in.readUTF();
                    String r = s;
                    for (Map.Entry<Pattern, String> m : MAP.entrySet()) {
                        r = m.getKey().matcher(r).replaceAll(m.getValue());
                    }
                    changed |= !r.equals(s);
                    out.writeUTF(r);
                    break;
                }
                case 3: case 4: copy(in, out, 4); break;              // Integer, Float
                // The extra i++ skips the slot after a Long or Double, which is unusable and has
                // no bytes of its own.
                case 5: case 6: copy(in, out, 8); i++; break;         // Long, Double take two slots
                case 7: case 8: case 16: case 19: case 20: copy(in, out, 2); break; // Class, String, MethodType, Module, Package
                case 9: case 10: case 11: case 12: case 17: case 18: copy(in, out, 4); break; // refs, NameAndType, Dynamic, InvokeDynamic
                case 15: copy(in, out, 3); break;                     // MethodHandle
                default: throw new IOException("unknown constant pool tag " + tag);
            }
        }
        // Drops the partly built copy, so a class with no match costs only the pool parse.
        if (!changed) {
            return classBytes;
        }
        // Nothing after the pool is parsed, so fields, methods and attributes are copied verbatim;
        // only the pool's byte length can change.
        in.transferTo(out); // the rest of the class file refers to the pool by index only
        out.flush();
        return buf.toByteArray();
    }

    /**
     * readFully throws EOFException if the data ends early, so a truncated pool fails rather than
     * yielding a short copy.
     */
    private static void copy(DataInputStream in, OutputStream out, int n) throws IOException {
        byte[] b = new byte[n];
        in.readFully(b);
        out.write(b);
    }
}
