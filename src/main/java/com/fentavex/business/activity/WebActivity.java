/*
 * Shows the "url" extra in a WebView with JavaScript and a wide viewport enabled, keeping every
 * link inside it. The back control closes the screen, while the system back key first steps back
 * through the page history. start packs the url and title extras.
 */
package com.fentavex.business.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.fentavex.business.R;

public class WebActivity extends Activity implements View.OnClickListener {

    LinearLayout backButton;
    WebView webView;

    private String title;
    private String url;

    public static void start(Context context, String url, String title){
        Intent intent = new Intent(context, WebActivity.class);
        // Empty values are left out, so getStringExtra returns null for them in onCreate.
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the pages opened in this WebView before closing the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // Views are looked up after setContentView, which must come first or findViewById finds
        // nothing.
        webView = (WebView) findViewById(R.id.webview);
        backButton = (LinearLayout) findViewById(R.id.back);

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);

        backButton.setOnClickListener(this);
        webView.setWebViewClient(new SelfLoadWebViewClient());
        webView.loadUrl(url);
    }

    // Keeps every navigation inside this WebView instead of an external browser.
    class SelfLoadWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
