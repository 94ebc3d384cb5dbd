package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * A rank row: a label and a value text, the background resource and the value's colour resource.
 */
public interface StringIntState {
    @NotNull
    String getLabel();

    @NotNull
    String getValue();

    int getBackgroundRes();

    int getValueColorRes();
}
