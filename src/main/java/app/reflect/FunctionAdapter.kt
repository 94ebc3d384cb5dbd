/*
 * One RxJava Function whose kind picks a behaviour applied to target and the input.
 */
package app.reflect

import coroutines.PendingContinuation
import descriptorimpl.PackageView
import descriptors.ModuleContainer
import descriptors.SourceElements
import enhancement.QualifierPresets
import enhancement.SignatureBuilder
import io.reactivex.rxjava3.functions.Function as Mapper
import names.ClassIdentifier
import names.QualifiedName

class FunctionAdapter(val target: Any?, val kind: Int) : Mapper<Any?, Any?> {
	override fun apply(it: Any?): Any? {
		// Kind 0 returns the provider's source element or NO_SOURCE, 1 builds a PackageView, 2
		// adds a parameter and returns Unit, and any other kind resumes a continuation.
		when (kind) {
			0 -> {
				it as ClassIdentifier
				return (target as ClassSourceProvider).sourceElement ?: SourceElements.NO_SOURCE
			}
			1 -> {
				val fqName = it as QualifiedName
				return PackageView((target as ModuleContainer).owner, fqName)
			}
			2 -> {
				val function = it as SignatureBuilder.ClassScope.FunctionScope
				function.parameter(target as String, QualifierPresets.defaultQualifiers, QualifierPresets.defaultQualifiers)
				return Unit
			}
			else -> {
				// A null throwable resumes with success(Unit); anything else resumes with failure.
				val e = it as Throwable?
				(target as PendingContinuation).resumeWith(if (e != null) Result.failure(e) else Result.success(Unit))
				return Unit
			}
		}
	}
}
