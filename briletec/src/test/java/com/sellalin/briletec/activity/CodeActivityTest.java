/*
 * Drives the code screen through ProjectActivity's list: each test starts the launcher, follows it
 * to the project screen, clicks an item and builds CodeActivity from the intent that click
 * started. The checks cover colours read from the default preferences, tab switching and saving,
 * the settings menu, and packing, where a keystore made by the JDK's keytool signs the output APK
 * and ApkVerifier checks it. The open project is kept in DataHolder, so it is cleared first to
 * make each test begin from the template project.
 */
package com.sellalin.briletec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Layout;
import android.text.style.ForegroundColorSpan;

import base.core.app.project.Project;
import base.core.app.util.DataHolder;

import com.android.apksig.ApkVerifier;
import com.sellalin.briletec.R;
import com.sellalin.briletec.compiler.preference.EditorThemePreference;
import com.sellalin.briletec.compiler.preference.KeystorePreference;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.PrivateKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

/** The code screen as ProjectActivity's list items open it. */
@RunWith(RobolectricTestRunner.class)
public class CodeActivityTest {
    private ProjectActivity projectScreen;
    private SharedPreferences preferences;

    @Before
    public void start() {
        DataHolder.put("open_project", null);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        projectScreen = Robolectric.buildActivity(ProjectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        preferences = PreferenceManager.getDefaultSharedPreferences(projectScreen);
    }

    /**
     * Position 0 opens the editor and position 4 opens it with packing requested; the returned
     * intent is the one that click started.
     */
    private Intent item(int position) {
        projectScreen.listView.performItemClick(null, position, position);
        return shadowOf(projectScreen).getNextStartedActivity();
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    /**
     * NATIVE graphics mode makes draws write real pixels, which the getPixel checks below depend
     * on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDesignerShowsTheFilesInTabsColouredFromTheSettings() throws Exception {
        // Colours are stored as #AARRGGBB strings; commit writes them synchronously, before the
        // activity reads them.
        preferences.edit().putString("color_bg", "#FF202020").putString("color_identifier", "#FFEEEEEE")
                .putString("color_keyword", "#FFFF8800").putString("color_variant", "#FF00FFFF")
                .putString("color_line", "#FFFF0000").putString("color_blockline", "#FF00FF00").commit();
        // visible() gives the editor a size, which the bitmap in draw needs.
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class, item(0)).setup().visible().get();
        assertEquals(3, code.tabLayout.getTabCount());
        assertEquals("AndroidManifest.xml", code.tabLayout.getTab(0).getName());
        assertEquals("activity_main.xml", code.tabLayout.getTab(1).getName());
        assertEquals("MainActivity.java", code.tabLayout.getTab(2).getName());
        assertEquals(0, code.tabLayout.getSelectedTabIndex());
        assertEquals(read(new File(code.tabLayout.getTab(0).getData())), code.editor.getText().toString());
        assertEquals(0xFF202020, ((ColorDrawable) code.editor.getBackground()).getColor());
        assertEquals(0xFFEEEEEE, code.editor.getCurrentTextColor());
        assertEquals(0xFFFF8800, colourAt(code, code.editor.getText().toString().indexOf("package=")));

        code.tabLayout.selectTab(2);
        String text = code.editor.getText().toString();
        assertEquals(0xFFFF8800, colourAt(code, text.indexOf("package")));
        assertEquals(0xFF00FFFF, colourAt(code, text.indexOf("savedInstanceState")));

        // Indices trace as: 0 starts private (keyword) and 12 starts count (variant); the second
        // line begins at 23, so 28 is int (keyword) and 32 is i (variant); the third line starts
        // at 53 with eight spaces, so 60 is its last space.
        code.editor.setText("private int count = 2;\nfor (int i = 0; i < 3; i++) {\n        i--;\n}");
        assertEquals(0xFFFF8800, colourAt(code, 0));
        assertEquals(0xFF00FFFF, colourAt(code, 12));
        assertEquals(0xFF00FFFF, colourAt(code, 32));
        assertEquals(0xFFFF8800, colourAt(code, 28));

        // the cursor's line is underlined, and each indentation step of an indented line has a guide
        code.editor.setSelection(60);
        // Runs the pending layout and redraw for the new selection before anything is measured.
        shadowOf(Looper.getMainLooper()).idle();
        Layout layout = code.editor.getLayout();
        int x = code.editor.getTotalPaddingLeft(), y = code.editor.getTotalPaddingTop();
        // Index start + 4 is the second guide (column 4); one pixel right of that character's edge
        // lands inside the stroke, which begins at that edge.
        int guide = x + (int) layout.getPrimaryHorizontal(layout.getLineStart(2) + 4) + 1;
        int middle = y + (layout.getLineTop(2) + layout.getLineBottom(2)) / 2;
        // One pixel above the line's bottom falls inside the rule, which is drawn half a stroke
        // above the bottom.
        int underline = y + layout.getLineBottom(2) - 1;
        Bitmap drawn = draw(code);
        assertEquals(0xFFFF0000, drawn.getPixel(code.editor.getWidth() / 2, underline));
        assertEquals(0xFF00FF00, drawn.getPixel(guide, middle));
        // Three pixels right is past the stroke at the test's display density, so the background
        // shows there.
        assertEquals(0xFF202020, drawn.getPixel(guide + 3, middle));
        code.editor.setSelection(0);
        // With the cursor on the first line, the rule leaves the third line, so the same pixel
        // shows the background.
        assertEquals(0xFF202020, draw(code).getPixel(code.editor.getWidth() / 2, underline));
    }

    /** The colour that the last span over the character at index draws with. */
    private static int colourAt(CodeActivity code, int index) {
        ForegroundColorSpan[] spans = code.editor.getText().getSpans(index, index + 1, ForegroundColorSpan.class);
        // An index with no colour span leaves the array empty, and this line then throws.
        return spans[spans.length - 1].getForegroundColor();
    }

    private static Bitmap draw(CodeActivity code) {
        // Fails on an editor that was never laid out, since createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(code.editor.getWidth(), code.editor.getHeight(), Bitmap.Config.ARGB_8888);
        code.editor.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void editsAreSavedOnTabSwitchAndLeavingAndALongPressClosesATab() throws Exception {
        // The controller is kept so the activity can be paused later.
        ActivityController<CodeActivity> controller = Robolectric.buildActivity(CodeActivity.class, item(0)).setup();
        CodeActivity code = controller.get();
        File manifest = new File(code.tabLayout.getTab(0).getData());
        File layout = new File(code.tabLayout.getTab(1).getData());
        code.editor.setText("<manifest/>");
        // Switching tabs writes the editor's text to the file of the tab being left.
        code.tabLayout.selectTab(1);
        assertEquals("<manifest/>", read(manifest));
        code.editor.append("<!-- x -->");
        // Pausing saves the current tab, which here is the layout file.
        controller.pause();
        assertTrue(read(layout).endsWith("<!-- x -->"));

        // Long-pressing the selected second tab closes it; MainActivity.java slides into index 1,
        // becomes selected and its text is loaded.
        code.tabLayout.mTabs.get(1).view.performLongClick();
        assertEquals(2, code.tabLayout.getTabCount());
        assertEquals("MainActivity.java", code.tabLayout.getSelectedTab().getName());
        assertTrue(code.editor.getText().toString().startsWith("package com.example.myapplication;"));
    }

    @Test
    public void theMenuOpensTheSettingsWithBothPreferences() {
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class, item(0)).setup().get();
        // Menu item id 1 is the one that starts the settings.
        code.onOptionsItemSelected(new RoboMenuItem(1));
        Intent next = shadowOf(code).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        assertTrue(settings.findPreference("editor_theme") instanceof EditorThemePreference);
        assertTrue(settings.findPreference("keystore") instanceof KeystorePreference);
    }

    /** Runs keytool to make a PKCS12 keystore with one RSA key "key", password "secret". */
    static File makeKeystore(File dir) throws Exception {
        File store = new File(dir, "release.p12");
        // keytool comes from the JDK running the tests; stderr is merged into stdout, and a
        // nonzero exit fails the test.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "secret", "-keypass", "secret",
                "-alias", "key", "-keyalg", "RSA", "-keysize", "2048", "-validity", "365", "-dname", "CN=Briletec Test")
                .redirectErrorStream(true).start();
        assertEquals(0, keytool.waitFor());
        return store;
    }

    private void assertPackedAndVerified() throws Exception {
        // The project that the click opened is read back from DataHolder, and the APK is expected
        // under its build folder.
        Project project = (Project) DataHolder.get("open_project");
        File apk = new File(project.folder, "build/MyApplication.apk");
        assertEquals(projectScreen.getString(R.string.text_pack_succeed, apk.getPath()), ProjectActivityTest.toastText());
        // Signatures are checked for platforms 21 through 34; on failure the message lists the
        // errors.
        ApkVerifier.Result result = new ApkVerifier.Builder(apk).setMinCheckedPlatformVersion(21)
                .setMaxCheckedPlatformVersion(34).build().verify();
        assertTrue(result.getErrors().toString(), result.isVerified());
        assertTrue(new java.util.zip.ZipFile(apk).getEntry("AndroidManifest.xml") != null);
        // Deleted so the next packing in the same test is checked from nothing.
        apk.delete();
    }

    @Test
    public void packingSignsWithTheSavedKey() throws Exception {
        File dir = Project.getHome();
        File store = makeKeystore(dir);
        // Config type 1 is a keystore file with an alias and both passwords.
        KeystorePreference.saveConfig(preferences, 1, store.getPath(), "key", "secret", "secret");
        Robolectric.buildActivity(CodeActivity.class, item(4)).setup();
        assertPackedAndVerified();

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keyStore.load(in, "secret".toCharArray());
        }
        File pk8 = new File(dir, "release.pk8");
        File cert = new File(dir, "release.x509.pem");
        try (FileOutputStream out = new FileOutputStream(pk8)) {
            // The RSA private key's encoded form is PKCS#8, matching the .pk8 name.
            out.write(((PrivateKey) keyStore.getKey("key", "secret".toCharArray())).getEncoded());
        }
        try (FileOutputStream out = new FileOutputStream(cert)) {
            out.write(keyStore.getCertificate("key").getEncoded());
        }
        // Config type 2 is a separate key file and certificate, with no passwords.
        KeystorePreference.saveConfig(preferences, 2, pk8.getPath(), cert.getPath(), "", "");
        Robolectric.buildActivity(CodeActivity.class, item(4)).setup();
        assertPackedAndVerified();
    }

    @Test
    public void packingWithNoKeyReportsFailure() {
        // No config was saved, so packing fails: the toast starts with the failure prefix, the
        // screen finishes and no APK is left behind.
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class, item(4)).setup().get();
        assertTrue(ProjectActivityTest.toastText().startsWith("打包失败"));
        assertTrue(code.isFinishing());
        assertTrue(!new File(code.project.folder, "build/MyApplication.apk").exists());
    }
}
