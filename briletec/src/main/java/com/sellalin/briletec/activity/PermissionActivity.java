/*
 * Lists the permission names from R.array.permissions as a multiple-choice list, checked from the
 * open project's permissions, and rewrites the manifest through Project.save on every click.
 */
package com.sellalin.briletec.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import base.core.app.project.Project;
import base.core.app.util.DataHolder;
import base.ui.helper.ActivityHelper;

import com.sellalin.briletec.R;
import com.sellalin.briletec.widget.MyToast;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The open project's uses-permission entries as a checkable list; each check or uncheck is saved.
 */
public class PermissionActivity extends AppCompatActivity {
    public ListView listView;
    public Project project;
    public String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.init(this);
        project = (Project) DataHolder.get("open_project");
        permissions = getResources().getStringArray(R.array.permissions);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, permissions));
        // Names are matched as exact strings; project permissions missing from the array never
        // appear here but are kept by save.
        for (int i = 0; i < permissions.length; i++) {
            listView.setItemChecked(i, project.permissions.contains(permissions[i]));
        }
        // The list changes an item's checked state before calling this listener, so save reads the
        // new state.
        listView.setOnItemClickListener((parent, view, position, id) -> save(position));
        setContentView(listView);
    }

    /** Keeps the project's permissions that this list does not show, and sets the listed ones as checked. */
    public void save(int position) {
        // A copy of the current list keeps its order, and newly checked names are added at the
        // end.
        ArrayList<String> chosen = new ArrayList<>(project.permissions);
        if (listView.isItemChecked(position)) {
            // The contains check keeps a name from being added twice.
            if (!chosen.contains(permissions[position])) chosen.add(permissions[position]);
        } else {
            // remove(Object) drops only the first matching entry.
            chosen.remove(permissions[position]);
        }
        try {
            // Assigned before saving, so if save fails the in-memory list still holds the change
            // while the file does not.
            project.permissions = chosen;
            project.save();
        } catch (IOException e) {
            MyToast.makeText(this, getString(R.string.text_project_save_failed), Toast.LENGTH_SHORT, false).show();
        }
    }
}
