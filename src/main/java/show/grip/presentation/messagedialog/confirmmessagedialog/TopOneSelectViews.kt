package show.grip.presentation.messagedialog.confirmmessagedialog

import app.ui.binding.ThreeTextBinding

// The top-one select dialog's three labels (layout top_one_select_dialog) in layout order: title, message, button.
internal val ThreeTextBinding.title get() = firstText
internal val ThreeTextBinding.message get() = secondText
internal val ThreeTextBinding.rightButton get() = thirdText
