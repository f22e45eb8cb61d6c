package base.core.app.settings.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * A settings entry that opens a dialog holding the view of {@link #getLayoutId()} when clicked.
 * {@link #preferences}, the app's default SharedPreferences, is set before a subclass's fields.
 */
public abstract class BaseDialogPreference extends Preference implements DialogInterface.OnClickListener {
    protected final SharedPreferences preferences;
    private View dialogView;

    public BaseDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public abstract int getLayoutId();

    /** Called with the dialog's view inflated, before the dialog is built. */
    public void onPrepareDialog(AlertDialog.Builder builder) {
    }

    /** Whether the dialog has OK and Cancel buttons; OK and Cancel call {@link #onClick(DialogInterface, int)}. */
    public boolean hasButtons() {
        return false;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    public View findView(int id) {
        // Valid only after the entry has been clicked once. dialogView is null before that and
        // holds the latest inflated view after.
        return dialogView.findViewById(id);
    }

    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onClick() {
        dialogView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setTitle(getTitle()).setView(dialogView);
        // Runs before the buttons are set, so when hasButtons returns true, any positive or
        // negative button a subclass sets here is replaced.
        onPrepareDialog(builder);
        if (hasButtons()) {
            // This object handles both buttons; which is DialogInterface.BUTTON_POSITIVE or
            // BUTTON_NEGATIVE.
            builder.setPositiveButton(android.R.string.ok, this).setNegativeButton(android.R.string.cancel, this);
        }
        builder.show();
    }
}
