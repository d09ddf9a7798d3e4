package filters;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the text it would leave is a number between min and max, both
 * included; an edit that empties the field is always accepted.
 */
public class DecimalRangeInputFilter implements InputFilter {
    public final double min;
    public final double max;

    public DecimalRangeInputFilter(double min, double max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            double value = Double.parseDouble(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        return "";
    }
}
