package app.model4;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for one schedule entry; text and benefits are non-null. The leading and
 * trailing actions are click targets (handed to ActionDispatcher).
 */
public interface ScheduleEntryModel {
    @NotNull
    Object getTrailingAction();

    @NotNull
    Object getLeadingAction();

    String getUserName();

    String getProfileUrl();

    @NotNull
    List<String> getBenefits();

    @NotNull
    String getText();

    String getImageUrl();

    String getTitle();

    /**
     * True means no push subscription of either kind is active.
     */
    boolean hasNoPushSubscription();
}
