/*
 * Declares two one-shot lookups from a URI: each Single emits one auth result, a request type or a
 * verify type.
 */
package app.data;

import io.reactivex.rxjava3.core.Single;

import app.model7.DormantAccountRequestAuth;
import app.model7.DormantAccountVerifyAuth;

import org.jetbrains.annotations.NotNull;

public interface LinkApi {
    @NotNull
    Single<DormantAccountRequestAuth> fetchLink(@NotNull String uri, @NotNull String value);
    @NotNull
    Single<DormantAccountVerifyAuth> fetchLinkWithTarget(@NotNull String uri, @NotNull String id, @NotNull String target);
}
