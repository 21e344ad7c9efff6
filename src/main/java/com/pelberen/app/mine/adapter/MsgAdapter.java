package com.pelberen.app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.Msg;
import com.pelberen.util.PreferenceUtil;

/**
 * Rows of a message list: title, time, and a dot while the message is unread.
 */
public class MsgAdapter extends BaseQuickAdapter<Msg, BaseViewHolder> {

    public MsgAdapter() {
        super(R.layout.item_msg, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreateTime())
                .setVisible(R.id.v_unread, !PreferenceUtil.getReadMsgIds().contains("," + item.getId() + ","));
    }
}
