/*
 * Receives push callbacks, logs them, sends the device's registration id to the backend and turns
 * an opened notification into navigation. onNotifyMessageOpened hands the notification's extras
 * JSON to processCustomMessage, which picks a screen by its type field. Type 7 and any unlisted
 * type first fetch the message from the backend, route by its own type and then mark it read
 * locally. Empty extras open the splash screen, and an exception thrown while reading the JSON is
 * caught and printed, so a malformed payload opens nothing.
 */
package com.pelberen.app.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.SplashActivity;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.learning.activity.InvestLearningActivity;
import com.pelberen.app.learning.activity.VideoPlayActivityForPush;
import com.pelberen.app.mine.activity.MsgViewModel;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.app.news.NewsDetailActivity;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.entity.event.ToAction;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.AppUtil;
import com.pelberen.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MJPushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "MyLog";
    /**
     * Both view models are created afresh on each callback that uses them.
     */
    private MineViewModel mineViewModel;
    private MsgViewModel msgViewModel;

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.i(TAG, "[onMessage] " + customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.i(TAG, "[onNotifyMessageOpened] " + message);
        String extra = message.notificationExtras;
        processCustomMessage(context, extra);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.i(TAG, "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.i(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.i(TAG, "[onRegister] " + registrationId);
        // The registration id is sent with the value AppUtil.getMetaDataValue returns for
        // JPUSH_APPKEY; the result is only logged.
        mineViewModel = new MineViewModel();
        mineViewModel.registrationJpush(registrationId, AppUtil.getMetaDataValue("JPUSH_APPKEY")).subscribe(result -> {
            Log.i(TAG, "registrationId->" + registrationId);
            Log.i(TAG, "result->" + result.isSuccess());
        });
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.i(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.i(TAG, "[onCommandResult] " + cmdMessage);
    }

    private void processCustomMessage(Context context, String extra) {
        msgViewModel = new MsgViewModel();
        if(TextUtils.isEmpty(extra)){
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that is
            // not an Activity, as in this receiver.
            context.startActivity(new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(extra);
            // getInt and getString throw JSONException when the key is missing or has the wrong
            // type, which lands in the catch and opens nothing.
            int type = jsonObject.getInt("type");
            if(type==2){
                //Action	行为跳转
                String action = jsonObject.getString("action");
                // Actions in the quotation list open that quotation's detail, video actions open
                // the learning screen, and anything else opens MainActivity and posts a ToAction
                // event carrying the action.
                if(QuotationManager.getQuoActions().contains(action)){
                    QuotationDetailActivity.startActivityForPush(context, QuotationManager.getCode(action));
                }else if(InvestLearningActivity.getVideoActions().contains(action)){
                    InvestLearningActivity.startActivityForPush(context,action);
                }else{
                    MainActivity.startActivityForPush(context);
                    EventBus.getDefault().post(new ToAction(action));
                }
            }else if (type==79){
                //type=79 无需请求，直接查看公告详情
                String id = jsonObject.getString("id");
                NewsDetailActivity.startActivityForAnnouncementPush(context, id);
            }else if (type==7){
                String msgId = jsonObject.getString("msgId");
                // The message is fetched by msgId and routed when the result arrives. Content
                // opens an H5 page for it, Exlink opens the link or a video, Category routes like
                // an action string, and any other type is only marked read.
                msgViewModel.findMessagesDetail(msgId).subscribe(result -> {
                    if(result.isSuccess() & result.getValue()!=null){
                        if(result.getValue().getType().equals("Content")){//消息跳详情
                            String url = "https://h5.app.example/app/messages.html?msgId=" + result.getValue().getMsgId();
                            H5Activity.startActivityForPush(context, result.getValue().getTitle(), url);
                        }else if(result.getValue().getType().equals("Exlink")){//活动外链地址 外链跳H5
                            String url = result.getValue().getEx_link();
                            if(url.contains("video_detail")){
                                //外链形如 .../video_detail/{id}
                                String videoId = url.split("video_detail/")[1].replace(".html", "");
                                VideoPlayActivityForPush.startActivity(context, videoId);
                            }else{
                                H5Activity.startActivityForPush(context, result.getValue().getTitle(), url);
                            }
                        }else if(result.getValue().getType().equals("Category")){
                            //如果App是特定的几项，就如此跳转，否则就也跳转首页
                            String code = result.getValue().getFamily();
                            if(QuotationManager.getQuoActions().contains(code)){
                                QuotationDetailActivity.startActivityForPush(context, QuotationManager.getCode(code));
                            }else if(InvestLearningActivity.getVideoActions().contains(code)){
                                InvestLearningActivity.startActivityForPush(context,code);
                            }else{
                                MainActivity.startActivityForPush(context);
                                EventBus.getDefault().post(new ToAction(code));
                            }
                        }

                        //本地存储标记为已读
                        PreferenceUtil.addReadMsgIds(result.getValue().getId()+"");
                    }
                });
            }else {//消息跳详情
                // Any type not listed above is treated as a message id; this differs from type 7
                // in fetching by id and building the Content page address from getId instead of
                // getMsgId.
                String id = jsonObject.getString("id");
                msgViewModel.getMsgById(id).subscribe(result -> {
                    if(result.isSuccess() & result.getValue()!=null){
                        if(result.getValue().getType().equals("Content")){//消息跳详情
                            String url = "https://h5.app.example/app/message/" + result.getValue().getId();
                            H5Activity.startActivityForPush(context, result.getValue().getTitle(), url);
                        }else if(result.getValue().getType().equals("Exlink")){//活动外链地址 外链跳H5
                            String url = result.getValue().getEx_link();
                            if(url.contains("video_detail")){
                                //外链形如 .../video_detail/{id}
                                String videoId = url.split("video_detail/")[1].replace(".html", "");
                                VideoPlayActivityForPush.startActivity(context, videoId);
                            }else{
                                H5Activity.startActivityForPush(context, result.getValue().getTitle(), url);
                            }
                        }else if(result.getValue().getType().equals("Category")){
                            //如果App是特定的几项，就如此跳转，否则就也跳转首页
                            String code = result.getValue().getFamily();
                            if(QuotationManager.getQuoActions().contains(code)){
                                QuotationDetailActivity.startActivityForPush(context, QuotationManager.getCode(code));
                            }else if(InvestLearningActivity.getVideoActions().contains(code)){
                                InvestLearningActivity.startActivityForPush(context,code);
                            }else{
                                MainActivity.startActivityForPush(context);
                                EventBus.getDefault().post(new ToAction(code));
                            }
                        }

                        //本地存储标记为已读
                        PreferenceUtil.addReadMsgIds(result.getValue().getId()+"");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
