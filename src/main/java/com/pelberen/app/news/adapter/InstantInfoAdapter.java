package com.pelberen.app.news.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.InstantInfo;

/**
 * Time line of flash news: the time of day ("HH:mm" of created_at) beside the HTML text.
 */
public class InstantInfoAdapter extends BaseQuickAdapter<InstantInfo, BaseViewHolder> {

    public InstantInfoAdapter() {
        super(R.layout.item_instant_info, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstantInfo item) {
        String time = item.getCreated_at() == null ? "" : item.getCreated_at();
        // "yyyy-MM-dd HH:mm:ss": the clock part without seconds.
        helper.setText(R.id.tv_time, time.length() >= 16 ? time.substring(11, 16) : time);
        helper.setText(R.id.tv_content, Html.fromHtml(item.getTitle_content() == null ? "" : item.getTitle_content()));
    }
}
