/*
 * Builds two radio groups at construction: adjust options from ADJUSTTYPES, tagged with reset set
 * to true, and index options from INDEXTYPES, tagged with reset set to false. Every button is
 * inflated from one layout and tagged with its IndexModel. onCheckedChanged reads the tag, caches
 * it as the current adjust or index model and forwards it to the OnIndexSelected callback.
 * changeAdjust and the changeIndex overloads select buttons programmatically through
 * RadioGroup.check, which fires that same listener when the checked id changes.
 */
package com.pelberen.chartcopy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelberen.app.R;

import java.util.Arrays;

/**
 * 指标视图选择
 */
public class IndexView extends LinearLayout implements RadioGroup.OnCheckedChangeListener{
    private RadioGroup mRgAdjustType;
    private RadioGroup mRgIndexType;

    /**
     * When this is null, check changes still move the radio selection but leave the cached models
     * untouched.
     */
    private OnIndexSelected mOnIndexSelected;

    public IndexView(Context context) {
        super(context);
        init(context);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IndexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.indexview, this);
        mRgAdjustType = (RadioGroup) findViewById(R.id.rgAdujstType);
        mRgIndexType = (RadioGroup) findViewById(R.id.rgIndexType);
        initAdjustType();
        initIndexListType();
        // Listeners are attached only after both groups are filled.
        mRgAdjustType.setOnCheckedChangeListener(this);
        mRgIndexType.setOnCheckedChangeListener(this);
    }

    /**
     * Parallel to INDEXTYPES and ADJUSTTYPES: slot i holds the id of the button built for key i,
     * so key positions translate to button ids.
     */
    private int[] ids;
    private int[] adjustIds;
    /**
     * Start as MACD, the first index, and BOLL, the adjust key at position 1; they change only
     * through onCheckedChanged.
     */
    private IndexModel indexModel;
    private IndexModel adjustModel;
    private void initIndexListType() {
        ids = new int[IndexModel.INDEXTYPES.length];
        for (int i = 0; i < IndexModel.INDEXTYPES.length; i++) {
            RadioButton item = (RadioButton) View.inflate(getContext(), R.layout.indexitem, null);
            IndexModel model = new IndexModel(IndexModel.INDEXTYPES[i], false);
            item.setText(model.name);
            item.setTag(model);

            mRgIndexType.addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
            if (i == 0) {
                item.getId();
                indexModel = model;
            }
            // The id is read after addView, because RadioGroup assigns a generated id there to a
            // child that has none.
            ids[i] = item.getId();
        }
    }

    /**
     * Position in ids of the last index chosen through changeIndex; taps on buttons do not update
     * it.
     */
    private int selectIndex;
    private void initAdjustType() {
        adjustIds = new int[IndexModel.ADJUSTTYPES.length];
        for (int i = 0; i < IndexModel.ADJUSTTYPES.length; i++) {
            RadioButton item = (RadioButton) View.inflate(getContext(), R.layout.indexitem, null);
            IndexModel model = new IndexModel(IndexModel.ADJUSTTYPES[i], true);
            item.setText(model.name);
            item.setTag(model);
            mRgAdjustType.addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
            if (i == 1)
                adjustModel = model;
            adjustIds[i] = item.getId();
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View radioButton = group.findViewById(checkedId);
        // The tag set when the button was built tells which group fired, because reset is true
        // only for adjust models.
        IndexModel model = (IndexModel) radioButton.getTag();
        if (mOnIndexSelected != null){
            if (model.reset) {
                adjustModel = model;
                mOnIndexSelected.onAdjustSelected(model);
            } else {
                indexModel = model;
                mOnIndexSelected.onIndexSelected(model);
            }
        }
    }

    public void changeAdjust(String adjustType){
        // An unknown key yields indexOf -1, which is clamped to 0, so for example "XYZ" selects
        // MA.
        mRgAdjustType.check(adjustIds[getAdjustId(adjustType)]);
    }
    private int getAdjustId(String adjustType) {
        int index = Arrays.asList(IndexModel.ADJUSTTYPES).indexOf(adjustType);
        return Math.max(index, 0);
    }

    public void changeIndex(String indexType){
        selectIndex = getIndexId(indexType);
        // An unknown key falls back to position 0, which is MACD.
        mRgIndexType.check(ids[selectIndex]);
    }
    private int getIndexId(String indexType) {
        int index = Arrays.asList(IndexModel.INDEXTYPES).indexOf(indexType);
        return Math.max(index, 0);
    }

    public void changeIndex() {
        // Advances cyclically from selectIndex: with five types, position 4 goes to 5 % 5 = 0,
        // which is MACD again.
        selectIndex++;
        selectIndex = selectIndex % ids.length;
        mRgIndexType.check(ids[selectIndex]);
    }

    public void setOnIndexSelected(OnIndexSelected onTabSelected) {
        mOnIndexSelected = onTabSelected;
    }

    public IndexModel getAdjustModel() {
        return adjustModel;
    }

    public IndexModel getIndexModel() {
        return indexModel;
    }

    public interface OnIndexSelected{
        void onAdjustSelected(IndexModel model);
        void onIndexSelected(IndexModel model);
    }
}
