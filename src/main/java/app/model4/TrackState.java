package app.model4;

import org.jetbrains.annotations.NotNull;

import app.model7.SaleStatus;

/**
 * Track state with flags, a volume given as a float and a duration given as a long.
 */
public interface TrackState {

    boolean isEnabled();

    String getPath();

    boolean isSelected();

    @NotNull
    String getName();

    boolean isDefault();

    long getDuration();

    boolean isMuted();

    void reset();

    boolean isHidden();

    float getVolume();

    boolean isLocked();

    boolean isVisible();

    /**
     * Typed as SaleStatus.
     */
    @NotNull
    SaleStatus getMetadata();

    void select();

    String getKey();

    String getLanguage();

    void clear();

    boolean isForced();

    /**
     * Returns a CharSequence despite the name.
     */
    @NotNull
    CharSequence getEvents();
}
