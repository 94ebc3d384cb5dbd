/*
 * Kind 0 converts a RouletteEntity into a Roulette. Any other kind maps an Optional through the
 * time-deal mapper lifted by toOptionalMapper. The input type must match the kind.
 */
package app.feed3

import app.convert.toOptionalMapper
import show.grip.data.database.entities.RouletteEntity
import java.util.Optional

internal class RouletteMapper(
    private val owner: LiveRepositoryImpl,
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (this.kind) {
            0 -> {
                return owner.rouletteEntityToRoulette.toRoulette(p1 as RouletteEntity)
            }
        }
        return toOptionalMapper(owner.timeDealFirestoreEntityToTimeDeal).map(p1 as Optional<*>)
    }
}
