/*
 * Shows the open project's .java and .xml files in tabs with a syntax-coloured editor, or, when
 * started with the extra "value" = "pack", packs and signs the project and closes. The Project
 * comes from DataHolder under "open_project", where MainActivity stores it. Selecting a tab saves
 * the current file and then loads the chosen one, and onPause saves as well. Every text change
 * removes all foreground spans and applies each TOKENS pattern in order, with colours read from
 * the settings once in onCreate. pack zips the folder without its build folder, signs the zip with
 * apksig using the KeystorePreference configuration, and deletes the unsigned zip.
 */
package com.sellalin.briletec.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import base.core.app.project.Project;
import base.core.app.util.DataHolder;
import base.ui.helper.ActivityHelper;

import com.android.apksig.ApkSigner;
import com.sellalin.briletec.R;
import com.sellalin.briletec.compiler.preference.KeystorePreference;
import com.sellalin.briletec.widget.CodeEditor;
import com.sellalin.briletec.widget.MyToast;
import com.sellalin.briletec.widget.TabLayout;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The code screen of the open project: its files in tabs with a coloured editor, or, started with the
 * extra "value" = "pack", packing the project into a signed APK.
 */
public class CodeActivity extends AppCompatActivity {
    /** Token colours, each with the EditorThemePreference key and default it is read from. */
    private static final Object[][] TOKENS = {
            // variable names being declared or assigned; keywords, coloured after them, stay keywords
            {"color_variant", "#FF293134", Pattern.compile("\\b[A-Za-z_]\\w*(?=\\s*([-+*/%&|^]?=(?!=)|\\+\\+|--))|(?<=[\\w>\\]] )(?<!\\b(return|throw) )[A-Za-z_]\\w*(?=\\s*[;,)])")},
            {"color_keyword", "#FF0000FF", Pattern.compile("\\b(abstract|boolean|break|byte|case|catch|char|class|continue|default|do|double|else|extends|final|finally|float|for|if|implements|import|instanceof|int|interface|long|new|null|package|private|protected|public|return|short|static|super|switch|this|throw|throws|try|void|while|true|false)\\b")},
            {"color_function", "#FF810000", Pattern.compile("\\b[A-Za-z_]\\w*(?=\\s*\\()")},
            {"color_punctuation", "#FF000081", Pattern.compile("[{}()\\[\\];,.<>=+\\-*/!&|?:]")},
            {"color_string", "#FF148B8B", Pattern.compile("\"(\\\\.|[^\"\\\\\\n])*\"")},
            {"color_comment", "#FF3F7F5F", Pattern.compile("(?<!:)//[^\\n]*|/\\*[\\s\\S]*?\\*/|<!--[\\s\\S]*?-->")},
    };

