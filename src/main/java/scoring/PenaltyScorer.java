/*
 * Scores runs of five or more equal cells along a ByteMatrix's rows or columns; its other
 * interface methods give fixed answers: new objects from construct and track, an empty lookup,
 * no-op callbacks, and a bounds test for comment items.
 */
package scoring;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.k_2;

import java.util.LinkedList;

import app.filter3.FilterPredicate;

import app.selvovio.DefaultTrackOutput;
import app.selvovio.SettingsRenderers;
import app.selvovio.TrackOutput;
import app.selvovio.TrackSource;

import dimension.Dimensions;

import collector.ItemCollector;

import comment.CommentListItemTypes;

import matrix.ByteMatrix;

import lookup.LookupProvider;
import lookup.LookupResult;

import lookups.Lookups;

public class PenaltyScorer
    implements ObjectConstructor, TrackSource, ItemCollector, FilterPredicate, LookupProvider
{
    public static int minPenalty = Integer.MAX_VALUE;
    public static Thread workerThread;

    public static int computePenalty(ByteMatrix matrix, boolean byRows) {
        int width = matrix.width;
        int height = matrix.height;
        int outer = byRows ? height : width;
        int inner = byRows ? width : height;
        int result = 0;

        for (int i = 0; i < outer; i++) {
            byte prevCell = -1;
            int count = 0;

            for (int j = 0; j < inner; j++) {
                // byRows reads cells[i][j], so the first index walks height and the second width.
                byte cell = byRows ? matrix.cells[i][j] : matrix.cells[j][i];
                if (cell == prevCell) {
                    count++;
                } else {
                    // A run of n ≥ 5 cells adds n − 2, so five equal cells add 3, seven add 5,
                    // fewer than five nothing; row 1,1,1,1,1,1,0 scores 4 when the 0 closes the
                    // run.
                    if (count >= 5) {
                        result += count - 2;
                    }
                    prevCell = cell;
                    count = 1;
                }
            }

            // Scores the run left open at the line's end.
            if (count >= 5) {
                result += count - 2;
            }
        }
        return result;
    }

    @Override
    public Object construct() {
        return new k_2<>();
    }

    @Override
    public void accept(SettingsRenderers visitor) {
    }

    @Override
    public TrackOutput track(int trackId, int type) {
        return new DefaultTrackOutput();
    }

    @Override
    public void endTracks() {
    }

    @Override
    public void collect(CommentListItemTypes item, LinkedList list) {
    }

    @Override
    public boolean matches(CommentListItemTypes item) {
        int diff = item.end - item.start;
        Dimensions bounds = item.bounds;
        // E.g. start 2, end 7, width 10, height 8: span 5 < 10 and 7 < 8, so true; end 8 would
        // fail the height test.
        return diff < bounds.width() && item.end < bounds.height();
    }

    @Override
    public LookupResult lookup(String s) {
        return Lookups.EMPTY;
    }
}
