package errors;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Error notice contract of a label binding: whether the notice is shown.
 */
public interface ErrorModel {

    @NotNull
    LiveData<Boolean> visibleState();
}
