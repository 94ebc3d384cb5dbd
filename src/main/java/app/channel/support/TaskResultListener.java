/*
 * Callback that receives a work result together with a notify flag.
 */
package app.channel.support;

import androidx.annotation.NonNull;

import J4.WorkResult;

public interface TaskResultListener {
    void onTaskResult(@NonNull final WorkResult result, boolean notify);
}
