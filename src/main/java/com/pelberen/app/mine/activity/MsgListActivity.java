/*
 * Shows one message type's list page by page. load fetches a page through MsgViewModel and either
 * replaces the data or appends it. It replaces on page 1, which comes from the first load, pull to
 * refresh or the error view's retry; it appends on load more. page only advances on success, so a
 * failed load-more asks for the same page again. A tap marks the message read, redraws its row and
 * opens it in H5Activity.
 */
package com.pelberen.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.databinding.ActivityMsgListBinding;
import com.pelberen.app.mine.adapter.MsgAdapter;
import com.pelberen.entity.Msg;
import com.pelberen.util.PreferenceUtil;

import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The messages of one row of the message centre, newest first, page by page (pull to refresh,
 * more at the end). Tapping a message marks it read, here and on the server, and opens its page
 * (its own link, or the message page).
 */
public class MsgListActivity extends BaseActivity {

    private static final int PAGE_SIZE = 10;

    private ActivityMsgListBinding binding;
    private MsgViewModel viewModel;
    private MsgAdapter adapter;
    private String type;
    private int page = 1;

    /**
     * type may hold several types joined by commas, as MsgActivity passes for its activity row.
     */
    public static void startActivity(Context context, String title, String type) {
        Intent intent = new Intent(context, MsgListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_msg_list);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // Reads the extras into binding, so dataBinding has to have run first.
        type = getIntent().getStringExtra("type");
        binding.topbar.setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void initView() {
        adapter = new MsgAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(binding.rv);
        adapter.setOnLoadMoreListener(() -> load(page + 1));
        adapter.setOnItemClickListener((a, view, position) -> {
            Msg msg = adapter.getItem(position);
            PreferenceUtil.addReadMsgIds(String.valueOf(msg.getId()));
            // The local read mark uses getId while the server call uses getMsgId; the server's
            // result is ignored.
            viewModel.msgHit(msg.getMsgId()).compose(bindToLifecycle()).subscribe();
            // Rebinding the row lets MsgAdapter re-check the read ids and hide the dot.
            adapter.notifyItemChanged(position);
            // Messages of type Exlink open their own link; any other type opens the message page
            // for its id.
            H5Activity.startActivity(this, msg.getTitle(), "Exlink".equals(msg.getType())
                    ? msg.getEx_link() : "https://h5.app.example/app/message/" + msg.getId());
        });
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                load(1);
            }
        });
        binding.loadingview.setOnRefreshListener(() -> load(1));
    }

    @Override
    public void initData() {
        viewModel = new MsgViewModel();
        load(1);
    }

    private void load(int which) {
        viewModel.getMsgList(type, which, PAGE_SIZE).compose(bindToLifecycle()).subscribe(result -> {
            // Stops the pull-to-refresh indicator whatever the result.
            binding.ptr.refreshComplete();
            if (!result.isSuccess() || result.getValue() == null) {
                // A failed first page shows the error view; a failed later page only ends the
                // current load-more, so it can be tried again.
                if (which == 1) {
                    binding.loadingview.showError();
                } else {
                    adapter.loadMoreComplete();
                }
                return;
            }
            page = which;
            List<Msg> list = result.getValue().getList();
            if (which == 1) {
                adapter.replaceData(list);
            } else {
                adapter.addData(list);
            }
            if (adapter.getData().isEmpty()) {
                binding.loadingview.showNoData(getString(R.string.msg_none));
            } else {
                binding.loadingview.showContent();
            }
            // For example, with a total of 23 and pages of 10, the third page brings the data to
            // 23 and ends load-more.
            if (adapter.getData().size() >= result.getValue().getTotal()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        });
    }
}
