/*
 * Models one Android project stored in a folder under external storage, and moves its manifest
 * settings between public fields and AndroidManifest.xml. openOrCreate opens the first folder, in
 * name order, that holds a manifest, or writes a fresh template through create, and then load
 * fills the fields with a pull parser. save parses the manifest again as a DOM, overwrites only
 * the attributes and uses-permission elements these fields cover, and writes the whole file back,
 * so the fields must first be filled by create or load. The icon and zip helpers copy files into
 * and out of the folder, walking it in sorted order.
 */
package base.core.app.project;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.util.Xml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * One Android project on the device: the folder {@code <external storage>/Briletec/projects/<projectName>/}
 * holding its AndroidManifest.xml (package, app label, version, SDK levels, permissions) and its icon.
 */
public class Project {
    /**
     * Namespace URI that load matches android: attributes by, that save writes them under, and
     * that the template manifests declare as xmlns:android.
     */
    public static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public String projectName;
    public String appName;
    public String packageName;
    public int versionCode;
    public String versionName;
    public int minSdk;
    public int targetSdk;
    /**
     * load replaces this list as a whole, and save rewrites the manifest's uses-permission
     * elements from it in list order.
     */
    public List<String> permissions = new ArrayList<>();
    /**
     * Derived from projectName once, in the constructor, and not updated if projectName changes
     * later.
     */
    public File folder;

    public Project(String projectName) {
        this.projectName = projectName;
        // For example, "MyApplication" gives <home>/projects/MyApplication; nothing is created on
        // disk here.
        folder = new File(getHome(), "projects/" + projectName);
    }

    /** The app's own folder on external storage. */
    public static File getHome() {
        return new File(Environment.getExternalStorageDirectory(), "Briletec");
    }

    /** Opens the first project in the projects folder; on first run creates it from the plain template. */
    public static Project openOrCreate(String projectName, String packageName) throws IOException, XmlPullParserException {
        // listFiles returns null when the projects folder does not exist yet, as on first run,
        // which leaves project null and leads to create.
        File[] folders = new File(getHome(), "projects").listFiles();
        Project project = null;
        if (folders != null) {
            // listFiles gives no fixed order, so sorting makes the choice stable: if folders A and
            // B both hold a manifest, A is opened.
            Arrays.sort(folders);
            for (File folder : folders) {
                if (new File(folder, "AndroidManifest.xml").isFile()) {
                    project = new Project(folder.getName());
                    break;
                }
            }
        }
        // The two arguments are used only here; an existing project keeps its own folder name and
        // the package in its manifest.
        if (project == null) {
            project = new Project(projectName);
            project.create(packageName);
        }
        // Runs even right after create, so the fields always end up holding what the manifest file
        // actually says.
        project.load();
        return project;
    }

    public File getManifestFile() {
        return new File(folder, "AndroidManifest.xml");
    }

