/*
 * Edits the signing key settings in a dialog preference: a format spinner, a key file path, an
 * alias or certificate path, and two passwords. onPrepareDialog fills the views from loadConfig.
 * onItemSelected relabels the second field and hides the password block for the third format.
 * onClick checks that the named files exist and only then writes everything through saveConfig.
 * loadConfig and saveConfig are static and share the Keystore_ keys, so the same settings can be
 * read without opening the dialog.
 */
package com.sellalin.briletec.compiler.preference;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import base.core.app.settings.dialog.BaseDialogPreference;

import com.sellalin.briletec.R;

import java.io.File;

public class KeystorePreference extends BaseDialogPreference implements AdapterView.OnItemSelectedListener, DialogInterface.OnClickListener {
	public Spinner formatSpinner;
	public EditText keyFileEdit;
	public EditText aliasOrCertEdit;
	public EditText storePassEdit;
	public EditText keyPassEdit;
	public View passLayout;

	public KeystorePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int getLayoutId() {
		return R.layout.compiler_keystore;
	}

	@Override
	public void onPrepareDialog(AlertDialog.Builder builder) {
		formatSpinner = (Spinner) findView(R.id.format);
		keyFileEdit = (EditText) findView(R.id.key_file);
		aliasOrCertEdit = (EditText) findView(R.id.alias_or_cert);
		storePassEdit = (EditText) findView(R.id.store_pass);
		keyPassEdit = (EditText) findView(R.id.key_pass);
		passLayout = findView(R.id.pass);
		// The adapter and listener are attached before setSelection, so the stored format also
		// sets the hint and the password visibility.
		formatSpinner.setAdapter(new FormatAdapter(getContext()));
		formatSpinner.setOnItemSelectedListener(this);
		KeystoreConfig config = loadConfig(preferences);
		// The stored type is used directly as the spinner position, so its meaning depends on the
		// order of R.array.format.
		formatSpinner.setSelection(config.type);
		keyFileEdit.setText(config.keyFile);
		aliasOrCertEdit.setText(config.aliasOrCert);
		storePassEdit.setText(config.storePass);
		keyPassEdit.setText(config.keyPass);
	}

	@Override
	public boolean hasButtons() {
		return true;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int type = formatSpinner.getSelectedItemPosition();
		String keyFile = keyFileEdit.getText().toString();
		// A missing key file ends the save: a message is shown and nothing is written.
		if (!validateFile("密钥文件：", keyFile)) {
			return;
		}
		String aliasOrCert = aliasOrCertEdit.getText().toString();
		// Only type 2 treats this field as a file path. For types 0 and 1 it holds an alias and is
		// not checked.
		if (type == 2 && !validateFile("证书文件", aliasOrCert)) {
			return;
		}
		String keyPass = keyPassEdit.getText().toString();
		// Both passwords are saved even for type 2, where their fields are hidden.
		saveConfig(preferences, type, keyFile, aliasOrCert, storePassEdit.getText().toString(), keyPass);
	}

	/**
	 * Checks existence only, not readability. On failure the message is the label, the path and a
	 * suffix, joined without a separator.
	 */
	public final boolean validateFile(String label, String path) {
		boolean result = new File(path).exists();
		if (!result) {
			showMessage(label + path + " 不存在");
		}
		return result;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Positions 0 and 1 share alias mode. Any position above 2 leaves the hint and visibility
		// as they were.
		switch (position) {
			case 0:
			case 1:
				aliasOrCertEdit.setHint("别名：");
				passLayout.setVisibility(View.VISIBLE);
				break;
			case 2:
				// the certificate format needs no passwords
				aliasOrCertEdit.setHint("证书路径：");
				passLayout.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	public static KeystoreConfig loadConfig(SharedPreferences preferences) {
		KeystoreConfig result = new KeystoreConfig();
		// With no saved settings, the type defaults to 2, the certificate format, and every string
		// defaults to empty.
		result.type = preferences.getInt("Keystore_TYPE", 2);
		result.keyFile = preferences.getString("Keystore_KEY", "");
		result.aliasOrCert = preferences.getString("Keystore_CERT", "");
		result.storePass = preferences.getString("Keystore_STOREPASS", "");
		result.keyPass = preferences.getString("Keystore_KEYPASS", "");
		return result;
	}

	public static void saveConfig(SharedPreferences preferences, int type, String keyFile, String aliasOrCert, String storePass, String keyPass) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("Keystore_TYPE", type);
		editor.putString("Keystore_KEY", keyFile);
		editor.putString("Keystore_CERT", aliasOrCert);
		editor.putString("Keystore_STOREPASS", storePass);
		editor.putString("Keystore_KEYPASS", keyPass);
		// commit() writes synchronously, so the values are stored before the dialog closes.
		editor.commit();
	}

	public static class KeystoreConfig {
		public int type;
		public String keyFile;
		public String aliasOrCert;
		public String storePass;
		public String keyPass;
	}
	/**
	 * Supplies the spinner entries from R.array.format. BaseAdapter's default dropdown view calls
	 * getView, so the list and the selected item share this layout.
	 */
	public static class FormatAdapter extends BaseAdapter {
		public Context context;
		public String[] formats;

		public FormatAdapter(Context context) {
			this.context = context;
			formats = context.getResources().getStringArray(R.array.format);
		}

		@Override
		public int getCount() {
			return formats.length;
		}

		@Override
		public Object getItem(int position) {
			return formats[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			if (convertView == null) {
				// Inflating with the parent but without attaching applies the parent's layout
				// params; the spinner adds the view itself.
				view = LayoutInflater.from(context).inflate(R.layout.compiler_entry, parent, false);
			} else {
				view = convertView;
			}
			((TextView) view.findViewById(R.id.entry_text)).setText(formats[position]);
			return view;
		}
	}
}
