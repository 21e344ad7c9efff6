/*
 * Drives the indicator list screen into the MACD detail screen under Robolectric, types two
 * periods and saves. It then checks the saved values both in the static HqDefaultValue fields and
 * through a new HqKlineDb. The list screen's restore button is checked against both stores in the
 * same way.
 */
package com.pelberen.chartcopy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.pelberen.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Indicator settings: list screen, then the MACD periods edited, clamped to their ranges and
 * saved into the periods the K-line chart computes with; "restore all" brings the defaults back.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexSettingsTest {

    @Test
    public void macdPeriodsAreSavedAndRestored() {
        IndexSetActivity list = Robolectric.setupActivity(IndexSetActivity.class);
        list.findViewById(R.id.tv_macd_setting).performClick();
        // The intent the click started is handed to buildActivity, so the detail screen opens with
        // whatever extras the list put on it.
        Intent open = shadowOf(list).getNextStartedActivity();
        IndexDetailActivity detail = Robolectric.buildActivity(IndexDetailActivity.class, open).setup().get();
        EditText one = detail.findViewById(R.id.edtOne);
        EditText two = detail.findViewById(R.id.edtTwo);
        assertEquals("12", one.getText().toString());
        assertEquals("26", two.getText().toString());
        one.setText("8");
        // 300 lies above the second period's range and is saved as 100, the value asserted below;
        // 8 is in range and kept as typed.
        two.setText("300");
        detail.findViewById(R.id.btnSave).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(8, HqDefaultValue.MACD1);
        assertEquals(100, HqDefaultValue.MACD2);
        assertEquals(8, new HqKlineDb(list).getMACD1());

        list.findViewById(R.id.btnAllRestore).performClick();
        assertEquals(12, HqDefaultValue.MACD1);
        assertEquals(26, new HqKlineDb(list).getMACD2());
    }
}
