/*
 * Declares two parameterless Boolean streams and two Completable actions keyed by a long id.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface ProfileRepository {

    @NotNull Flowable<Boolean> fetchProfileImage();

    @NotNull Completable observeProfileDetail(long id);

    @NotNull Completable updateProfileImage(long id);

    @NotNull Flowable<Boolean> observeProfileVisible();
}
