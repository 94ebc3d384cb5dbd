/*
 * Defines an empty marker interface and a shared anonymous COMPANION instance.
 */
package http.call;

import org.jetbrains.annotations.NotNull;

public abstract class HttpUtil {

    public interface HttpMarker {
    }

    public static final @NotNull HttpUtil COMPANION = new HttpUtil() {};
}
