/*
 * Acts as a two-argument composable function. Compose calls invoke with the Composer and a change
 * mask, and the body either skips or renders the screen with a url and a remembered close
 * callback.
 */
package show.grip.presentation.web.fullscreen;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.navigation.fragment.NavHostFragment;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import app.rx.adapter.WebComposablesKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

/**
 * Compose content for WebBrowserFragment. It reads the url argument and shows WebDestinationScreen.
 */
public final class WebBrowserComposable implements Function2 {
    public final WebBrowserFragment fragment;

    public WebBrowserComposable(WebBrowserFragment webBrowserFragment) {
        this.fragment = webBrowserFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Fragment fragment = this.fragment;
            BaseBundle arguments = fragment.getArguments();
            String url;
            // Missing arguments and a missing url key both fall back to an empty string, so the
            // screen always receives a non-null url.
            if (arguments == null || (url = arguments.getString("url")) == null) {
                url = "";
            }
            composer.startReplaceGroup(1331964379);
            boolean changed = composer.changed(fragment);
            Object remembered = composer.rememberedValue();
            // The lambda is rebuilt only when the fragment differs from the last composition or
            // nothing is stored yet. Otherwise the stored lambda is reused, so recomposition keeps
            // the same callback instance.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // The close button pops this screen off the back stack.
                remembered = (Function0<Unit>) () -> {
                    NavHostFragment.findNavController(fragment).popBackStack();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(remembered);
            }
            Function0 callback = (Function0) remembered;
            composer.endReplaceGroup();
            // The final 0 passes an empty change mask to the callee.
            WebComposablesKt.WebDestinationScreen(url, callback, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
