/*
 * Holds one log event as public fields: host, project name and version, log type and source, a
 * text body, a send time, a map of extra key–value fields and an optional byte body. The class is
 * Serializable, so an event can be written out as a whole. putSystemMessage is the guarded way to
 * add a field, and toString renders every field plus each map entry on its own line for debug
 * output.
 */
package nelo;

import android.text.TextUtils;

import logging.NeloLogger;

import java.io.Serializable;
import java.util.HashMap;

public final class NeloEvent implements Serializable {

    public String host = null;
    public String projectName = null;
    public String projectVersion = null;
    public String logType = null;
    public String logSource = null;
    public String body = null;
    /**
     * Starts at -1 until a caller assigns a time; toString prints whatever value is held.
     */
    public long sendTime = -1L;
    public HashMap<String, String> fields = null;
    public byte[] binaryBody = null;
    public String defaultSource = "NELO_Default";

    public NeloEvent() {
        fields = new HashMap<String, String>();
    }

    public final void putSystemMessage(String key, String value) {
        // fields is public and may be set to null from outside, so the map is recreated here
        // before any put.
        if (fields == null) {
            fields = new HashMap<String, String>();
        }

        // TextUtils.isEmpty is true for null or "", so a pair such as key "os" with value "" is
        // dropped without an error, and it is logged only when the default log is in debug mode.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            if (NeloLog.isDebug())
                NeloLogger.d("NeloEvent", "[putSystemMessage] key or value have no vale : key > " + key + " / value : " + value, true);
            return;

        }

        // HashMap.put replaces any earlier value for the same key, so the last call wins.
        fields.put(key, value);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NeloEvent{");
        sb.append("\n\thost='").append(this.host).append('\'');
        sb.append(",\n\tprojectName='").append(this.projectName).append('\'');
        sb.append(",\n\tprojectVersion='").append(this.projectVersion).append('\'');
        sb.append(",\n\tlogType='").append(this.logType).append('\'');
        sb.append(",\n\tlogSource='").append(this.logSource).append('\'');
        sb.append(",\n\tbody='").append(this.body).append('\'');
        sb.append(",\n\tsendTime=").append(this.sendTime);
        sb.append(",\n\tfields=");
        StringBuffer sb_field = new StringBuffer();
        sb_field.append("\n");


        // Entries come out in HashMap iteration order, not in the order they were put.
        for (String tmp_key : fields.keySet()) {
            sb_field.append("\t");
            sb_field.append("[ Key : " + tmp_key);
            sb_field.append(" / Value : " + fields.get(tmp_key));
            sb_field.append(" ]");
            sb_field.append("\n");
        }

        sb_field.append("\n");

        sb.append(sb_field.toString());
        sb.append('}');
        return sb.toString();
    }
}
