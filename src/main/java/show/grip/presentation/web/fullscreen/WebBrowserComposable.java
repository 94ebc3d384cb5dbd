package show.grip.presentation.web.fullscreen;

import functions.Lambda0;

import functions.Lambda2;

import callbacks.FragmentCallback;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import app.rx.adapter.WebComposablesKt;

import core.UnitValue;

import compose.UiComposer;

/**
 * Compose content for WebBrowserFragment. It reads the url argument and shows WebBrowserScreen.
 */
public final class WebBrowserComposable implements Lambda2 {
    public final WebBrowserFragment fragment;

    public WebBrowserComposable(WebBrowserFragment webBrowserFragment) {
        this.fragment = webBrowserFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        // skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Fragment fragment = this.fragment;
            BaseBundle arguments = fragment.getArguments();
            String url;
            // A missing bundle and a missing url key both fall back to an empty url.
            if (arguments == null || (url = arguments.getString("url")) == null) {
                url = "";
            }
            // The group key must stay constant so the remembered callback is found again on
            // recomposition.
            composer.startReplaceGroup(1331964379);
            boolean changed = composer.changed(fragment);
            Object remembered = composer.rememberedValue();
            // The callback is rebuilt only on first composition or for a different fragment
            // instance.
            if (changed || remembered == UiComposer.Companion.EMPTY) {
                remembered = new FragmentCallback(fragment, 5);
                composer.updateRememberedValue(remembered);
            }
            Lambda0 callback = (Lambda0) remembered;
            composer.endReplaceGroup();
            WebComposablesKt.WebBrowserScreen(url, callback, composer, 0);
        }
        return UnitValue.INSTANCE;
    }
}
