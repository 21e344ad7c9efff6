/*
 * Shows one article whose id arrives as the intent extra "id". initData requests its details and,
 * on status 200, fills the title bar, title, date and body. Any other status leaves the screen
 * empty, and errors are only printed. initData depends on id having already been read in before.
 */
package com.galrelio.app.com;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;

import com.pelberen.app.base.BaseActivity;
import com.pelberen.datasource.http.MySchedulerTransformer;
import com.galrelio.app.com.databinding.ActivityArticleDetailBinding;

public class ArticleDetailActivity extends BaseActivity {

    ActivityArticleDetailBinding binding;
    private String id;

    @Override
    public void dataBinding() {
        binding = (ActivityArticleDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_article_detail);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        RetrofitUtil.provideHttpService().getArticleDetail(id)
                .compose(new MySchedulerTransformer<>())
                .compose(this.bindToLifecycle())
                .subscribe(result -> {
                    if (result.getStatus() == 200) {
                        binding.topbar.setTitle(result.getData().getTitle());
                        binding.title.setText(result.getData().getTitle());
                        binding.date.setText(result.getData().getAdd_time());
                        // The same HTML body is rendered twice: as styled text in content and as a
                        // page in the web view.
                        binding.content.setText(Html.fromHtml(result.getData().getContent()));
                        // With a null base URL, relative links in the HTML have no origin to
                        // resolve against.
                        binding.wv.loadDataWithBaseURL(null, result.getData().getContent(), "text/html", "UTF-8", null);
                    }
                }, throwable -> throwable.printStackTrace(), () -> {

                });

    }

    /**
     * Stores the id under the "id" key that before reads back.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
