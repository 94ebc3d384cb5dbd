/*
 * Renders one row of the cover list. p1 to p4 are cast to the item scope, the row index, the
 * composer and a changed bit set, and the row shows covers[index] through CoverImage. The click
 * callback is kept in composer storage. It is rebuilt as a LazyCallbackInvoker only when
 * composer.K reports true for onClick or the cover, or when the stored value is w0.k_2.a_2.a.
 */
package compose

import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.f_2
import app.metadata.descriptors.LazyCallbackInvoker
import app.domain.CoverTemplateDomain
import kotlin.jvm.internal.Lambda

/**
 * Row content of the cover list: shows the cover at the given index.
 */
class CoverItemContent(
    val covers: List<*>,
    val onClick: (Any?) -> Any?
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as Z.c_2
        val index = (p2 as Number).toInt()
        val composer = p3 as w0.k_2
        val changed = (p4 as Number).toInt()

        val dirty = if ((changed and 6) == 0) {
            (if (composer.K(itemScope)) 4 else 2) or changed
        } else {
            changed
        }

        // The row is skipped only when dirty has bits 1, 4 and 7 set and bit 0 clear (masked with
        // 0x93 it equals 146). Bit 7 is never added here, so it must arrive in changed.
        if (((if ((changed and 0x30) == 0) dirty or (if (composer.c(index)) 32 else 16) else dirty) and 0x93) == 146 &&
            composer.i()
        ) {
            composer.D()
        } else {
            val coverTemplateDomain = this.covers[index] as CoverTemplateDomain
            composer.L(511226482)

            val modifier = g_2.j(f_2.a_2.a, 0f, 0f, 0f, 3, 7)
                .G0(androidx.compose.foundation.layout.i_2.a)
            val coverPath = coverTemplateDomain.coverPath

            composer.L(293591996)

            val onClick = this.onClick
            val invalid = composer.K(onClick) or composer.K(coverTemplateDomain)

            var coverClickCallback = composer.v()

            if (invalid || coverClickCallback === w0.k_2.a_2.a) {

                coverClickCallback = LazyCallbackInvoker(
                    1,
                    onClick,
                    coverTemplateDomain
                )

                composer.o(coverClickCallback)
            }

            val onCoverClick = coverClickCallback as () -> Unit
            composer.F()

            // 384 sets bits 7 and 8, so CoverImage does not check modifier itself.
            CoverImage(
                384,
                onCoverClick,
                modifier,
                coverPath,
                composer
            )

            composer.F()
        }
        return Unit
    }
}
