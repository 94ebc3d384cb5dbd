/*
 * Callback receiving a selected timeline position as a long and a non-null info string.
 */
package app.rentenix.viewmodel;

import org.jetbrains.annotations.NotNull;

public interface TimelineSelectionListener
{
    void onTimelineSelected(long timeMs, @NotNull String info);
}
