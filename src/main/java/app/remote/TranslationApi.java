package app.remote;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

/**
 * Suspend call that resumes with the translated string; all four inputs are non-null.
 */
public interface TranslationApi {
    Object translate(@NotNull String str, @NotNull String str2, @NotNull String str3, @NotNull String str4, @NotNull Continuation<? super String> continuation2);
}
