/*
 * Looks up the latest published version of an app on several app stores. Each method fetches a
 * page or search result through AppMarketHttpService and pulls a dotted version out of the text.
 * One static Retrofit service, built when the class loads, is shared by every method. Most methods
 * run one request and map the raw body through a regex, emitting the first x.y.z match. The by-app
 * variants first narrow the body with a caller-given marker string. One search variant chains two
 * requests, turning a found app id into a detail-page lookup, and another reads JSON instead of
 * HTML.
 */
package com.pelberen.app.market;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.pelberen.datasource.http.HttpClientFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AppMarket {
    /**
     * Assigned only in the static block below and then reused by every lookup.
     */
    private static AppMarketHttpService httpService;
    static {
        OkHttpClient.Builder builder = HttpClientFactory.newBuilder();
        // Overrides the connect timeout from the shared factory builder with 40 seconds; other
        // settings from the factory stay as they were.
        builder.connectTimeout(40, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        // All service endpoints use absolute URLs, so the base URL is only a placeholder.
        httpService = new Retrofit.Builder()
                .baseUrl("https://www.market.example")
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(AppMarketHttpService.class);
    }
    /**
     * Fetches the detail page for apkName and emits the first dotted triple that follows a "V".
     * For example, "...V2.10.3..." gives "2.10.3", because group 2 leaves out the "V".
     */
    public static Flowable<String> getLastVersionOnYingyongbao(final String apkName){
        return httpService.getLastVersionOnYingyongbao(apkName)
                .map(html -> {
                    Pattern pattern = Pattern.compile("(V)(\\d+\\.\\d+\\.\\d+)");
                    Matcher matcher = pattern.matcher(html);
                    if (matcher.find()) {
                        return matcher.group(2);
                    }
                    return null;
                });
    }

    public static Flowable<String> getLastVersionOnXiaomi(final String appId){
        return httpService.getLastVersionOnXiaomi(appId)
                .map(html -> {
                    // Needs the label first, then any characters including newlines, then "<li>"
                    // right before the version. The greedy [\\s\\S]* backtracks, so the match uses
                    // the last "<li>" plus triple after the first label.
                    Pattern pattern = Pattern.compile("(版本号[\\s\\S]*<li>)(\\d+\\.\\d+\\.\\d+)");
                    Matcher matcher = pattern.matcher(html);
                    if (matcher.find()) {
                        return matcher.group(2);
                    }
                    return null;
                });
    }


    public static Flowable<String> getLastVersionOnHuawei(final String appId){
        return httpService.getLastVersionOnHuawei(appId)
                .map(html -> {
                    // Same greedy shape as the previous lookup, so the version comes from the last
                    // "<span>" plus triple that follows the first label match.
                    Pattern pattern = Pattern.compile("(版本[\\s\\S]*<span>)(\\d+\\.\\d+\\.\\d+)");
                    Matcher matcher = pattern.matcher(html);
                    if (matcher.find()) {
                        return matcher.group(2);
                    }
                    return null;
                });
    }


    public static Flowable<String> getLastVersionOnHuaweiByApp(final String startString, final String appName){
        return httpService.getLastVersionOnHuaweiByAppName(appName)
                .map(html -> {
                    // Only a body that contains the marker is searched. split treats startString
                    // as a regex, and index 1 is the text between its first and second matches.
                    // The version must sit in single quotes, e.g. '3.4.5' yields 3.4.5.
                    if (html.contains(startString)) {
                        String result = html.split(startString)[1];
                        Pattern pattern = Pattern.compile("(\')(\\d+\\.\\d+\\.\\d+)(\')");
                        Matcher matcher = pattern.matcher(result);
                        if (matcher.find()) {
                            return matcher.group(2);
                        }
                    }
                    return null;
                });
    }

    public static Flowable<String> getLastVersionOnBaidu(final String appId){
        return httpService.getLastVersionOnBaidu(appId)
                .map(html -> {
                    // The label literal must be followed by exactly one space and then the triple.
                    Pattern pattern = Pattern.compile("(版本: )(\\d+\\.\\d+\\.\\d+)");
                    Matcher matcher = pattern.matcher(html);
                    if (matcher.find()) {
                        return matcher.group(2);
                    }
                    return null;
                });
    }

    public static Flowable<String> getLastVersionOnBaiduByApp(final String startString, final String appName){
        return httpService.getLastVersionOnBaiduByAppName(appName)
                .map(html -> {
                    // Unlike the other marker variant, a missing marker does not end the lookup:
                    // the whole body is searched for the data_versionname attribute instead.
                    if (html.contains(startString)) {
                        html = html.split(startString)[1];
                    }
                    Pattern pattern = Pattern.compile("(data_versionname=\")(\\d+\\.\\d+\\.\\d+)");
                    Matcher matcher = pattern.matcher(html);
                    if (matcher.find()) {
                        return matcher.group(2);
                    }
                    return null;
                });
    }

    public static Flowable<String> getLastVersionOn360(final String appId){
        return httpService.getLastVersionOn360(appId)
                .map(html -> {
                    Pattern pattern = Pattern.compile("(<strong>版本：</strong>)(\\d+\\.\\d+\\.\\d+)");
                    Matcher matcher = pattern.matcher(html);
                    if (matcher.find()) {
                        return matcher.group(2);
                    }
                    return null;
                });
    }


    public static Flowable<String> getLastVersionOn360ByApp( final String startString, final String appName){
        return httpService.getLastVersionOn360ByAppName(appName)
                .map(html -> {
                    if (html.contains(startString)) {
                        // Keeps the text before the marker, splits it on every "li" and takes the
                        // final piece, which is the text after the last "li" before the marker.
                        // That piece must hold the detail link, e.g.
                        // ".../detail/index/soft_id/123" yields the id "123".
                        String[] tempStrings = html.split(startString)[0].split("li");
                        String result = tempStrings[tempStrings.length - 1];
                        Pattern pattern = Pattern.compile("(/detail/index/soft_id/)(\\d+)");
                        Matcher matcher = pattern.matcher(result);
                        if (matcher.find()) {
                            return matcher.group(2);
                        }
                    }
                    return null;
                })
                .flatMap(appId -> getLastVersionOn360(appId));
    }

    public static Flowable<String> getLastVersionOnMeizu(final String packageName){
        return httpService.getLastVersionOnMeizu(packageName)
                .map(html -> {
                    // The version must start right after this exact div tag and class list.
                    Pattern pattern = Pattern.compile("(<div class=\"app_content ellipsis noPointer\">)(\\d+\\.\\d+\\.\\d+)");
                    Matcher matcher = pattern.matcher(html);
                    if (matcher.find()) {
                        return matcher.group(2);
                    }
                    return null;
                });

    }

    public static Flowable<String> getLastVersionOnVivoByApp(final String packageName, final String appName){
        return httpService.getLastVersionOnVivoByAppName(appName)
                .map(html -> {
                    JsonParser jsonParser = new JsonParser();
                    // Expects a JSON object whose "value" array holds the search hits. The first
                    // hit whose package_name equals packageName exactly supplies version_name,
                    // which filters out other apps that the name search returns.
                    JsonObject jsonObject = (JsonObject) jsonParser.parse(html);
                    JsonArray jsonArray = jsonObject.getAsJsonArray("value");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject tempJsonObject = jsonArray.get(i).getAsJsonObject();
                        if (tempJsonObject.get("package_name").getAsString().equals(packageName)) {
                            return tempJsonObject.get("version_name").getAsString();
                        }
                    }
                    return null;
                });

    }
}
