/*
 * Maps values for a campaign view model, with kind picking the branch. Kind 0 turns an optional
 * activated product into a Jy.r_2 result that depends on the product's age. Every other kind
 * pushes a Boolean into the owner's activeSubject and returns Unit. The caller must pass the input
 * type that matches the kind, or the cast throws.
 */
package app.rentenix.viewmodel

import app.presenter.tasks.ActionRunnable
import app.model7.ActivatedProduct

import java.util.Optional
import java.util.concurrent.TimeUnit

class ExpiringCacheMapper(val owner: CampaignViewModel, val kind: Int) : Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any): Any { return when (kind) {
        0 -> { val optional1 = obj as Optional<ActivatedProduct>
        // An empty optional gets the same single false as an expired product. Example: a product
        // created 4000 ms ago leaves remaining = 10000 - 4000 = 6000, so false follows after 6000
        // ms. At 12000 ms old, remaining is -2000 and only false is returned.
        if (optional1.isPresent) { val optional2 = optional1.get(); val activatedProduct = optional2 as ActivatedProduct
            // Emits true now and false once 10 seconds have passed since the product was created
            val remaining = 10000L - (System.currentTimeMillis() - activatedProduct.createdAt); if (remaining > 0L) { Jy.r_2.merge(Jy.r_2.just(true), Jy.r_2.just(false).delay(remaining, TimeUnit.MILLISECONDS).doOnComplete(ActionRunnable(owner, 1))) } else { Jy.r_2.just(false) } } else { Jy.r_2.just(false) }
        }
        else -> { obj as Boolean
        // This is a side effect only; the Unit returned below carries no value.
        this.owner.activeSubject.onNext(obj)
            Unit
        }
    }
    }
}
