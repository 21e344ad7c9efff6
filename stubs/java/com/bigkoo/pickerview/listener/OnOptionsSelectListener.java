package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in (Android-PickerView): the chosen position of each column on confirm.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
