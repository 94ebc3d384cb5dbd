/*
 * Pairs a name with a version, equal when both match and printed as, say, app/1.2.
 */
package app.info3

class NameVersion(val name: String, val version: String) {

    public override fun equals(other: Any?): Boolean = this === other || other is NameVersion && name == other.name && version == other.version

    override fun hashCode(): Int = name.hashCode() * 31 + version.hashCode()

    override fun toString() = "$name/$version"

}
