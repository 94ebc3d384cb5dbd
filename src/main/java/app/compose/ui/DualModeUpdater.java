/*
 * Function2 that draws one of two composables from the same stored fields. The ScheduleDomain
 * constructor fixes switchIndex to 0, which leads invoke to ReservationCardKt.showReservationCard.
 * The HomeShortsItemModel constructor fixes it to 1, which leads to ShortsSectionKt.ShortsItem.
 */
package app.compose.ui;

import androidx.compose.ui.Modifier;

import app.domain.ScheduleDomain;

import app.home2.HomeShortsItemModel;

import kotlin.Unit;
import app.home.reservation.ShortsSectionKt;

public final class DualModeUpdater implements kotlin.jvm.functions.Function2 {

    public final int changedFlags;
    public final boolean flag;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function2 content;

    /**
     * Holds either a ScheduleDomain or a HomeShortsItemModel; the switchIndex set with it decides
     * which cast invoke applies, so the two must stay in step.
     */
    public final Object payload;
    /* 설명: 0이면 예약 카드, 그 외에는 쇼츠 아이템을 그림 */
    public final int switchIndex;

    public DualModeUpdater(boolean flag, ScheduleDomain payload, kotlin.jvm.functions.Function2 content, Modifier modifier, int changedFlags) {
        switchIndex = 0;
        this.flag = flag;
        this.payload = payload;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public DualModeUpdater(HomeShortsItemModel payload, boolean flag, kotlin.jvm.functions.Function2 content, Modifier modifier, int changedFlags) {
        switchIndex = 1;
        this.payload = payload;
        this.flag = flag;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object payload;
        boolean flag;
        kotlin.jvm.functions.Function2 content;
        Modifier modifier;
        // Only 0 is matched explicitly; any other value falls to the shorts branch. Both branches
        // type-check the Integer argument, set bit 1 of changedFlags before Cz.b_2.j and return
        // Unit.
        switch (switchIndex) {
            case 0:
                w0.k_2 composer = (w0.k_2) p1;
                ((Integer) p2).getClass();
                int i = Cz.b_2.j(changedFlags | 1);
                flag = this.flag;
                payload = this.payload;
                content = this.content;
                modifier = this.modifier;
                // The card takes flag before payload, while ShortsItem in the default branch takes
                // payload first, mirroring the parameter order of the two constructors.
                ReservationCardKt.showReservationCard(flag, (ScheduleDomain) payload, content, modifier, composer, i);
                return Unit.INSTANCE;
            default:
                composer = (w0.k_2) p1;
                ((Integer) p2).getClass();
                int j = Cz.b_2.j(changedFlags | 1);
                flag = this.flag;
                payload = this.payload;
                content = this.content;
                modifier = this.modifier;
                ShortsSectionKt.ShortsItem((HomeShortsItemModel) payload, flag, content, modifier, composer, j);
                return Unit.INSTANCE;
        }
    }
}
