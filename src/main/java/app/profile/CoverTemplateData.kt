/*
 * Value holder for a cover template's path, sequence, two timestamps and title; equals compares
 * all five fields, and hashCode mixes the same fields in the same order, so equal objects hash
 * alike.
 */
package app.profile


class CoverTemplateData(val coverPath: String, val coverSeq: Int, val createdAt: Long, val modifiedAt: Long, val title: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoverTemplateData) return false

        if (coverPath != other.coverPath) return false
        if (coverSeq != other.coverSeq) return false
        if (createdAt != other.createdAt) return false
        if (modifiedAt != other.modifiedAt) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = coverPath.hashCode()
        // The Int sequence is added as its own hash, while the Long timestamps go through hashCode
        // to fold their 64 bits.
        result = 31 * result + coverSeq
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + modifiedAt.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
    override fun toString() = StringBuilder("CoverTemplateData(coverPath=").append(coverPath).append(", coverSeq=").append(coverSeq).append(", createdAt=").append(createdAt).append(", modifiedAt=").append(modifiedAt).append(", title=").append(title).append(")").toString()
}
