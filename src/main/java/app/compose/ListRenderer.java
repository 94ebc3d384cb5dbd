/*
 * Restart lambda whose kind selects one of three composables to replay: kind 0 an animated rewind
 * icon, kind 1 the shorts history list screen, and any other kind the player state content. Each
 * receives the stored first and second objects, cast to that branch's types, plus the stored mask
 * with its lowest bit set.
 */
package app.compose;

import androidx.compose.ui.Modifier;
import app.banner.BannerRenderers;
import app.player.PlayerScreenKt;
import playerstate.PlayerState2;
import app.runtime.Composer;
import shorts.history.ShortsHistoryListActions;
import app.contents.ShortsHistoryListScreenKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import co.dalleno.shorts.ui.history.viewmodel.ShortsHistoryListViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import player2.PlayerManager;

public final class ListRenderer implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changedFlags;

    /**
     * Parameters arrive as first, changedFlags, kind, second. changedFlags and kind are adjacent
     * ints, so swapping them compiles but replays the wrong branch.
     */
    public ListRenderer(Object first, int changedFlags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                // In every branch the passed-in value only gets a null check, and the replay uses
                // the stored mask.
                changed.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SeekControlsKt.AnimatedRewindIcon((BannerRenderers) this.first, (Modifier) this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                changed.intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ShortsHistoryListScreenKt.ShortsHistoryListScreen((ShortsHistoryListViewModel) this.first, (ShortsHistoryListActions) this.second, composer, updatedFlags2);
                return Unit.INSTANCE;
        }
        changed.intValue();
        int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PlayerScreenKt.PlayerStateContent((PlayerManager) this.first, (PlayerState2) this.second, composer, updatedFlags3);
        return Unit.INSTANCE;
    }
}
