/*
 * Draws one reservation as a clickable card: a root box with a rounded border, a background and a
 * click action holds a top image area and a row with a status icon beside a two-line text column.
 * The function first builds a bit set saying which arguments changed. When nothing changed and the
 * composer allows it, the whole body is skipped. Otherwise it emits three nested layout nodes,
 * each with the same start, set and end sequence, and keeps the click lambda and the gradient
 * drawer in the composer's remembered slots between passes. The restart scope then gets a block
 * holding the same arguments, so this card can be recomposed on its own.
 */
package app.compose.ui

import alignment.Alignment

import androidx.compose.ui.Modifier

import app.domain.ScheduleDomain
import app.live.ui.DispatchAction

import border.BorderModifiers

import composition.ComposeErrors

import personalinfo.ValueSupplier

import graphics.CardDefaults
import graphics.ColorBrush

import icon.IconKt

import layout.Arrangement
import layout.BoxHelper
import layout.ColumnLayout
import layout.ColumnPlacement
import layout.SpacerComposable
import layout.WeightModifier

import material.TextComposable

import measure.ContentScale

import app.playback2.ComposeLayoutNode

import nodes.ComposeNodeHelper

import org.jetbrains.annotations.NotNull

import resources.ColorResources
import resources.DrawableResources

import runtime.Applier
import runtime.ComposeNodeUpdater
import runtime.Composer

import shape.CornerShapes

import text.FontWeight

import unit.TextUnits

/**
 * changed carries bits from the caller for each of the first three arguments; when an argument's
 * two bits are zero, this function checks that argument itself, and otherwise it trusts the
 * caller's verdict.
 */
