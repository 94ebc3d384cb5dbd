package app.model4;

import org.jetbrains.annotations.NotNull;

import app.model7.SaleStatus;

/**
 * Binding contract for a product item read through track-like names: duration, path, key and name
 * texts, a sale status (getLanguage), a formatted description and price, a volume used as aspect
 * ratio, and the flags the binding shows; clear, select and reset go back to the model.
 */
public interface TrackState {
    long getDuration();

    String getPath();

    String getKey();

    String getName();

    @NotNull
    SaleStatus getLanguage();

    boolean getEvents();

    boolean isMuted();

    boolean isForced();

    boolean isDefault();

    boolean getCacheDuration();

    String getPriceWithCurrency();

    boolean getPriceWithUnitText();

    float getVolume();

    CharSequence getDescription();

    boolean isEnabled();

    boolean getHeight();

    void clear();

    void select();

    void reset();
}
