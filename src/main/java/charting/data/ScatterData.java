package charting.data;

/** Scatter data of the combined chart; the app draws none. */
public class ScatterData {
}
