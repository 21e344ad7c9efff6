/*
 * Checks that Robolectric creates the manifest's TheApplication and that this instance is stored
 * in TheApplication.instance. It then checks that BaseActivity calls its four hooks once each in a
 * fixed order: dataBinding, before, initView, initData.
 */
package com.pelberen.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.pelberen.app.TheApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Records each hook as it runs. dataBinding sets a bare FrameLayout as content, so no layout
     * resource is needed.
     */
    public static class StepsActivity extends BaseActivity {
        final List<String> steps = new ArrayList<>();

        @Override
        public void dataBinding() {
            setContentView(new FrameLayout(this));
            steps.add("dataBinding");
        }

        @Override
        public void before(Bundle savedInstanceState) {
            steps.add("before");
        }

        @Override
        public void initView() {
            steps.add("initView");
        }

        @Override
        public void initData() {
            steps.add("initData");
        }
    }

    @Test
    public void theManifestsApplicationRunsAndAScreenTakesItsFourSteps() {
        assertEquals(TheApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertSame(RuntimeEnvironment.getApplication(), TheApplication.instance);

        StepsActivity activity = Robolectric.buildActivity(StepsActivity.class).setup().get();
        // List equality checks both the order and that no hook ran twice.
        assertEquals(List.of("dataBinding", "before", "initView", "initData"), activity.steps);
    }
}
