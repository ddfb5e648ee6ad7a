package com.rennerel.fastingapp.Utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets a number field hold at most digitsBeforePoint digits before the decimal point and
 * digitsAfterPoint after it. An edit that would break that is refused and the text stays as it
 * was; e.g. with (5, 1), "72.5" is kept but typing another digit after the 5 is not.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final Pattern pattern;

    public DecimalDigitsInputFilter(int digitsBeforePoint, int digitsAfterPoint) {
        pattern = Pattern.compile("\\d{0," + digitsBeforePoint + "}(\\.\\d{0," + digitsAfterPoint + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (pattern.matcher(result).matches()) {
            return null;
        }
        // Putting back what the edit would replace leaves the text unchanged.
        return dest.subSequence(dstart, dend);
    }
}
