/*
 * A mutable holder with four public fields, one of each RepositoryHolder type. It has no
 * constructor logic and no checks, so the fields start null until assigned.
 */
package app.parts;

import repository3.RepositoryHolderA;
import repository3.RepositoryHolderB;
import repository3.RepositoryHolderC;
import repository3.RepositoryHolderD;

public final class ComponentHolder {
    public RepositoryHolderD primary;
    public RepositoryHolderA secondary;
    public RepositoryHolderC quaternary;
    public RepositoryHolderB tertiary;
}