fun showReservationCard(
    isSelected: Boolean,
    @NotNull reservation: ScheduleDomain,
    @NotNull onReservationClicked: Function2<*, *, *>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int
) {
    // The restart group opened here is closed by endRestartGroup at the bottom on both paths, skip
    // or not, so every early exit has to keep that pairing.
    val composerImpl = composer.startRestartGroup(1225633705)
    var mergedDirtyFlags = changed

    // Track changes of isSelected, reservation and the click callback
    if (changed and 6 == 0) {
        // Each checked argument adds one of two bits: the lower bit (2, 16 or 128) marks it
        // unchanged and the upper bit (4, 32 or 256) marks it changed, so three unchanged
        // arguments give 2 + 16 + 128 = 146.
        mergedDirtyFlags = mergedDirtyFlags or if (composerImpl.changed(isSelected)) 4 else 2
    }
    if (changed and 48 == 0) {
        // reservation and the callback are compared by instance, so an equal but newly built
        // object counts as changed and forces a full pass.
        mergedDirtyFlags = mergedDirtyFlags or if (composerImpl.changedInstance(reservation)) 32 else 16
    }
    if (changed and 384 == 0) {
        mergedDirtyFlags = mergedDirtyFlags or if (composerImpl.changedInstance(onReservationClicked)) 256 else 128
    }

    // The modifier parameter always uses its default
    val finalDirtyFlags = mergedDirtyFlags or 3072
    val restartModifier: Modifier?

    // Skip when nothing changed and the composer allows skipping
    if (finalDirtyFlags and 1171 == 1170 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        restartModifier = modifier
    } else {
        // Card with a rounded border, a background and a click handler
        val borderedModifier = BorderModifiers.borderWithClip(
            androidx.compose.foundation.layout.i_2.a, 1,
            ColorResources.colorResource(2131100443, composerImpl), CornerShapes.roundedCorners(12)
        )
        val styledModifier = androidx.compose.foundation.a_2.b(
            borderedModifier, ColorResources.colorResource(2131100449, composerImpl), CardDefaults.shape
        )

        // Remembered click handler for the whole card
        composerImpl.startReplaceGroup(-748064434)
        // The handler is rebuilt when the caller's bits 7 to 9 equal 256, meaning the callback
        // changed, or when reservation is a different instance; otherwise the stored handler is
        // reused, so the clickable modifier keeps the same lambda.
        val isClickHandlerInvalid = ((finalDirtyFlags and 896) == 256) or composerImpl.changedInstance(reservation)
        var clickHandler = composerImpl.rememberedValue()
        // Composer.Companion.empty marks a slot that holds nothing yet, which is the case on the
        // first composition, so the handler is always created once.
        if (isClickHandlerInvalid || clickHandler === Composer.Companion.empty) {
            clickHandler = DispatchAction(4, onReservationClicked, reservation)
            composerImpl.updateRememberedValue(clickHandler)
        }
        val onCardClick = clickHandler as Function0<*>
        // Closes the replace group opened for this remember block; it has to be balanced before
        // the root node is started.
        composerImpl.end(false)
        val cardModifier = androidx.compose.foundation.b_2.c(7, onCardClick, styledModifier, null, false)

        // Root box of the card
        val rootLayoutMeasurePolicy = ColumnLayout.boxMeasurePolicy(Alignment.Companion.topStart, false)
        val compositeKeyHash = composerImpl.compositeKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val finalModifier = androidx.compose.ui.e_2.c(cardModifier, composerImpl)
        val applier = composerImpl.applier
        if (applier !is Applier<*>) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        // Node sequence: start a reusable node, create it on first insertion or reuse the existing
        // one, then set the measure policy, the locals, the key hash and the modifier; the node
        // stays open, so everything emitted below becomes its child until the matching end(true).
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(ComposeLayoutNode.Companion.nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeNodeUpdater.set(ComposeLayoutNode.Companion.setMeasurePolicy, rootLayoutMeasurePolicy, composerImpl)
        ComposeNodeUpdater.set(ComposeLayoutNode.Companion.setCompositionLocalMap, localMap, composerImpl)
        // The key hash is written only on insertion or when it differs from the stored value, so
        // an unchanged position causes no update.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposeNodeHelper.applyCompositeKeyHash(
                compositeKeyHash, composerImpl, compositeKeyHash, ComposeLayoutNode.Companion.setCompositeKeyHash
            )
        }
        ComposeNodeUpdater.set(ComposeLayoutNode.Companion.setModifier, finalModifier, composerImpl)

        // Top section with the image drawn over a gradient
        val imageUrlAndLinks = reservation.imageUrl
        val boxScope = androidx.compose.foundation.layout.d_2.a
        val placeholderBrush = ColorResources.colorResource(2131100449, composerImpl)
        val gradientColor = ColorResources.colorResource(2131099711, composerImpl)
        // Two color stops: position 0.0 takes the first color resource and position 1.0 the
        // second, and the pairs are handed to the remembered drawer below.
        val backgroundBrush = arrayOf(0.0f to ColorBrush(placeholderBrush), 1.0f to ColorBrush(gradientColor))
        val topSectionModifier = boxScope.a(
            androidx.compose.foundation.layout.i_2.o(Modifier.Companion, 163), Alignment.Companion.imageAlignment
        )

        composerImpl.startReplaceGroup(-1127210258)
        val isGradientInvalid = composerImpl.changedInstance(backgroundBrush)
        var gradientDrawer = composerImpl.rememberedValue()
        if (isGradientInvalid || gradientDrawer === Composer.Companion.empty) {
            gradientDrawer = ValueSupplier(backgroundBrush, 2)
            composerImpl.updateRememberedValue(gradientDrawer)
        }
        val drawGradient = gradientDrawer as Function1<*, *>
        composerImpl.end(false)

        val backgroundWithClip = androidx.compose.ui.draw.a_2.c(topSectionModifier, drawGradient)

        // Aspect ratio container for the image
        val aspectRatioContainer = androidx.compose.foundation.layout.c_2.a(backgroundWithClip, 1.6138614f, false)

        // Reservation image loaded with Glide
        com.bumptech.glide.integration.compose.j_2.a(
            imageUrlAndLinks, aspectRatioContainer, null, ContentScale.Companion.imageScale, 0.0f,
            null, null, null, null, null, composerImpl, 24624, 0, 2024
        )

        // Padded row holding the status icon and the texts
        val overlayBoxMods = boxScope.a(Modifier.Companion, Alignment.Companion.contentAlignment)
        val costBoxContainer = androidx.compose.foundation.layout.g_2.j(overlayBoxMods, 16, 26, 0.0f, 19, 4)

        // The row is the root box's second child, after the image, and it places its children in
        // order: icon, spacer, then the text column.
        val relationValue = BoxHelper.rowMeasurePolicy(
            Arrangement.start, Alignment.Companion.centerVertically, composerImpl, 48
        )
        val boxKeyHash = composerImpl.compositeKeyHash
        val boxLocalMap = composerImpl.currentCompositionLocalMap()
        val boxFinalModifier = androidx.compose.ui.e_2.c(costBoxContainer, composerImpl)
        if (applier !is Applier<*>) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(ComposeLayoutNode.Companion.nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeNodeUpdater.set(ComposeLayoutNode.Companion.setMeasurePolicy, relationValue, composerImpl)
        ComposeNodeUpdater.set(ComposeLayoutNode.Companion.setCompositionLocalMap, boxLocalMap, composerImpl)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            ComposeNodeHelper.applyCompositeKeyHash(
                boxKeyHash, composerImpl, boxKeyHash, ComposeLayoutNode.Companion.setCompositeKeyHash
            )
        }
        ComposeNodeUpdater.set(ComposeLayoutNode.Companion.setModifier, boxFinalModifier, composerImpl)

        // Status icon, chosen by isSelected...
        val painter = DrawableResources.painterResource(if (isSelected) 2131231894 else 2131231892, composerImpl, 0)
        IconKt.icon(painter, null, null, null, 0.0f, null, composerImpl, 48, 124)
        // ...and the texts, on the same line
        SpacerComposable.spacer(androidx.compose.foundation.layout.i_2.o(Modifier.Companion, 14), composerImpl)
        // Only the text column carries a weight (1.0f) in this row; the icon and the spacer are
        // added without one.
        val weightModifier = WeightModifier.weight(Modifier.Companion, 1.0f)
        val hostLocaleHelper = ColumnPlacement.columnMeasurePolicy(
            Arrangement.top, Alignment.Companion.start, composerImpl, 0
        )
        val compositeKeyHash2 = composerImpl.compositeKeyHash
        val localMap2 = composerImpl.currentCompositionLocalMap()
        val modifier2 = androidx.compose.ui.e_2.c(weightModifier, composerImpl)
        if (applier !is Applier<*>) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(ComposeLayoutNode.Companion.nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeNodeUpdater.set(ComposeLayoutNode.Companion.setMeasurePolicy, hostLocaleHelper, composerImpl)
        ComposeNodeUpdater.set(ComposeLayoutNode.Companion.setCompositionLocalMap, localMap2, composerImpl)
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash2) {
            ComposeNodeHelper.applyCompositeKeyHash(
                compositeKeyHash2, composerImpl, compositeKeyHash2, ComposeLayoutNode.Companion.setCompositeKeyHash
            )
        }
        ComposeNodeUpdater.set(ComposeLayoutNode.Companion.setModifier, modifier2, composerImpl)

        // Title text
        val title = "${reservation.titleStart} ${reservation.titleEnd}"
        val fontSize = TextUnits.sp(18)
        val fontWeight = FontWeight.titleWeight
        val color = ColorResources.colorResource(2131101157, composerImpl)
        // Both texts pass the same trailing flags (199680, 0, 131026) and differ only in string,
        // size, weight and color: 18 sp with titleWeight here and 15 sp with bodyWeight for the
        // subtitle.
        TextComposable.text(
            title, null, color, fontSize, null, fontWeight, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026
        )
        SpacerComposable.spacer(androidx.compose.foundation.layout.i_2.d(Modifier.Companion, 7), composerImpl)
        // Subtitle text
        val headlineText = reservation.subtitle
        val titleFontSize = TextUnits.sp(15)
        val headlineFontWeight = FontWeight.bodyWeight
        val titleColor = ColorResources.colorResource(2131101159, composerImpl)
        TextComposable.text(
            headlineText, null, titleColor, titleFontSize, null, headlineFontWeight,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026
        )
        // Close the column, the row and the root box
        composerImpl.end(true)
        composerImpl.end(true)
        composerImpl.end(true)
        // After a full pass the restart block gets Modifier.Companion; on the skip path it gets
        // the caller's modifier unchanged.
        restartModifier = Modifier.Companion
    }

    // endRestartGroup can return null, and then no block is set; otherwise the block gets the
    // original changed value, not the merged flags.
    composerImpl.endRestartGroup()?.let { scope ->
        scope.block = ReservationCardRecompose(isSelected, reservation, onReservationClicked, restartModifier, changed)
    }
}
