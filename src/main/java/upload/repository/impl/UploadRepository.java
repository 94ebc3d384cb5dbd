package upload.repository.impl;

import co.dalleno.upload.data.model.UploadTypeData;

import app.convert.DecimalNumber;

import fB.C0_2;
import fB.g_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import upload.UploadResult;
import upload.UploadResultData;

import vz.d_2;

/**
 * Uploads are keyed by a string argument. The Object-returning methods deliver UploadResultData
 * through their trailing continuation parameter.
 */
public interface UploadRepository {
    Object getUpload(@NotNull String str, @NotNull d_2<? super UploadResultData> continuation);

    @NotNull
    C0_2 getUploadStates();

    /**
     * Exposes progress for one key as DecimalNumber values.
     */
    @NotNull
    g_2<DecimalNumber> observeProgress(@NotNull String str);

    Object retryUpload(@NotNull String str, @NotNull UploadTypeData uploadTypeData, @NotNull d_2<? super UploadResultData> continuation);

    void saveUpload(@NotNull UploadResult uploadResult);

    Object uploadFile(@NotNull String str, @NotNull UploadTypeData uploadTypeData, @NotNull d_2<? super UploadResultData> continuation);

    /**
     * Takes several keys in one call and yields a list of results.
     */
    Object uploadFiles(@NotNull List<String> list, @NotNull UploadTypeData uploadTypeData, @NotNull d_2<? super List<UploadResultData>> continuation);
}
