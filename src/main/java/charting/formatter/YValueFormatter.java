package charting.formatter;

import com.pelberen.chartcopy.HqUtils;

import java.text.DecimalFormat;

/**
 * Formats y axis labels. A pattern without decimals (e.g. "#0") gets the decimals of the shown
 * symbol's price ({@link HqUtils#leftScale}); a pattern with decimals is used as it is.
 */
public class YValueFormatter {

    private final String mPattern;

    public YValueFormatter(String decimalPattern) {
        mPattern = decimalPattern;
    }

    public String getFormattedValue(float value) {
        String pattern = mPattern;
        if (!pattern.contains(".") && HqUtils.leftScale > 0) {
            pattern += "." + new String(new char[HqUtils.leftScale]).replace('\0', '0');
        }
        return new DecimalFormat(pattern).format(value);
    }
}
