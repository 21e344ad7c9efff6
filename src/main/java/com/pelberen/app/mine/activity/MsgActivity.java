/*
 * Rebuilds the message centre each time the screen resumes. It checks whether notifications are
 * allowed, asks MsgViewModel for all six lists at once, merges the activity and sysYouhui lists
 * into one row, and fills each row's unread badge and preview through show. Read state comes from
 * the ids stored in PreferenceUtil, so coming back from a list re-counts what was read there.
 */
package com.pelberen.app.mine.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityMsgBinding;
import com.pelberen.entity.Msg;
import com.pelberen.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message centre: per message type the number of unread messages and the newest title; a row
 * opens that type's list. While notifications are off a bar offers the system settings.
 */
public class MsgActivity extends BaseActivity {

    private ActivityMsgBinding binding;
    private MsgViewModel viewModel;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_msg);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        viewModel = new MsgViewModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume so the bar hides as soon as the user returns from the settings
        // screen with notifications turned on.
        binding.llOpenPush.setVisibility(NotificationManagerCompat.from(this).areNotificationsEnabled()
                ? View.GONE : View.VISIBLE);
        viewModel.getMsgBundle().compose(bindToLifecycle()).subscribe(bundle -> {
            // Either list may be null when its request failed; only the non-null ones are merged.
            List<Msg> activity = new ArrayList<>();
            if (bundle.getActivityList() != null) {
                activity.addAll(bundle.getActivityList());
            }
            if (bundle.getSysYouhuiList() != null) {
                activity.addAll(bundle.getSysYouhuiList());
            }
            show(activity, binding.tvCountActivity, binding.tvActivityContent);
            show(bundle.getTradeList(), binding.tvCountStrategy, binding.tvTradeContent);
            show(bundle.getQuoList(), binding.tvCountQuo, binding.tvQuoContent);
            show(bundle.getTodayList(), binding.tvCountToday, binding.tvTodayContent);
            show(bundle.getSysList(), binding.tvCountSys, binding.tvSysContent);
        });
    }

    /** Unread count (hidden at 0) and the newest title, or "暂无消息". */
    private void show(List<Msg> list, TextView count, TextView content) {
        // Works on a copy so sorting never reorders the bundle's own list; a null list counts as
        // empty.
        List<Msg> msgs = list == null ? new ArrayList<>() : new ArrayList<>(list);
        msgs.remove(null);
        // Sorts by Msg's own ordering, and the title of the message that sorts first is the one
        // shown.
        Collections.sort(msgs);
        int unread = 0;
        for (Msg msg : msgs) {
            // The id is wrapped in commas so that, for example, id 12 does not match a stored 123.
            if (!PreferenceUtil.getReadMsgIds().contains("," + msg.getId() + ",")) {
                unread++;
            }
        }
        count.setText(String.valueOf(unread));
        count.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        content.setText(msgs.isEmpty() ? getString(R.string.msg_none) : msgs.get(0).getTitle());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open_push:
                // Opens this app's notification settings page.
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(intent);
                break;
            case R.id.ll_activity:
                // The activity row passes both of its types joined by a comma, matching the two
                // lists merged into its count.
                MsgListActivity.startActivity(this, getString(R.string.msg_activity),
                        MsgViewModel.TYPE_ACTIVITY + "," + MsgViewModel.TYPE_SYS_YOUHUI);
                break;
            case R.id.ll_strategy:
                MsgListActivity.startActivity(this, getString(R.string.msg_strategy), MsgViewModel.TYPE_TRADE);
                break;
            case R.id.ll_quo:
                MsgListActivity.startActivity(this, getString(R.string.msg_quo), MsgViewModel.TYPE_QUO);
                break;
            case R.id.ll_today:
                MsgListActivity.startActivity(this, getString(R.string.msg_today), MsgViewModel.TYPE_TODAY);
                break;
            case R.id.ll_sys:
                MsgListActivity.startActivity(this, getString(R.string.msg_sys), MsgViewModel.TYPE_SYS);
                break;
        }
    }
}
