/*
 * Exercises the project screen that MainActivity starts for the template project MyApplication,
 * through its views and its five list items: 0 opens the code screen, 1 the info screen, 2 the
 * permission screen, 3 writes a backup zip and 4 opens the code screen for packing. Saved results
 * are checked on disk by loading a fresh Project of the same name, and messages through toastText,
 * which reads the latest toast's TextView. Icon picking is answered by a content provider
 * registered under the media authority.
 */
package com.sellalin.briletec.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import base.core.app.project.Project;
import base.core.app.util.DataHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The project screen as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class ProjectActivityTest {
    /**
     * Kept so tests can pause, resume or recreate the screen.
     */
    private ActivityController<ProjectActivity> controller;
    private ProjectActivity activity;

    @Before
    public void start() {
        // Cleared so that no project stored by an earlier test carries over.
        DataHolder.put("open_project", null);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProjectActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(ProjectActivity.class, next).setup();
        activity = controller.get();
    }

    static String toastText() {
        // Works only for toasts whose view is a TextView, as MyToast builds them.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private Class<?> startedBy(int item) {
        // Clicks the list item and names the activity class that the click started.
        activity.listView.performItemClick(null, item, item);
        return classOf(shadowOf(activity).getNextStartedActivity());
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // A missing class becomes an AssertionError, so callers need not declare the checked
            // exception.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** README's start command runs this one: it prints what the started screen shows. */
    @Test
    public void theStartShowsTheTemplateProject() {
        StringBuilder screen = new StringBuilder();
        // Runs posted work so the views hold their final content before they are described.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        obvitec.example.ExampleActivityTest.describe(activity.getWindow().getDecorView(), screen);
        System.out.println("The started screen shows:" + screen);
        assertEquals("MyApplication", activity.nameView.getText().toString());
        assertEquals("com.example.myapplication", activity.packageView.getText().toString());
        assertEquals("项目：MyApplication", activity.getTitle().toString());
        assertNotNull(activity.iconView.getDrawable());
        assertEquals(5, activity.listView.getAdapter().getCount());
        // The template's sources are written under the home folder's projects directory.
        assertTrue(new File(Project.getHome(), "projects/MyApplication/src/com/example/myapplication/MainActivity.java").isFile());
    }

    /** Serves one MediaStore row whose DATA column names the picked file. */
    public static class MediaRows extends ContentProvider {
        /**
         * Static so the test can set the path before any provider instance exists; query ignores
         * its arguments and answers with this one row every time.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPickedIconBecomesTheProjectsIconAndStays() throws Exception {
        // Written beside the home folder, outside the project, so the copy inside the project can
        // be compared with it byte for byte.
        File picked = new File(Project.getHome().getParentFile(), "picked.png");
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaRows.path = picked.getPath();
        // media is MediaStore's authority, so the activity's query for the picked content URI
        // reaches MediaRows.
        Robolectric.buildContentProvider(MediaRows.class).create("media");

        activity.iconView.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result URI only needs the media authority; MediaRows answers any row id with the
        // picked path.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));

        // A fresh Project read from disk shows that the icon was saved and not only displayed.
        Project reloaded = new Project("MyApplication");
        reloaded.load();
        reloaded.prepareIcon();
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(new File(reloaded.getIconPath()).toPath()));
    }

    @Test
    public void aPickWithoutAFilePathKeepsTheIcon() throws Exception {
        byte[] icon = Files.readAllBytes(new File(activity.project.getIconPath()).toPath());
        activity.iconView.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // No provider serves this authority, so no file path can be found and the save fails.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://no.provider/1")));
        assertEquals(activity.getString(com.sellalin.briletec.R.string.text_project_save_failed), toastText());
        assertArrayEquals(icon, Files.readAllBytes(new File(activity.project.getIconPath()).toPath()));
    }

    @Test
    public void aRotatedScreenStillShowsTheProject() {
        // recreate destroys the screen and builds a new instance, as a rotation does.
        controller.recreate();
        ProjectActivity rotated = controller.get();
        assertTrue(rotated != activity && !rotated.isFinishing());
        assertEquals("MyApplication", rotated.nameView.getText().toString());
    }

    @Test
    public void backupZipsTheProjectOrReportsFailure() throws Exception {
        // Item 3 backs up the project into backup/MyApplication.zip under the home folder, with
        // entries prefixed by the project's folder name.
        activity.listView.performItemClick(null, 3, 3);
        assertEquals(activity.getString(com.sellalin.briletec.R.string.text_project_backup_succeed), toastText());
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(new File(Project.getHome(), "backup/MyApplication.zip"))) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) names.add(entry.getName());
        }
        assertTrue(names.contains("MyApplication/AndroidManifest.xml"));
        assertTrue(names.contains("MyApplication/res/layout/activity_main.xml"));

        File backup = new File(Project.getHome(), "backup");
        new File(backup, "MyApplication.zip").delete();
        // delete removes only an empty directory, so the zip goes first; a plain file then takes
        // the directory's name, so the next backup cannot be written there.
        backup.delete();
        assertTrue(backup.createNewFile());
        activity.listView.performItemClick(null, 3, 3);
        assertEquals(activity.getString(com.sellalin.briletec.R.string.text_project_backup_failed), toastText());
    }

    @Test
    public void resumeShowsWhatTheInfoScreenSaved() throws Exception {
        assertEquals(ProjectInfoActivity.class, startedBy(1));
        // Built without an intent; the template's version code is 1.
        ProjectInfoActivity info = Robolectric.buildActivity(ProjectInfoActivity.class).setup().get();
        assertEquals("1", info.versionCodeEdit.getText().toString());
        info.appNameEdit.setText("我的应用");
        info.packageEdit.setText("com.example.mine");
        info.versionCodeEdit.setText("2");
        info.versionNameEdit.setText("2.0");
        info.minSdkEdit.setText("23");
        info.targetSdkEdit.setText("33");
        info.findViewById(com.sellalin.briletec.R.id.info_save).performClick();
        assertTrue(info.isFinishing());

        // Pausing and resuming makes the project screen show the saved name and package; nameView
        // shows the app name, while the folder keeps the name MyApplication.
        controller.pause().resume();
        assertEquals("我的应用", activity.nameView.getText().toString());
        assertEquals("com.example.mine", activity.packageView.getText().toString());
        Project saved = new Project("MyApplication");
        saved.load();
        assertEquals(2, saved.versionCode);
        assertEquals("2.0", saved.versionName);
        assertEquals(23, saved.minSdk);
        assertEquals(33, saved.targetSdk);
    }

    @Test
    public void thePermissionScreenSavesEachCheck() throws Exception {
        assertEquals(PermissionActivity.class, startedBy(2));
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertEquals("android.permission.INTERNET", screen.permissions[0]);
        // Each click toggles one permission and saves at once: clicks on items 0 and 2 add
        // INTERNET, then CAMERA, in that order, and a second click on 0 removes INTERNET.
        screen.listView.performItemClick(null, 0, 0);
        screen.listView.performItemClick(null, 2, 2);
        Project saved = new Project("MyApplication");
        saved.load();
        assertEquals("[android.permission.INTERNET, android.permission.CAMERA]", saved.permissions.toString());
        screen.listView.performItemClick(null, 0, 0);
        saved.load();
        assertEquals("[android.permission.CAMERA]", saved.permissions.toString());
    }

    @Test
    public void aLoadFailureToastsAndFinishes() throws Exception {
        // A truncated manifest cannot be parsed, so the reload on resume fails.
        Files.write(new File(Project.getHome(), "projects/MyApplication/AndroidManifest.xml").toPath(), "<manifest".getBytes());
        controller.pause().resume();
        assertEquals(activity.getString(com.sellalin.briletec.R.string.text_project_load_failed), toastText());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openedWithoutAProjectItToastsAndFinishes() {
        DataHolder.put("open_project", null);
        // create() alone is enough, because the screen checks for a project while it is being
        // created.
        ProjectActivity bare = Robolectric.buildActivity(ProjectActivity.class).create().get();
        assertEquals(bare.getString(com.sellalin.briletec.R.string.text_project_unformal_open), toastText());
        assertTrue(bare.isFinishing());
    }

    @Test
    public void theListItemsStartTheirScreens() {
        assertEquals(CodeActivity.class, startedBy(0));
        activity.listView.performItemClick(null, 4, 4);
        Intent pack = shadowOf(activity).getNextStartedActivity();
        assertEquals(CodeActivity.class, classOf(pack));
        // Packing is requested through the extra named value, set to pack.
        assertEquals("pack", pack.getStringExtra("value"));
    }
}
