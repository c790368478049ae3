// Does for this Maven build what the Android Gradle plugin would: unpacks the AARs that
// maven-dependency-plugin copied to target/aars (classes into target/classes, res/ into
// target/aar-res with the few changes Debian's aapt v1 needs), compiles src/main/res with aapt into
// the app's R class and target/resources.ap_, and writes each library's own R class with the ids
// aapt gave the app. Run by exec-maven-plugin: java tools/PrepareAndroid.java <basedir> <framework-res.apk>
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Runs three steps in a fixed order. First it unpacks every AAR into Library records, then runs
 * aapt once with each library's res folder as an extra -S input, then writes library R classes
 * from the R.txt that aapt produced. The records carry each library's package, res folder and
 * R.txt path from the first step to the last. A non-zero aapt exit stops the run before any
 * library R class is written, so those classes never mix old and new ids.
 */
public class PrepareAndroid {
    /**
     * Used as aapt's --custom-package for the app's R class. A library whose manifest declares
     * this same package is skipped when library R classes are written.
     */
    static final String APP_PACKAGE = "com.iotglobal.stssecure";
    /**
     * Only the first package="..." match in a manifest is used.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * Matches only a self-closing id with a name and nothing else, e.g. <id name="foo"/>, which is
     * rewritten as <item type="id" name="foo"/>.
     */
    static final Pattern VALUES_ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * Covers both attribute orders, and the match stops before the closing "/>" or ">". Group 1 is
     * set when format comes first: <attr format="color" name="android:textColor" becomes <attr
     * name="android:textColor". Group 2 is set when name comes first, and the format part is
     * dropped.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")|(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");

    /**
     * pkg is null when the AAR has no manifest or no package attribute. res and rTxt are null when
     * the AAR lacks them.
     */
    record Library(String name, String pkg, Path res, Path rTxt) {}

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        String frameworkRes = args[1];
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        Files.createDirectories(target.resolve("assets"));

        List<Library> libraries = new ArrayList<>();
        try (Stream<Path> aars = Files.list(target.resolve("aars"))) {
            // Sorted by file name, so the libraries and the order of their -S flags are the same
            // on every run.
            for (Path aar : aars.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
                libraries.add(unpack(aar, classes, target.resolve("aar-res")));
            }
        }

        Path generated = target.resolve("generated-sources/r");
        Path symbols = target.resolve("r-txt");
        Files.createDirectories(generated);
        Files.createDirectories(symbols);
        // -m makes aapt create package folders under -J. -I supplies the framework resources that
        // android: references resolve against. The app's own res is the first -S folder.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m",
            "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
            "-I", frameworkRes,
            "-S", base.resolve("src/main/res").toString()));
        for (Library library : libraries) {
            if (library.res() != null) {
                command.add("-S");
                command.add(library.res().toString());
            }
        }
        // Resources that exist only in a library's res folder are added rather than rejected
        // because of --auto-add-overlay. --output-text-symbols writes the R.txt that
        // writeLibraryClasses reads.
        command.addAll(List.of("--auto-add-overlay", "--no-crunch", "--custom-package", APP_PACKAGE,
            "-J", generated.toString(), "--output-text-symbols", symbols.toString(),
            "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's messages to the build log.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        writeLibraryClasses(libraries, symbols.resolve("R.txt"), target.resolve("generated-sources/r-libs"));
    }

    /** Unpacks one AAR once; a marker file makes later builds without clean skip it. */
    static Library unpack(Path aar, Path classes, Path aarRes) throws IOException {
        // Strips only a trailing ".aar", e.g. "foo.aar" gives "foo", which names the folder under
        // aar-res.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = aarRes.resolve(name);
        Path res = dir.resolve("res");
        Path rTxt = dir.resolve("R.txt");
        Path manifest = dir.resolve("AndroidManifest.xml");
        // The marker is written only after every entry has been extracted, so an interrupted run
        // extracts the AAR again next time.
        if (!Files.exists(dir.resolve(".done"))) {
            Files.createDirectories(dir);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry entry : zip.stream().collect(Collectors.toList())) {
                    String path = entry.getName();
                    if (entry.isDirectory()) {
                        continue;
                    }
                    // classes.jar and any jar under libs/ all go into one classes folder, and a
                    // later file replaces an earlier one with the same path.
                    if (path.equals("classes.jar") || (path.startsWith("libs/") && path.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(entry)) {
                            unzipClasses(in, classes);
                        }
                    } else if (path.startsWith("res/") || path.equals("R.txt") || path.equals("AndroidManifest.xml")) {
                        Path out = dir.resolve(path);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(entry)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                        if (path.startsWith("res/") && path.endsWith(".xml")) {
                            fixForAapt(out);
                        }
                    }
                }
            }
            Files.writeString(dir.resolve(".done"), "");
        }
        String pkg = null;
        // Read on every run, including when extraction was skipped, because it comes from the
        // extracted copy.
        if (Files.exists(manifest)) {
            Matcher m = PACKAGE.matcher(Files.readString(manifest));
            if (m.find()) {
                pkg = m.group(1);
            }
        }
        boolean hasRes = Files.isDirectory(res);
        return new Library(name, pkg, hasRes ? res : null, Files.exists(rTxt) ? rTxt : null);
    }

    static void unzipClasses(InputStream jar, Path classes) throws IOException {
        ZipInputStream zip = new ZipInputStream(jar);
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            // Each jar's manifest is skipped, so none of them lands in target/classes.
            if (entry.isDirectory() || entry.getName().equals("META-INF/MANIFEST.MF")) {
                continue;
            }
            Path out = classes.resolve(entry.getName());
            Files.createDirectories(out.getParent());
            // Copies only the current entry, since the ZipInputStream reports end of input at the
            // end of each entry.
            Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** What aapt v1 refuses in newer library res: ids declared as <id/>, formats on android: attrs, forward @id references. */
    static void fixForAapt(Path xml) throws IOException {
        // Uses the parent folder name, e.g. "values-v21" or "layout-land", so qualified folders
        // also match the startsWith checks.
        String folder = xml.getParent().getFileName().toString();
        String text = Files.readString(xml, StandardCharsets.UTF_8);
        String fixed = text;
        if (folder.startsWith("values")) {
            fixed = VALUES_ID.matcher(fixed).replaceAll("<item type=\"id\" name=\"$1\"/>");
            fixed = ANDROID_ATTR_FORMAT.matcher(fixed).replaceAll(m -> m.group(1) != null ? "<attr " + m.group(1) : m.group(2));
        } else if (folder.startsWith("layout")) {
            // Turns each quoted "@id/x" into "@+id/x", so the id is declared where it is used.
            fixed = fixed.replace("\"@id/", "\"@+id/");
        }
        // Files with nothing to change are left unwritten.
        if (!fixed.equals(text)) {
            Files.writeString(xml, fixed, StandardCharsets.UTF_8);
        }
    }

    /** Writes R for each library package, holding the library's own names with the app's values. */
    static void writeLibraryClasses(List<Library> libraries, Path appSymbols, Path out) throws IOException {
        Map<String, String> values = new TreeMap<>();
        for (String line : Files.readAllLines(appSymbols)) {
            // R.txt lines look like "int id foo 0x7f0a0001", giving the key "id foo" and the value
            // "int 0x7f0a0001". The limit of 4 keeps a styleable array such as "int[] styleable
            // Foo { 0x1, 0x2 }" whole in the last part, and lines with fewer parts are skipped.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) {
                values.put(parts[1] + " " + parts[2], parts[0] + " " + parts[3]);
            }
        }
        // Maps package to resource type to symbol name to "kind value". The TreeMaps sort the
        // output, and libraries that share a package are merged into one R class.
        Map<String, Map<String, Map<String, String>>> packages = new TreeMap<>();
        for (Library library : libraries) {
            if (library.pkg() == null || library.rTxt() == null || library.pkg().equals(APP_PACKAGE)) {
                continue;
            }
            Map<String, Map<String, String>> types = packages.computeIfAbsent(library.pkg(), k -> new TreeMap<>());
            for (String line : Files.readAllLines(library.rTxt())) {
                String[] parts = line.split(" ", 4);
                // A library symbol that is absent from the app's R.txt is left out of the
                // library's R class.
                if (parts.length == 4 && values.containsKey(parts[1] + " " + parts[2])) {
                    types.computeIfAbsent(parts[1], k -> new TreeMap<>()).put(parts[2], values.get(parts[1] + " " + parts[2]));
                }
            }
        }
        for (Map.Entry<String, Map<String, Map<String, String>>> pkg : packages.entrySet()) {
            StringBuilder java = new StringBuilder("package ").append(pkg.getKey()).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String>> type : pkg.getValue().entrySet()) {
                java.append("    public static final class ").append(type.getKey()).append(" {\n");
                for (Map.Entry<String, String> symbol : type.getValue().entrySet()) {
                    String[] kindValue = symbol.getValue().split(" ", 2);
                    // An int[] value such as "{ 0x1, 0x2 }" becomes "new int[] { 0x1, 0x2 }".
                    // Other kinds are written as they are, e.g. "int 0x7f0a0001".
                    String value = kindValue[0].equals("int[]") ? "new int[] " + kindValue[1] : kindValue[1];
                    java.append("        public static final ").append(kindValue[0]).append(' ')
                        .append(symbol.getKey()).append(" = ").append(value).append(";\n");
                }
                java.append("    }\n");
            }
            java.append("}\n");
            // Package a.b goes to out/a/b/R.java.
            Path file = out.resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.toString());
        }
    }
}