    /** Writes the template: manifest, icon, main layout and main activity source. */
    public void create(String packageName) throws IOException {
        // The fields are set before save so that save can write them into the bare template
        // manifest.
        this.packageName = packageName;
        appName = projectName;
        versionCode = 1;
        versionName = "1.0";
        minSdk = 21;
        targetSdk = 34;
        // The template has an empty uses-sdk and an application without a label; save needs both
        // elements as direct children of manifest and fills in package, version, SDK levels and
        // label.
        write(getManifestFile(), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<manifest xmlns:android=\"" + ANDROID + "\">\n"
                + "    <uses-sdk/>\n"
                + "    <application android:icon=\"@drawable/ic_launcher\">\n"
                + "        <activity android:name=\".MainActivity\" android:exported=\"true\">\n"
                + "            <intent-filter>\n"
                + "                <action android:name=\"android.intent.action.MAIN\"/>\n"
                + "                <category android:name=\"android.intent.category.LAUNCHER\"/>\n"
                + "            </intent-filter>\n"
                + "        </activity>\n"
                + "    </application>\n"
                + "</manifest>\n");
        // Must come after the manifest is written, because save parses the file from disk.
        save();
        write(new File(folder, "res/layout/activity_main.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<LinearLayout xmlns:android=\"" + ANDROID + "\"\n"
                + "    android:layout_width=\"match_parent\"\n"
                + "    android:layout_height=\"match_parent\"\n"
                + "    android:orientation=\"vertical\">\n\n"
                + "    <TextView\n"
                + "        android:layout_width=\"wrap_content\"\n"
                + "        android:layout_height=\"wrap_content\"\n"
                + "        android:text=\"Hello World!\" />\n"
                + "</LinearLayout>\n");
        // Dots in the package become folders: com.example.myapplication gives
        // src/com/example/myapplication/MainActivity.java.
        write(new File(folder, "src/" + packageName.replace('.', '/') + "/MainActivity.java"), "package " + packageName + ";\n\n"
                + "import android.app.Activity;\n"
                + "import android.os.Bundle;\n\n"
                + "public class MainActivity extends Activity {\n"
                + "    @Override\n"
                + "    protected void onCreate(Bundle savedInstanceState) {\n"
                + "        super.onCreate(savedInstanceState);\n"
                + "        setContentView(R.layout.activity_main);\n"
                + "    }\n"
                + "}\n");
        // Written last; prepareIcon leaves an icon that already exists untouched.
        prepareIcon();
    }

    /**
     * Creates any missing parent folders, then overwrites the file with the text encoded as UTF-8.
     */
    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    /** Reads the manifest. */
    public void load() throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        // Namespace processing lets getAttributeValue(ANDROID, ...) match android:-prefixed
        // attributes by URI rather than by prefix.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        // Permissions are gathered in a fresh list and assigned only after the whole file parses;
        // the other fields are set as their tags are met, so a parse error part-way leaves them
        // partly updated.
        List<String> found = new ArrayList<>();
        try (InputStream in = new FileInputStream(getManifestFile())) {
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // Tags are matched by local name at any depth, and all other tags are skipped; a
                // missing string attribute becomes null, so a manifest with no android:label
                // leaves appName null.
                switch (parser.getName()) {
                    case "manifest":
                        packageName = parser.getAttributeValue(null, "package");
                        // A missing versionCode becomes 1; a value that is not a number throws
                        // NumberFormatException out of load.
                        versionCode = number(parser.getAttributeValue(ANDROID, "versionCode"), 1);
                        versionName = parser.getAttributeValue(ANDROID, "versionName");
                        break;
                    case "uses-sdk":
                        minSdk = number(parser.getAttributeValue(ANDROID, "minSdkVersion"), 1);
                        // A missing target falls back to minSdk, so minSdkVersion="21" with no
                        // target gives 21 for both.
                        targetSdk = number(parser.getAttributeValue(ANDROID, "targetSdkVersion"), minSdk);
                        break;
                    case "uses-permission":
                        // Duplicates are kept, and an entry without android:name adds null.
                        found.add(parser.getAttributeValue(ANDROID, "name"));
                        break;
                    case "application":
                        appName = parser.getAttributeValue(ANDROID, "label");
                        break;
                }
            }
        }
        permissions = found;
    }

    private static int number(String value, int fallback) {
        // trim accepts values such as " 21 "; an empty or blank value still throws
        // NumberFormatException.
        return value == null ? fallback : Integer.parseInt(value.trim());
    }

    /** Writes the fields back into the manifest, leaving the rest of it as it is. */
    public void save() throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            // The manifest is parsed again from disk so that every element and attribute these
            // fields don't hold survives the rewrite.
            Document document = factory.newDocumentBuilder().parse(getManifestFile());
            Element manifest = document.getDocumentElement();
            manifest.setAttribute("package", packageName);
            manifest.setAttributeNS(ANDROID, "android:versionCode", String.valueOf(versionCode));
            manifest.setAttributeNS(ANDROID, "android:versionName", versionName);
            // child searches only direct children of manifest, so uses-sdk and application must
            // sit right under it, as they do in the template.
            Element sdk = child(manifest, "uses-sdk");
            sdk.setAttributeNS(ANDROID, "android:minSdkVersion", String.valueOf(minSdk));
            sdk.setAttributeNS(ANDROID, "android:targetSdkVersion", String.valueOf(targetSdk));
            Element application = child(manifest, "application");
            application.setAttributeNS(ANDROID, "android:label", appName);
            Element old;
            // Each pass removes the first remaining uses-permission and the whitespace text node
            // just before it, until none is left; dropping that text keeps blank lines from piling
            // up with every save.
            while ((old = child(manifest, "uses-permission")) != null) {
                Node before = old.getPreviousSibling();
                if (before != null && before.getNodeType() == Node.TEXT_NODE) {
                    manifest.removeChild(before);
                }
                manifest.removeChild(old);
            }
            for (String permission : permissions) {
                // Each element goes just before application, followed by a newline and four
                // spaces, so ["A", "B"] ends up as A, B, application in list order.
                Element element = document.createElementNS(null, "uses-permission");
                element.setAttributeNS(ANDROID, "android:name", permission);
                manifest.insertBefore(element, application);
                manifest.insertBefore(document.createTextNode("\n    "), application);
            }
            // The default transformer serialises the whole DOM back over the manifest file.
            TransformerFactory.newInstance().newTransformer()
                    .transform(new DOMSource(document), new StreamResult(getManifestFile()));
        } catch (ParserConfigurationException | SAXException | TransformerException e) {
            // Parser and transformer errors are wrapped so that callers deal only with
            // IOException.
            throw new IOException(e);
        }
    }

    /**
     * Returns the first direct child element whose node name equals name, prefix included, or
     * null; deeper descendants are not searched.
     */
    private static Element child(Element parent, String name) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && name.equals(node.getNodeName())) {
                return (Element) node;
            }
        }
        return null;
    }

    public String getIconPath() {
        return new File(folder, "res/drawable/ic_launcher.png").getPath();
    }

    /** Copies the picked image into the project as its icon. */
    public void setIconPath(String path) throws IOException {
        // Overwrites any existing icon with the picked file's bytes as they are, with no decoding
        // or scaling.
        File icon = new File(getIconPath());
        icon.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(icon)) {
            copy(in, out);
        }
    }

    /** Writes a plain placeholder icon, a solid square, when the project has none. */
    public void prepareIcon() throws IOException {
        File icon = new File(getIconPath());
        // An icon that already exists, including one set through setIconPath, is kept, so repeated
        // calls change nothing.
        if (icon.isFile()) {
            return;
        }
        icon.getParentFile().mkdirs();
        // A 96 by 96 pixel bitmap filled with one opaque colour, stored as a PNG.
        Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x3F, 0x51, 0xB5));
        try (OutputStream out = new FileOutputStream(icon)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Zips the project folder into {@code <external storage>/Briletec/backup/<projectName>.zip}. */
    public void backup() throws IOException {
        File dir = new File(getHome(), "backup");
        // The backup folder is created if missing, and a failure to create it stops the backup
        // with an IOException.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Entries get the project name as prefix, so unzipping recreates the folder:
        // res/layout/activity_main.xml is stored as MyApplication/res/layout/activity_main.xml. An
        // earlier zip of the same name is overwritten.
        zipTo(new File(dir, projectName + ".zip"), projectName + "/", null);
    }

    /** Zips the project folder, less the folder skip, with each entry's name under prefix. */
    public void zipTo(File target, String prefix, File skip) throws IOException {
        // CodeActivity.pack puts the target inside the build folder and passes that folder as
        // skip, so the archive does not take in itself.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(target))) {
            addToZip(zip, folder, prefix, skip);
        }
    }

    private static void addToZip(ZipOutputStream zip, File dir, String prefix, File skip) throws IOException {
        // Sorting gives a stable entry order; folders add no entries of their own, so empty
        // folders are left out of the archive.
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException("cannot read " + dir);
        }
        Arrays.sort(files);
        for (File file : files) {
            // File.equals compares paths, so skip matches only if it is built on the same path as
            // folder; a null skip matches nothing.
            if (file.equals(skip)) {
                continue;
            }
            if (file.isDirectory()) {
                addToZip(zip, file, prefix + file.getName() + "/", skip);
            } else {
                zip.putNextEntry(new ZipEntry(prefix + file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, zip);
                }
                zip.closeEntry();
            }
        }
    }

    /**
     * Copies in 8 KB chunks until end of stream; neither stream is closed here, because the
     * callers' try-with-resources close them.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
