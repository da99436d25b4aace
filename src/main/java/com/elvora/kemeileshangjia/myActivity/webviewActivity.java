/*
 * Shows either a remote page or an HTML string inside a WebView, with an optional title. Callers
 * pick the mode through launch (URL) or launchcon (HTML content). Both pass their values as Intent
 * extras, which initView reads back into fields. initData then loads the content if there is any,
 * and otherwise the URL. A shared loading dialog is shown at the end of initView and hidden when
 * the page finishes loading.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.elvora.kemeileshangjia.R;

public class webviewActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Opens the screen in URL mode; the "url" and "title" extra keys must match the ones read in
     * initView.
     */
    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, webviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in HTML mode; because initData checks content first, content takes
     * precedence over any URL.
     */
    public static void launchcon(Context context, String title, String content) {
        Intent intent = new Intent(context, webviewActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    private String url, title, content;

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);//粗体
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        // With neither a URL nor content there is nothing to show, so the screen closes before the
        // client and the loading dialog are set up.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(content)) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            titlebar.setTitle(title);
        }
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Only http and https links are loaded in this same WebView; any other scheme
                // returns true without loading, so it is neither opened here nor handed on.
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    }
                } catch (Exception e) {
                    // If the check or the load throws, returning false lets the WebView handle the
                    // URL itself.
                    return false;
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {  //页面加载完时
                super.onPageFinished(view, url);
                // Pairs with the showLoading call at the end of initView.
                DialogUtils.getInstance().hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        WebSettings ws = webview.getSettings();             //初始化webSettings
        // Cached copies are used even when stale, so a page already in the cache is shown without
        // going to the network.
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void initData() {
        // Depends on initView having filled url and content; an empty content string falls through
        // to the URL branch.
        if (TextUtils.isEmpty(content)) {
            webview.loadUrl(url);
        } else {
            webview.loadDataWithBaseURL(null, content, "text/html","UTF-8", null);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View view) {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void showError(Throwable e, int errorCode) {
        handleThrowable(e);
        // Any reported error is handled and then closes the screen.
        finish();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }
}
