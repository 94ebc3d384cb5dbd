package app.remote;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

/**
 * Suspend call that resumes with the invite link made for a page (title, deep link, image,
 * description), or null when none could be made; all four inputs are non-null.
 */
public interface TranslationApi {
    Object fetchInviteLink(@NotNull String title, @NotNull String deepLink, @NotNull String imageUrl, @NotNull String description, @NotNull Continuation<? super String> continuation2);
}
