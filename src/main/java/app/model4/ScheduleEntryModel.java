package app.model4;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import schedule.list.ScheduleBinding;
import schedule.list.ScheduleEventHandler;

/**
 * Binding contract for one schedule entry; text and benefits are non-null.
 */
public interface ScheduleEntryModel {
    @NotNull
    ScheduleEventHandler getTrailingAction();

    @NotNull
    ScheduleBinding getLeadingAction();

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
