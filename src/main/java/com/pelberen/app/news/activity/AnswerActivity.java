/*
 * Detail page of one economic-calendar indicator, chosen by the int id in the intent. initData
 * requests the indicator's detail and, separately, its releases for the current date range. The
 * monthly chart waits for the detail because it needs the related symbol's code. Releases are kept
 * in a field and redrawn by showReleases whenever a check mark changes. barMode and the check
 * marks decide, in showMode, which of the three release charts is visible. The year button cycles
 * yearsBack and reloads the monthly chart, which pairs the indicator's monthly values with a price
 * history.
 */
package com.pelberen.app.news.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.SparseArray;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityAnswerBinding;
import com.pelberen.app.news.fragment.TodayDataViewModel;
import com.pelberen.entity.ActualConsesus;
import com.pelberen.entity.CjrlDetail;
import com.pelberen.entity.SiteChartInfo;
import com.pelberen.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import charting.charts.BarChart;
import charting.charts.BarLineChartBase;
import charting.components.AJXAxis;
import charting.components.YAxis;
import charting.data.AJData;
import charting.data.BarData;
import charting.data.BarDataSet;
import charting.data.BarEntry;
import charting.data.Entry;
import charting.data.LineData;
import charting.data.LineDataSet;

/**
 * Interpretation of an economic-calendar indicator (a release tapped in the calendar): what it is
 * and how it moves the market, its published and expected values of a date range as bars (one chart
 * each) or lines, and its values by month of a year against the price of the related symbol.
 */
public class AnswerActivity extends BaseActivity {
    private ActivityAnswerBinding binding;
    private TodayDataViewModel viewModel;
    /**
     * Indicator id from the intent, 0 when the extra is missing. Every request on the page uses
     * it.
     */
    private int id;
    /**
     * Null until the detail request succeeds. getMonthly does nothing while it is null.
     */
    private CjrlDetail detail;
    /**
     * Last loaded releases. The list starts empty, so a toggle tapped before any answer arrives
     * just draws empty charts.
     */
    private List<ActualConsesus> releases = new ArrayList<>();
    /**
     * True shows the two bar charts; false shows the single line chart.
     */
    private boolean barMode = true;
    /** Year of the monthly chart: this year minus yearsBack (0 to 2, tv_type cycles it). */
    private int yearsBack;
    /**
     * Bounds of the release range as yyyy-MM-dd text, set in initView and by pickDate.
     */
    private String startDate, endDate;

