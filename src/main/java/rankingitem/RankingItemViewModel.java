package rankingitem;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

/**
 * A gripper row of the ranking detail list below the top ten (rank as text). The
 * ranking screen registers its item view for this type.
 */
public interface RankingItemViewModel {
    @NotNull
    String getBenefitText();

    int getChangeColor();

    Drawable getChangeIcon();

    @NotNull
    String getChangeText();

    @NotNull
    String getUserName();

    Drawable getSellerIcon();

    String getCategoryName();

    String getProfileUrl();

    boolean hasBenefit();

    boolean hasChange();

    boolean isChanged();

    boolean isLive();

    boolean isNoChange();

    @NotNull
    String getRank();

    void clickProfile();

    void clickSeller();
}
