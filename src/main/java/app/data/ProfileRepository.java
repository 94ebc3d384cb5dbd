package app.data;

import async.AsyncValue;

import observable.DetailObservable;
import observable.MappedObservable;

import org.jetbrains.annotations.NotNull;

import single.FlatMappedSingle;

/**
 * Contract for profile image and detail data.
 */
public interface ProfileRepository {

    @NotNull MappedObservable fetchProfileImage();

    /**
     * Looks up the profile detail by a numeric id.
     */
    @NotNull DetailObservable observeProfileDetail(long id);

    @NotNull FlatMappedSingle updateProfileImage(long id);

    /**
     * Emits true when the profile is visible.
     */
    @NotNull AsyncValue<Boolean> observeProfileVisible();
}
