package app.cache.convert;

import oz.a_2;

/**
 * Implements a_2 and adds no members.
 */
public final class PassThroughD implements a_2 {
    public PassThroughD() {
    }
}
