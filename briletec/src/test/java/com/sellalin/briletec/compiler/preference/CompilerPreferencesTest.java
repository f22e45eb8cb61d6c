/*
 * Opens SettingsActivity and drives its two dialog preferences by list position, 0 for the editor
 * theme and 1 for the keystore, checking what each dialog's buttons write to the default shared
 * preferences. The main looper is idled after each click and each button press, so the dialog
 * shows and its handlers finish before the checks.
 */
package com.sellalin.briletec.compiler.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sellalin.briletec.activity.SettingsActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The two compiler settings dialogs, opened from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class CompilerPreferencesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private SettingsActivity settings;
    private SharedPreferences preferences;

    @Before
    public void open() {
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        preferences = PreferenceManager.getDefaultSharedPreferences(settings);
    }

    private AlertDialog click(int position) {
        settings.getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editorThemeOkSavesTheTypedColoursAndCancelSavesNothing() {
        EditorThemePreference theme = (EditorThemePreference) settings.findPreference("editor_theme");
        AlertDialog dialog = click(0);
        // A fresh install shows the default white background.
        assertEquals("#FFFFFFFF", theme.bgEdit.getText().toString());
        theme.bgEdit.setText("#FF101010");
        theme.keywordEdit.setText("#FFABCDEF");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("#FF101010", preferences.getString("color_bg", null));
        assertEquals("#FFABCDEF", preferences.getString("color_keyword", null));
        // OK writes every colour field, including ones left at their defaults, such as the string
        // colour.
        assertEquals("#FF148B8B", preferences.getString("color_string", null));

        dialog = click(0);
        // Reopening shows the saved value, and Cancel then leaves it untouched.
        assertEquals("#FF101010", theme.bgEdit.getText().toString());
        theme.bgEdit.setText("#FF999999");
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("#FF101010", preferences.getString("color_bg", null));
    }

    @Test
    public void keystoreRefusesMissingFilesSavesExistingOnesAndHidesPasswordsForCertificates() throws Exception {
        KeystorePreference keystore = (KeystorePreference) settings.findPreference("keystore");
        AlertDialog dialog = click(1);
        // Three formats: a fresh dialog hides the password fields, format 1 shows them and format
        // 2 hides them again.
        assertEquals(3, keystore.formatSpinner.getAdapter().getCount());
        assertEquals(View.GONE, keystore.passLayout.getVisibility());
        keystore.formatSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, keystore.passLayout.getVisibility());
        keystore.keyFileEdit.setText("/no/such.p12");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // A missing key file stops the save with a toast naming the path, and no key entry is
        // written.
        assertEquals("密钥文件：/no/such.p12 不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(preferences.contains("Keystore_KEY"));

        File key = folder.newFile("key.pk8");
        File cert = folder.newFile("cert.pem");
        dialog = click(1);
        keystore.formatSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, keystore.passLayout.getVisibility());
        keystore.keyFileEdit.setText(key.getPath());
        keystore.aliasOrCertEdit.setText(cert.getPath());
        // Passwords typed while their fields are hidden are still saved as given.
        keystore.storePassEdit.setText("s");
        keystore.keyPassEdit.setText("k");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        KeystorePreference.KeystoreConfig config = KeystorePreference.loadConfig(preferences);
        assertEquals(2, config.type);
        assertEquals(key.getPath(), config.keyFile);
        assertEquals(cert.getPath(), config.aliasOrCert);
        assertEquals("s", config.storePass);
        assertEquals("k", config.keyPass);
        assertTrue(preferences.contains("Keystore_TYPE"));
    }
}
