/*
 * Fills six text fields from the open project's fields. The save button copies them back, parses
 * the three numbers and writes the manifest through Project.save, closing the screen only on
 * success.
 */
package com.sellalin.briletec.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import base.core.app.project.Project;
import base.core.app.util.DataHolder;
import base.ui.helper.ActivityHelper;

import com.sellalin.briletec.R;
import com.sellalin.briletec.widget.MyToast;

/**
 * Edits the open project's app name, package name, version and SDK levels, and saves them.
 */
public class ProjectInfoActivity extends AppCompatActivity {
    public EditText appNameEdit, packageEdit, versionCodeEdit, versionNameEdit, minSdkEdit, targetSdkEdit;
    public Project project;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.init(this);
        setContentView(R.layout.activity_project_info);
        project = (Project) DataHolder.get("open_project");
        appNameEdit = findViewById(R.id.info_app_name);
        packageEdit = findViewById(R.id.info_package_name);
        versionCodeEdit = findViewById(R.id.info_version_code);
        versionNameEdit = findViewById(R.id.info_version_name);
        minSdkEdit = findViewById(R.id.info_min_sdk);
        targetSdkEdit = findViewById(R.id.info_target_sdk);
        appNameEdit.setText(project.appName);
        packageEdit.setText(project.packageName);
        versionCodeEdit.setText(String.valueOf(project.versionCode));
        versionNameEdit.setText(project.versionName);
        minSdkEdit.setText(String.valueOf(project.minSdk));
        targetSdkEdit.setText(String.valueOf(project.targetSdk));
        // Nothing is stored until this button is pressed.
        findViewById(R.id.info_save).setOnClickListener(v -> save());
    }

    public void save() {
        try {
            // Fields are assigned one by one, so if versionCode holds "1a" the parse fails after
            // appName and packageName have already changed on the shared Project, though nothing
            // is written to disk.
            project.appName = appNameEdit.getText().toString();
            project.packageName = packageEdit.getText().toString();
            // trim accepts " 2 ", while an empty or non-numeric value throws
            // NumberFormatException.
            project.versionCode = Integer.parseInt(versionCodeEdit.getText().toString().trim());
            project.versionName = versionNameEdit.getText().toString();
            project.minSdk = Integer.parseInt(minSdkEdit.getText().toString().trim());
            project.targetSdk = Integer.parseInt(targetSdkEdit.getText().toString().trim());
            // Project.save touches only the manifest, so a new package name does not move the
            // existing source folders.
            project.save();
            MyToast.makeText(this, getString(R.string.text_project_saved), Toast.LENGTH_SHORT, true).show();
            // Closes only after a successful save; on failure the screen stays open so the values
            // can be corrected.
            finish();
        } catch (Exception e) {
            // Parse errors and write errors share this one catch and the same message.
            MyToast.makeText(this, getString(R.string.text_project_save_failed), Toast.LENGTH_SHORT, false).show();
        }
    }
}
