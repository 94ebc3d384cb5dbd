/*
 * Contract for media uploads. Its suspending Kotlin functions, marked by the trailing Continuation
 * parameter, return upload result data for single files or lists of files. A MutableStateFlow
 * exposes UploadResult state, and updateUploadState accepts new results.
 */
package upload.repository.impl;

import co.dalleno.upload.data.model.UploadTypeData;

import app.convert.DecimalNumber;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import upload.UploadResult;
import upload.UploadResultData;

import kotlin.coroutines.Continuation;

public interface UploadRepository {
    Object tusUploadMedia(@NotNull String str, @NotNull Continuation<? super UploadResultData> continuation);

    /**
     * Returned as a mutable flow, so holders can also write to it directly, not only through
     * updateUploadState.
     */
    @NotNull
    MutableStateFlow<UploadResult> getUploadResultFlow();

    /**
     * Gives a Flow of DecimalNumber progress values for the given string key.
     */
    @NotNull
    Flow<DecimalNumber> observeUploadProgress(@NotNull String str);

    Object uploadFlashImage(@NotNull String str, @NotNull UploadTypeData uploadTypeData, @NotNull Continuation<? super UploadResultData> continuation);

    void updateUploadState(@NotNull UploadResult uploadResult);

    Object uploadImage(@NotNull String str, @NotNull UploadTypeData uploadTypeData, @NotNull Continuation<? super UploadResultData> continuation);

    /**
     * Takes a list of strings and suspends until it can return a list of results.
     */
    Object uploadFlashImages(@NotNull List<String> list, @NotNull UploadTypeData uploadTypeData, @NotNull Continuation<? super List<UploadResultData>> continuation);
}
