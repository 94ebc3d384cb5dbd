package app.home.reservation;

import Cz.BitMaskUtil;
import Fz.Function1;
import Fz.Function2;
import androidx.compose.ui.Modifier;
import app.home2.HomeStoryUiState;
import rz.Unit;
import w0.Composer;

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

    @Override // Fz.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = BitMaskUtil.updateChangedFlags(this.changedFlags | 1);
        HomeSectionsKt.StoryBanner(this.banner, this.onClick, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
