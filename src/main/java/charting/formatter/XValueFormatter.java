package charting.formatter;

/** Turns the raw x label (e.g. epoch ms) into the shown text. */
public interface XValueFormatter {

    String getFormattedValue(String value);
}
