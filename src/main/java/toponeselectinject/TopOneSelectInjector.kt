package toponeselectinject

/** The top-one select dialog's entry point on the fragment component; the dialog has nothing injected. */
interface TopOneSelectInjector
