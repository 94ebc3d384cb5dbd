/*
 * Same shape as ShortsPrimaryAction but routes to owner.onShortsClicked; position, expanded,
 * selected and options are captured once at construction and passed in that order on every invoke,
 * which returns Unit.
 */
package app.ui.status;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.profile.actions.ProfileBrabeRenActions;

import shorts.tab.BrabeRenContent;

public final class ShortsSecondaryAction implements Function0 {
	public final boolean expanded;

	public final boolean selected;

	public final int position;

	public final ProfileBrabeRenActions owner;

	public final BrabeRenContent options;

	public ShortsSecondaryAction(ProfileBrabeRenActions owner, int position, boolean expanded, boolean selected, BrabeRenContent options) {
		this.owner = owner;
		this.position = position;
		this.expanded = expanded;
		this.selected = selected;
		this.options = options;
	}

	@Override
	public final Object invoke() {
		owner.onShortsClicked.onClick(this.position, this.expanded, this.selected, this.options);
		return Unit.INSTANCE;
	}
}
