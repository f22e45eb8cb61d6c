/*
 * Paints indentation guides and a rule under the cursor's line beneath the editor's text, before
 * the superclass draws the text over them. The two public colour fields are read on every draw and
 * start as 0, fully transparent, until a caller sets them. A selection change invalidates the view
 * so the rule follows the cursor.
 */
package com.sellalin.briletec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The code screen's editor: a thin line under the line that holds the cursor (lineColor), and a thin
 * vertical guide at each four-column indentation step of an indented line (blockLineColor).
 */
public class CodeEditor extends AppCompatEditText {
    public int lineColor;
    public int blockLineColor;
    private final Paint paint = new Paint();
    private final Rect clip = new Rect();

    public CodeEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 2 dp stroke converted to pixels; the x and y positions below are offset by half of it
        // so each stroke lies inside its line.
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            canvas.save();
            // Layout positions are relative to the text area, so the canvas is shifted past the
            // padding first.
            canvas.translate(getTotalPaddingLeft(), getTotalPaddingTop());
            CharSequence text = getText();
            paint.setColor(blockLineColor);
            // only the lines that this draw can show, as Layout.draw itself does
            canvas.getClipBounds(clip);
            int last = layout.getLineForVertical(clip.bottom);
            for (int line = layout.getLineForVertical(clip.top); line <= last; line++) {
                int column = 0;
                for (int i = layout.getLineStart(line); i < layout.getLineEnd(line) && (text.charAt(i) == ' ' || text.charAt(i) == '\t'); i++) {
                    if (column % 4 == 0) {
                        float x = layout.getPrimaryHorizontal(i) + paint.getStrokeWidth() / 2;
                        canvas.drawLine(x, layout.getLineTop(line), x, layout.getLineBottom(line), paint);
                    }
                    // A tab moves to the next multiple of four and a space moves by one; e.g. tab,
                    // space, space gives columns 0, 4, 5, so guides fall on the tab and on the
                    // first space.
                    column += text.charAt(i) == '\t' ? 4 - column % 4 : 1;
                }
            }
            paint.setColor(lineColor);
            // getSelectionStart is -1 when there is no selection; clamping to 0 puts the rule
            // under the first line instead.
            float bottom = layout.getLineBottom(layout.getLineForOffset(Math.max(getSelectionStart(), 0))) - paint.getStrokeWidth() / 2;
            canvas.drawLine(0, bottom, layout.getWidth(), bottom, paint);
            canvas.restore();
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        invalidate();
    }
}
