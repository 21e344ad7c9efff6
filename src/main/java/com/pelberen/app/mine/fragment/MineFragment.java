/*
 * Drives the account tab. It shows either the user's profile or a login prompt, along with the
 * trading-account figures and an unread-message badge, and it routes taps to settings, funding,
 * records, help and service screens. MineViewModel supplies user info, account data, logout and
 * push-id removal, and MsgViewModel supplies the message bundle behind the badge. initData creates
 * both view models and loads user info. onResume reloads assets, user info and messages, becoming
 * visible reloads assets, and pull-to-refresh reloads user info and assets. onResume and the
 * refresh handler use the view models built in initData, so that method has to run first.
 */
package com.pelberen.app.mine.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.H5ForServiceActivity;
import com.pelberen.app.base.HelpCenterActivity;
import com.pelberen.app.databinding.FragmentMineBinding;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.login.OpenPanActivity;
import com.pelberen.app.mine.activity.AnnouncementActivity;
import com.pelberen.app.mine.activity.MsgActivity;
import com.pelberen.app.mine.activity.MsgViewModel;
import com.pelberen.app.mine.activity.SettingActivity;
import com.pelberen.app.mine.activity.UserinfoActivity;
import com.pelberen.app.mine.dialog.ExclusiveServiceDialog;
import com.pelberen.app.trade.activity.TradeQueryActivity;
import com.pelberen.app.trade.dialog.TipDialog;
import com.pelberen.app.trade.fragment.MoneyFlowActivity;
import com.pelberen.entity.Msg;
import com.pelberen.entity.UserInfo;
import com.pelberen.entity.event.LogOutEvent;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.AppUtil;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.GlideUtil;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.PreferenceUtil;
import com.galvanor.cloud.app.mars.shortlink.model.nano.TradingAccount;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * describe : 我的页面
 */
public class MineFragment extends BaseFragment {

    private FragmentMineBinding binding;
    private MineViewModel mineViewModel;
    private MsgViewModel msgViewModel;

