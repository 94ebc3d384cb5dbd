/*
 * Sets a shared boolean reference to true when a visited nested class id is the repeatable
 * meta-annotation. It never descends further, because it returns null for every class.
 */
package app.classmeta

import app.config3.Navigator
import app.config.SourceElement
import annotations.MetaAnnotations
import naming.ClassId
import kotlin.jvm.internal.Ref

class AnnotationClassVisitor(
    val found: Ref.BooleanRef
) : Navigator.ExitHandler {
    override fun finish() {
    }

    override fun nest(classId: ClassId, source: SourceElement): Navigator.TransitionHandler? {
        if (classId == MetaAnnotations.REPEATABLE) {
            // The flag is only ever set and never cleared, so the caller still sees a match after
            // later ids.
            this.found.element = true
        }
        return null
    }
}
