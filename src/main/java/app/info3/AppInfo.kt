/*
 * Holds the app package name, build number, OS version, device model and locale as one value.
 * Instances compare field by field and print as a parenthesized, semicolon-separated line.
 */
package app.info3

import java.util.Locale

class AppInfo(
    val appPackageName: String,
    val buildNumber: Long,
    val operatingSystemVersion: String,
    val modelName: String,
    val locale: Locale,
) {

    public override fun equals(other: Any?): Boolean = this === other || other is AppInfo && appPackageName == other.appPackageName && buildNumber == other.buildNumber && operatingSystemVersion == other.operatingSystemVersion && modelName == other.modelName && locale == other.locale

    /**
     * Folds the same five fields that equals compares, in declaration order and multiplying by 31
     * at each step, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = appPackageName.hashCode()
        result = 31 * result + buildNumber.hashCode()
        result = 31 * result + operatingSystemVersion.hashCode()
        result = 31 * result + modelName.hashCode()
        result = 31 * result + locale.hashCode()
        return result
    }

    /**
     * For example, package a.b, build 42, OS version 13, model M and Locale.US give (a.b;
     * build:42; Android 13; M; en_US).
     */
    override fun toString() = StringBuilder().apply {
        append('(')
        append(appPackageName)
        append("; ")

        val s = "build:${"" + buildNumber}"

        append(s)
        append("; ")
        append("Android").append(' ').append(operatingSystemVersion)
        append("; ")
        append(modelName)
        append("; ")
        append(locale)
        append(')')
    }.toString()
}
