package app.remote;

import org.jetbrains.annotations.NotNull;

import vz.d_2;

/**
 * Suspend call that resumes with the translated string; all four inputs are non-null.
 */
public interface TranslationApi {
    Object translate(@NotNull String str, @NotNull String str2, @NotNull String str3, @NotNull String str4, @NotNull d_2<? super String> continuation2);
}
