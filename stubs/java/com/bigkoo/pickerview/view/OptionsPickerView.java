package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in (Android-PickerView): a working options picker in a bottom dialog, with one to three
 * linked wheel columns (NumberPicker): the second column lists the items of the first's choice,
 * the third those of the second's. "确定" reports the chosen positions to the listener and closes;
 * "取消" closes. Items that are IPickerViewData show getPickerViewText(), others toString().
 */
public class OptionsPickerView {

    private final OptionsPickerBuilder builder;
    private List<?> options1 = Collections.emptyList();
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private Dialog dialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<?> items) {
        setPicker(items, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1 == null ? Collections.emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
        dialog = null;
    }

    public void show() {
        if (dialog == null) {
            dialog = create();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The picker is a Dialog at the bottom of the screen, whereas the library, unless told to use
     * a dialog, adds its view to the activity's decor view.
     */
    private Dialog create() {
        Dialog d = new Dialog(builder.context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(builder.context);
        bar.addView(button("取消", v -> d.dismiss()));
        TextView title = button(builder.title, null);
        title.setTextColor(Color.BLACK);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("确定", v -> {
            d.dismiss();
            builder.listener.onOptionsSelect(value(0), value(1), value(2), v);
        }));
        root.addView(bar);
        LinearLayout columns = new LinearLayout(builder.context);
        int count = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int i = 0; i < count; i++) {
            wheels[i] = new NumberPicker(builder.context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            final int column = i;
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> fill(column + 1));
            columns.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(columns);
        fill(0);
        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private TextView button(String text, android.view.View.OnClickListener listener) {
        TextView tv = new TextView(builder.context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(32, 24, 32, 24);
        tv.setTextColor(Color.BLUE);
        if (listener != null) {
            tv.setOnClickListener(listener);
        }
        return tv;
    }

    /** Fills column from its items under the current choices to its left, and the columns after it. */
    private void fill(int column) {
        for (int c = column; c < wheels.length && wheels[c] != null; c++) {
            List<?> items = c == 0 ? options1
                    : c == 1 ? at(options2, value(0))
                    : at(at(options3, value(0)), value(1));
            String[] texts = new String[Math.max(1, items.size())];
            texts[0] = "";
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                        : String.valueOf(item);
            }
            NumberPicker wheel = wheels[c];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
            // Each refill moves the column back to its first item, so a change in one column
            // resets every column to its right to position 0, while by default the library keeps
            // their positions where the new list is long enough.
            wheel.setValue(0);
            wheel.setWrapSelectorWheel(false);
        }
    }

    private int value(int column) {
        return wheels[column] == null ? 0 : wheels[column].getValue();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> at(List<? extends List<?>> lists, int index) {
        return lists == null || index >= lists.size() || lists.get(index) == null
                ? Collections.<T>emptyList() : (List<T>) lists.get(index);
    }
}
