/*
 * Creates a TypeCheckerContext and passes every argument through unchanged. Only the error-type
 * flag is required. The defaults treat stub types as equal to anything and use
 * SimpleTypeSystemContext, the default preparator and the default refiner.
 */
package app.types2

import app.types.TypeCheckerContext

fun createTypeCheckerContext(
    errorTypeEqualsToAnything: Boolean,
    stubTypeEqualsToAnything: Boolean = true,
    typeSystemContext: TypeSystemContext = SimpleTypeSystemContext,
    kotlinTypePreparator: KotlinTypePreparator = KotlinTypePreparator.Default,
    kotlinTypeRefiner: TypeRefiner = TypeRefiner.DefaultTypeRefiner
): TypeCheckerContext {
    return TypeCheckerContext(
        errorTypeEqualsToAnything,
        stubTypeEqualsToAnything,
        typeSystemContext,
        kotlinTypePreparator,
        kotlinTypeRefiner
    )
}
