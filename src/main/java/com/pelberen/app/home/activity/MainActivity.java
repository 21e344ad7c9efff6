package com.pelberen.app.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.home.fragment.HomeFragmentNew;
import com.pelberen.app.mine.fragment.MineFragment;
import com.pelberen.app.news.fragment.NewsFragment;
import com.pelberen.app.quotation.fragment.QuotationFragment;
import com.pelberen.app.trade.activity.TradeGuideActivity;
import com.pelberen.app.trade.fragment.TradeFragment;
import com.pelberen.entity.event.MainFrag;
import com.pelberen.entity.event.ToHold;
import com.pelberen.entity.event.ToPending;
import com.pelberen.manager.AccountManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home host (action com.pelberen.app.HOME): a fragment container and a bottom bar of five tabs,
 * 0 home, 1 quotes, 2 trade, 3 news, 4 mine. A tab whose fragment is not created is not shown;
 * the trade tab is hidden when the channel switch turns trading off.
 */
public class MainActivity extends BaseActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_QUOTATION = 1;
    public static final int TAB_TRADE = 2;
    public static final int TAB_NEWS = 3;
    public static final int TAB_MINE = 4;

    /** False when the channel switch hides forex quotes and trading. */
    public static boolean showWh = true;
    /** False when the channel switch hides trading. */
    public static boolean showTrade = true;
    /** True when the news-only home (NewsActivity) is in use. */
    public static boolean isNewsTheme = false;

    private final Fragment[] fragments = new Fragment[5];
    private final TextView[] tabs = new TextView[5];
    private LinearLayout llTab;
    private int current = -1;

    /** Brings the home screen back to the front, closing what is above it. */
    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /** Starts the home screen from a context that is not an activity (a push receiver). */
    public static void startActivityForPush(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // after a turn of the phone the tabs are built anew: the ones the manager would restore
        // stayed shown under them
        super.onCreate(null);
    }

    @Override
    public void dataBinding() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        llTab = findViewById(R.id.ll_tab);
        int[] ids = {R.id.tv_tab_home, R.id.tv_tab_quotation, R.id.tv_tab_trade, R.id.tv_tab_news, R.id.tv_tab_mine};
        for (int i = 0; i < ids.length; i++) {
            final int index = i;
            tabs[i] = findViewById(ids[i]);
            fragments[i] = createFragment(i);
            boolean shown = fragments[i] != null && (i != TAB_TRADE || showTrade);
            tabs[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            tabs[i].setOnClickListener(v -> switchFragment(index));
        }
        EventBusReg();
    }

    @Override
    public void initData() {
        for (int i = 0; i < fragments.length; i++) {
            if (tabs[i].getVisibility() == View.VISIBLE) {
                switchFragment(i);
                break;
            }
        }
    }

    /** The fragment of each tab; each tab's area creates its own. */
    private Fragment createFragment(int index) {
        switch (index) {
            case TAB_HOME:
                return new HomeFragmentNew();
            case TAB_QUOTATION:
                return new QuotationFragment();
            case TAB_TRADE:
                return new TradeFragment();
            case TAB_MINE:
                return new MineFragment();
            case TAB_NEWS:
                return new NewsFragment();
            default:
                return null;
        }
    }

    /** Shows or hides the bottom tab bar. */
    public void showTab(boolean show) {
        llTab.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Shows the fragment of tab index and marks its tab, with the tab bar; a guest asking for the trade tab gets the trade guide. */
    public void switchFragment(int index) {
        if (index < 0 || index >= fragments.length || fragments[index] == null || index == current) {
            return;
        }
        if (index == TAB_TRADE && !AccountManager.isLogin()) {
            startActivity(TradeGuideActivity.class);
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_container, fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        // the news tab's strategy page hides the bar; a switch from it (an order from a quote
        // screen opened there) brings it back
        showTab(true);
        current = index;
    }

    /**
     * The home tab's links into the news tab: hot list, strategies, a news page (0 flash news,
     * 2 economic calendar) and a calendar page (3 data centre). The news tab is created at once, so
     * that its page switch finds its views.
     */
    public void switchHot() {
        NewsFragment news = showNews();
        if (news != null) {
            news.toHot();
        }
    }

    public void switchStrategy() {
        NewsFragment news = showNews();
        if (news != null) {
            news.toStrategy();
            // the strategy page goes without the tab bar, also when it was made before (it hides
            // the bar only when made), as the news tab's own link does
            TheApplication.isInStrategyLv2 = true;
            showTab(false);
        }
    }

    public void switchFragmentForInfoPosition(int position) {
        NewsFragment news = showNews();
        if (news != null) {
            news.switchFragment(position);
        }
    }

    public void switchCalendarWithPosition(int position) {
        NewsFragment news = showNews();
        if (news != null) {
            news.toCalendarWithPosition(position);
        }
    }

    private NewsFragment showNews() {
        switchFragment(TAB_NEWS);
        getSupportFragmentManager().executePendingTransactions();
        return current == TAB_NEWS ? (NewsFragment) fragments[TAB_NEWS] : null;
    }

    /** The trade tab's market-order page. */
    public void switchFragmentForCurrent() {
        showTradePage(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainFrag(MainFrag event) {
        switchFragment(event.index);
    }

    /** After an order from the quote screen: the trade tab's open positions. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToHold(ToHold event) {
        showTradePage(2);
    }

    /** The quote screen's pending button: the trade tab's pending-order page for TheApplication.code. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToPending(ToPending event) {
        showTradePage(1);
    }

    /**
     * Shows the trade tab at page 0 (market order), 1 (pending order) or 2 (assets, positions); a
     * trade tab not yet created opens there.
     */
    private void showTradePage(int page) {
        switchFragment(TAB_TRADE);
        getSupportFragmentManager().executePendingTransactions();
        if (current != TAB_TRADE) {
            return;
        }
        TradeFragment trade = (TradeFragment) fragments[TAB_TRADE];
        if (trade.getView() == null) {
            trade.currentItemIndex = page;
        } else if (page == 2) {
            trade.switchHold();
        } else {
            trade.switchFragment(page);
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUnreg();
        super.onDestroy();
    }
}
