package app.json2;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

/** Holds a Gson instance for JSON serialization. */
public final class GsonHolder {
    /**
     * One Gson instance is created for each holder.
     */
    @NotNull
    public final Gson gson = new Gson();
}
