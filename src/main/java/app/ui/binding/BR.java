package app.ui.binding;

/** Data-binding variable ids; _all (0) stands for "every variable" in onFieldChange/notifyPropertyChanged. */
public class BR {
    public static final int _all = 0;
}
