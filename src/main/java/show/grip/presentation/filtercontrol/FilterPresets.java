/*
 * Holds the fixed filter choices as shared constants: one smooth filter, one brightness filter,
 * one original entry with no LUT, and a list of seven LUT filters.
 */
package show.grip.presentation.filtercontrol;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import collections.ArrayUtils;

public final class FilterPresets {

    @NotNull
    public static final Filter.SmoothFilter skinFilter = new Filter.SmoothFilter(2131232403, 2132018318, 2132019623, 100, "content.filter.skin", false);

    @NotNull
    public static final Filter.BrightnessFilter brightnessFilter = new Filter.BrightnessFilter(2131232395, 2132018339, 2132019643, 50, "content.filter.brightness", true);

    @NotNull
    public static final Filter.LutNoFilter originalFilter = new Filter.LutNoFilter("content.filter.original", 2131232400, 2132018365, 2132019657);

    /**
     * Every LUT entry passes 100 as its third argument and false as its last, so entries differ
     * only in their other numbers and their key string.
     */
    @NotNull
    public static final List<Filter.LutFilter> lutFilters = ArrayUtils.listOf(new Filter.LutFilter[]{new Filter.LutFilter(2131232402, 2132018367, 100, 2131951666, "content.filter.pure", false), new Filter.LutFilter(2131232401, 2132018366, 100, 2131951662, "content.filter.peach", false), new Filter.LutFilter(2131232404, 2132018368, 100, 2131951702, "content.filter.vanilla", false), new Filter.LutFilter(2131232399, 2132018364, 100, 2131951658, "content.filter.neat", false), new Filter.LutFilter(2131232405, 2132018369, 100, 2131951703, "content.filter.vogue", false), new Filter.LutFilter(2131232398, 2132018363, 100, 2131951657, "content.filter.mood", false), new Filter.LutFilter(2131232397, 2132018362, 100, 2131951641, "content.filter.frozen", false)});
}
