/*
 * Holds two unrelated behaviours, chosen by the constructor used. Built with a fragment, it
 * configures a ConfirmDialogBuilder whose confirm step starts an email login with the stored email
 * and code. Built with a CardListViewModel, it takes a Boolean and either posts a ReviewMoreAction
 * or fires pendingActions.
 */
package emailAuth

import dialog.ConfirmDialogBuilder
import dialogbutton.PositiveButtonLambdas
import extensions.call
import app.layout.model.ReviewMoreAction
import show.grip.domain.model.ReviewEntry
import show.grip.presentation.emailauth.EmailAuthFragment
import show.grip.presentation.main.cards.CardListViewModel

/**
 * Private, so kind always matches the types of target and value that invoke later casts without
 * checking.
 */
internal class EmailAuthDialogAction private constructor(
    private val kind: Int,
    private val target: Any,
    private val label: String,
    private val value: Any,
) : (Any?) -> Any? {
    constructor(target: CardListViewModel, value: ReviewEntry, label: String) : this(1, target, label, value)
    constructor(target: EmailAuthFragment, label: String, value: String) : this(0, target, label, value)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (p1 as ConfirmDialogBuilder).apply {
                title(EmailAuthDialogTitle(0))
                message(EmailAuthDialogMessage(0))
                positiveButton(PositiveButtonLambdas(0))
                negativeButton(EmailAuthNegativeButton(0), false)

                onConfirm(
                    EmailAuthLoginAction(
                        fragment = target as EmailAuthFragment,
                        email = label,
                        authCode = value as String
                    )
                )
            }
            Unit
        }
        else -> {
            val checked = p1 as Boolean
            val viewModel = target as CardListViewModel
            // true posts the entry's reviewSeq together with the label; false fires pendingActions
            // with no payload.
            if (checked) {
                viewModel.pendingMessages.postValue(
                    ReviewMoreAction((value as ReviewEntry).reviewSeq, label)
                )
            } else {
                viewModel.pendingActions.call()
            }
            Unit
        }
    }
}
