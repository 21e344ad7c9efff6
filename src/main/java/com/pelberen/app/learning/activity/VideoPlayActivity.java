/*
 * Plays one video passed in the intent, in a player that sits in the header above a list of
 * related videos. before reads the video and an id from the extras. initView builds the header
 * views, and initData fills the player and requests the related list for that id. The player
 * library's static orientation settings are set to landscape fullscreen while the screen is
 * visible, then reset and all playback released on pause. A registration prompt in the header
 * shows only to users who are not logged in.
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

public class VideoPlayActivity extends BaseActivity {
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
        // id_2 is used both as the adapter's argument and as the second argument of the
        // related-list request.
        id_2 = getIntent().getStringExtra("id");
        // This is null when no video extra was given, and then the header's player and title are
        // left unfilled.
        video = (Video) getIntent().getSerializableExtra("video");
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The header is inflated with no parent and given to the adapter later in initData.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_video_play, null, false);
        mJzVideoPlayerStandard = headerView.findViewById(R.id.jz_video);
        tv_reg = headerView.findViewById(R.id.tv_reg);
        tv_type = headerView.findViewById(R.id.tv_type);
        tv_title = headerView.findViewById(R.id.tv_title);
        tv_author = headerView.findViewById(R.id.tv_author);

        // These are static fields shared by every player, so they are set again in onResume and
        // reset in onPause.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        headerView.findViewById(R.id.tv_reg).setOnClickListener(view -> startActivity(RegisterActivity.class));

        // The analytics event with id "40003" is sent once each time initView runs.
        MobclickAgentUtil.onEvent(this, "40003");
    }

    @Override
    public void initData() {
        if (video != null){
            // The player's source is the video's introtext value, shown in normal, non-fullscreen
            // mode.
            mJzVideoPlayerStandard.setUp(video.getIntrotext(), JZVideoPlayer.SCREEN_WINDOW_NORMAL);
            mJzVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load(video.getImgurl()).into(mJzVideoPlayerStandard.thumbImageView);
            // Type and author are hidden, so the header shows only the player and the title.
            tv_type.setVisibility(View.GONE);
            tv_author.setVisibility(View.GONE);
            tv_title.setText(video.getTitle());
        }

        videoAdapter = new RelativeVideoAdapter(id_2);
        videoAdapter.bindToRecyclerView(binding.rv);
        // The header is added after binding so it sits above all list items.
        videoAdapter.addHeaderView(headerView);


        videoCenterViewModel = new VideoCenterViewModel();
        // The first argument is the fixed string "1". bindToLifecycle ends the subscription with
        // the activity, and a result that is not successful leaves the list empty.
        videoCenterViewModel.getVideoCenterList("1",id_2)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()){
                        videoAdapter.setNewData(result.getValue());
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // The login check runs on every resume, so returning from RegisterActivity after signing
        // up hides the prompt.
        if (AccountManager.isLogin()) {
            tv_reg.setVisibility(View.GONE);
        } else {
            tv_reg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player itself handled the back press, for example by
        // leaving fullscreen, and then the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all videos stops playback when the screen leaves view. Fullscreen orientation
        // then goes back to following the sensor, which undoes the landscape setting for other
        // screens.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * No task flag is added, so the context passed in must be able to start an activity on its
     * own, such as an Activity.
     */
    public static void startActivity(Context context, Video video,String id) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("video", video);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
}
