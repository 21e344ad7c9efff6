package com.pelberen.api;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.pelberen.app.TheApplication;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.ShareUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import wendu.dsbridge.DWebView;

/**
 * The bridge between the in-app web pages and the app, added to the page's DWebView in the
 * default namespace. The page calls (dsBridge.call(name, args)):
 * <ul>
 * <li>getUserInfo: {login, token, userId, nickname} of the logged-in user ({login: false} when
 * logged out);</li>
 * <li>login: opens the login screen; a successful login is handed to the page's "onLogin"
 * handler with the same object;</li>
 * <li>deposit: the deposit screen (the login screen when logged out);</li>
 * <li>openQuote code: the quote screen of that symbol;</li>
 * <li>share {title, desc, url, image}: the share sheet;</li>
 * <li>watchQuotes [codes]: from then on each tick of those symbols goes to the page's "onTick"
 * handler as {code, buy, sell, last, high, low, open, lastclose, quoteTime};</li>
 * <li>close: closes the page.</li>
 * </ul>
 * Page calls arrive on the bridge's thread; screens are opened on the main thread.
 */
public class JSApi {
    public static final int REQUEST_LOGIN = 0x4a53;

    private final Activity activity;
    private final DWebView webView;
    private final Set<String> watchedCodes = ConcurrentHashMap.newKeySet();

    public JSApi(Activity activity, DWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public Object getUserInfo(Object args) throws JSONException {
        JSONObject info = new JSONObject();
        info.put("login", AccountManager.isLogin());
        if (AccountManager.isLogin()) {
            info.put("token", PreferenceUtil.getUserToken());
            if (TheApplication.user != null) {
                info.put("userId", TheApplication.user.getUserId());
                info.put("nickname", TheApplication.user.getNickname());
            }
        }
        return info;
    }

    @JavascriptInterface
    public Object login(Object args) {
        activity.runOnUiThread(() -> activity.startActivityForResult(new Intent(activity, LoginActivity.class), REQUEST_LOGIN));
        return null;
    }

    @JavascriptInterface
    public Object deposit(Object args) {
        if (!AccountManager.isLogin()) {
            return login(args);
        }
        activity.runOnUiThread(() -> AccountManager.getInstance().toChurujin(activity, 2));
        return null;
    }

    @JavascriptInterface
    public Object openQuote(Object args) {
        String code = args == null ? null : args.toString();
        activity.runOnUiThread(() -> QuotationDetailActivity.startActivity(activity, code));
        return null;
    }

    @JavascriptInterface
    public Object share(Object args) {
        JSONObject page = args instanceof JSONObject ? (JSONObject) args : new JSONObject();
        activity.runOnUiThread(() -> ShareUtil.shareWeb(activity, page.optString("desc"), page.optString("title"),
                page.optString("url"), page.optString("image"), null));
        return null;
    }

    @JavascriptInterface
    public Object watchQuotes(Object args) {
        watchedCodes.clear();
        if (args instanceof JSONArray) {
            JSONArray codes = (JSONArray) args;
            for (int i = 0; i < codes.length(); i++) {
                watchedCodes.add(codes.optString(i));
            }
        }
        return watchedCodes.size();
    }

    @JavascriptInterface
    public Object close(Object args) {
        activity.runOnUiThread(activity::finish);
        return null;
    }

    public void registerTickListener() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterTickListener() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTick(Quotation.QuotationData data) throws JSONException {
        if (!watchedCodes.contains(data.code)) {
            return;
        }
        JSONObject tick = new JSONObject();
        tick.put("code", data.code);
        tick.put("buy", (Float) data.buy);
        tick.put("sell", (Float) data.sell);
        tick.put("last", (Float) data.last);
        tick.put("high", (Float) data.high);
        tick.put("low", (Float) data.low);
        tick.put("open", (Float) data.open);
        tick.put("lastclose", (Float) data.lastclose);
        tick.put("quoteTime", data.quoteTime);
        webView.callHandler("onTick", new Object[]{tick});
    }

    /** Forwarded by the host screen: a login started by the page is reported back to it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            try {
                webView.callHandler("onLogin", new Object[]{getUserInfo(null)});
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
