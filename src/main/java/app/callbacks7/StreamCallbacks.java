package app.callbacks7;

import org.jetbrains.annotations.NotNull;

/**
 * What the shorts edit screen's views ask of its view model (SylaLinViewModel implements it under the
 * name ShortsEditActions). getReservationTime stores the current product selection for the selection
 * screen and returns its argument id. Text must not be null.
 */
public interface StreamCallbacks {
    void setTagText(@NotNull String text);
    void setDescText(@NotNull String text);
    void onSelectReservationItemClicked();
    long getReservationTime();
    void onUploadButtonClicked();
}
