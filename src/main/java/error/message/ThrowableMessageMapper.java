/*
 * Converts any Throwable into a non-null display message string.
 */
package error.message;

import org.jetbrains.annotations.NotNull;

public interface ThrowableMessageMapper {
    @NotNull String toMessage(@NotNull Throwable throwable);
}
