/*
 * Wraps the outputs, executor and state callback in an Android SessionConfiguration of type 0, the
 * regular session type, which needs API level 28.
 */
package camera.session;

import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class SessionConfigFactory {
    public static SessionConfiguration createSessionConfiguration(ArrayList outputs, ExecutorService executor, SessionStateCallback stateCallback) {
        return new SessionConfiguration(0, outputs, executor, stateCallback);
    }
}
