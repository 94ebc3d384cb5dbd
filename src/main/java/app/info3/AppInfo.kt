package app.info3

import java.util.Locale

class AppInfo(
    val appPackageName: String,
    val buildNumber: Long,
    val operatingSystemVersion: String,
    val modelName: String,
    val locale: Locale,
) {

    public override fun equals(o: Any?): Boolean = this === o || o is AppInfo && appPackageName == o.appPackageName && buildNumber == o.buildNumber && operatingSystemVersion == o.operatingSystemVersion && modelName == o.modelName && locale == o.locale

    override fun hashCode(): Int {
        var result = appPackageName.hashCode()
        result = 31 * result + buildNumber.hashCode()
        result = 31 * result + operatingSystemVersion.hashCode()
        result = 31 * result + modelName.hashCode()
        result = 31 * result + locale.hashCode()
        return result
    }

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
