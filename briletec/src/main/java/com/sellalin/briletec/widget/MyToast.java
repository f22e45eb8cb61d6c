/*
 * Builds a toast whose view is a plain TextView with white text on a green or red background,
 * chosen by the success flag.
 */
package com.sellalin.briletec.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast whose colour tells success (green) from failure (red).
 */
public class MyToast {
    public static final int SUCCESS_COLOR = 0xFF2E7D32;
    public static final int FAILURE_COLOR = 0xFFC62828;

    public static Toast makeText(Context context, String text, int duration, boolean success) {
        TextView view = new TextView(context);
        // 12 dp of vertical padding and twice that horizontally, converted to pixels.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding * 2, padding, padding * 2, padding);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(success ? SUCCESS_COLOR : FAILURE_COLOR);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        return toast;
    }
}
