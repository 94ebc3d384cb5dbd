/*
 * Declares terms operations in pairs that often share a signature, such as updateTermsState and
 * submitTermsAgreement, or fetchTermsText and observeTermsText, with Flowable streams, Completable
 * actions and one Single keyed by a VelroToType.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import co.dalleno.common.type.VelroToType;

import org.jetbrains.annotations.NotNull;

public interface TermsApi {
    /**
     * observeVelroTo yields one value as a Single, while fetchVelroTo takes the same type and only
     * completes or fails.
     */
    @NotNull
    Single<Object> observeVelroTo(@NotNull VelroToType type);
    @NotNull
    Completable fetchTermsLink(@NotNull String link);
    @NotNull
    Flowable<Object> fetchTermsText(@NotNull String identifier, String id);
    @NotNull
    public Completable observeTermsState(@NotNull String identifier, boolean params);
    @NotNull
    Flowable<Object> fetchTermsState(@NotNull String label);
    @NotNull
    Completable updateTermsState(@NotNull String identifier, String title, boolean unread);
    @NotNull
    public Flowable<Object> fetchTermsVersion();
    @NotNull
    public Completable observeTermsVersion(boolean refresh);
    @NotNull
    public Completable fetchTermsAgreement(boolean refresh);
    @NotNull
    public Flowable<Object> termsRepository();
    @NotNull
    public Completable fetchVelroTo(@NotNull VelroToType type);
    @NotNull
    public Flowable<Object> observeTermsText(@NotNull String identifier, String id);
    @NotNull
    public Completable submitTermsAgreement(@NotNull String identifier, String title, boolean unread);
    @NotNull
    public Flowable<Object> observeTermsAgreement();
}
