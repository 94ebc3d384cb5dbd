/*
 * Re-runs the StoryBanner composable with the banner state, click callback and modifier captured
 * at construction. It takes a Composer and an Integer, matching the (Composer, Int) shape Compose
 * uses to restart a composable.
 */
package app.home.reservation;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.home2.HomeStoryUiState;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class BannerRenderer implements Function2 {
    public final HomeStoryUiState banner;
    public final Function1 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public BannerRenderer(HomeStoryUiState banner, Function1 onClick, Modifier modifier, int changedFlags) {
        this.banner = banner;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException if the first argument is not a Composer. The Integer
        // that follows is only null-checked through getClass() and is otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed in before updateChangedFlags normalises the captured change bits; for
        // example, stored flags 4 become 5 first.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HomeSectionsKt.StoryBanner(this.banner, this.onClick, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
