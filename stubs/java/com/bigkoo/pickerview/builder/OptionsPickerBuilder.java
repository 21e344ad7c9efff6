package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Stand-in (Android-PickerView, no registry serves it): collects the options of an
 * OptionsPickerView.
 */
public class OptionsPickerBuilder {

    public final Context context;
    public final OnOptionsSelectListener listener;
    public String title;
    /**
     * Divider colour, centre text colour and text size are kept but never applied by this stub's
     * picker, unlike the library's.
     */
    public int dividerColor;
    public int textColorCenter;
    public int textSize = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        this.textSize = size;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
