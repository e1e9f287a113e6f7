/*
 * AarResources: the Android resource step of the Maven build (phase generate-sources), run as a
 * single-file program: java build-tools/AarResources.java key=value ...
 *
 * Plain Maven knows nothing of AARs, and Debian's aapt (v1) links against framework-res.apk of API 29,
 * older than the libraries. This program, from the project root:
 *  1. unzips each AAR's classes.jar and libs/*.jar into target/classes (test AARs: into target/test-classes),
 *     so that javac, kotlinc and surefire see the library classes;
 *  2. copies every library's res/ and the app's res/ under target/aar-work, rewritten so aapt v1 accepts them
 *     (see rewriteXml: <id> tags, <macro>s, fraction dimens, @id/ forward references, android: attributes
 *     unknown to API 29; library folders qualified -v30 and higher are left out);
 *  3. runs one aapt package: the app's R.java, target/resources.ap_ and the app's R.txt;
 *  4. writes an R class for each library (the symbols of its R.txt with the app's ids, framework attrs that
 *     aapt could not know such as android:lStar put back into the styleables), one copy of the app's R for
 *     each extra package, and checks that every R field the library classes read exists (strictR);
 *  5. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
 * An unchanged re-run (same AARs, manifest, res, assets, framework, arguments and this file) does nothing.
 *
 * Keys (defaults relative to the working directory): package (required), extraPackages, framework (required),
 * aars=target/aar, testAars=target/aar-test, classes=target/classes, testClasses=target/test-classes,
 * manifest=src/main/AndroidManifest.xml, res=src/main/res, assets=src/main/assets, gen=target/generated-sources/r,
 * work=target/aar-work, apk=target/resources.ap_, strictR=true.
 */

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class AarResources {

    static final String TAG = "[aar-resources] ";

    static final Map<String, String> DEFAULTS = new LinkedHashMap<>();
    static {
        DEFAULTS.put("package", null);
        DEFAULTS.put("extraPackages", "");
        DEFAULTS.put("framework", null);
        DEFAULTS.put("aars", "target/aar");
        DEFAULTS.put("testAars", "target/aar-test");
        DEFAULTS.put("classes", "target/classes");
        DEFAULTS.put("testClasses", "target/test-classes");
        DEFAULTS.put("manifest", "src/main/AndroidManifest.xml");
        DEFAULTS.put("res", "src/main/res");
        DEFAULTS.put("assets", "src/main/assets");
        DEFAULTS.put("gen", "target/generated-sources/r");
        DEFAULTS.put("work", "target/aar-work");
        DEFAULTS.put("apk", "target/resources.ap_");
        DEFAULTS.put("strictR", "true");
    }

    // Arguments
    String appPackage;
    List<String> extraPackages;
    Path framework, aars, testAars, classes, testClasses, manifest, res, assets, gen, work, apk;
    boolean strictR;

    /** Public resources of framework-res ("type/name", dots as underscores), from aapt dump. */
    final Set<String> frameworkPublic = new HashSet<>();
    /** All <macro name=N>V</macro> of the libraries and the app. */
    final Map<String, String> macros = new HashMap<>();
    /** How often each rewrite was applied, for the summary ("app " + kind when it was in the app's res). */
    final Map<String, Integer> rewrites = new TreeMap<>();
    String countPrefix = "";
    /** R fields read by library classes, as "pkg/R$type.name". */
    final Set<String> rFieldRefs = new TreeSet<>();
    /** R fields this program (or aapt) generated, same form. */
    final Set<String> rFieldsWritten = new HashSet<>();

    public static void main(String[] args) throws Exception {
        Map<String, String> opts = new LinkedHashMap<>(DEFAULTS);
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (eq < 0 || !DEFAULTS.containsKey(arg.substring(0, eq))) {
                fail("unknown argument '" + arg + "'; keys: " + DEFAULTS.keySet());
            }
            opts.put(arg.substring(0, eq), arg.substring(eq + 1));
        }
        for (Map.Entry<String, String> e : opts.entrySet()) {
            if (e.getValue() == null) fail("missing argument " + e.getKey() + "=...");
        }
        new AarResources(opts).run(String.join(" ", args));
    }

    AarResources(Map<String, String> o) {
        appPackage = o.get("package");
        extraPackages = Arrays.stream(o.get("extraPackages").split(","))
                .map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
        framework = Paths.get(o.get("framework"));
        aars = Paths.get(o.get("aars"));
        testAars = Paths.get(o.get("testAars"));
        classes = Paths.get(o.get("classes"));
        testClasses = Paths.get(o.get("testClasses"));
        manifest = Paths.get(o.get("manifest"));
        res = Paths.get(o.get("res"));
        assets = Paths.get(o.get("assets"));
        gen = Paths.get(o.get("gen"));
        work = Paths.get(o.get("work"));
        apk = Paths.get(o.get("apk"));
        strictR = Boolean.parseBoolean(o.get("strictR"));
    }

    void run(String argLine) throws Exception {
        long start = System.nanoTime();
        Path stampFile = work.resolve("stamp.txt");
        Path testConfig = testClasses.resolve("com/android/tools/test_config.properties");
        String stamp = stamp(argLine);
        if (Files.isRegularFile(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.isRegularFile(apk) && Files.isRegularFile(testConfig) && Files.isDirectory(classes)
                && Files.isRegularFile(gen.resolve(appPackage.replace('.', '/') + "/R.java"))) {
            System.out.println(TAG + "up to date");
            return;
        }
        if (!Files.isRegularFile(manifest)) fail("no manifest " + manifest);
        if (!Files.isRegularFile(framework)) fail("no framework-res.apk at " + framework);
        deleteTree(work);
        deleteTree(gen);
        Files.createDirectories(work);
        Files.createDirectories(gen);
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        List<Path> libs = listAars(aars);
        List<Path> testLibs = listAars(testAars);

        // 1. classes
        int classFiles = 0;
        for (Path aar : libs) classFiles += unzipClasses(aar, classes, true);
        for (Path aar : testLibs) classFiles += unzipClasses(aar, testClasses, false);

        // 2. res and assets
        readFrameworkPublic();
        Map<String, List<Entry>> libRes = new TreeMap<>();
        Path mergedAssets = work.resolve("assets");
        Files.createDirectories(mergedAssets);
        for (Path aar : libs) {
            List<Entry> entries = new ArrayList<>();
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : list(zip)) {
                    if (e.isDirectory()) continue;
                    if (e.getName().startsWith("res/")) {
                        entries.add(new Entry(e.getName().substring(4), zip.getInputStream(e).readAllBytes()));
                    } else if (e.getName().startsWith("assets/")) {
                        write(mergedAssets.resolve(e.getName().substring(7)), zip.getInputStream(e).readAllBytes());
                    }
                }
            }
            if (!entries.isEmpty()) libRes.put(baseName(aar), entries);
        }
        List<Entry> appRes = new ArrayList<>();
        if (Files.isDirectory(res)) {
            for (Path f : filesUnder(res)) {
                appRes.add(new Entry(res.relativize(f).toString().replace('\\', '/'), Files.readAllBytes(f)));
            }
        }
        if (Files.isDirectory(assets)) {
            for (Path f : filesUnder(assets)) {
                write(mergedAssets.resolve(assets.relativize(f).toString()), Files.readAllBytes(f));
            }
        }
        collectMacros(appRes);
        libRes.values().forEach(this::collectMacros);

        List<Path> resDirs = new ArrayList<>();
        if (!appRes.isEmpty()) {
            countPrefix = "app ";
            resDirs.add(writeRes(appRes, work.resolve("res-app"), false));
            countPrefix = "";
        }
        for (Map.Entry<String, List<Entry>> lib : libRes.entrySet()) {
            resDirs.add(writeRes(lib.getValue(), work.resolve("res").resolve(lib.getKey()), true));
        }

        // 3. aapt
        long aaptStart = System.nanoTime();
        runAapt(resDirs, mergedAssets);
        double aaptSeconds = (System.nanoTime() - aaptStart) / 1e9;

        // 4. R classes and the check of the library classes' R reads
        RTable app = RTable.parse(Files.readAllLines(work.resolve("R.txt")));
        int libraryRs = writeRClasses(libs, app);
        List<String> missing = new ArrayList<>();
        for (String ref : rFieldRefs) {
            if (!rFieldsWritten.contains(ref)) missing.add(ref);
        }
        if (!missing.isEmpty()) {
            String list = missing.stream().map(s -> s.replace('/', '.')).collect(Collectors.joining("\n  "));
            String text = missing.size() + " R fields read by library classes are not generated:\n  " + list;
            if (strictR) fail(text + "\n(strictR=false only warns)");
            System.out.println(TAG + "WARNING: " + text);
        }

        // 5. Robolectric's configuration
        String config = "android_merged_manifest=" + props(manifest.toAbsolutePath().normalize()) + "\n"
                + "android_resource_apk=" + props(apk.toAbsolutePath().normalize()) + "\n"
                + "android_custom_package=" + appPackage + "\n";
        write(testConfig, config.getBytes(StandardCharsets.UTF_8));

        Files.writeString(stampFile, stamp);
        System.out.printf("%s%d AARs (%d test), %d class files unzipped; res of %d libraries rewritten (%s); aapt %.1f s%n",
                TAG, libs.size() + testLibs.size(), testLibs.size(), classFiles, libRes.size(),
                rewrites.entrySet().stream().map(e -> e.getKey() + " " + e.getValue()).collect(Collectors.joining(", ")),
                aaptSeconds);
        System.out.printf("%sR classes: %s + %d extra + %d libraries; %d library R reads checked, %d missing; %.1f s%n",
                TAG, appPackage, extraPackages.size(), libraryRs, rFieldRefs.size(), missing.size(),
                (System.nanoTime() - start) / 1e9);
    }

    // ---------------------------------------------------------------- up-to-date stamp

    /** Names, sizes and times of everything the outputs depend on, plus the arguments and this program. */
    String stamp(String argLine) throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append("dir ").append(Paths.get("").toAbsolutePath()).append('\n');
        sb.append("args ").append(argLine).append('\n');
        stampFile(sb, Paths.get(AarResources.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        stampFile(sb, framework);
        stampFile(sb, manifest);
        for (Path dir : List.of(aars, testAars, res, assets)) {
            if (Files.isDirectory(dir)) {
                for (Path f : filesUnder(dir)) stampFile(sb, f);
            }
        }
        return sb.toString();
    }

    static void stampFile(StringBuilder sb, Path f) throws IOException {
        if (Files.exists(f)) {
            sb.append(f).append(' ').append(Files.size(f)).append(' ')
                    .append(Files.getLastModifiedTime(f).toMillis()).append('\n');
        } else {
            sb.append(f).append(" absent\n");
        }
    }

    // ---------------------------------------------------------------- 1. classes

    static final Pattern SIGNATURE = Pattern.compile("META-INF/[^/]+\\.(SF|RSA|DSA|EC)");

    /** Unzips classes.jar and libs/*.jar of the AAR into dir; returns the number of class files. */
    int unzipClasses(Path aar, Path dir, boolean scanR) throws IOException {
        int count = 0;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry jar : list(zip)) {
                String name = jar.getName();
                if (!name.equals("classes.jar") && !(name.startsWith("libs/") && name.endsWith(".jar"))) continue;
                try (ZipInputStream in = new ZipInputStream(zip.getInputStream(jar))) {
                    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                        String n = e.getName();
                        if (e.isDirectory() || n.equals("module-info.class") || n.endsWith("/module-info.class")
                                || n.equals("META-INF/MANIFEST.MF") || SIGNATURE.matcher(n).matches()) {
                            continue;
                        }
                        byte[] bytes = in.readAllBytes();
                        write(dir.resolve(n), bytes);
                        if (n.endsWith(".class")) {
                            count++;
                            if (scanR) collectRFieldRefs(bytes);
                        }
                    }
                }
            }
        }
        return count;
    }

    static final Pattern R_CLASS = Pattern.compile(".+/R\\$\\w+");

    /** Adds the R fields (Fieldref to some pkg/R$type) of a class file's constant pool to rFieldRefs. */
    void collectRFieldRefs(byte[] classFile) {
        ByteBuffer b = ByteBuffer.wrap(classFile);
        if (b.getInt() != 0xCAFEBABE) return;
        b.getInt(); // minor, major version
        int n = b.getShort() & 0xFFFF;
        String[] utf8 = new String[n];
        int[] first = new int[n], second = new int[n];
        byte[] tags = new byte[n];
        for (int i = 1; i < n; i++) {
            byte tag = b.get();
            tags[i] = tag;
            switch (tag) {
                case 1: { // Utf8 (modified UTF-8; R names are ASCII)
                    byte[] s = new byte[b.getShort() & 0xFFFF];
                    b.get(s);
                    utf8[i] = new String(s, StandardCharsets.UTF_8);
                    break;
                }
                case 7: case 8: case 16: case 19: case 20: // Class, String, MethodType, Module, Package
                    first[i] = b.getShort() & 0xFFFF;
                    break;
                case 9: case 10: case 11: case 12: case 17: case 18: // refs, NameAndType, (Invoke)Dynamic
                    first[i] = b.getShort() & 0xFFFF;
                    second[i] = b.getShort() & 0xFFFF;
                    break;
                case 3: case 4: // Integer, Float
                    b.getInt();
                    break;
                case 5: case 6: // Long, Double take two slots
                    b.getLong();
                    i++;
                    break;
                case 15: // MethodHandle
                    b.get();
                    b.getShort();
                    break;
                default:
                    throw new IllegalStateException("bad constant pool tag " + tag);
            }
        }
        for (int i = 1; i < n; i++) {
            if (tags[i] != 9) continue; // Fieldref
            String owner = utf8[first[first[i]]];
            if (owner != null && R_CLASS.matcher(owner).matches()) {
                rFieldRefs.add(owner + "." + utf8[first[second[i]]]);
            }
        }
    }

    // ---------------------------------------------------------------- 2. res rewrite

    record Entry(String path, byte[] bytes) {}

    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"[^>]*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)\\s*/>|<id(\\s[^>]*)>(.*?)</id>", Pattern.DOTALL);
    static final Pattern ATTR_TAG = Pattern.compile("<attr(\\s[^>]*?)\\s*/>|<attr(\\s[^>]*)>(.*?)</attr>", Pattern.DOTALL);
    static final Pattern ANDROID_NAME = Pattern.compile("\\sname=\"android:([\\w.]+)\"");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen(\\s[^>]*)>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern STYLE_ITEM = Pattern.compile("<item\\s+name=\"android:([\\w.]+)\"[^>]*(?<!/)>([^<]*)</item>");
    static final Pattern XML_ATTRIBUTE = Pattern.compile("\\s([\\w.-]+):([\\w.-]+)=\"([^\"]*)\"");
    static final Pattern ANDROID_REF = Pattern.compile("([@?])android:(?:(\\w+)/)?([\\w.]+)");
    static final Pattern NEWER_FOLDER = Pattern.compile(".*-v(\\d+)(-.*)?");

    void readFrameworkPublic() throws Exception {
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(.+): flags=0x(\\w+)");
        String dump = exec(List.of("aapt", "dump", "resources", framework.toString()), "aapt dump resources");
        for (String line : dump.split("\n")) {
            Matcher m = spec.matcher(line);
            if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) {
                frameworkPublic.add(m.group(1) + "/" + m.group(2).replace('.', '_'));
            }
        }
        if (frameworkPublic.isEmpty()) fail("no public resources found in " + framework);
    }

    void collectMacros(List<Entry> entries) {
        for (Entry e : entries) {
            if (isValues(e.path()) && e.path().endsWith(".xml")) {
                Matcher m = MACRO_DEF.matcher(new String(e.bytes(), StandardCharsets.UTF_8));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /** Writes the rewritten res entries under dir (library: without the -v30+ folders); returns dir. */
    Path writeRes(List<Entry> entries, Path dir, boolean library) throws IOException {
        Set<String> dropped = new TreeSet<>();
        for (Entry e : entries) {
            String folder = e.path().contains("/") ? e.path().substring(0, e.path().indexOf('/')) : "";
            Matcher v = NEWER_FOLDER.matcher(folder);
            if (library && v.matches() && Integer.parseInt(v.group(1)) >= 30) {
                dropped.add(folder);
                continue;
            }
            byte[] bytes = e.bytes();
            if (e.path().endsWith(".xml") && !folder.equals("raw") && !folder.startsWith("raw-")) {
                String xml = new String(bytes, StandardCharsets.UTF_8);
                String out = rewriteXml(xml, isValues(e.path()));
                if (!out.equals(xml)) bytes = out.getBytes(StandardCharsets.UTF_8);
            }
            write(dir.resolve(e.path()), bytes);
        }
        count("dropped -v30+ folder", dropped.size());
        return dir;
    }

    static boolean isValues(String path) {
        return path.startsWith("values/") || path.startsWith("values-");
    }

    /** The rewrites that make a res XML file acceptable to aapt v1 with framework-res API 29. */
    String rewriteXml(String xml, boolean values) {
        // @macro/N -> its value (values are themselves allowed to name macros)
        xml = replace(xml, MACRO_REF, m -> {
            String value = "@macro/" + m.group(1);
            for (int depth = 0; depth < 20 && value.startsWith("@macro/"); depth++) {
                String next = macros.get(value.substring(7));
                if (next == null) break;
                value = next;
            }
            count("macro ref", 1);
            return value;
        });
        if (values) {
            xml = replace(xml, MACRO_DEF, m -> {
                count("macro", 1);
                return lineBreaks(m.group());
            });
            // <id name="x"/> -> <item type="id" name="x"/>
            xml = replace(xml, ID_TAG, m -> {
                count("id", 1);
                return m.group(1) != null ? "<item type=\"id\"" + m.group(1) + "/>"
                        : "<item type=\"id\"" + m.group(2) + ">" + m.group(3) + "</item>";
            });
            // <attr name="android:X" format=…>: drop format=, or drop the attr when X is unknown to the framework
            xml = replace(xml, ATTR_TAG, m -> {
                Matcher name = ANDROID_NAME.matcher(m.group(1) != null ? m.group(1) : m.group(2));
                if (!name.find()) return m.group();
                if (!frameworkPublic.contains("attr/" + name.group(1).replace('.', '_'))) {
                    count("android attr unknown to framework", 1);
                    return lineBreaks(m.group());
                }
                Matcher format = FORMAT.matcher(m.group());
                if (!format.find()) return m.group();
                count("android attr format", 1);
                return format.replaceAll("");
            });
            // <dimen>30%</dimen> -> <item type="dimen">30%</item>
            xml = replace(xml, FRACTION_DIMEN, m -> {
                count("fraction dimen", 1);
                return "<item type=\"dimen\"" + m.group(1) + ">" + m.group(2) + "</item>";
            });
            // style items naming an attr or a resource unknown to the framework
            xml = replace(xml, STYLE_ITEM, m -> {
                if (frameworkPublic.contains("attr/" + m.group(1).replace('.', '_')) && !unknownAndroidRef(m.group(2))) {
                    return m.group();
                }
                count("style item unknown to framework", 1);
                return lineBreaks(m.group());
            });
        } else {
            // forward references to ids declared further down the same file
            String out = xml.replace("=\"@id/", "=\"@+id/");
            if (!out.equals(xml)) count("@id forward ref file", 1);
            xml = out;
            // XML attributes naming an android attr or resource unknown to the framework
            xml = replace(xml, XML_ATTRIBUTE, m -> {
                if (m.group(1).equals("xmlns")) return m.group();
                boolean unknownAttr = m.group(1).equals("android")
                        && !frameworkPublic.contains("attr/" + m.group(2).replace('.', '_'));
                if (!unknownAttr && !unknownAndroidRef(m.group(3))) return m.group();
                count("xml attribute unknown to framework", 1);
                return lineBreaks(m.group());
            });
        }
        return xml;
    }

    /** True if the text names an @android:type/name or ?android:attr/name that is not public in framework-res. */
    boolean unknownAndroidRef(String text) {
        Matcher m = ANDROID_REF.matcher(text);
        while (m.find()) {
            String type = m.group(2) != null ? m.group(2) : m.group(1).equals("?") ? "attr" : null;
            if (type != null && !frameworkPublic.contains(type + "/" + m.group(3).replace('.', '_'))) return true;
        }
        return false;
    }

    /** What stays of a dropped piece of XML: its line breaks, so that aapt's line numbers still fit the source. */
    static String lineBreaks(String dropped) {
        return dropped.replaceAll("[^\n]", "");
    }

    interface Replacer {
        String apply(Matcher m);
    }

    static String replace(String text, Pattern pattern, Replacer replacer) {
        Matcher m = pattern.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(replacer.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    void count(String what, int n) {
        if (n > 0) rewrites.merge(countPrefix + what, n, Integer::sum);
    }

    // ---------------------------------------------------------------- 3. aapt

    void runAapt(List<Path> resDirs, Path mergedAssets) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework.toString(), "-J", gen.toString(),
                "--output-text-symbols", work.toString(), "-F", apk.toString()));
        for (Path dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir.toString());
        }
        cmd.add("-A");
        cmd.add(mergedAssets.toString());
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        if (apk.getParent() != null) Files.createDirectories(apk.getParent());
        String output = exec(cmd, "aapt package (command in " + work.resolve("aapt-command.txt") + "; "
                + work.resolve("res-app") + " is the rewritten copy of " + res + ", same line numbers)");
        if (!output.isBlank()) System.out.print(output);
    }

    // ---------------------------------------------------------------- 4. R classes

    /** Symbols of an R.txt: type -> name -> value ("0x7f…", an index, or "{ … }" for styleable arrays). */
    static class RTable {
        final Map<String, Map<String, String>> values = new LinkedHashMap<>();
        /** Styleable name -> its child symbols in order (from the lines after its int[] line). */
        final Map<String, List<String>> children = new LinkedHashMap<>();

        static RTable parse(List<String> lines) {
            RTable t = new RTable();
            List<String> currentChildren = null;
            for (String line : lines) {
                String[] p = line.trim().split("\\s+", 4);
                if (p.length < 4) continue;
                t.values.computeIfAbsent(p[1], k -> new LinkedHashMap<>()).putIfAbsent(p[2], p[3]);
                if (p[0].equals("int[]")) {
                    currentChildren = t.children.computeIfAbsent(p[2], k -> new ArrayList<>());
                } else if (p[1].equals("styleable") && currentChildren != null && !currentChildren.contains(p[2])) {
                    currentChildren.add(p[2]);
                }
            }
            return t;
        }

        String get(String type, String name) {
            return values.getOrDefault(type, Map.of()).get(name);
        }

        static List<Integer> ids(String array) {
            String inner = array.replace("{", "").replace("}", "").trim();
            List<Integer> ids = new ArrayList<>();
            if (inner.isEmpty()) return ids;
            for (String s : inner.split(",")) ids.add(Integer.decode(s.trim()));
            return ids;
        }
    }

    /** Writes the library R classes and the extra packages' copies; records every field written. */
    int writeRClasses(List<Path> libs, RTable app) throws IOException {
        for (String pkg : concat(List.of(appPackage), extraPackages)) {
            app.values.forEach((type, names) -> names.keySet().forEach(n -> rFieldsWritten.add(field(pkg, type, n))));
        }
        Path appR = gen.resolve(appPackage.replace('.', '/') + "/R.java");
        String appSource = Files.readString(appR);
        for (String pkg : extraPackages) {
            String copy = appSource.replaceFirst("(?m)^package " + Pattern.quote(appPackage) + ";", "package " + pkg + ";");
            write(gen.resolve(pkg.replace('.', '/') + "/R.java"), copy.getBytes(StandardCharsets.UTF_8));
        }

        // library R.txt lines by package (AARs sharing a package share one R class)
        Map<String, List<String>> rTxtByPackage = new TreeMap<>();
        Pattern pkgAttr = Pattern.compile("<manifest\\b[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);
        for (Path aar : libs) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                ZipEntry rTxt = zip.getEntry("R.txt"), man = zip.getEntry("AndroidManifest.xml");
                if (rTxt == null || man == null) continue;
                Matcher m = pkgAttr.matcher(new String(zip.getInputStream(man).readAllBytes(), StandardCharsets.UTF_8));
                List<String> lines = new String(zip.getInputStream(rTxt).readAllBytes(), StandardCharsets.UTF_8).lines()
                        .filter(l -> !l.isBlank()).collect(Collectors.toList());
                if (!m.find() || lines.isEmpty()) continue;
                String pkg = m.group(1);
                if (pkg.equals(appPackage) || extraPackages.contains(pkg)) continue;
                rTxtByPackage.computeIfAbsent(pkg, k -> new ArrayList<>()).addAll(lines);
            }
        }
        for (Map.Entry<String, List<String>> e : rTxtByPackage.entrySet()) {
            writeLibraryR(e.getKey(), RTable.parse(e.getValue()), app);
        }
        return rTxtByPackage.size();
    }

    /** One library R: the library's symbols with the app's values; styleables rebuilt (see styleable()). */
    void writeLibraryR(String pkg, RTable lib, RTable app) throws IOException {
        StringBuilder src = new StringBuilder();
        src.append("/* Generated by build-tools/AarResources.java: the symbols of the library's R.txt with the app's ids. */\n");
        src.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        for (Map.Entry<String, Map<String, String>> type : lib.values.entrySet()) {
            StringBuilder fields = new StringBuilder();
            if (type.getKey().equals("styleable")) {
                for (String styleable : lib.children.keySet()) styleable(pkg, styleable, lib, app, fields);
            } else {
                for (String name : type.getValue().keySet()) {
                    String value = app.get(type.getKey(), name);
                    if (value == null) continue; // only in a dropped -v30+ folder, or stale in the library's R.txt
                    fields.append("        public static final int ").append(name).append(" = ").append(value).append(";\n");
                    rFieldsWritten.add(field(pkg, type.getKey(), name));
                }
            }
            if (fields.length() > 0) {
                src.append("\n    public static final class ").append(type.getKey()).append(" {\n");
                src.append("        private ").append(type.getKey()).append("() {}\n").append(fields).append("    }\n");
            }
        }
        src.append("}\n");
        write(gen.resolve(pkg.replace('.', '/') + "/R.java"), src.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * One styleable of a library R: the app's attr array, plus the framework attrs that the library declares
     * but aapt could not know (e.g. android:lStar; their ids come from the library's R.txt), sorted by id as
     * aapt sorts them, with the child indices of the library's symbols renumbered to that array.
     */
    void styleable(String pkg, String name, RTable lib, RTable app, StringBuilder fields) {
        String appArray = app.get("styleable", name);
        if (appArray == null) return;
        List<Integer> appIds = RTable.ids(appArray);
        List<Integer> libIds = RTable.ids(lib.get("styleable", name));
        Map<String, Integer> childAttr = new LinkedHashMap<>();
        for (String child : lib.children.get(name)) {
            String appIndex = app.get("styleable", child);
            if (appIndex != null) {
                childAttr.put(child, appIds.get(Integer.parseInt(appIndex)));
            } else {
                int libIndex = Integer.parseInt(lib.get("styleable", child));
                int id = libIndex < libIds.size() ? libIds.get(libIndex) : 0;
                if (child.startsWith(name + "_android_") && (id >>> 24) == 0x01) childAttr.put(child, id);
            }
        }
        TreeSet<Integer> sorted = new TreeSet<>(appIds);
        sorted.addAll(childAttr.values());
        List<Integer> array = new ArrayList<>(sorted);
        fields.append("        public static final int[] ").append(name).append(" = { ")
                .append(array.stream().map(id -> String.format("0x%08x", id)).collect(Collectors.joining(", ")))
                .append(" };\n");
        rFieldsWritten.add(field(pkg, "styleable", name));
        for (Map.Entry<String, Integer> c : childAttr.entrySet()) {
            fields.append("        public static final int ").append(c.getKey()).append(" = ")
                    .append(array.indexOf(c.getValue())).append(";\n");
            rFieldsWritten.add(field(pkg, "styleable", c.getKey()));
        }
    }

    static String field(String pkg, String type, String name) {
        return pkg.replace('.', '/') + "/R$" + type + "." + name;
    }

    // ---------------------------------------------------------------- helpers

    static String props(Path p) {
        return p.toString().replace("\\", "\\\\");
    }

    static List<Path> listAars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted(Comparator.comparing(p -> p.getFileName().toString()))
                    .collect(Collectors.toList());
        }
    }

    static String baseName(Path aar) {
        String n = aar.getFileName().toString();
        return n.substring(0, n.length() - 4);
    }

    static List<? extends ZipEntry> list(ZipFile zip) {
        return zip.stream().collect(Collectors.toList());
    }

    static List<Path> filesUnder(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
    }

    static <T> List<T> concat(List<T> a, List<T> b) {
        List<T> all = new ArrayList<>(a);
        all.addAll(b);
        return all;
    }

    static void write(Path file, byte[] bytes) throws IOException {
        Files.createDirectories(file.getParent());
        Files.write(file, bytes);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /** Runs a command; returns its output (stdout and stderr), or fails the build with it. */
    static String exec(List<String> cmd, String what) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(out);
        }
        int rc = p.waitFor();
        String text = out.toString(StandardCharsets.UTF_8);
        if (rc != 0) fail(what + " failed (rc=" + rc + "):\n" + text);
        return text;
    }

    static void fail(String message) {
        System.err.println(TAG + "ERROR: " + message);
        System.exit(1);
    }
}
