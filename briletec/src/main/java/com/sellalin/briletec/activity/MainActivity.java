package com.sellalin.briletec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import base.core.app.project.Project;
import base.core.app.util.DataHolder;
import base.ui.helper.ActivityHelper;

import com.sellalin.briletec.R;
import com.sellalin.briletec.widget.MyToast;

/**
 * The start: opens the project in the projects folder (creating one from the template on first run)
 * and hands it to ProjectActivity.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.init(this);
        try {
            // The name and package are used only when no project folder holds a manifest yet.
            DataHolder.put("open_project", Project.openOrCreate("MyApplication", "com.example.myapplication"));
            startActivity(new Intent(this, ProjectActivity.class));
        } catch (Exception e) {
            MyToast.makeText(this, getString(R.string.text_project_load_failed), Toast.LENGTH_SHORT, false).show();
        }
        // This screen closes either way; on failure only the toast remains.
        finish();
    }
}
