package charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import charting.components.YAxis;

import java.util.List;

public final class Utils {

    private static DisplayMetrics sMetrics;

    private Utils() {
    }

    public static void init(Context context) {
        sMetrics = context.getResources().getDisplayMetrics();
    }

    private static DisplayMetrics metrics() {
        return sMetrics != null ? sMetrics : Resources.getSystem().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) {
        return dp * metrics().density;
    }

    public static float convertPixelsToDp(float px) {
        return px / metrics().density;
    }

    /**
     * Smallest distance between val and the values of the data sets on the given axis;
     * Float.MAX_VALUE when there is none.
     */
    public static float getMinimumDistance(List<SelectionDetail> vals, float val, YAxis.AxisDependency axis) {
        float distance = Float.MAX_VALUE;
        for (SelectionDetail d : vals) {
            float cdistance = Math.abs(d.val - val);
            if (d.dataSet.getAxisDependency() == axis && cdistance < distance) {
                distance = cdistance;
            }
        }
        return distance;
    }

    /**
     * Index of the data set on the given axis whose value is closest to val; -1 when there is none.
     */
    public static int getClosestDataSetIndex(List<SelectionDetail> vals, float val, YAxis.AxisDependency axis) {
        int index = -1;
        float distance = Float.MAX_VALUE;
        for (SelectionDetail d : vals) {
            float cdistance = Math.abs(d.val - val);
            if (d.dataSet.getAxisDependency() == axis && cdistance < distance) {
                index = d.dataSetIndex;
                distance = cdistance;
            }
        }
        return index;
    }
}
