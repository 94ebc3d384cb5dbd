/*
 * Holds 26 log field-name strings in one public static array, mixing names like logType with
 * capitalized ones like DeviceModel.
 */
package nelo;

public final class LogFieldNames {

    public static final String[] FIELD_NAMES = {
        "body",
        "Carrier",
        "Cause",
        "CountryCode",
        "DeviceModel",
        "DmpData",
        "errorCode",
        "Exception",
        "host",
        "Locale",
        "Location",
        "logSource",
        "logType",
        "LogcatEvents",
        "LogcatMain",
        "LogcatRadio",
        "logLevel",
        "NeloSDK",
        "NetworkType",
        "Platform",
        "projectName",
        "projectVersion",
        "Rooted",
        "sendTime",
        "SessionID",
        "UserId",
    };
}
