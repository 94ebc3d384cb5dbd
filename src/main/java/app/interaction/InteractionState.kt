package app.interaction

/** The live footer's quantity state (ProductDetailBinding7's quantity view model). */
typealias InteractionState = interaction.InteractionModel
