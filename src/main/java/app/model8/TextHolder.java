/*
 * Holder pairing a primary RepositoryHolder with a secondary RepositoryUser.
 */
package app.model8;

import app.repository.RepositoryHolder;
import app.repository.RepositoryUser;

public final class TextHolder {
    public RepositoryUser secondary;
    public RepositoryHolder primary;

}
