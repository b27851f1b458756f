/*
 * Loads the "url" extra in a WebView under a toolbar, with a progress bar that hides when loading
 * completes. The toolbar shows the passed title or, when none was given, the page's own title.
 * onCreate reads the extras in initWebView and then loads; onNewIntent loads a new url in the same
 * view, and onDestroy tears the WebView down.
 */
package com.fentavex.business.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fentavex.business.R;
import com.fentavex.business.databinding.ActivityWebviewBinding;

public class WebBrowserActivity extends ToolbarActivity {

    private ActivityWebviewBinding binding;
    private String url;
    private String title;

    /**
     * Passes an empty title, which start leaves out, so the page's own title fills the toolbar.
     */
    public static void startWithUrl(Context context, String url) {
        start(context, url, "");
    }

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.loadingProgress.setProgress(newProgress);
                // The bar stays visible below 100 and hides once loading reaches 100.
                binding.loadingProgress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Checks the activity's title field, which the parameter shadows, so a page title
                // replaces the toolbar text only when no title was passed.
                if (TextUtils.isEmpty(WebBrowserActivity.this.title)) {
                    setTitle(title);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Steps back through page history before leaving the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityWebviewBinding) inflateContent(R.layout.activity_webview);

        initWebView();

        binding.webView.loadUrl(url);
        setTitle(title);
    }

    @Override
    protected void onDestroy() {
        // Child views are removed and the WebView destroyed before super.onDestroy.
        binding.webView.removeAllViews();
        binding.webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Loads the new intent's url in the same WebView and sets the new toolbar title; with
        // no new title, onReceivedTitle fills it from the page.
        url = intent.getStringExtra("url");
        // Loads the new intent's url in the same WebView and sets the new toolbar title; with no
        // new title, onReceivedTitle fills it from the page.
        title = intent.getStringExtra("title");
        binding.webView.loadUrl(url);
        setTitle(title);
    }
}
