/*
 * Holds one Gson instance with default settings, created together with the codec.
 */
package app.json3;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

public final class JsonCodec {
    @NotNull
    public final Gson gson = new Gson();
}
