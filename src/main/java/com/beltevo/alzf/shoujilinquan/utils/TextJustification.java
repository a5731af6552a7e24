/*
 * justify cuts each paragraph into the runs that the view's paint fits in the width less padding.
 * spread then inserts the missing width as hair spaces between characters, and the rebuilt text
 * replaces the view's text.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import android.graphics.Paint;
import android.widget.TextView;

/** Pads each wrapped line of a TextView with hair spaces so it fills the full width. */
public class TextJustification {
    private static final String HAIR_SPACE = "\u200A";

    public static void justify(TextView textView, float width) {
        float lineWidth = width - textView.getPaddingLeft() - textView.getPaddingRight();
        // Returns with the text untouched when the padding uses up the whole width.
        if (lineWidth <= 0) {
            return;
        }
        Paint paint = textView.getPaint();
        float spaceWidth = paint.measureText(HAIR_SPACE);
        StringBuilder out = new StringBuilder();
        // The limit -1 keeps trailing empty strings, so blank lines at the end survive.
        String[] paragraphs = textView.getText().toString().split("\n", -1);
        for (int p = 0; p < paragraphs.length; p++) {
            String rest = paragraphs[p];
            while (rest.length() > 0) {
                int count = paint.breakText(rest, true, lineWidth, null);
                // A zero count, as when a single character is wider than the line, would never
                // shorten rest; taking one character keeps the loop moving.
                if (count <= 0) {
                    count = 1;
                }
                String line = rest.substring(0, count);
                rest = rest.substring(count);
                // The last line of a paragraph stays left-aligned.
                out.append(rest.length() > 0 && spaceWidth > 0
                        ? spread(line, (int) ((lineWidth - paint.measureText(line)) / spaceWidth)) : line);
            }
            if (p < paragraphs.length - 1) {
                out.append('\n');
            }
        }
        textView.setText(out.toString());
    }

    /** Shares the spaces out evenly between the characters of line. */
    private static String spread(String line, int spaces) {
        int gaps = line.length() - 1;
        if (gaps <= 0 || spaces <= 0) {
            return line;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < line.length(); i++) {
            sb.append(line.charAt(i));
            if (i < gaps) {
                // Each gap gets the difference of two floors, and these add up to spaces exactly:
                // 5 spaces over 3 gaps give 1, 2 and 2.
                int n = spaces * (i + 1) / gaps - spaces * i / gaps;
                for (int k = 0; k < n; k++) {
                    sb.append(HAIR_SPACE);
                }
            }
        }
        return sb.toString();
    }
}