    /**
     * The id is read back in before under the same "id" key.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_answer);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void initView() {
        // The range defaults to the year up to today.
        Calendar day = Calendar.getInstance();
        endDate = format(day);
        day.add(Calendar.YEAR, -1);
        startDate = format(day);
        binding.tvStartDate.setText(startDate);
        binding.tvEndDate.setText(endDate);
        // Both series start checked, so both bar charts show in the default bar mode.
        binding.ivPub.setSelected(true);
        binding.ivConsesus.setSelected(true);
        // Runs after the check marks are set, because showMode reads them to decide which charts
        // to show.
        showMode();
        showYear();
    }

    @Override
    public void initData() {
        viewModel = new TodayDataViewModel();
        // On failure or an empty value, a toast is shown and detail stays null, so the monthly
        // chart is never loaded.
        viewModel.getCjrlDetail(id).compose(bindToLifecycle()).subscribe(result -> {
            if (!result.isSuccess() || result.getValue() == null) {
                ToastUtil.show(result.getMessage());
                return;
            }
            detail = result.getValue();
            binding.topbar.setTitle(detail.getTitle());
            binding.tvTitle.setText(detail.getTitle());
            binding.tvNextTime.setText(getString(R.string.answer_next_time, detail.getNextTime()));
            binding.tvInstitution.setText(getString(R.string.answer_institution, detail.getInstitution()));
            binding.tvFrequency.setText(getString(R.string.answer_frequency, detail.getFrequency()));
            binding.tvMethod.setText(getString(R.string.answer_method, detail.getMethod()));
            binding.tvImpact.setText(getString(R.string.answer_impact, detail.getImpact()));
            binding.tvData.setText(detail.getDefinition());
            binding.tvAnswer.setText(detail.getInterpretation());
            binding.tvTitle2.setText(getString(R.string.answer_history, detail.getTitle()));
            binding.tvCombineTitle.setText(getString(R.string.answer_combine, detail.getCodeName()));
            binding.tvCombineTitle2.setText(detail.getTitle());
            // Only now can the monthly chart load: it needs detail's code and the series title
            // just written into tvCombineTitle2.
            getMonthly();
        });
        // Started alongside the detail request, since it needs only the id and the date range.
        getReleases();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_bar:
            case R.id.iv_line:
                // Both mode buttons share this case, and the tapped id picks bar or line.
                barMode = v.getId() == R.id.iv_bar;
                showMode();
                break;
            case R.id.ll_pub:
                // Redrawing the releases also refreshes visibility, because showReleases ends with
                // showMode.
                binding.ivPub.setSelected(!binding.ivPub.isSelected());
                showReleases();
                break;
            case R.id.ll_consuses:
                binding.ivConsesus.setSelected(!binding.ivConsesus.isSelected());
                showReleases();
                break;
            case R.id.tv_start_date:
            case R.id.tv_end_date:
                // Picking a date only changes the range. Nothing reloads until tv_query is tapped.
                pickDate(v.getId() == R.id.tv_start_date);
                break;
            case R.id.tv_query:
                getReleases();
                break;
            case R.id.tv_type:
                // Cycles 0, 1, 2, 0, that is, this year, last year and the year before.
                yearsBack = (yearsBack + 1) % 3;
                showYear();
                getMonthly();
                break;
        }
    }

    /**
     * Opens the picker on the date already in the chosen field. If that text fails to parse, day
     * keeps its initial value, so the picker opens on today.
     */
    private void pickDate(boolean start) {
        Calendar day = Calendar.getInstance();
        try {
            day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(start ? startDate : endDate));
        } catch (java.text.ParseException ignored) {
        }
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // DatePickerDialog and Calendar.set both count months from 0, so month passes through
            // unchanged.
            picked.set(year, month, dayOfMonth);
            if (start) {
                startDate = format(picked);
                binding.tvStartDate.setText(startDate);
            } else {
                endDate = format(picked);
                binding.tvEndDate.setText(endDate);
            }
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void getReleases() {
        // The two yyyy-MM-dd strings are fixed-width, so comparing them as text follows date
        // order. A start after the end is refused, while equal dates pass.
        if (startDate.compareTo(endDate) > 0) {
            ToastUtil.show(getString(R.string.answer_bad_range));
            return;
        }
        viewModel.getPubPrediction(id, startDate, endDate).compose(bindToLifecycle()).subscribe(result -> {
            if (!result.isSuccess()) {
                ToastUtil.show(result.getMessage());
                return;
            }
            // A null value counts as no releases, so the charts are redrawn empty instead of
            // keeping old data.
            releases = result.getValue() == null ? new ArrayList<>() : result.getValue();
            showReleases();
        });
    }

    /** Published and expected values: a bar chart each, or both as lines, as the check boxes say. */
    private void showReleases() {
        List<String> xVals = new ArrayList<>();
        List<BarEntry> pub = new ArrayList<>();
        List<BarEntry> consensus = new ArrayList<>();
        for (int i = 0; i < releases.size(); i++) {
            // Each label is the release time without its first five characters. The index i ties
            // the bar, the line point and the label together.
            xVals.add(releases.get(i).getTime().substring(5));
            pub.add(new BarEntry(releases.get(i).getActual(), i, null));
            consensus.add(new BarEntry(releases.get(i).getConsensus(), i, null));
        }
        // Both bar charts are filled on every call. Whether they are shown is left to showMode.
        bars(binding.mBarChart, xVals, pub, R.string.answer_pub, R.color.colorPrimary);
        bars(binding.mBarChart2, xVals, consensus, R.string.answer_consensus, R.color.colorAccent);
        // Only checked series go into the line chart, so unchecking both leaves it with an empty
        // LineData.
        List<LineDataSet> lines = new ArrayList<>();
        if (binding.ivPub.isSelected()) {
            // The bar entries are reused as line entries by copying the list into a List<Entry>.
            lines.add(line(new ArrayList<Entry>(pub), R.string.answer_pub, R.color.colorPrimary));
        }
        if (binding.ivConsesus.isSelected()) {
            lines.add(line(new ArrayList<Entry>(consensus), R.string.answer_consensus, R.color.colorAccent));
        }
        binding.mLineChart.setData(new LineData(xVals, lines));
        labels(xVals, binding.mBarChart, binding.mBarChart2, binding.mLineChart);
        // Runs last, so chart visibility follows the check marks after they change.
        showMode();
    }

    private void bars(BarChart chart, List<String> xVals, List<BarEntry> entries, int label, int color) {
        BarDataSet set = new BarDataSet(entries, getString(label));
        set.setColor(ContextCompat.getColor(this, color));
        chart.setData(new BarData(xVals, set));
    }

    private LineDataSet line(List<Entry> entries, int label, int color) {
        LineDataSet set = new LineDataSet(entries, getString(label));
        set.setColor(ContextCompat.getColor(this, color));
        set.setDrawCircles(true);
        return set;
    }

