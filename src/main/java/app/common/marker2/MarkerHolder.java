/*
 * An empty interface whose nested final class exposes one shared no-op instance with no behavior.
 */
package app.common.marker2;

import org.jetbrains.annotations.NotNull;

public interface MarkerHolder {
    final class NoOpMarker implements MarkerHolder {
        @NotNull
        public static final NoOpMarker INSTANCE = new NoOpMarker();
    }
}
