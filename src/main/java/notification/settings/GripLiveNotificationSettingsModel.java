/*
 * Immutable value holding four notification switches: all, follow, marketing and shopping.
 * Equality and hashing use all four flags in declaration order, so two models with the same
 * switches are equal and hash alike. toString lists every flag by name.
 */
package notification.settings;

import org.jetbrains.annotations.NotNull;

public final class GripLiveNotificationSettingsModel {

    public final boolean isAllNotificationEnabled;

    public final boolean isFollowEnabled;

    public final boolean isMarketingEnabled;

    public final boolean isShoppingEnabled;

    public GripLiveNotificationSettingsModel() {
        // The no-argument form starts with every switch off.
        this(false, false, false, false);
    }

    public GripLiveNotificationSettingsModel(boolean isAllNotificationEnabled, boolean isFollowEnabled, boolean isMarketingEnabled, boolean isShoppingEnabled) {
        this.isAllNotificationEnabled = isAllNotificationEnabled;
        this.isFollowEnabled = isFollowEnabled;
        this.isMarketingEnabled = isMarketingEnabled;
        this.isShoppingEnabled = isShoppingEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof GripLiveNotificationSettingsModel)) {
            return false;
        }
        GripLiveNotificationSettingsModel other = (GripLiveNotificationSettingsModel) obj;
        // Flags are compared in declaration order, and the first mismatch returns false.
        if (this.isAllNotificationEnabled != other.isAllNotificationEnabled) {
            return false;
        }
        if (this.isFollowEnabled != other.isFollowEnabled) {
            return false;
        }
        if (this.isMarketingEnabled != other.isMarketingEnabled) {
            return false;
        }
        return this.isShoppingEnabled == other.isShoppingEnabled;
    }

    @Override
    public final int hashCode() {
        // Folds each flag in with the multiplier 31; Boolean.hashCode gives 1231 for true and 1237
        // for false, so an all-off model hashes to 38079808.
        int result = Boolean.hashCode(this.isAllNotificationEnabled);
        result = result * 31 + Boolean.hashCode(this.isFollowEnabled);
        result = result * 31 + Boolean.hashCode(this.isMarketingEnabled);
        result = result * 31 + Boolean.hashCode(this.isShoppingEnabled);
        return result;
    }

    @Override
    @NotNull
    public final String toString() {
        // Output starts with the class name and then gives each flag as name=value, separated by
        // commas.
        StringBuilder sb2 = new StringBuilder("GripLiveNotificationSettingsModel(isAllNotificationEnabled=");
        sb2.append(this.isAllNotificationEnabled);
        sb2.append(", isFollowEnabled=");
        sb2.append(this.isFollowEnabled);
        sb2.append(", isMarketingEnabled=");
        sb2.append(this.isMarketingEnabled);
        sb2.append(", isShoppingEnabled=");
        sb2.append(this.isShoppingEnabled);
        return sb2.toString();
    }
}
