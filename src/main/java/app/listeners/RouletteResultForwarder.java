/*
 * Relays the ContentSources value from a LikeAnimationBindings result listener to a
 * RouletteResultCallback.
 */
package app.listeners;

import app.binding6.LikeAnimationBindings;

import app.main.navigation.ContentSources;

public final class RouletteResultForwarder implements LikeAnimationBindings.ResultListener {
    public final RouletteResultCallback callback;

    public interface RouletteResultCallback {
        void onRouletteResult(ContentSources contentSources);
    }

    public RouletteResultForwarder(RouletteResultCallback rouletteResultCallback, int id) {
        this.callback = rouletteResultCallback;
    }

    @Override
    public final void onTouchLevelChanged(ContentSources contentSources) {
        // Arrives through onTouchLevelChanged and goes to onRouletteResult unchanged, one call per
        // event.
        this.callback.onRouletteResult(contentSources);
    }
}
