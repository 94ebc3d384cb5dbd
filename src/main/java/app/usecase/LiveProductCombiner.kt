package app.usecase

import app.data.ProductRepository
import app.data.UserRepository
import app.model7.Live
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables

/**
 * Joins two streams keyed by the same String parameter into Live values that carry their products.
 */
class LiveProductCombiner(private val liveRepository: UserRepository,
                          private val productRepository: ProductRepository):ObservableUseCase<String, Live> {
    override fun execute(param: String): Flowable<Live> {
        // combineLatest waits until both sources have emitted once, then emits again on every new
        // value from either.
        return Flowables.combineLatest(
                liveRepository.fetchUserAddress(param),
                productRepository.fetchProductBrand(param)
        ).map { (live, products) ->
            live.apply {
                // apply mutates and returns the same Live instance, so a later products emission
                // overwrites this field on an object already emitted.
                this.products = products
            }
        }
    }
}
