package com.sellalin.briletec.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The code screen of the open project.
 */
public class CodeActivity extends AppCompatActivity {
}
