/*
 * On first use, builds a fixed set of class ids for six annotation names and a separate id for the
 * repeatable annotation. Each id is made from the name's parent package and short name.
 */
package app.classmeta

import annotations.AnnotationNames
import naming.ClassId
import java.util.LinkedHashSet

object ClassIds {
    val TOP_LEVEL_CLASS_IDS: LinkedHashSet<ClassId>

    val REPEATABLE_CLASS_ID: ClassId

    init {
        val iterable = listOf(
            AnnotationNames.METADATA,
            AnnotationNames.NOT_NULL_ANNOTATION,
            AnnotationNames.NULLABLE_ANNOTATION,
            AnnotationNames.TARGET_ANNOTATION,
            AnnotationNames.RETENTION_ANNOTATION,
            AnnotationNames.DOCUMENTED_ANNOTATION
        )
        // A LinkedHashSet keeps the list's order for iteration and stores a repeated name only
        // once.
        TOP_LEVEL_CLASS_IDS = LinkedHashSet()
        // each name becomes a top-level class id: parent package plus short name
        for (item in iterable) {
            val p = item.parent()
            val s = item.shortName()
            val classId = ClassId(p, s)
            TOP_LEVEL_CLASS_IDS.add(classId)
        }
        val r = AnnotationNames.REPEATABLE_ANNOTATION
        REPEATABLE_CLASS_ID = ClassId(r.parent(), r.shortName())
    }
}
