package co.dalleno.punishment.ui.fragment;

/** Injector Hilt_PunishmentDialogFragment casts its fragment component to on first attach. */
public interface PunishmentDialogFragment_GeneratedInjector {
    void injectPunishmentDialogFragment(PunishmentDialogFragment punishmentDialogFragment);
}
