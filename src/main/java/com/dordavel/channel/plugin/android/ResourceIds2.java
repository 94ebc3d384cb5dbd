/*
 * Integer constants, each copied from the R field of the same name and grouped in nested classes
 * by resource type, as R itself is. Code can name these constants in place of R's fields; the
 * values are the same.
 */
package com.dordavel.channel.plugin.android;

/**
 * The chat plugin's resource ids as its web page screen names them (the app's R ids of the same names).
 */
public final class ResourceIds2 {
    /**
     * Private constructors here and in every nested class keep them from being instantiated; they
     * hold only static constants.
     */
    private ResourceIds2() {}

    /**
     * The web page screen's views, from its title bar, navigation buttons, progress bar and web
     * view, plus two menu item ids.
     */
    public static final class id {
        private id() {}
        public static final int ch_layoutWebViewTitle = R.id.ch_layoutWebViewTitle;
        public static final int ch_textWebViewTitle = R.id.ch_textWebViewTitle;
        public static final int ch_textWebViewUrl = R.id.ch_textWebViewUrl;
        public static final int ch_textWebViewLoading = R.id.ch_textWebViewLoading;
        public static final int ch_layoutButtonWebViewPreviousPage = R.id.ch_layoutButtonWebViewPreviousPage;
        public static final int ch_layoutButtonWebViewNextPage = R.id.ch_layoutButtonWebViewNextPage;
        public static final int ch_layoutButtonWebViewRefresh = R.id.ch_layoutButtonWebViewRefresh;
        public static final int ch_layoutButtonWebViewShareUrl = R.id.ch_layoutButtonWebViewShareUrl;
        public static final int ch_buttonWebViewBack = R.id.ch_buttonWebViewBack;
        public static final int ch_buttonWebViewMore = R.id.ch_buttonWebViewMore;
        public static final int ch_progressWebView = R.id.ch_progressWebView;
        public static final int ch_webView = R.id.ch_webView;
        public static final int menuButtonExternalBrowser = R.id.menuButtonExternalBrowser;
        public static final int menuButtonCopyLink = R.id.menuButtonCopyLink;
    }

    /**
     * The layout the web page screen inflates.
     */
    public static final class layout {
        private layout() {}
        public static final int ch_plugin_activity_web_view = R.layout.ch_plugin_activity_web_view;
    }

    /**
     * The popup menu resource; the two menuButton ids above name items of a menu.
     */
    public static final class menu {
        private menu() {}
        public static final int menu_webview_popup = R.menu.menu_webview_popup;
    }

    /**
     * Two text colors, kept under the same names as in R.
     */
    public static final class color {
        private color() {}
        public static final int ch_txt_black_darkest = R.color.ch_txt_black_darkest;
        public static final int ch_txt_black_dark = R.color.ch_txt_black_dark;
    }
}
