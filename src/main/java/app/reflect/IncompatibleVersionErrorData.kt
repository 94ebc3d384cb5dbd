/*
 * Describes a version mismatch together with the file path and the class id it concerns.
 */
package app.reflect

import kotlin.reflect.jvm.internal.impl.name.ClassId

data class IncompatibleVersionErrorData<out T>(
        val actualVersion: T,
        val compilerVersion: T,
        val languageVersion: T,
        val expectedVersion: T,
        val filePath: String,
        val classId: ClassId
)
