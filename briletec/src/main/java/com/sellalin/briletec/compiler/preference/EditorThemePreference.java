/*
 * Lets the user edit ten code editor colours as text in a dialog preference. onPrepareDialog reads
 * each colour from the shared preferences, falling back to built-in defaults, and puts it in its
 * matching field. onClick writes all ten fields back under the same keys when the positive button
 * is pressed. The key strings in both methods must match exactly. The text is stored as typed,
 * without being parsed as a colour.
 */
package com.sellalin.briletec.compiler.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import androidx.appcompat.app.AlertDialog;

import base.core.app.settings.dialog.BaseDialogPreference;

import com.sellalin.briletec.R;
import com.google.android.material.textfield.TextInputEditText;

public class EditorThemePreference extends BaseDialogPreference {
    public TextInputEditText bgEdit;
    public TextInputEditText blockLineEdit;
    public TextInputEditText lineEdit;
    public TextInputEditText keywordEdit;
    public TextInputEditText functionEdit;
    public TextInputEditText variantEdit;
    public TextInputEditText identifierEdit;
    public TextInputEditText punctuationEdit;
    public TextInputEditText commentEdit;
    public TextInputEditText stringEdit;
    /**
     * Hold the values loaded in onPrepareDialog; they are used only to fill the fields, and saving
     * reads the fields instead.
     */
    public String bgColor;
    public String blockLineColor;
    public String lineColor;
    public String keywordColor;
    public String functionColor;
    public String variantColor;
    public String identifierColor;
    public String punctuationColor;
    public String commentColor;
    public String stringColor;
    /**
     * Created in a field initialiser, which runs after the superclass constructor, so preferences
     * must already be set by then. The same editor is reused for every save.
     */
    public SharedPreferences.Editor editor = preferences.edit();

    /**
     * The lint warning about an edit() without commit is silenced because the commit happens
     * later, in onClick.
     */
    @SuppressLint("CommitPrefEdits")
    public EditorThemePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.compiler_editor_theme;
    }

    @Override
    public void onPrepareDialog(AlertDialog.Builder builder) {
        bgEdit = findEditText(R.id.editor_theme_bg);
        blockLineEdit = findEditText(R.id.editor_theme_blockline);
        lineEdit = findEditText(R.id.editor_theme_line);
        keywordEdit = findEditText(R.id.editor_theme_keyword);
        functionEdit = findEditText(R.id.editor_theme_function);
        variantEdit = findEditText(R.id.editor_theme_variant);
        identifierEdit = findEditText(R.id.editor_theme_identifier);
        punctuationEdit = findEditText(R.id.editor_theme_punctuation);
        commentEdit = findEditText(R.id.editor_theme_comment);
        stringEdit = findEditText(R.id.editor_theme_string);
        // Defaults are ARGB hex strings: the first pair is alpha and the rest are red, green and
        // blue. For example, "#FF0000FF" is opaque blue.
        bgColor = preferences.getString("color_bg", "#FFFFFFFF");
        blockLineColor = preferences.getString("color_blockline", "#FFE1E1E1");
        lineColor = preferences.getString("color_line", "#FF2196f3");
        keywordColor = preferences.getString("color_keyword", "#FF0000FF");
        functionColor = preferences.getString("color_function", "#FF810000");
        variantColor = preferences.getString("color_variant", "#FF293134");
        identifierColor = preferences.getString("color_identifier", "#FF293134");
        punctuationColor = preferences.getString("color_punctuation", "#FF000081");
        commentColor = preferences.getString("color_comment", "#FF3F7F5F");
        stringColor = preferences.getString("color_string", "#FF148B8B");
        bgEdit.setText(bgColor);
        blockLineEdit.setText(blockLineColor);
        lineEdit.setText(lineColor);
        keywordEdit.setText(keywordColor);
        functionEdit.setText(functionColor);
        variantEdit.setText(variantColor);
        identifierEdit.setText(identifierColor);
        punctuationEdit.setText(punctuationColor);
        commentEdit.setText(commentColor);
        stringEdit.setText(stringColor);
    }

    /**
     * The cast assumes the id names a TextInputEditText in the dialog layout; any other view type
     * throws ClassCastException.
     */
    public final TextInputEditText findEditText(int id) {
        return (TextInputEditText) findView(id);
    }

    @Override
    public boolean hasButtons() {
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Negative or dismiss clicks leave the stored colours untouched. commit() writes
        // synchronously, and its boolean result is not checked.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            editor.putString("color_bg", bgEdit.getText().toString());
            editor.putString("color_blockline", blockLineEdit.getText().toString());
            editor.putString("color_line", lineEdit.getText().toString());
            editor.putString("color_keyword", keywordEdit.getText().toString());
            editor.putString("color_function", functionEdit.getText().toString());
            editor.putString("color_variant", variantEdit.getText().toString());
            editor.putString("color_identifier", identifierEdit.getText().toString());
            editor.putString("color_punctuation", punctuationEdit.getText().toString());
            editor.putString("color_comment", commentEdit.getText().toString());
            editor.putString("color_string", stringEdit.getText().toString());
            editor.commit();
        }
    }
}
