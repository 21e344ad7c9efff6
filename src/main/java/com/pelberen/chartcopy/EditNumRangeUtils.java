package com.pelberen.chartcopy;

import android.widget.EditText;

import com.pelberen.util.StringUtils;

public final class EditNumRangeUtils {

    private EditNumRangeUtils() {
    }

    /** Brings the number in the field into min..max (an empty or unreadable field becomes min). */
    public static void setMaxMin(EditText editText, int min, int max) {
        int value = StringUtils.parseInt(editText.getText().toString());
        editText.setText(String.valueOf(Math.max(min, Math.min(max, value))));
    }
}
