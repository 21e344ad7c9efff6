/*
 * Shows three text links and, on a tap, opens PrivacyActivity with that link's index (0, 1 or 2)
 * and logs an event id through MobclickAgentUtil. The index is the only value passed to the
 * activity, so these numbers decide which content it is asked to show.
 */
package com.pelberen.app.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.login.PrivacyActivity;
import com.pelberen.util.MobclickAgentUtil;

public class PrivacyView extends LinearLayout implements View.OnClickListener {
    public PrivacyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true places the layout's children directly under this LinearLayout, so the
        // findViewById calls below search this view.
        LayoutInflater.from(context).inflate(R.layout.view_privacy, this, true);

        TextView tvAgreement = findViewById(R.id.tv_agreement);
        TextView tvRisk = findViewById(R.id.tv_risk);
        TextView tvDisclaimer = findViewById(R.id.tv_disclaimer);

        tvAgreement.setOnClickListener(this);
        tvRisk.setOnClickListener(this);
        tvDisclaimer.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each branch starts the activity first and then logs; only the index and the event id
        // change between the links.
        if(v.getId() == R.id.tv_agreement){
            PrivacyActivity.startActivity(getContext(), 0);
            MobclickAgentUtil.onEvent(getContext(), "60007");

        }else if(v.getId() == R.id.tv_risk){
            PrivacyActivity.startActivity(getContext(), 1);
            MobclickAgentUtil.onEvent(getContext(), "60008");

        }else if(v.getId() == R.id.tv_disclaimer){
            PrivacyActivity.startActivity(getContext(), 2);
            MobclickAgentUtil.onEvent(getContext(), "60009");

        }
    }
}
