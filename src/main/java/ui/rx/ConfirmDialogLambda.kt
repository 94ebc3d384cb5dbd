/*
 * One function object serves three roles picked by kind. Kind 0 turns a DestructPair into a stream
 * of user sequence snapshots, and the other kinds configure a ConfirmDialogBuilder passed in as
 * the argument. The two constructors fix kind: the first always sets 0 with a string payload, and
 * the second takes kind explicitly with a BootConfigExt payload. owner, text and payload are cast
 * inside invoke to the types their branch needs, so a mismatched construction fails only when
 * invoked.
 */
package ui.rx

import Vy.P_2
import Vy.s_2
import app.dispatch7.SwitchAdapter
import app.boot.BootConfigExt
import app.dispatch2.PredicateFunction
import app.dispatch5.ColorIdSupplier
import app.factory5.FragmentDependencyProvider
import app.handlers.IdPasswordLoginHandler
import app.live.product.DimenResourceProvider
import app.feature.adapters.FunctionWrapper
import app.firestore.snapshotsAfterEntry
import app.dispatch10.FunctionAdapter3
import app.dispatch10.LiveDataMapper
import app.dispatch8.MapperFunction
import app.factory.holder.MappingFunction
import profile.actions.SelectorReportCallback
import almelia.view.AlmeLiaEventHandler
import show.grip.presentation.idpasswordlogin.IdPasswordLoginNavDestFragment
import dialog.ConfirmDialogBuilder
import snapshot.DestructPair
import app.web.nav.ValueMapper
class ConfirmDialogLambda : (Any?) -> Any? {
    val kind: Int
    val owner: Any
    val text: String
    val payload: Any

    /**
     * Only way to get kind 0; text and payload are the two strings later passed to
     * observeUserSequence.
     */
    constructor(owner: ContentItem, text: String, payload: String) {
        this.kind = 0
        this.owner = owner
        this.text = text
        this.payload = payload
    }

    /**
     * Kinds 1 and above; the owner type must match the branch, AlmeLiaEventHandler for 1,
     * IdPasswordLoginNavDestFragment otherwise.
     */
    constructor(text: String, owner: Any, payload: BootConfigExt, kind: Int) {
        this.kind = kind
        this.text = text
        this.owner = owner
        this.payload = payload
    }

    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val pair = p1 as DestructPair
                // The sequence is read from the owner's data source after the pair's entry, and
                // the stream is then passed through a fixed chain of adapters in the order
                // written.
                var source = (owner as ContentItem).dataSource.observeUserSequence(text, payload as String).snapshotsAfterEntry(pair.entry, 1L)
                source = source.m(SwitchAdapter(12, MapperFunction(5)))
                val mapped = P_2(source, FunctionAdapter3(7, LiveDataMapper(5)))
                val filtered = s_2(mapped, FunctionWrapper(13, MappingFunction(8)))
                P_2(filtered, PredicateFunction(9, ValueMapper(6)))
            }
            // Kind 1 and the remaining kinds set the same title, color and dimension and differ
            // only in the positive action, which receives owner and payload cast to that branch's
            // types.
            1 -> {
                val confirmDialogBuilder = p1 as ConfirmDialogBuilder
                confirmDialogBuilder.setTitle(FragmentDependencyProvider(text, 4))
                confirmDialogBuilder.setColor(ColorIdSupplier(0))
                confirmDialogBuilder.addDimension(DimenResourceProvider(4), false)
                confirmDialogBuilder.setPositiveAction(SelectorReportCallback(2, owner as AlmeLiaEventHandler, payload as BootConfigExt))
                // Returns Unit because the builder is changed in place.
                Unit
            }
            else -> {
                val confirmDialogBuilder = p1 as ConfirmDialogBuilder
                confirmDialogBuilder.setTitle(FragmentDependencyProvider(text, 4))
                confirmDialogBuilder.setColor(ColorIdSupplier(0))
                confirmDialogBuilder.addDimension(DimenResourceProvider(4), false)
                confirmDialogBuilder.setPositiveAction(IdPasswordLoginHandler(6, owner as IdPasswordLoginNavDestFragment, payload as BootConfigExt))
                Unit
            }
        }
    }
}
