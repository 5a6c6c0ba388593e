/*
 * Shows a web page in a WebView. The URL and a numeric "type" come from the intent extras. Types 0
 * to 3 each set a fixed header title, and any other value leaves the title as the layout has it.
 * Links followed inside the page load in the same WebView, and a progress bar tracks each load
 * until it reaches 100. initData and both request callbacks do nothing.
 */
package com.obvotix.midou.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvotix.midou.R;
import com.obvotix.midou.base.ActivityStack;
import com.obvotix.midou.base.BaseActivity;

public class H5Activity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected void onDestroy() {
        // Releases the WebView before the base class's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            ActivityStack.finishActivity(this);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Each branch reads the extra again. Bundle.getInt returns 0 when "type" is absent, so a
        // missing type gets the first title.
        if (getIntent().getExtras().getInt("type") == 0) {
            tvTitle.setText("用户协议");
        } else if (getIntent().getExtras().getInt("type") == 1) {
            tvTitle.setText("隐私协议");
        } else if (getIntent().getExtras().getInt("type") == 2) {
            tvTitle.setText("详情");
        } else  if (getIntent().getExtras().getInt("type") == 3) {
            tvTitle.setText("申诉规则");
        }
        WebSettings settings = webView.getSettings();
        // Pages may run JavaScript and use DOM storage. LOAD_NO_CACHE makes every load fetch from
        // the network.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true); //支持缩放
        settings.setBuiltInZoomControls(true);
        // Together with overview mode, a wide viewport scales the page so its full width fits the
        // screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.loadUrl(getIntent().getExtras().getString("url"));

        // 链接在当前 WebView 内打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells WebView the navigation was handled here, after the URL has
                // been loaded into this same view.
                view.loadUrl(url);
                return true;
            }
        });
        // 加载进度
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 40 the bar is shown and set to 40. At 100 it is hidden until a later load
                // reports a lower value.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }
        });
        // 隐藏缩放控件
        settings.setDisplayZoomControls(false);
    }

    @Override
    public void onFailure(String errInfo) {

    }

    @Override
    public void onSuccess(String responseStr) {

    }
}
