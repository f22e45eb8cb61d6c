package com.sellalin.briletec.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import base.ui.helper.ActivityHelper;

import com.sellalin.briletec.R;

/**
 * The compiler settings: the editor's colours and the signing key.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ActivityHelper.init runs after super.onCreate and before the preferences are added, in
        // the same order as ProjectInfoActivity.
        ActivityHelper.init(this);
        addPreferencesFromResource(R.xml.compiler_preferences);
    }
}