    /**
     * A bar chart shows only in bar mode and only when its series is checked. The line chart shows
     * in line mode whatever the checks say, because its data already leaves unchecked series out.
     */
    private void showMode() {
        binding.ivBar.setSelected(barMode);
        binding.ivLine.setSelected(!barMode);
        binding.mBarChart.setVisibility(barMode && binding.ivPub.isSelected() ? View.VISIBLE : View.GONE);
        binding.mBarChart2.setVisibility(barMode && binding.ivConsesus.isSelected() ? View.VISIBLE : View.GONE);
        binding.mLineChart.setVisibility(barMode ? View.GONE : View.VISIBLE);
    }

    /**
     * For example, in year Y with yearsBack 2, this returns Y-2.
     */
    private int year() {
        return Calendar.getInstance().get(Calendar.YEAR) - yearsBack;
    }

    private void showYear() {
        binding.tvType.setText(getString(R.string.answer_year, year()));
        binding.tvCombineTime.setText(getString(R.string.answer_year_range, year()));
    }

    /** The indicator by month of the year (bars) against the related symbol's monthly price (line). */
    private void getMonthly() {
        // Skipped until detail is loaded, because the price request below needs detail.getCode().
        if (detail == null) {
            return;
        }
        // Read once, so both requests below use the same year even if yearsBack changes while the
        // first is loading.
        final int year = year();
        viewModel.getSiteChartInfo(id, year).compose(bindToLifecycle()).subscribe(site -> {
            if (!site.isSuccess() || site.getValue() == null || site.getValue().getList() == null) {
                // With no monthly values, the chart is cleared and no price request is made.
                binding.combinedChart.clear();
                return;
            }
            // Prices cover January 1 to December 31 of that year. If the price answer fails, the
            // bars are still drawn, just without prices.
            viewModel.getHistoryData(detail.getCode(), 3, year + "-01-01", year + "-12-31").compose(bindToLifecycle())
                    .subscribe(history -> showMonthly(site.getValue().getList(), history.isSuccess() ? history.getValue() : null));
        });
    }

    private void showMonthly(List<SiteChartInfo.Point> months, List<List<Float>> prices) {
        List<String> xVals = new ArrayList<>();
        List<BarEntry> bars = new ArrayList<>();
        List<Entry> line = new ArrayList<>();
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        for (int i = 0; i < months.size(); i++) {
            SiteChartInfo.Point point = months.get(i);
            // Each label drops the first five characters of the point's time. i is the x index
            // shared by the bar and its price point.
            xVals.add(point.getTime().substring(5));
            bars.add(new BarEntry(point.getValue(), i, null));
            // The price is the last one dated in or before that month.
            Float price = null;
            // A price row holds seconds at index 0, which are turned into yyyy-MM, and the price
            // at index 1. The last row in list order whose month compares at or before the point
            // wins. For example, with rows for months 01, 02 and 04 and a point for 03, rows 01
            // and 02 pass, and 02's price is taken.
            for (int j = 0; prices != null && j < prices.size(); j++) {
                String at = month.format((long) (prices.get(j).get(0) * 1000L));
                if (at.compareTo(point.getTime()) <= 0) {
                    price = prices.get(j).get(1);
                }
            }
            // A month before any price gets no line point, so the line can start later than the
            // bars.
            if (price != null) {
                line.add(new Entry(price, i, null));
            }
        }
        AJData data = new AJData(xVals);
        BarDataSet barSet = new BarDataSet(bars, binding.tvCombineTitle2.getText().toString());
        barSet.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        data.setData(new BarData(xVals, barSet));
        List<LineDataSet> lines = new ArrayList<>();
        LineDataSet lineSet = line(line, R.string.answer_price, R.color.colorAccent);
        // Plotting the price on the right axis keeps its scale apart from the indicator bars on
        // the left.
        lineSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lines.add(lineSet);
        data.setData(new LineData(xVals, lines));
        binding.combinedChart.setData(data);
        labels(xVals, binding.combinedChart);
    }

    /** The first, middle and last x values under the charts. */
    private static void labels(List<String> xVals, BarLineChartBase<?>... charts) {
        SparseArray<String> labels = new SparseArray<>();
        for (int i : new int[]{0, xVals.size() / 2, xVals.size() - 1}) {
            if (i >= 0 && i < xVals.size()) {
                labels.put(i, xVals.get(i));
            }
        }
        for (BarLineChartBase<?> chart : charts) {
            ((AJXAxis) chart.getXAxis()).setShowLabels(labels);
            chart.invalidate();
        }
    }

    /**
     * Used by both initView and pickDate, so every range string has the yyyy-MM-dd form that
     * getReleases compares.
     */
    private static String format(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    }
}
