package charting.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MathManager {

    private MathManager() {
    }

    /** value rounded half-up to the given number of decimals, e.g. ("2.345", 2) gives "2.35". */
    public static String round(String value, int decimals) {
        return new BigDecimal(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
