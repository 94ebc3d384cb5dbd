/*
 * Carries the settings of one log instance as public fields: project name and version, report
 * server, user, session and install IDs, log type and source, custom messages, an Android Context
 * and the send mode. It has no logic besides toString, which joins these values into a multi-line
 * debug string.
 */
package nelo;

import android.content.Context;

import java.util.HashMap;

public final class NeloHandle {
    public String projectName;
    public String projectVersion;
    public String reportServer;
    public String userId;
    public String sessionId;
    public String neloInstallId;
    public String logType;
    public String logSource;
    public HashMap<String, String> customMessages;
    public Context context;
    public NeloSendMode sendMode;

    @Override
    public final String toString() {
        // appDisplayName is always printed as null and timeOut as the fixed 10000, since the
        // handle has no fields for them.
        return "NeloHandle{" +
                "projectName='" + this.projectName + '\'' +
                "\n, projectVersion='" + this.projectVersion + '\'' +
                "\n, appDisplayName='" + null + '\'' +
                "\n, reportServer='" + this.reportServer + '\'' +
                "\n, userId='" + this.userId + '\'' +
                "\n, sessiodID='" + this.sessionId + '\'' +
                "\n, neloInstallId='" + this.neloInstallId + '\'' +
                "\n, timeOut=10000" +
                "\n, logType='" + this.logType + '\'' +
                "\n, logSource='" + this.logSource + '\'' +
                "\n, customMessage=" + this.customMessages +
                "\n, neloSendMode=" + this.sendMode +
                "\n" + '}';
    }
}
