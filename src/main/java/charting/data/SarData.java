package charting.data;

/** Parabolic SAR data of the combined chart; the app draws none. */
public class SarData {
}
