/*
 * Limits what can be typed into a numeric field by looking only at the field's current text, where
 * '.' or ',' counts as the decimal separator. Returning null keeps the typed input, and returning
 * "" drops it.
 */
package com.brilaria.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter {

    Pattern mPattern;
    int digitsBeforeZero;
    int digitsAfterZero;
EditText editAmount;
    public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero,EditText edTxtAmount) {
        this.editAmount=edTxtAmount;
        this.digitsBeforeZero = digitsBeforeZero;
        this.digitsAfterZero = digitsAfterZero;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int dotPos = -1;
        int len = dest.length();
        for (int i = 0; i < len; i++) {
            char c = dest.charAt(i);
            if (c == '.' || c == ',') {
                dotPos = i;
                break;
            }
        }
        // With a separator after the first character, edits ending at or before it are accepted.
        // Edits after it are dropped once digitsAfterZero digits follow it: with 2, "5.1" takes
        // another digit but "5.12" does not. A separator in first position lets any input through.
        if (dotPos >= 0) {
            if (dotPos > 0) {
                if (dend <= dotPos) {
                    return null;
                }
                if (len - dotPos > digitsAfterZero) {
                    return "";
                }
            }
        } else {
            // Without a separator, input is accepted while the current text has at most
            // digitsBeforeZero characters.
            if (len <= digitsBeforeZero) {
                return null;
            } else {
                return "";
            }

        }
        return null;
    }


}