    /**
     * One TipDialog is reused for the three question-mark explanations, and each tap replaces its
     * title and content before showing it.
     */
    private TipDialog tipDialog;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        tipDialog = new TipDialog(getActivity());
        // Only getUserInfo calls refreshComplete, so the refresh spinner stops when user info
        // returns, whether or not the asset request has finished.
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getUserInfo();
                getAccountAsset();
            }
        });
        MobclickAgentUtil.onEvent(getActivity(), "50001");
    }

    @Override
    public void initData() {
        msgViewModel = new MsgViewModel();
        mineViewModel = new MineViewModel();
        // Only user info is loaded here; assets and the message badge are loaded in onResume.
        getUserInfo();
    }

    /**
     * Routes taps by view id. Entries guarded by AccountManager.isLogin() open LoginActivity
     * instead when the user is logged out, and return before their analytics event. The other
     * entries open without any check.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting://设置
                startActivity(SettingActivity.class);
                break;
            case R.id.iv_service://在线客服
                H5ForServiceActivity.startActivity(getActivity(),
                        getString(R.string.service_online),
                        "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID");
                MobclickAgentUtil.onEvent(getActivity(), "80016");
                break;
            case R.id.ll_info://进入用户信息页面
                startActivity(UserinfoActivity.class);
                break;
            case R.id.tv_login://登录
                startActivity(LoginActivity.class);
                break;
            case R.id.tv_open://开户
                startActivity(OpenPanActivity.class);
                break;
            case R.id.tv_asset_question:
                tipDialog.setTitle(getString(R.string.asset_detail_value1));
                tipDialog.setContent(getString(R.string.mine_net_tip));
                tipDialog.show();
                break;
            case R.id.tv_advance_question:
                tipDialog.setTitle(getString(R.string.asset_detail_usable2));
                tipDialog.setContent(getString(R.string.mine_promise_tip));
                tipDialog.show();
                break;
            case R.id.tv_profit_question:
                tipDialog.setTitle(getString(R.string.asset_detail_float));
                tipDialog.setContent(getString(R.string.mine_float_tip));
                tipDialog.show();
                break;
            case R.id.tv_deposit://进入入金页面
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // The withdrawal entry below passes 1 to the same call. The real-name icon passes
                // the same 2 but has no login check in front of it.
                AccountManager.getInstance().toChurujin(getActivity(), 2);
                MobclickAgentUtil.onEvent(getActivity(), "50002");
                break;
            case R.id.tv_out_cash://进入出金页面
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                AccountManager.getInstance().toChurujin(getActivity(), 1);
                MobclickAgentUtil.onEvent(getActivity(), "50003");
                break;
            case R.id.tv_flow://进入资金列表页面
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(MoneyFlowActivity.class);
                MobclickAgentUtil.onEvent(getActivity(), "50004");
                break;
            case R.id.tv_trade_query://交易查询
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(TradeQueryActivity.class);
                MobclickAgentUtil.onEvent(getActivity(), "50005");
                break;
            case R.id.tv_logout://退出登录
                //在退出账号的时候要删除推送的 RegistrationId
                mineViewModel.deleteRegistrationId(JPushInterface.getRegistrationID(getActivity()), AppUtil.getMetaDataValue("JPUSH_APPKEY"))
                        .compose(bindToLifecycle())
                        .subscribe();
                // The push-id removal just above is neither awaited nor checked, and logout is
                // requested right after it. Local state is cleared only on a successful logout:
                // the login prompt returns, updateAsset(null) resets the figures, a LogOutEvent is
                // posted for other subscribers, and the in-memory user and stored auth token are
                // reset.
                mineViewModel.logout()
                        .compose(bindToLifecycle())
                        .subscribe(result -> {
                            if (result.isSuccess()) {
                                binding.llLogin.setVisibility(View.VISIBLE);
                                binding.llInfo.setVisibility(View.GONE);
                                binding.tvLogout.setVisibility(View.GONE);
                                updateAsset(null);
                                EventBus.getDefault().post(new LogOutEvent());
                                TheApplication.user = null;
                                PreferenceUtil.setAuthToken("");
                            }
                        });
                // This event is logged on the tap, before the logout result is known.
                MobclickAgentUtil.onEvent(getActivity(), "80015");
                break;
            case R.id.tv_invite:
                H5Activity.startActivity(getActivity(), getString(R.string.mine_invite),
                        "https://h5.broker.example/app/invit2.html", "我的奖励");
                MobclickAgentUtil.onEvent(getActivity(), "80012");
                break;
            case R.id.tv_point:
                // Points require login, while the invite entry above opens without a check.
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                H5Activity.startActivity(getActivity(), getString(R.string.my_point),
                        "https://h5.broker.example/app/integral.html");
                MobclickAgentUtil.onEvent(getActivity(), "80013");
                break;
            case R.id.tv_announcement://平台公告
                startActivity(AnnouncementActivity.class);
                MobclickAgentUtil.onEvent(getActivity(), "70008");
                break;
            case R.id.tv_about://帮助中心
                startActivity(HelpCenterActivity.class);
                MobclickAgentUtil.onEvent(getContext(), "10005");
                break;
            case R.id.tv_msg://消息
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(MsgActivity.class);
                break;
            case R.id.iv_shiming://实名认证
                AccountManager.getInstance().toChurujin(getActivity(), 2);
                break;
            case R.id.iv_exclusive_service://专属客服
                // A new dialog is built on every tap.
                new ExclusiveServiceDialog(getActivity()).show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume asks for user info directly rather than through getUserInfo. A failed or empty
        // result therefore leaves the current layout unchanged and does not touch the refresh
        // state.
        getAccountAsset();
        mineViewModel.getUserInfo()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess() && result.getValue() != null) {
                        UserInfo userInfo = result.getValue();
                        updateUserInfoView(userInfo);
                    }
                });
        // The unread badge is refreshed only here, on each resume.
        getMsgBundle();
    }

    //获取用户信息
    private void getUserInfo() {
        // A failure or an empty value switches to the logged-out layout. refreshComplete runs in
        // both cases, ending any pull-to-refresh the handler started.
        mineViewModel.getUserInfo()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess() && result.getValue() != null) {
                        UserInfo userInfo = result.getValue();
                        updateUserInfoView(userInfo);
                    } else {
                        binding.llLogin.setVisibility(View.VISIBLE);
                        binding.llInfo.setVisibility(View.GONE);
                        binding.tvLogout.setVisibility(View.GONE);
                    }
                    binding.ptr.refreshComplete();
                });
    }

    /** The assets are refetched when the tab shows again (an order on the trade tab changes them). */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Only the change to visible triggers a reload; hiding the tab does nothing.
        if (isVisible) {
            getAccountAsset();
        }
    }

    //获取账户资产
    private void getAccountAsset() {
        // The value is passed straight to updateAsset, so a null value resets the figures to $0.00
        // instead of keeping the last ones shown.
        mineViewModel.getAccount()
                .compose(bindToLifecycle())
                .subscribe(result -> updateAsset(result.getValue()));
    }

    /**
     * A non-null account shows equity, prevMonthBalance and fL as dollar strings built with
     * FloatUtils.formatWithComma. A null account, as used on logout, sets all three to $0.00.
     */
    private void updateAsset(TradingAccount.TradingAccountData account) {
        if (account != null) {
            binding.tvAsset.setText("$" + FloatUtils.formatWithComma(account.equity));
            binding.tvAdvance.setText("$" + FloatUtils.formatWithComma(account.prevMonthBalance));
            binding.tvProfit.setText("$" + FloatUtils.formatWithComma(account.fL));
        } else {
            binding.tvAsset.setText("$0.00");
            binding.tvAdvance.setText("$0.00");
            binding.tvProfit.setText("$0.00");
        }
    }

    /**
     * Switches to the logged-in layout and fills it from userInfo. The phone is hidden when empty
     * and otherwise shown in parentheses, so a value p appears as "(p)". The logout button is made
     * visible here too.
     */
    private void updateUserInfoView(UserInfo userInfo) {
        binding.llLogin.setVisibility(View.GONE);
        binding.llInfo.setVisibility(View.VISIBLE);
        binding.tvNickname.setText(getString(R.string.nickname) + userInfo.getNickname());
        binding.tvType.setText(userInfo.getAccountLevel());
        if (TextUtils.isEmpty(userInfo.getPhone())) {
            binding.tvPhone.setVisibility(View.GONE);
        } else {
            binding.tvPhone.setVisibility(View.VISIBLE);
            binding.tvPhone.setText("(" + userInfo.getPhone() + ")");
        }
        binding.tvMt4.setText(getString(R.string.mine_mt4_account) + userInfo.getTranAccount());
        GlideUtil.loadAvatar(getActivity(), binding.ivAvatar, userInfo.getAvatar());
        binding.tvLogout.setVisibility(View.VISIBLE);
        // A certification status of 0 or -1 shows the shiming icon and any other status shows the
        // rujin icon. The icon's tap action is the same in both cases.
        if (userInfo.getCertStatus() == 0 ||
                userInfo.getCertStatus() == -1) {
            binding.ivShiming.setImageResource(R.drawable.shiming);
        } else {
            binding.ivShiming.setImageResource(R.drawable.rujin);
        }
    }

    //获取消息
    private int allCount;

    /**
     * Counts unread messages across the bundle's lists and shows or hides the badge. A message
     * counts as unread when its id wrapped in commas is missing from
     * PreferenceUtil.getReadMsgIds(). For example, id 12 is read only if that string contains
     * ",12,", and the commas stop it matching ",112,".
     */
    private void getMsgBundle() {
        // The count is reset before each request so that totals from earlier resumes do not carry
        // over.
        allCount = 0;
        msgViewModel.getMsgBundle()
                .compose(bindToLifecycle())
                .subscribe(currentMsg -> {
                    // The activity and sysYouhui lists are merged and counted as one; a null list
                    // adds nothing.
                    List<Msg> activityMsgList = new ArrayList<>();
                    if (currentMsg.getActivityList() != null) {
                        activityMsgList.addAll(currentMsg.getActivityList());
                    }
                    if (currentMsg.getSysYouhuiList() != null) {
                        activityMsgList.addAll(currentMsg.getSysYouhuiList());
                    }
                    // A list is skipped when it is empty or its first element is null; the empty
                    // branch is the skip. Otherwise every element is checked against the read ids.
                    if (activityMsgList == null ||
                            activityMsgList.size() == 0 ||
                            activityMsgList.get(0) == null) {
                    } else {
                        for (Msg item : activityMsgList) {
                            if (!PreferenceUtil.getReadMsgIds().contains("," + item.getId() + ",")) {
                                allCount++;
                            }
                        }
                    }
                    List<Msg> msgList = currentMsg.getTradeList();
                    if (msgList == null || msgList.size() == 0 || msgList.get(0) == null) {
                    } else {
                        for (Msg item : msgList) {
                            if (!PreferenceUtil.getReadMsgIds().contains("," + item.getId() + ",")) {
                                allCount++;
                            }
                        }
                    }
                    List<Msg> quoList = currentMsg.getQuoList();
                    if (quoList == null || quoList.size() == 0 || quoList.get(0) == null) {
                    } else {
                        for (Msg item : quoList) {
                            if (!PreferenceUtil.getReadMsgIds().contains("," + item.getId() + ",")) {
                                allCount++;
                            }
                        }
                    }
                    List<Msg> todayList = currentMsg.getTodayList();
                    if (todayList == null || todayList.size() == 0 || todayList.get(0) == null) {
                    } else {
                        for (Msg item : todayList) {
                            if (!PreferenceUtil.getReadMsgIds().contains("," + item.getId() + ",")) {
                                allCount++;
                            }
                        }
                    }
                    List<Msg> sysList = currentMsg.getSysList();
                    if (sysList == null || sysList.size() == 0 || sysList.get(0) == null) {
                    } else {
                        // Sorts sysList in place by Msg's natural order. The sort has no effect on
                        // the count.
                        Collections.sort(sysList);
                        for (Msg item : sysList) {
                            if (!PreferenceUtil.getReadMsgIds().contains("," + item.getId() + ",")) {
                                allCount++;
                            }
                        }
                    }
                    // The badge is only shown or hidden; the number itself is never written to it.
                    if (allCount > 0) {
                        binding.tvCountMsg.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvCountMsg.setVisibility(View.GONE);
                    }
                });
    }
}
