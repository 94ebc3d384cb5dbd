package show.grip.presentation.calletra

import calletra.CalleTraTip

/** One page of the live cast start guide: its title text, its title image and the text size. */
internal fun calleTraTip(textSize: Int, titleId: Int, drawableId: Int) = CalleTraTip(titleId, drawableId, textSize)