    /**
     * The same object other screens hold through DataHolder, so changes to its fields are seen
     * everywhere.
     */
    public Project project;
    public SharedPreferences preferences;
    public TabLayout tabLayout;
    /**
     * tabLayout and editor are set only when editing; they stay null when packing, which is why
     * onPause checks editor.
     */
    public CodeEditor editor;
    /** The file whose text the editor holds, or null. */
    public File openFile;
    /** The colour of each of TOKENS, read once from the settings. */
    private final int[] tokenColors = new int[TOKENS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.init(this);
        // Null if nothing was stored under this key, in which case the first use of project
        // throws.
        project = (Project) DataHolder.get("open_project");
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The pack path finishes before setContentView, so no view or listener is set up for it.
        if ("pack".equals(getIntent().getStringExtra("value"))) {
            pack();
            finish();
            return;
        }
        setContentView(R.layout.activity_code);
        setSupportActionBar((Toolbar) findViewById(R.id.code_toolbar));
        setTitle(project.projectName);
        tabLayout = findViewById(R.id.code_tabs);
        editor = findViewById(R.id.code_editor);
        // Colours come from the settings as strings; color swaps any that fail to parse for the
        // default beside it.
        editor.setBackgroundColor(color("color_bg", "#FFFFFFFF"));
        editor.setTextColor(color("color_identifier", "#FF293134"));
        editor.lineColor = color("color_line", "#FF2196f3");
        editor.blockLineColor = color("color_blockline", "#FFE1E1E1");
        // tokenColors[i] belongs to TOKENS[i] and is filled before the watcher is added, since
        // highlight reads it on every change.
        for (int i = 0; i < TOKENS.length; i++) {
            tokenColors[i] = color((String) TOKENS[i][0], (String) TOKENS[i][1]);
        }
        editor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit, including the setText in open, so a newly loaded file is
            // coloured at once.
            @Override
            public void afterTextChanged(Editable s) {
                // highlight changes only spans, not characters, so it does not start another round
                // of text changes.
                highlight(s);
            }
        });
        tabLayout.setOnTabSelectListener(new TabLayout.OnTabSelectListener() {
            @Override
            public void onSelect(TabLayout.Tab tab, int index) {
                // Saving first writes the previous file's edits before open replaces both the
                // editor text and openFile.
                saveOpenFile();
                // A null tab clears the editor and leaves no open file; otherwise the tab's data
                // is the full path stored by addTab.
                open(tab == null ? null : new File(tab.getData()));
            }
        });
        tabLayout.setOnTabLongClickListener(new TabLayout.OnTabLongClickListener() {
            @Override
            public void onLongClick(TabLayout.Tab tab, int index) {
                tabLayout.removeTab(index);
            }
        });
        // Files come in sorted depth-first order, so AndroidManifest.xml comes before
        // res/layout/activity_main.xml, which comes before src/.../MainActivity.java.
        List<File> files = new ArrayList<>();
        listSources(project.folder, files);
        for (File file : files) {
            tabLayout.addTab(file.getName(), file.getPath());
        }
    }

    /** The project's text files (.java and .xml), leaving out the build folder. */
    private void listSources(File dir, List<File> out) {
        // Null for a folder that cannot be read, which is then skipped without a message.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        java.util.Arrays.sort(files);
        for (File file : files) {
            // Only the build folder at the top of the project is left out, compared by path; files
            // with any other extension are ignored.
            if (file.isDirectory() && !file.equals(new File(project.folder, "build"))) {
                listSources(file, out);
            } else if (file.getName().endsWith(".java") || file.getName().endsWith(".xml")) {
                out.add(file);
            }
        }
    }

    /**
     * A missing key gives the fallback; a stored string that parseColor rejects, such as a hex
     * value without its #, also ends in the fallback.
     */
    private int color(String key, String fallback) {
        try {
            return Color.parseColor(preferences.getString(key, fallback));
        } catch (IllegalArgumentException e) {
            // the settings dialog stores colours as typed
            return Color.parseColor(fallback);
        }
    }

    /**
     * Removes every ForegroundColorSpan first so colours from moved or deleted text don't linger,
     * then rescans the whole text once per TOKENS entry; later entries set their spans after
     * earlier ones, so a comment or string is coloured last over any token inside it.
     */
    public void highlight(Editable text) {
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            text.removeSpan(span);
        }
        for (int i = 0; i < TOKENS.length; i++) {
            Matcher matcher = ((Pattern) TOKENS[i][2]).matcher(text);
            while (matcher.find()) {
                // Exclusive on both ends, so text typed at the edge of a match is not swept into
                // that span; the next pass colours it anyway.
                text.setSpan(new ForegroundColorSpan(tokenColors[i]), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private void open(File file) {
        // Cleared first so that if reading fails, a later save does not write the blank editor
        // over the file that could not be read.
        openFile = null;
        try {
            editor.setText(file == null ? "" : new String(read(file), "UTF-8"));
            openFile = file;
        } catch (IOException e) {
            editor.setText("");
            MyToast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT, false).show();
        }
    }

    /**
     * Overwrites the whole open file with the editor text as UTF-8; with no open file it does
     * nothing, and a write error only shows a message.
     */
    public void saveOpenFile() {
        if (openFile == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(openFile)) {
            out.write(editor.getText().toString().getBytes("UTF-8"));
        } catch (IOException e) {
            MyToast.makeText(this, getString(R.string.text_project_save_failed), Toast.LENGTH_SHORT, false).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // editor is null when the activity took the pack path, which finishes before any view is
        // set.
        if (editor != null) {
            saveOpenFile();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the one onOptionsItemSelected matches to open the settings.
        menu.add(0, 1, 0, R.string.text_compiler_settings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Zips the project's files into {@code build/<projectName>.apk} and signs it with the key that
     * KeystorePreference saved. Compiling the sources into dex is no part of it.
     */
    public void pack() {
        // Output goes into the project's own build folder; that folder is skipped when zipping, so
        // earlier APKs and the unsigned zip are not packed into the new APK.
        File build = new File(project.folder, "build");
        File unsigned = new File(build, project.projectName + "-unsigned.apk");
        File apk = new File(build, project.projectName + ".apk");
        try {
            build.mkdirs();
            // An empty prefix puts entries at the archive root, for example AndroidManifest.xml
            // and res/layout/activity_main.xml.
            project.zipTo(unsigned, "", build);
            KeystorePreference.KeystoreConfig config = KeystorePreference.loadConfig(preferences);
            PrivateKey key;
            List<X509Certificate> certificates = new ArrayList<>();
            // Type 2 means a PK8 key file plus a certificate file; any other type is an index into
            // R.array.format, which names the KeyStore type to load.
            if (config.type == 2) {
                // a PK8 key file, with the X.509 certificate's path in the alias field
                key = privateKey(new PKCS8EncodedKeySpec(read(new File(config.keyFile))));
                try (InputStream in = new FileInputStream(config.aliasOrCert)) {
                    certificates.add((X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in));
                }
            } else {
                KeyStore store = KeyStore.getInstance(getResources().getStringArray(R.array.format)[config.type]);
                try (InputStream in = new FileInputStream(config.keyFile)) {
                    store.load(in, config.storePass.toCharArray());
                }
                // The same alias names both the key and the certificate chain, and the key
                // password may differ from the store password.
                key = (PrivateKey) store.getKey(config.aliasOrCert, config.keyPass.toCharArray());
                for (Certificate certificate : store.getCertificateChain(config.aliasOrCert)) {
                    certificates.add((X509Certificate) certificate);
                }
            }
            // apksig uses the signer name "CERT" to name the v1 signature files in META-INF.
            ApkSigner.SignerConfig signer = new ApkSigner.SignerConfig.Builder("CERT", key, certificates).build();
            // Passing the project's minSdk lets apksig pick signing settings that the oldest
            // supported Android release accepts.
            new ApkSigner.Builder(Collections.singletonList(signer)).setInputApk(unsigned).setOutputApk(apk)
                    .setMinSdkVersion(project.minSdk).build().sign();
            MyToast.makeText(this, getString(R.string.text_pack_succeed, apk.getPath()), 1500, true).show();
        } catch (Exception e) {
            // Any failure deletes a partly written APK so that no broken file is left behind;
            // String.valueOf turns a null message into "null".
            apk.delete();
            MyToast.makeText(this, getString(R.string.text_pack_failed, String.valueOf(e.getMessage())), 1500, false).show();
        } finally {
            // The unsigned zip is removed whether signing succeeded or failed.
            unsigned.delete();
        }
    }

    private static byte[] read(File file) throws IOException {
        // The whole file is read into one array sized from length(); readFully throws EOFException
        // if fewer bytes arrive than that.
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
        }
        return data;
    }

    /**
     * The PKCS#8 bytes are tried as RSA, and InvalidKeySpecException moves on to EC; a key of
     * neither type throws from the EC attempt.
     */
    private static PrivateKey privateKey(PKCS8EncodedKeySpec spec) throws Exception {
        try {
            return KeyFactory.getInstance("RSA").generatePrivate(spec);
        } catch (java.security.spec.InvalidKeySpecException e) {
            return KeyFactory.getInstance("EC").generatePrivate(spec);
        }
    }
}
