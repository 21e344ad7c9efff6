package charting.formatter;

import java.text.DecimalFormat;

public final class DataFormatter {

    private DataFormatter() {
    }

    /** "#RRGGBB" of a colour int. */
    public static String colorToString(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }

    /** value in the DecimalFormat pattern, e.g. (1.5f, "#0.00") gives "1.50". */
    public static String getFormat(float value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    /** value with the given number of decimals. */
    public static String getFormat(float value, int decimals) {
        StringBuilder pattern = new StringBuilder("#0");
        for (int i = 0; i < decimals; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        return getFormat(value, pattern.toString());
    }
}
