// The build's own Android step, run by exec-maven-plugin in generate-sources:
//   java tools/AndroidBuild.java filtered|all
// 1. filtered: copies src/main/java to target/src-filtered, less the files that
//    tools/excluded-sources.txt names (globs, one a line), so that only they stay out.
// 2. Puts each AAR's classes.jar and libs/*.jar into target/classes (Maven puts no AAR on a class path).
// 3. Rewrites the AARs' res for aapt v1 (API 29 framework) and runs aapt, which writes R
//    for the app and, with the same ids, for each library package and the packages the code borrows R from.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
    static final Path TARGET = Path.of("target");
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final List<String> BORROWED_R = List.of("com.pelvonor.pagarbook.baseui", "com.pelvonor.pagarbook.base",
            "androidx.navigation.ui", "com.facebook", "com.google.android.material", "com.chuckerteam.chucker",
            "in.aabhasjindal.otptextview");
    static final Pattern QUALIFIER_V = Pattern.compile("-v(\\d+)$");

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("filtered")) copySources();
        Set<String> frameworkAttrs = frameworkAttrs();
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>(BORROWED_R);
        Path aarRes = TARGET.resolve("aar-res");
        deleteTree(aarRes);
        Map<String, String> macros = new HashMap<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(TARGET.resolve("aar-files"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted(AndroidBuild::resOrder).collect(Collectors.toList());
        }
        Set<String> localAttrs = new TreeSet<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path res = aarRes.resolve(name);
            String manifest = null;
            boolean hasR = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        extractClasses(zip.getInputStream(e), TARGET.resolve("classes"));
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        String folder = n.split("/")[1];
                        Matcher m = QUALIFIER_V.matcher(folder);
                        if (m.find() && Integer.parseInt(m.group(1)) >= 30) continue;
                        Path out = res.resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.copy(zip.getInputStream(e), out);
                    } else if (n.equals("AndroidManifest.xml")) {
                        manifest = new String(zip.getInputStream(e).readAllBytes());
                    } else if (n.equals("R.txt")) {
                        hasR = zip.getInputStream(e).readAllBytes().length > 0;
                    }
                }
            }
            if (manifest != null && hasR) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find()) packages.add(m.group(1));
            }
            if (Files.isDirectory(res.resolve("res"))) {
                collectMacros(res.resolve("res"), macros);
                resDirs.add(res.resolve("res"));
            }
        }
        for (Path dir : resDirs) rewrite(dir, macros, frameworkAttrs, localAttrs);
        if (!localAttrs.isEmpty()) {
            Path values = aarRes.resolve("local-attrs/res/values/attrs.xml");
            Files.createDirectories(values.getParent());
            StringBuilder sb = new StringBuilder("<resources>\n");
            for (String a : localAttrs) sb.append("  <attr name=\"").append(a).append("\" format=\"reference|color|float|dimension|string|integer|boolean\"/>\n");
            Files.writeString(values, sb.append("</resources>\n"));
            resDirs.add(values.getParent().getParent());
        }
        runAapt(resDirs, packages);
    }

    /** material and appcompat first: their res defines what the others refer to. */
    static int resOrder(Path a, Path b) {
        return Integer.compare(rank(a), rank(b)) != 0 ? Integer.compare(rank(a), rank(b)) : a.compareTo(b);
    }

    static int rank(Path p) {
        String n = p.getFileName().toString();
        return n.startsWith("material-") ? 0 : n.startsWith("appcompat-") ? 1 : 2;
    }

    static void copySources() throws IOException {
        Path from = Path.of("src/main/java"), to = TARGET.resolve("src-filtered");
        List<PathMatcher> excluded = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of("tools/excluded-sources.txt"))) {
            line = line.strip();
            if (!line.isEmpty() && !line.startsWith("#")) excluded.add(FileSystems.getDefault().getPathMatcher("glob:" + line));
        }
        deleteTree(to);
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path rel = from.relativize(p);
                if (excluded.stream().anyMatch(m -> m.matches(rel))) continue;
                Files.createDirectories(to.resolve(rel).getParent());
                Files.copy(p, to.resolve(rel));
            }
        }
    }

    static void extractClasses(InputStream jar, Path classes) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("module-info.class") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|MF)")) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static Set<String> frameworkAttrs() throws Exception {
        Path cache = TARGET.resolve("android/framework-attrs.txt");
        if (!Files.exists(cache)) {
            Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
            Set<String> attrs = new TreeSet<>();
            Matcher m = Pattern.compile("android:attr/(\\w+)").matcher(new String(p.getInputStream().readAllBytes()));
            while (m.find()) attrs.add(m.group(1));
            p.waitFor();
            Files.createDirectories(cache.getParent());
            Files.write(cache, attrs);
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res)) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).strip());
        }
    }

    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL);
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr [^>]*?name=\"android:(\\w+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);

    static void rewrite(Path res, Map<String, String> macros, Set<String> known, Set<String> localAttrs) throws IOException {
        for (Path f : xmlFiles(res)) {
            String folder = f.getParent().getFileName().toString();
            String text = Files.readString(f), before = text;
            text = MACRO.matcher(text).replaceAll("");
            for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/(\\w+)").matcher(text);
                text = m.replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            }
            if (folder.startsWith("values")) {
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                text = STYLEABLE.matcher(text).replaceAll(s -> Matcher.quoteReplacement(
                        ANDROID_ATTR.matcher(s.group()).replaceAll(a -> {
                            if (known.contains(a.group(1))) return "<attr name=\"android:" + a.group(1) + "\"/>";
                            localAttrs.add("android_" + a.group(1));
                            return "<attr name=\"android_" + a.group(1) + "\"/>";
                        })));
                text = Pattern.compile("\\s*<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>").matcher(text)
                        .replaceAll(r -> known.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
            } else {
                text = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(text)
                        .replaceAll(r -> known.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
                text = text.replace("\"@id/", "\"@+id/");
            }
            if (!text.equals(before)) Files.writeString(f, text);
        }
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    static void runAapt(List<Path> resDirs, Set<String> packages) throws Exception {
        Path gen = TARGET.resolve("generated-sources/aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(TARGET.resolve("android"));
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-J", gen.toString(),
                "-F", TARGET.resolve("android/resources.ap_").toString()));
        if (Files.isDirectory(Path.of("src/main/res"))) cmd.addAll(List.of("-S", "src/main/res"));
        for (Path d : resDirs) cmd.addAll(List.of("-S", d.toString()));
        packages.remove("com.pelvonor.quatedex");
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
