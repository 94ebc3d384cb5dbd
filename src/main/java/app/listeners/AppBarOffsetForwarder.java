/*
 * Relays Material AppBarLayout offset changes to an AppBarOffsetCallback, passing the layout and
 * the vertical offset through unchanged.
 */
package app.listeners;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetForwarder implements AppBarLayout.OnOffsetChangedListener {
    public final AppBarOffsetCallback callback;

    public interface AppBarOffsetCallback {
        void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarOffsetForwarder(AppBarOffsetCallback appBarOffsetCallback, int id) {
        this.callback = appBarOffsetCallback;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.callback.onAppBarOffsetChanged(appBarLayout, verticalOffset);
    }
}
