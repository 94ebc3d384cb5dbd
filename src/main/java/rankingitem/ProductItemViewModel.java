package rankingitem;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

/**
 * A top-ranked gripper row of the ranking detail list (numeric rank, benefit, live mark). The
 * ranking screen registers its item view for this type.
 */
public interface ProductItemViewModel {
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

    int getRank();

    void clickProfile();

    void clickSeller();
}
