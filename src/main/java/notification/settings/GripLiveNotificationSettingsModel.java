package notification.settings;

import hashing.BooleanHashCombiner;

import text.ToStringHelper;

import org.jetbrains.annotations.NotNull;

public final class GripLiveNotificationSettingsModel {

    public final boolean isAllNotificationEnabled;

    public final boolean isFollowEnabled;

    public final boolean isMarketingEnabled;

    public final boolean isShoppingEnabled;

    public GripLiveNotificationSettingsModel() {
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
        if (!(obj instanceof GripLiveNotificationSettingsModel)) {
            return false;
        }
        GripLiveNotificationSettingsModel other = (GripLiveNotificationSettingsModel) obj;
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
        return Boolean.hashCode(this.isShoppingEnabled) + BooleanHashCombiner.combine(BooleanHashCombiner.combine(Boolean.hashCode(this.isAllNotificationEnabled) * 31, 31, this.isFollowEnabled), 31, this.isMarketingEnabled);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("GripLiveNotificationSettingsModel(isAllNotificationEnabled=");
        sb2.append(this.isAllNotificationEnabled);
        sb2.append(", isFollowEnabled=");
        sb2.append(this.isFollowEnabled);
        sb2.append(", isMarketingEnabled=");
        sb2.append(this.isMarketingEnabled);
        sb2.append(", isShoppingEnabled=");
        return ToStringHelper.finish(sb2, this.isShoppingEnabled, "");
    }
}
