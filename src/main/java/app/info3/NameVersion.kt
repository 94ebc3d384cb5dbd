package app.info3

class NameVersion(val name: String, val version: String) {

    public override fun equals(o: Any?): Boolean = this === o || o is NameVersion && name == o.name && version == o.version

    override fun hashCode(): Int = name.hashCode() * 31 + version.hashCode()

    override fun toString() = "$name/$version"

}
