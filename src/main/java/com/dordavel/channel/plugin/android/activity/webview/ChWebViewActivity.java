/*
 * Shows one URL, taken from the launching intent's "url" extra, in an embedded WebView with a
 * title bar, a progress bar and back, forward, refresh, share and overflow-menu buttons. onCreate
 * inflates the layout, binds the views in initRes, then configures the WebView and wires the
 * buttons, but does none of this wiring when the extra is missing. The WebViewClient switches
 * between the loading indicator and the page title as pages start and finish, refreshes the
 * history buttons, and hands intent: links to other apps. File uploads requested by the page go
 * through WebViewAttachmentModule, which keeps the page's callback until onActivityResult forwards
 * the picker result to it.
 */
package com.dordavel.channel.plugin.android.activity.webview;


import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;

import com.dordavel.channel.plugin.android.ResourceIds2;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.util.ClipboardUtils;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.UriUtils;
import com.dordavel.channel.plugin.android.view.handler.ButtonTouchHandler;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.base.ChProgressBar;

public class ChWebViewActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    private WebViewAttachmentModule attachmentModule;
    private ChImageView buttonWebViewBack;
    private ChImageView buttonWebViewMore;
    private ChImageView buttonWebViewNextPage;
    private ChImageView buttonWebViewPreviousPage;
    private ChImageView buttonWebViewRefresh;
    private ChImageView buttonWebViewShareUrl;
    private ChLinearLayout layoutWebViewTitle;
    private ChProgressBar progressBarWebView;
    /**
     * Shown in textWebViewLoading each time a page starts loading.
     */
    private String TEXT_PAGE_LOADING = "Loading...";
    private ChTextView textWebViewLoading;
    private ChTextView textWebViewTitle;
    private ChTextView textWebViewUrl;
    /**
     * The URL from the launching intent; it is never updated as the user navigates, so the share,
     * copy-link and external-browser actions always use this starting address.
     */
    private String url;
    private WebView webView;

    /**
     * The null check lets onBackPressed fall through to the default behaviour when the WebView was
     * not bound.
     */
    private boolean canGoBack() {
        WebView webView = this.webView;
        return webView != null ? webView.canGoBack() : false;
    }

    private void gotoExternalBrowser() {
        // Any exception from opening the external browser is caught and dropped, so the menu
        // choice then has no effect.
        try {
            Executor.openExternalBrowser(this, this.url);
        } catch (Exception exception) {
        }
    }

    @Initializer
    private void initRes() {
        // Each view is cast to its concrete type, so these ids must exist in the layout that
        // onCreate passes to init, and init must run first.
        this.layoutWebViewTitle = (ChLinearLayout) findViewById(ResourceIds2.id.ch_layoutWebViewTitle);
        this.textWebViewTitle = (ChTextView) findViewById(ResourceIds2.id.ch_textWebViewTitle);
        this.textWebViewUrl = (ChTextView) findViewById(ResourceIds2.id.ch_textWebViewUrl);
        this.textWebViewLoading = (ChTextView) findViewById(ResourceIds2.id.ch_textWebViewLoading);
        this.buttonWebViewPreviousPage = (ChImageView) findViewById(ResourceIds2.id.ch_layoutButtonWebViewPreviousPage);
        this.buttonWebViewNextPage = (ChImageView) findViewById(ResourceIds2.id.ch_layoutButtonWebViewNextPage);
        this.buttonWebViewRefresh = (ChImageView) findViewById(ResourceIds2.id.ch_layoutButtonWebViewRefresh);
        this.buttonWebViewShareUrl = (ChImageView) findViewById(ResourceIds2.id.ch_layoutButtonWebViewShareUrl);
        this.buttonWebViewBack = (ChImageView) findViewById(ResourceIds2.id.ch_buttonWebViewBack);
        this.buttonWebViewMore = (ChImageView) findViewById(ResourceIds2.id.ch_buttonWebViewMore);
        this.progressBarWebView = (ChProgressBar) findViewById(ResourceIds2.id.ch_progressWebView);
        this.webView = (WebView) findViewById(ResourceIds2.id.ch_webView);
    }

    private void lambda$setClickListener$0(View it) {
        finish();
    }

    private void lambda$setClickListener$1(View it) {
        this.webView.goBack();
    }

    private void lambda$setClickListener$2(View it) {
        this.webView.goForward();
    }

    private void lambda$setClickListener$3(View it) {
        this.webView.reload();
    }

    private void lambda$setClickListener$4(View it) {
        shareUrl(this.url);
    }

    /**
     * Builds a fresh popup anchored on the tapped More button for each click; with this activity
     * as the listener, the chosen item arrives in onMenuItemClick.
     */
    private void lambda$setClickListener$5(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        popup.getMenuInflater().inflate(ResourceIds2.menu.menu_webview_popup, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    // Entry points called by the click listeners created in setClickListener()
    public static void finishActivity(ChWebViewActivity activity, View view) {
        activity.lambda$setClickListener$0(view);
    }

    public static void goBackPage(ChWebViewActivity activity, View view) {
        activity.lambda$setClickListener$1(view);
    }

    public static void goForwardPage(ChWebViewActivity activity, View view) {
        activity.lambda$setClickListener$2(view);
    }

    public static void reloadPage(ChWebViewActivity activity, View view) {
        activity.lambda$setClickListener$3(view);
    }

    public static void shareUrlFromButton(ChWebViewActivity activity, View view) {
        activity.lambda$setClickListener$4(view);
    }

    public static void showPopupMenu(ChWebViewActivity activity, View view) {
        activity.lambda$setClickListener$5(view);
    }

    /**
     * Dereferences every button, so initRes must have bound them first; every button except More
     * also gets its own ButtonTouchHandler.
     */
    private void setClickListener() {
        this.buttonWebViewBack.setOnClickListener(this::lambda$setClickListener$0);
        this.buttonWebViewBack.setOnTouchListener(new ButtonTouchHandler());
        this.buttonWebViewPreviousPage.setOnClickListener(this::lambda$setClickListener$1);
        this.buttonWebViewPreviousPage.setOnTouchListener(new ButtonTouchHandler());
        this.buttonWebViewNextPage.setOnClickListener(this::lambda$setClickListener$2);
        this.buttonWebViewNextPage.setOnTouchListener(new ButtonTouchHandler());
        this.buttonWebViewRefresh.setOnClickListener(this::lambda$setClickListener$3);
        this.buttonWebViewRefresh.setOnTouchListener(new ButtonTouchHandler());
        this.buttonWebViewShareUrl.setOnClickListener(this::lambda$setClickListener$4);
        this.buttonWebViewShareUrl.setOnTouchListener(new ButtonTouchHandler());
        this.buttonWebViewMore.setOnClickListener(this::lambda$setClickListener$5);
    }

    /**
     * Settings are applied before the first load: JavaScript and DOM storage on, cache not used so
     * each load goes to the network, file access off, and the page fitted to the screen width
     * through overview mode and wide viewport.
     */
    private void setWebView(String url) {
        this.textWebViewUrl.setText(url);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(false);
        webSettings.setUserAgentString(webSettings.getUserAgentString().replace("", ""));
        this.webView.loadUrl(url);
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar receives the WebView's 0 to 100 progress value directly.
                ChWebViewActivity.this.progressBarWebView.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The module keeps filePathCallback until the picker result comes back; returning
                // true tells the WebView that this app will answer that callback.
                Intent intentChooser = ChWebViewActivity.this.attachmentModule.getIntentChooser(filePathCallback, fileChooserParams.getAcceptTypes());
                ChWebViewActivity chWebViewActivity = ChWebViewActivity.this;
                // Request code 4000 is the only one that WebViewAttachmentModule.handleResult
                // accepts as a picked file.
                chWebViewActivity.startActivityForResult(intentChooser, 4000);
                return true;
            }
        });
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the loading text and progress bar and shows the title layout, now filled
                // with the finished page's title.
                ChWebViewActivity.this.setWebViewVisibility(false);
                ChWebViewActivity.this.textWebViewTitle.setText(view.getTitle());
                // History has just changed, so the back and forward buttons are refreshed here.
                ChWebViewActivity.this.setWebViewActionButtonState();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ChWebViewActivity.this.setWebViewVisibility(true);
                ChWebViewActivity.this.textWebViewLoading.setText(ChWebViewActivity.this.TEXT_PAGE_LOADING);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL that is not an intent URI returns false, so the WebView loads it itself.
                if (!UriUtils.isIntentUri(url)) {
                    return false;
                }
                Intent intent = null;
                try {
                    // Adding the BROWSABLE category and clearing both component and selector means
                    // the parsed intent can only reach activities that accept browsable intents,
                    // never a target named inside the link.
                    intent = Intent.parseUri(url, 0).addCategory("android.intent.category.BROWSABLE").setComponent(null);
                    intent.setSelector(null);
                    ChWebViewActivity.this.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    // If parseUri threw, intent is still null here; if startActivity failed, the
                    // parsed intent is passed instead. The fallback's return value decides whether
                    // the WebView skips the URL.
                    return UriUtils.doFallBack(ChWebViewActivity.this, intent);
                }
            }
        });
    }

    /**
     * For each history button, the darkest tint plus clickable and enabled when the WebView can
     * move that way, otherwise the ch_txt_black_dark spec built with 0.4 and neither clickable nor
     * enabled. Example: right after following one link, back is active and forward is not.
     */
    private void setWebViewActionButtonState() {
        if (this.buttonWebViewPreviousPage != null) {
            ColorSpec buttonColor = this.webView.canGoBack() ? new ColorSpec.Semantic(ResourceIds2.color.ch_txt_black_darkest) : new ColorSpec.Semantic(ResourceIds2.color.ch_txt_black_dark, 0.4d);
            this.buttonWebViewPreviousPage.setTint(buttonColor);
            this.buttonWebViewPreviousPage.setClickable(this.webView.canGoBack());
            this.buttonWebViewPreviousPage.setEnabled(this.webView.canGoBack());
        }
        if (this.buttonWebViewNextPage != null) {
            ColorSpec buttonColor = this.webView.canGoForward() ? new ColorSpec.Semantic(ResourceIds2.color.ch_txt_black_darkest) : new ColorSpec.Semantic(ResourceIds2.color.ch_txt_black_dark, 0.4d);
            this.buttonWebViewNextPage.setTint(buttonColor);
            this.buttonWebViewNextPage.setClickable(this.webView.canGoForward());
            this.buttonWebViewNextPage.setEnabled(this.webView.canGoForward());
        }
    }

    /**
     * True shows the loading text and progress bar and hides the title layout; false does the
     * reverse, so exactly one of the loading text and the title layout is visible.
     */
    private void setWebViewVisibility(boolean loading) {
        Views.setVisibility(this.textWebViewLoading, loading);
        Views.setVisibility(this.layoutWebViewTitle, !loading);
        Views.setVisibility(this.progressBarWebView, loading);
    }

    /**
     * Opens the system chooser for a plain-text ACTION_SEND that carries the URL.
     */
    private void shareUrl(String url) {
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.putExtra("android.intent.extra.TEXT", url);
        startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded, and the module answers a pending upload callback with null
        // unless the request code is 4000, the result is OK and a URI came back.
        super.onActivityResult(requestCode, resultCode, data);
        this.attachmentModule.handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and only leaves the activity when there is
        // no earlier page.
        if (canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @Initializer
    public boolean onCreate() {
        init(ResourceIds2.layout.ch_plugin_activity_web_view);
        initRes();
        this.url = getIntent().getStringExtra("url");
        // Created before the url check, so onActivityResult can always reach it even when onCreate
        // returns false.
        this.attachmentModule = new WebViewAttachmentModule();
        if (this.url == null) {
            // Returns false before any WebView setup or listener wiring, so no button responds to
            // clicks.
            return false;
        }
        setWebView(this.url);
        setClickListener();
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the external-browser and copy-link items do anything, other items are ignored, and
        // false is returned in every case.
        if (item.getItemId() == ResourceIds2.id.menuButtonExternalBrowser) {
            gotoExternalBrowser();
        } else if (item.getItemId() == ResourceIds2.id.menuButtonCopyLink) {
            ClipboardUtils.copyToClipBoard(this.url);
        }
        return false;
    }
}
