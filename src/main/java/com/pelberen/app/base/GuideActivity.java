/*
 * Builds the guide pages in code: one TextView for each entry of the guide_titles string array,
 * and one dot view for each title in llDot, so the number of pages and dots always match. showPage
 * marks the current dot as selected. On the last page it hides the dots and shows the button row.
 * The buttons reach onClick through the layout binding, which gets this activity as its context.
 * Both buttons go to home, and register also opens account opening on top of it.
 */
package com.pelberen.app.base;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.databinding.ActivityGuideBinding;
import com.pelberen.app.login.OpenPanActivity;

/**
 * First-start guide: a pager of guide pages with a dot per page; the last page shows the
 * "experience" (enter home) and "register" (open an account) buttons.
 */
public class GuideActivity extends BaseActivity {

    /**
     * Page backgrounds cycle through these colours by position modulo the array length. With more
     * than three titles the colours repeat; for example, index 3 gets the first colour again.
     */
    private static final int[] PAGE_COLORS = {0xFF1C2B4A, 0xFF2D5B8C, 0xFFE8A33D};
    private ActivityGuideBinding binding;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        // Hands this activity to the layout, whose button clicks call onClick below.
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        final String[] titles = getResources().getStringArray(R.array.guide_titles);
        binding.vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(GuideActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextColor(0xFFFFFFFF);
                page.setTextSize(26);
                page.setText(titles[position]);
                page.setBackgroundColor(PAGE_COLORS[position % PAGE_COLORS.length]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Converts 8dp to pixels. For example, density 3 gives 24px dots with a 12px margin on
        // each side, 48px per dot in all.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            View dot = new View(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            dot.setBackgroundResource(R.drawable.guide_dot);
            binding.llDot.addView(dot, lp);
        }
        binding.vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // ViewPager does not call onPageSelected for the starting page, so the first state is
        // applied directly.
        showPage(0);
    }

    private void showPage(int position) {
        for (int i = 0; i < binding.llDot.getChildCount(); i++) {
            binding.llDot.getChildAt(i).setSelected(i == position);
        }
        // Example: with three titles the count is 3, so only position 2 shows the buttons instead
        // of the dots.
        boolean last = position == binding.vp.getAdapter().getCount() - 1;
        binding.llBtn.setVisibility(last ? View.VISIBLE : View.GONE);
        binding.llDot.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    private void startHome() {
        // Home is started through an implicit action restricted to this package, so no other app
        // can receive it. finish removes the guide from the back stack.
        Intent intent = new Intent("com.pelberen.app.HOME");
        intent.setPackage(getPackageName());
        startActivity(intent);
        finish();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_expericence:
                startHome();
                break;
            case R.id.tv_reg:
                // Account opening sits on top of home, so leaving it lands there.
                startHome();
                // Started after startHome, so this screen opens above home in the task.
                startActivity(OpenPanActivity.class);
                break;
        }
    }
}
