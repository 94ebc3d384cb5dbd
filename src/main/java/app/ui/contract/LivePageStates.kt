package app.ui.contract

/*
 * The live page's section states under the names its binding (LivePlayerBinding) types them with: each is the
 * contract PageBinding holds that section's model in, the one the section's own binding takes.
 */

/** The page's screen state. */
typealias LivePlayerViewModel = ScreenStateSource

/** The all-chat view's state (ListWithButtonBinding's presenter). */
typealias AllChatState = NavigationState

/** The tracking layer's state (DoubleClickBinding's model). */
typealias TrackingState = TrackingViewModel

/** The supplementary layer's state (ToolbarBinding's view model). */
typealias SupplementaryState = ShareState

/** The event catch layer's state (WebpCouponBinding's view model). */
typealias EventCatchState = ProgressSource

/** The footer's product state (ProductDetailBinding7's product view model). */
typealias InteractionViewState = ChatScreenState2

/** The footer's banner state (ProductDetailBinding7's banner view model). */
typealias InteractionOverlayState = ActionState

/** The footer's time deal state (ProductDetailBinding7's time deal view model). */
typealias InteractionControlState = DetailState

/** The tutorial's state. */
typealias TutorialState = ActivityState

/** The resume view's state. */
typealias ResumeState = FooterState

/** The finished feedback's state (ScreenBinding's view model). */
typealias FinishedFeedbackState = LabelHolder
