/*
 * Composable content for ShortsHistoryListFragment: each call renders ShortsHistoryListScreen with
 * the fragment's ViewModel and its lazily read actions, unless Compose reports that it may skip.
 */
package co.dalleno.shorts.ui.history.view.fragment;

import androidx.compose.runtime.Composer;

import shorts.history.ShortsHistoryListActions;

import app.contents.ShortsHistoryListScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShortsHistoryListContent implements Function2 {
    public final ShortsHistoryListFragment fragment;

    public ShortsHistoryListContent(ShortsHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    public final Unit invoke(Composer composer, int i) {
        // Skip only when nothing changed and the composer allows skipping
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // argsLazy is read on every composition, and the cast throws if its value is not a
            // ShortsHistoryListActions.
            ShortsHistoryListScreenKt.ShortsHistoryListScreen(
                this.fragment.getViewModel(),
                (ShortsHistoryListActions) this.fragment.argsLazy.getValue(),
                composer,
                0
            );
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj1, Object obj2) {
        // Untyped Function2 entry point that unboxes the change flags and forwards to the typed
        // invoke.
        return invoke((Composer)obj1, ((Number)obj2).intValue());
    }
}
