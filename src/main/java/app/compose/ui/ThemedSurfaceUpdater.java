/*
 * Function2 that builds a fourteen-slot X2_2 color set and passes it, together with the stored
 * colorsOverride, to v3_2.b. Slot defaults come from an X2_2 cached on the theme object read from
 * the composer, and that set is created from theme color roles when it is absent. Each slot then
 * takes an explicitly chosen color instead of its default unless that color equals 16. When the
 * Integer argument's low two bits equal 2 and composer.i() is true, only composer.D() runs.
 */
package app.compose.ui;

import P0.i0_2;

import kotlin.Unit;
import t0.F_2;
import t0.G_2;
import t0.X2_2;
import t0.v3_2;
import t0.z3_2;

public final class ThemedSurfaceUpdater implements kotlin.jvm.functions.Function2 {

    /**
     * Stored unchanged and handed to v3_2.b right after the resolved color set.
     */
    public final z3_2 colorsOverride;

    public ThemedSurfaceUpdater(z3_2 colorsOverride) {
        this.colorsOverride = colorsOverride;
    }

    /* 설명: 색상 값이 16(미지정)이면 테마의 기본 색상을 쓰고, 아니면 지정한 색상을 씀 */
    @Override
    public final Object invoke(Object p1, Object p2) {
        long resolvedContainer;
        long resolvedLabel;
        long resolvedOutline;
        long resolvedIcon;
        long resolvedPrimary;
        long resolvedSecondary;
        long resolvedTrack;
        long resolvedBorder;
        long resolvedFocus;
        long resolvedHover;
        long resolvedShadow;
        long resolvedUnset;
        long resolvedTrackEnd;
        long resolvedFallback;
        w0.k_2 composer = (w0.k_2) p1;
        int intValue = ((Number) p2).intValue();
        if ((intValue & 3) == 2 && composer.i()) {
            composer.D();
        } else {
            // Five of these (container, border, icon, focus and hover) read the same resource id,
            // so they resolve to the same value; all lookups repeat on every non-skipped call.
            long containerColor = l1.b_2.a(2131101157, composer);
            long labelColor = l1.b_2.a(2131101183, composer);
            long outlineColor = l1.b_2.a(2131101105, composer);
            long borderColor = l1.b_2.a(2131101157, composer);
            // unsetColor and overrideColor are i0_2 constants rather than resources; unsetColor
            // feeds two slots and overrideColor four.
            long unsetColor = i0_2.f;
            long iconColor = l1.b_2.a(2131101157, composer);
            long trackColor = l1.b_2.a(2131100207, composer);
            long focusColor = l1.b_2.a(2131101157, composer);
            long hoverColor = l1.b_2.a(2131101157, composer);
            long overrideColor = i0_2.g;
            // theme.Q is written back below, so the fourteen role lookups run only while it is
            // null; later calls that read the same theme object reuse the cached set.
            F_2 theme = (F_2) composer.y(G_2.a_5);
            X2_2 cachedColors = theme.Q;
            if (cachedColors == null) {
                v0.l_2 palette = v0.p_2.a;
                long surfaceContainerHighest = G_2.b(theme, v0.b_2.SurfaceContainerHighest);
                long onPrimary = G_2.b(theme, v0.b_2.OnPrimary);
                long onSurface = G_2.b(theme, v0.b_2.OnSurface);
                long primary = G_2.b(theme, v0.b_2.Primary);
                long surfaceContainerHigh = G_2.b(theme, v0.b_2.SurfaceContainerHigh);
                long tonalPrimary = G_2.b(theme, v0.p_2.b);
                long tonalSecondary = G_2.b(theme, v0.p_2.d);
                long unsetFallback = i0_2.f;
                long tonalTertiary = G_2.b(theme, v0.p_2.e);
                long tonalError = G_2.b(theme, v0.p_2.f);
                long tonalOutline = G_2.b(theme, v0.p_2.h);
                long tonalSurface = G_2.b(theme, v0.p_2.j);
                long tonalVariant = G_2.b(theme, v0.p_2.i);
                long tonalInverse = G_2.b(theme, v0.p_2.k);
                // Arguments go in an order that differs from the lookup order above: primary is
                // second, onPrimary fifth and the i0_2.f constant eighth.
                cachedColors = new X2_2(surfaceContainerHighest, primary, surfaceContainerHigh, tonalPrimary, onPrimary, onSurface, tonalSecondary, unsetFallback, tonalTertiary, tonalError, tonalOutline, tonalSurface, tonalVariant, tonalInverse);
                theme.Q = cachedColors;
            }
            // Each block picks one slot from an explicit color or the cached default; for example,
            // if labelColor were 16, slot d would take cachedColors.d.
            long resolvedContainer2 = cachedColors.a;
            // Slots a, c, e and f all test overrideColor, so they either all take it or all fall
            // back to their cached defaults.
            if (overrideColor != 16) {
                resolvedContainer = overrideColor;
            } else {
                resolvedContainer = resolvedContainer2;
            }
            long resolvedLabel2 = cachedColors.b;
            // Slot b takes containerColor, slot d takes labelColor and slot g takes outlineColor.
            if (containerColor != 16) {
                resolvedLabel = containerColor;
            } else {
                resolvedLabel = resolvedLabel2;
            }
            long resolvedOutline2 = cachedColors.c;
            if (overrideColor != 16) {
                resolvedOutline = overrideColor;
            } else {
                resolvedOutline = resolvedOutline2;
            }
            long resolvedIcon2 = cachedColors.d;
            if (labelColor != 16) {
                resolvedIcon = labelColor;
            } else {
                resolvedIcon = resolvedIcon2;
            }
            long resolvedPrimary2 = cachedColors.e;
            if (overrideColor != 16) {
                resolvedPrimary = overrideColor;
            } else {
                resolvedPrimary = resolvedPrimary2;
            }
            long resolvedSecondary2 = cachedColors.f;
            if (overrideColor != 16) {
                resolvedSecondary = overrideColor;
            } else {
                resolvedSecondary = resolvedSecondary2;
            }
            long resolvedTrack2 = cachedColors.g;
            if (outlineColor != 16) {
                resolvedTrack = outlineColor;
            } else {
                resolvedTrack = resolvedTrack2;
            }
            long resolvedBorder2 = cachedColors.h;
            // Slots h and l both test unsetColor, while slots i, j, k, m and n use borderColor,
            // iconColor, trackColor, focusColor and hoverColor in that order.
            if (unsetColor != 16) {
                resolvedBorder = unsetColor;
            } else {
                resolvedBorder = resolvedBorder2;
            }
            long resolvedFocus2 = cachedColors.i;
            if (borderColor != 16) {
                resolvedFocus = borderColor;
            } else {
                resolvedFocus = resolvedFocus2;
            }
            long resolvedHover2 = cachedColors.j;
            if (iconColor != 16) {
                resolvedHover = iconColor;
            } else {
                resolvedHover = resolvedHover2;
            }
            long resolvedShadow2 = cachedColors.k;
            if (trackColor != 16) {
                resolvedShadow = trackColor;
            } else {
                resolvedShadow = resolvedShadow2;
            }
            long resolvedUnset2 = cachedColors.l;
            if (unsetColor != 16) {
                resolvedUnset = unsetColor;
            } else {
                resolvedUnset = resolvedUnset2;
            }
            long resolvedTrackEnd2 = cachedColors.m;
            if (focusColor != 16) {
                resolvedTrackEnd = focusColor;
            } else {
                resolvedTrackEnd = resolvedTrackEnd2;
            }
            long resolvedFallback2 = cachedColors.n;
            if (hoverColor != 16) {
                resolvedFallback = hoverColor;
            } else {
                resolvedFallback = resolvedFallback2;
            }
            // The resolved values go in slot order a to n, the order they were read from
            // cachedColors, after the leading 0 and null arguments.
            v3_2.b(0, null, new X2_2(resolvedContainer, resolvedLabel, resolvedOutline, resolvedIcon, resolvedPrimary, resolvedSecondary, resolvedTrack, resolvedBorder, resolvedFocus, resolvedHover, resolvedShadow, resolvedUnset, resolvedTrackEnd, resolvedFallback), this.colorsOverride, composer);
        }
        return Unit.INSTANCE;
    }
}
