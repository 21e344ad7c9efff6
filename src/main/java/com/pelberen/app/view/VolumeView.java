/*
 * Volume entry widget: minus and plus buttons step an editable number by a base step, and four
 * preset buttons set it to the number in their own label. The volume field is the shared state;
 * each click path writes it and then rewrites the EditText and recomputes the used-margin text
 * through QuotationManager.calculateUsedPromiseMoney. The user's account level, read in the
 * constructor, sets the starting volume, the step and the preset labels. Typed input is parsed,
 * clamped to 0..10 and written back only when the soft keyboard closes.
 */
package com.pelberen.app.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.Arith;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.SoftKeyboardStateWatcher;

import java.util.ArrayList;
import java.util.List;

public class VolumeView extends LinearLayout implements View.OnClickListener {

    TextView tvMinus;
    EditText etVolume;
    TextView tvPlus;
    TextView tvUsedPromiseMoney;
    TextView tvUseablePromiseMoney;

    TextView tvVolume001;
    TextView tvVolume01;
    TextView tvVolume05;
    TextView tvVolume1;

    private String code;

    private List<TextView> volumeTvList = new ArrayList<>();
    private double volume = 0.01f;
    //按钮的基准值
    private double volumeBase = 0.01f;

    public VolumeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_volume, this, true);

        tvMinus = findViewById(R.id.tv_minus);
        etVolume = findViewById(R.id.et_volume);
        tvPlus = findViewById(R.id.tv_plus);
        tvUsedPromiseMoney = findViewById(R.id.tv_used_promise_money);
        tvUseablePromiseMoney = findViewById(R.id.tv_useable_promise_money);
        tvVolume001 = findViewById(R.id.tv_volume_001);
        tvVolume01 = findViewById(R.id.tv_volume_01);
        tvVolume05 = findViewById(R.id.tv_volume_05);
        tvVolume1 = findViewById(R.id.tv_volume_1);

        tvMinus.setOnClickListener(this);
        tvPlus.setOnClickListener(this);

        tvVolume001.setOnClickListener(this);
        tvVolume01.setOnClickListener(this);
        tvVolume05.setOnClickListener(this);
        tvVolume1.setOnClickListener(this);

        volumeTvList.add(tvVolume001);
        volumeTvList.add(tvVolume01);
        volumeTvList.add(tvVolume05);
        volumeTvList.add(tvVolume1);

        // Selects the first preset and writes the default volume before account info arrives; code
        // is still null at this point.
        changeVolumeTextView(0);
        // For 标准账户 the widget starts at 0.5 with a step of 0.1 and presets 0.5/1/5/10. For 高端账户 it
        // starts at 2 with a step of 1 and presets 1/2/5/10. Any other level, or a null result,
        // keeps the defaults set above.
        new MineViewModel().getUserInfoLocal().subscribe(it -> {
            if(it != null){
                if(it.getAccountLevel().equals("迷你账户")){
                    volume = 0.05f;
                    volumeBase = 0.01f;
                    tvVolume001.setText("0.05手");
                    tvVolume01.setText("0.1手");
                    tvVolume05.setText("0.5手");
                    tvVolume1.setText("1手");
                    changeVolumeTextView(0);
                }else
                if(it.getAccountLevel().equals("标准账户")){
                    volume = 0.5D;
                    volumeBase = 0.1f;
                    tvVolume001.setText("0.5手");
                    tvVolume01.setText("1手");
                    tvVolume05.setText("5手");
                    tvVolume1.setText("10手");
                    changeVolumeTextView(0);
                }else if(it.getAccountLevel().equals("高端账户")){
                    volume = 2D;
                    volumeBase = 1D;
                    tvVolume001.setText("1手");
                    tvVolume01.setText("2手");
                    tvVolume05.setText("5手");
                    tvVolume1.setText("10手");
                    // Index 1 is used because the second preset's label is 2, which matches the
                    // starting volume of 2.
                    changeVolumeTextView(1);
                }
            }
        });


        // The keyboard closing is the point where typed text is committed: getCurrentVolume parses
        // and clamps it, and updateEt writes it back formatted and refreshes the used value.
        SoftKeyboardStateWatcher softKeyboardStateWatcher = new SoftKeyboardStateWatcher(VolumeView.this, context);
        softKeyboardStateWatcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardSize) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                getCurrentVolume();
                updateEt();
            }
        });
    }

    public void setCode(String code){
        this.code = code;
        // Recomputes with whatever volume is current; later volume changes recompute through
        // updateEt.
        tvUsedPromiseMoney.setText(QuotationManager.calculateUsedPromiseMoney(code, volume));
    }

    public void setUseablePromiseMoney(String money){
        tvUseablePromiseMoney.setText(money);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_minus){
            try {
                // Steps from the shown text, not the field, so it includes typing not yet
                // committed. For example, text 0.5 with a step of 0.1 gives 0.4; a result below
                // zero becomes 0, and unparsable text becomes 0.
                volume = Arith.sub(Double.parseDouble(etVolume.getText().toString()), volumeBase);
                if(volume < 0D)volume = 0D;
            }catch (Exception e){volume = 0D;}
            updateEt();

        }else if(v.getId() == R.id.tv_plus){
            try {
                // The upper bound is 10, and unparsable text jumps straight to 10.
                volume = Arith.add(Double.parseDouble(etVolume.getText().toString()), volumeBase);
                if(volume > 10D)volume = 10D;
            }catch (Exception e){volume = 10D;}
            updateEt();
        }else if(v.getId() == R.id.tv_volume_001){
            // A preset's value comes from stripping the 手 suffix from its own label, so labels
            // must remain a number followed by that suffix; otherwise parseDouble throws here,
            // outside any try block.
            volume = Double.parseDouble(tvVolume001.getText().toString().replace("手",""));
            changeVolumeTextView(0);
        }else if(v.getId() == R.id.tv_volume_01){
            volume = Double.parseDouble(tvVolume01.getText().toString().replace("手",""));
            changeVolumeTextView(1);
        }else if(v.getId() == R.id.tv_volume_05){
            volume = Double.parseDouble(tvVolume05.getText().toString().replace("手",""));
            changeVolumeTextView(2);
        }else if(v.getId() == R.id.tv_volume_1){
            volume = Double.parseDouble(tvVolume1.getText().toString().replace("手",""));
            changeVolumeTextView(3);
        }
    }

    private void getCurrentVolume(){
        try {
            volume = Double.parseDouble(etVolume.getText().toString());
            if(volume < 0D)volume = 0D;
            if(volume > 10D)volume = 10D;
        }catch (Exception e){volume = 0.01f;}
    }

    private void changeVolumeTextView(int index){
        for(TextView textView : volumeTvList){
            textView.setSelected(false);
        }
        // Highlights the preset and then rewrites the EditText from the field, so callers must set
        // volume before calling this.
        volumeTvList.get(index).setSelected(true);
        updateEt();
    }

    private void updateEt(){
        etVolume.setText(FloatUtils.format(volume));
        // Puts the cursor at the end so that further typing appends to the value.
        etVolume.setSelection(etVolume.length());

        tvUsedPromiseMoney.setText(QuotationManager.calculateUsedPromiseMoney(code, volume));
    }

    /**
     * Reads the EditText rather than the field, so it returns typed text even before the keyboard
     * closes and without the 0..10 clamp; unparsable text returns 0.01.
     */
    public double getVolume(){
        try {
            return Double.parseDouble(etVolume.getText().toString());
        }catch (Exception e){
           return  0.01D;
        }
    }
}
