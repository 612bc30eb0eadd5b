import java.io.*;
import java.nio.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Keeps the ids of R.java in the resources that aapt packages (run with `java tools/ResPin.java`).
 *
 * public R.java OUT: writes OUT/res/values/public.xml, pinning each resource in OUT/res to R.java's id
 *   (and pinned_ids.xml, declaring the ids that layouts make with @+id/, which public.xml can't pin otherwise).
 *   anim (0x7f01 in R.java) is pinned to the free type id 0x0f, since aapt v1 gives 0x01 only to attr.
 * swap R.java OUT: checks OUT/R.txt against R.java, then swaps type ids 0x0f and 0x01 in
 *   OUT/resources.ap_ (resources.arsc and every compiled XML file), so that anim is 0x7f01 again.
 */
public class ResPin {
    static final int TEMP = 0x0f, ANIM = 0x01;

    public static void main(String[] args) throws Exception {
        Map<String, Integer> ids = readR(Paths.get(args[1]));
        Path out = Paths.get(args[2]);
        if (args[0].equals("public")) writePublic(ids, out.resolve("res"));
        else { check(ids, out.resolve("R.txt")); swapApk(out.resolve("resources.ap_")); }
    }

    static Map<String, Integer> readR(Path r) throws IOException {
        Map<String, Integer> ids = new LinkedHashMap<>();
        String type = null;
        Pattern cls = Pattern.compile("public static final class (\\w+)");
        Pattern field = Pattern.compile("public static final int (\\w+) = (-?\\d+|0x[0-9a-fA-F]+);");
        for (String line : Files.readAllLines(r)) {
            Matcher m = cls.matcher(line);
            if (m.find()) { type = m.group(1); continue; }
            m = field.matcher(line);
            if (m.find() && !"styleable".equals(type)) ids.put(type + "/" + m.group(1), Long.decode(m.group(2)).intValue());
        }
        return ids;
    }

    static int pinned(int id) {
        return ((id >> 16) & 0xff) == ANIM ? (id & 0xff00ffff) | (TEMP << 16) : id;
    }

    static void writePublic(Map<String, Integer> ids, Path res) throws IOException {
        Set<String> defined = new TreeSet<>(), declared = new TreeSet<>();
        Pattern values = Pattern.compile("<(string-array|integer-array|string|color|dimen|integer|bool|style|attr|drawable|array|plurals|item)\\b([^>]*)>");
        Pattern name = Pattern.compile("\\bname=\"([^\"]+)\"");
        Pattern typeAttr = Pattern.compile("\\btype=\"([^\"]+)\"");
        Pattern plusId = Pattern.compile("@\\+id/(\\w+)");
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path dir : dirs) {
                String type = dir.getFileName().toString().split("-")[0];
                try (DirectoryStream<Path> files = Files.newDirectoryStream(dir)) {
                    for (Path f : files) {
                        String fn = f.getFileName().toString();
                        if (fn.equals("public.xml") || fn.equals("pinned_ids.xml")) continue;
                        String text = fn.endsWith(".xml") ? Files.readString(f) : "";
                        if (type.equals("values")) {
                            text = text.replaceAll("(?s)<!--.*?-->", "");
                            Matcher m = values.matcher(text);
                            while (m.find()) {
                                Matcher n = name.matcher(m.group(2));
                                if (!n.find() || n.group(1).startsWith("android:")) continue;
                                String t = m.group(1);
                                if (t.equals("item")) {
                                    Matcher ta = typeAttr.matcher(m.group(2));
                                    if (!ta.find()) continue;
                                    t = ta.group(1);
                                }
                                if (t.endsWith("array")) t = "array";
                                defined.add(t + "/" + n.group(1));
                                declared.add(t + "/" + n.group(1));
                            }
                        } else {
                            defined.add(type + "/" + fn.replaceAll("(\\.9)?\\.[^.]+$", ""));
                        }
                        Matcher p = plusId.matcher(text);
                        while (p.find()) defined.add("id/" + p.group(1));
                    }
                }
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        List<String> unknown = new ArrayList<>();
        for (String key : defined) {
            Integer id = ids.get(key.replace('.', '_'));
            if (id == null) { unknown.add(key); continue; }
            String[] tn = key.split("/");
            xml.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", tn[0], tn[1], pinned(id)));
        }
        if (!unknown.isEmpty()) throw new IllegalStateException("resources that R.java doesn't name: " + unknown);
        Files.createDirectories(res.resolve("values"));
        // an id made only by @+id/ in a layout can't be pinned by public.xml: declare it
        StringBuilder idXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String key : defined)
            if (key.startsWith("id/") && !declared.contains(key)) idXml.append("  <item type=\"id\" name=\"").append(key.substring(3)).append("\"/>\n");
        Files.writeString(res.resolve("values/pinned_ids.xml"), idXml.append("</resources>\n"));
        Files.writeString(res.resolve("values/public.xml"), xml.append("</resources>\n"));
    }

    static void check(Map<String, Integer> ids, Path rtxt) throws IOException {
        List<String> bad = new ArrayList<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] p = line.split(" ");
            if (!p[0].equals("int") || p[1].equals("styleable")) continue;
            Integer want = ids.get(p[1] + "/" + p[2]);
            int got = Long.decode(p[3]).intValue();
            if (want == null || pinned(want) != got) bad.add(line + " (R.java: " + want + ")");
        }
        if (!bad.isEmpty()) throw new IllegalStateException("ids that differ from R.java: " + bad);
    }

    static void swapApk(Path apk) throws IOException {
        Path tmp = apk.resolveSibling("swapped.ap_");
        try (ZipFile zin = new ZipFile(apk.toFile());
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(zin.entries())) {
                byte[] data = zin.getInputStream(e).readAllBytes();
                if (e.getName().equals("resources.arsc")) swapTable(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                else if (e.getName().endsWith(".xml") && data.length > 8 && data[0] == 3 && data[1] == 0)
                    swapXml(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setSize(data.length);
                    n.setCompressedSize(data.length);
                    n.setCrc(crc.getValue());
                }
                zout.putNextEntry(n);
                zout.write(data);
                zout.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static int swapType(int t) {
        return t == TEMP ? ANIM : t == ANIM ? TEMP : t;
    }

    static int swapRef(int ref) {
        if ((ref >>> 24) != 0x7f) return ref;
        return (ref & 0xff00ffff) | (swapType((ref >> 16) & 0xff) << 16);
    }

    /** A Res_value at pos: size(2) res0(1) dataType(1) data(4); references and attributes get swapped. */
    static void swapValue(ByteBuffer b, int pos) {
        int dataType = b.get(pos + 3) & 0xff;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08)
            b.putInt(pos + 4, swapRef(b.getInt(pos + 4)));
    }

    static void swapTable(ByteBuffer b) {
        int headerSize = b.getShort(2) & 0xffff, end = b.getInt(4);
        for (int pos = headerSize; pos < end; pos += b.getInt(pos + 4))
            if (b.getShort(pos) == 0x0200) swapPackage(b, pos);
    }

    static void swapPackage(ByteBuffer b, int pkg) {
        int headerSize = b.getShort(pkg + 2) & 0xffff, size = b.getInt(pkg + 4);
        int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256);
        // type string i names type id i + 1: swap the offsets of the two names
        int count = b.getInt(typeStrings + 8), offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        if (count >= TEMP) {
            int a = b.getInt(offsets + (ANIM - 1) * 4), t = b.getInt(offsets + (TEMP - 1) * 4);
            b.putInt(offsets + (ANIM - 1) * 4, t);
            b.putInt(offsets + (TEMP - 1) * 4, a);
        }
        for (int pos = pkg + headerSize; pos < pkg + size; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff;
            if (type == 0x0202 || type == 0x0201) b.put(pos + 8, (byte) swapType(b.get(pos + 8) & 0xff));
            if (type == 0x0201) swapEntries(b, pos);
        }
    }

    static void swapEntries(ByteBuffer b, int chunk) {
        int headerSize = b.getShort(chunk + 2) & 0xffff;
        int entryCount = b.getInt(chunk + 12), entriesStart = chunk + b.getInt(chunk + 16);
        for (int i = 0; i < entryCount; i++) {
            int off = b.getInt(chunk + headerSize + i * 4);
            if (off == -1) continue;
            int e = entriesStart + off, entrySize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2);
            if ((flags & 1) == 0) { swapValue(b, e + entrySize); continue; }
            b.putInt(e + 8, swapRef(b.getInt(e + 8)));
            int n = b.getInt(e + 12);
            for (int j = 0, m = e + entrySize; j < n; j++, m += 12) {
                b.putInt(m, swapRef(b.getInt(m)));
                swapValue(b, m + 4);
            }
        }
    }

    static void swapXml(ByteBuffer b) {
        int end = b.getInt(4);
        for (int pos = b.getShort(2) & 0xffff; pos < end; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff, headerSize = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) {
                for (int p = pos + headerSize; p < pos + size; p += 4) b.putInt(p, swapRef(b.getInt(p)));
            } else if (type == 0x0102) {
                int ext = pos + headerSize;
                int start = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + start + i * attrSize + 12);
            } else if (type == 0x0104) {
                swapValue(b, pos + headerSize + 4);
            }
        }
    }
}
