/*
 * Groups unrelated helpers. A static method walks a Context chain to its Application, and another
 * maps zero-based indexes to one-based values. As a ScorerFactory the class picks a Scorer
 * implementation by type code, and as a Gson ObjectConstructor it supplies empty insertion-ordered
 * maps.
 */
package app.factory4;

import scoring.PenaltyScorer;

import app.types.TypeSixScorer;

import ordering.TypeTwoScorer;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.bumptech.glide.manager.m_2;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.b_2;

import java.util.LinkedHashMap;

import scorers.Scorer;
import scorers.ScorerFactory;

import util.TypeFiveScorer;

public final class ApplicationHelper implements m_2, ObjectConstructor, ScorerFactory {
    /**
     * Returns the context itself when it is an Application. Otherwise it unwraps ContextWrapper
     * base contexts until it finds one, and throws IllegalStateException if the chain ends first.
     * A null context also throws, because null fails both instanceof tests.
     */
    public static Application findApplication(Context context) {
        Context baseContext = context;
        if (baseContext instanceof Application) {
            return (Application) baseContext;
        }
        while (baseContext instanceof ContextWrapper) {
            baseContext = ((ContextWrapper) baseContext).getBaseContext();
            if (baseContext instanceof Application) {
                return (Application) baseContext;
            }
        }
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }

    // Maps a zero-based index to its one-based value; any other index maps to 1.
    public static int indexToValue(int i) {
        // For example, i = 3 matches value 4 on the fourth pass. Both i = 6 and i = -1 match
        // nothing, so the method returns 1.
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int index = 0; index < 6; index++) {
            int value = values[index];
            int ordinal = value - 1;
            if (value == 0) {
                throw null;
            }
            if (ordinal == i) {
                return value;
            }
        }
        return 1;
    }

    @Override
    public Scorer createForType(int type) {
        // Type 2 gives TypeTwoScorer, 4 gives b_2, 5 gives TypeFiveScorer and 6 gives
        // TypeSixScorer. Any other code, such as 0, 1 or 3, falls back to PenaltyScorer.
        return type != 2 ? type != 4 ? type != 5 ? type != 6 ? new PenaltyScorer() : new TypeSixScorer() : new TypeFiveScorer() : new b_2() : new TypeTwoScorer();
    }

    @Override
    public Object construct() {
        // LinkedHashMap keeps entries in insertion order, so the constructed map preserves the
        // order in which fields are read.
        return new LinkedHashMap();
    }
}
