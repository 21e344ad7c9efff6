/*
 * Turns a numeric string into a date label, choosing the pattern from the key given at
 * construction and passing both to DateUtil.converTime.
 */
package charting.formatter;

import com.pelberen.util.DateUtil;

public class DateFormatter implements XValueFormatter {

    /**
     * Holds the pattern from the most recent call and keeps it between calls on the same instance.
     */
    private String strForm;
    private String typeIndex;
    /**
     * Leaves typeIndex null, so the string switch throws NullPointerException when
     * getFormattedValue is called.
     */
    public DateFormatter(){}
    public DateFormatter(String typeIndex){
         this.typeIndex=typeIndex;
    }

    @Override
    public String getFormattedValue(String value) {
        // A key matching no case keeps the previous call's pattern, which is null on the first
        // call.
        switch (typeIndex){
            case "1":
                strForm = "HH:mm";
                break;
            case "5":
                strForm="HH:mm";
                break;
            case "15":
                strForm="HH:mm";
                break;
            case "30":
                strForm="MM-dd HH:mm";
                break;
            case "60":
                strForm="MM-dd HH:mm";
                break;
            case "240":
                strForm="MM-dd HH:mm";
                break;
            case "1440":
                strForm="MM-dd";
                break;
            case "week":
                strForm="MM-dd";
                break;
            case "month":
                strForm="MM-dd";
                break;
        }
        // Long.parseLong throws NumberFormatException for a value such as "12.5".
        return DateUtil.converTime(Long.parseLong(value),strForm,0);
    }
}
