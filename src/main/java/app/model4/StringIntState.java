package app.model4;

import org.jetbrains.annotations.NotNull;

/**
 * Non-null key and value with a count and an index.
 */
public interface StringIntState {

    int getCount();

    @NotNull
    String getKey();

    @NotNull
    String getValue();

    int getIndex();
}
