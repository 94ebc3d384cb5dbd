/*
 * Wraps a list of Translator instances in one holder object.
 */
package translation

import app.types.Translator

class TranslatorList(
    val translators: List<Translator>
)
