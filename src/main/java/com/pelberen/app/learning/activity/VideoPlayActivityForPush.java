/*
 * Plays a video that is known only by an id, in a player that sits in the header above a list of
 * related videos. before reads the id and initView builds the header views. initData then chains
 * two requests: it fetches the video by id, fills the player and title from it, and then requests
 * related videos by the fetched video's menu id. A progress indicator covers the first request.
 * The player's static orientation settings are landscape while resumed and reset on pause, and the
 * registration prompt shows only to users who are not logged in.
 */
package com.pelberen.app.learning.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityVideoPlayBinding;
import com.pelberen.app.learning.adapter.RelativeVideoAdapter;
import com.pelberen.app.learning.fragment.VideoCenterViewModel;
import com.pelberen.app.login.RegisterActivity;
import com.pelberen.entity.Video;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.MobclickAgentUtil;

public class VideoPlayActivityForPush extends BaseActivity {
    private ActivityVideoPlayBinding binding;
    private Video video;
    private RelativeVideoAdapter videoAdapter;

    private JZVideoPlayerStandard mJzVideoPlayerStandard;
    private View headerView;
    private TextView tv_reg, tv_type, tv_title, tv_author;
    private VideoCenterViewModel videoCenterViewModel;
    private String id_2;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_play);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // Only the id arrives in the intent; video stays null until the first request answers.
        id_2 = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        headerView = LayoutInflater.from(this).inflate(R.layout.header_video_play, null, false);
        mJzVideoPlayerStandard = headerView.findViewById(R.id.jz_video);
        tv_reg = headerView.findViewById(R.id.tv_reg);
        tv_type = headerView.findViewById(R.id.tv_type);
        tv_title = headerView.findViewById(R.id.tv_title);
        tv_author = headerView.findViewById(R.id.tv_author);

        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        headerView.findViewById(R.id.tv_reg).setOnClickListener(view -> startActivity(RegisterActivity.class));

        // The analytics event with id "40003" is sent once each time initView runs.
        MobclickAgentUtil.onEvent(this, "40003");
    }

    @Override
    public void initData() {
        // The adapter receives the intent id, while the related-list request below uses the
        // fetched video's menu id instead.
        videoAdapter = new RelativeVideoAdapter(id_2);
        videoAdapter.bindToRecyclerView(binding.rv);
        videoAdapter.addHeaderView(headerView);


        videoCenterViewModel = new VideoCenterViewModel();
        // The indicator is shown before the request and closed inside its result callback.
        progressUtil.showProgress();
        videoCenterViewModel.getVideo(id_2)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // Both success and a non-null value are required; otherwise the header stays
                    // empty and no related list is requested.
                    if (result.isSuccess() && result.getValue() != null) {
                        this.video = result.getValue();
                        // The player's source is the video's introtext value, and the thumbnail is
                        // loaded from its imgurl.
                        mJzVideoPlayerStandard.setUp(video.getIntrotext(), JZVideoPlayer.SCREEN_WINDOW_NORMAL);
                        mJzVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(this).load(video.getImgurl()).into(mJzVideoPlayerStandard.thumbImageView);
                        tv_type.setVisibility(View.GONE);
                        tv_author.setVisibility(View.GONE);
                        tv_title.setText(video.getTitle());

                        // The second request is nested so it starts only once the video, and so
                        // its menu id, is known.
                        String menuId = video.getMenu_id();
                        // The first argument is the fixed string "1"; a result that is not
                        // successful leaves the related list empty.
                        videoCenterViewModel.getVideoCenterList("1", menuId)
                                .compose(bindToLifecycle())
                                .subscribe(result1 -> {
                                    if (result1.isSuccess()) {
                                        videoAdapter.setNewData(result1.getValue());
                                    }
                                });
                    }
                    // This runs after either branch, so the indicator closes whether or not a
                    // video came back, without waiting for the related list.
                    progressUtil.closeProgress();
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // The login check runs on every resume, so the prompt hides after the user returns having
        // logged in.
        if (AccountManager.isLogin()) {
            tv_reg.setVisibility(View.GONE);
        } else {
            tv_reg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the back press itself, for example by
        // leaving fullscreen.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops when the screen leaves view, and fullscreen orientation goes back to the
        // sensor setting for other screens.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, VideoPlayActivityForPush.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
