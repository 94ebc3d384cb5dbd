/*
 * Immutable value holding ten yes-or-no flags, one per notification category, with value-based
 * equality, a matching hash and a readable string form. Every method reads all ten fields in the
 * same order, so adding a flag means updating the constructor, equals, hashCode and toString
 * together.
 */
package app.notification;

import org.jetbrains.annotations.NotNull;

public final class NotificationCommonData {
    public final boolean isLivePush;
    public final boolean isMarketingPush;
    public final boolean isNoticePush;
    public final boolean isPostPush;
    public final boolean isStoryPush;
    public final boolean isShoppingPush;
    public final boolean isNightRecommendPush;
    public final boolean isKeywordPush;
    public final boolean isWishPush;
    public final boolean isCartPush;

    /**
     * Stores each flag as given, with no validation, since every combination of booleans is
     * accepted.
     */
    public NotificationCommonData(boolean isLivePush, boolean isMarketingPush, boolean isNoticePush, boolean isPostPush, boolean isStoryPush, boolean isShoppingPush, boolean isNightRecommendPush, boolean isKeywordPush, boolean isWishPush, boolean isCartPush) {
        this.isLivePush = isLivePush;
        this.isMarketingPush = isMarketingPush;
        this.isNoticePush = isNoticePush;
        this.isPostPush = isPostPush;
        this.isStoryPush = isStoryPush;
        this.isShoppingPush = isShoppingPush;
        this.isNightRecommendPush = isNightRecommendPush;
        this.isKeywordPush = isKeywordPush;
        this.isWishPush = isWishPush;
        this.isCartPush = isCartPush;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This also covers null, because instanceof is false for null; the class is final, so no
        // subclass can break symmetry.
        if (!(obj instanceof NotificationCommonData)) {
            return false;
        }
        NotificationCommonData notificationCommonData = (NotificationCommonData) obj;
        // Two instances are equal only when all ten flags match; a single differing flag returns
        // false.
        if (this.isLivePush != notificationCommonData.isLivePush || this.isMarketingPush != notificationCommonData.isMarketingPush || this.isNoticePush != notificationCommonData.isNoticePush || this.isPostPush != notificationCommonData.isPostPush || this.isStoryPush != notificationCommonData.isStoryPush || this.isShoppingPush != notificationCommonData.isShoppingPush || this.isNightRecommendPush != notificationCommonData.isNightRecommendPush || this.isKeywordPush != notificationCommonData.isKeywordPush || this.isWishPush != notificationCommonData.isWishPush || this.isCartPush != notificationCommonData.isCartPush) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. With isLivePush true and
        // isMarketingPush false, the second step gives 1231 * 31 + 1237 = 39398. Later steps keep
        // multiplying by 31 and wrap on int overflow, which still gives the same value for equal
        // objects.
        int result = Boolean.hashCode(this.isLivePush);
        result = result * 31 + Boolean.hashCode(this.isMarketingPush);
        result = result * 31 + Boolean.hashCode(this.isNoticePush);
        result = result * 31 + Boolean.hashCode(this.isPostPush);
        result = result * 31 + Boolean.hashCode(this.isStoryPush);
        result = result * 31 + Boolean.hashCode(this.isShoppingPush);
        result = result * 31 + Boolean.hashCode(this.isNightRecommendPush);
        result = result * 31 + Boolean.hashCode(this.isKeywordPush);
        result = result * 31 + Boolean.hashCode(this.isWishPush);
        result = result * 31 + Boolean.hashCode(this.isCartPush);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // Writes the class name and an opening parenthesis, then name=value for all ten flags in
        // declaration order, separated by commas.
        StringBuilder sb = new StringBuilder("NotificationCommonData(isLivePush=");
        sb.append(this.isLivePush);
        sb.append(", isMarketingPush=");
        sb.append(this.isMarketingPush);
        sb.append(", isNoticePush=");
        sb.append(this.isNoticePush);
        sb.append(", isPostPush=");
        sb.append(this.isPostPush);
        sb.append(", isStoryPush=");
        sb.append(this.isStoryPush);
        sb.append(", isShoppingPush=");
        sb.append(this.isShoppingPush);
        sb.append(", isNightRecommendPush=");
        sb.append(this.isNightRecommendPush);
        sb.append(", isKeywordPush=");
        sb.append(this.isKeywordPush);
        sb.append(", isWishPush=");
        sb.append(this.isWishPush);
        sb.append(", isCartPush=");
        sb.append(this.isCartPush);
        return sb.toString();
    }
}
