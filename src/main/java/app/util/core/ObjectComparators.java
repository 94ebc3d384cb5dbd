/*
 * Builds a deep structural ordering of nested values. DeepComparator picks a rule from its first
 * argument's type: lists go position by position, sets are sorted with itself before pairing, maps
 * go to compareMaps, byte arrays compare by signed value, and anything else uses Comparable.
 * compareMaps and the comparator recurse into each other through the shared DEFAULT_COMPARATOR.
 * For each collection kind and for byte arrays, size is checked before contents, so the smaller
 * one orders first whatever its elements.
 */
package app.util.core;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

final public class ObjectComparators {

    /**
     * Compares two maps by size first, then entry by entry in key order,
     * comparing each key and then each value with the deep comparator.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareMaps(Map checkingMap, Map checkAgainstMap) {

        // smaller map orders first
        int size1 = checkingMap.size();
        int size2 = checkAgainstMap.size();
        // For example, sizes 2 and 3 give -1 without any entry being read.
        int size = (size1 < size2) ? -1 : (size2 < size1) ? 1 : 0;
        if (size != 0) return size;

        // Copying into TreeMaps sorted by the deep comparator puts both maps in one key order, so
        // hash maps with equal contents compare as 0; keys that compare equal collapse into one
        // entry.
        TreeMap tmap1 = new TreeMap(DEFAULT_COMPARATOR);
        tmap1.putAll(checkingMap);
        Iterator i1 = tmap1.entrySet().iterator();
        TreeMap tmap2 = new TreeMap(DEFAULT_COMPARATOR);
        tmap2.putAll(checkAgainstMap);
        Iterator i2 = tmap2.entrySet().iterator();

        // The iterators move in lockstep, and the first differing key, or for equal keys the first
        // differing value, decides the result.
        while(i1.hasNext() && i2.hasNext()) {

            Map.Entry e1 = (Map.Entry)i1.next();
            Map.Entry e2 = (Map.Entry)i2.next();

            // keys
            int comp = DEFAULT_COMPARATOR.compare(e1.getKey(), e2.getKey());
            if(comp != 0) return comp;

            // values
            comp = DEFAULT_COMPARATOR.compare(e1.getValue(), e2.getValue());
            if(comp != 0) return comp;
        }

        return 0;
    }
    /**
     * One shared instance is used for every level of recursion, including inside compareMaps.
     */
    public static final DeepComparator DEFAULT_COMPARATOR = new DeepComparator();

    /**
     * Deep comparator for lists, sets, maps, byte arrays and other comparable values.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class DeepComparator implements Comparator {

        // The rule is chosen from the first argument alone and the second is cast to match, so
        // both must be the same kind; a List against a Set throws ClassCastException.
        public int compare(Object checkingNode, Object checkAgainstNode) {

            // null orders before any non-null value
            if (checkingNode == null && checkAgainstNode == null) return 0;

            if (checkingNode == null) return -1;

            if (checkAgainstNode == null) return 1;

            if (checkingNode instanceof List) {
                List c1 = (List) checkingNode;
                List c2 = (List) checkAgainstNode;
                int size = c1.size();
                int size2 = c2.size();
                int comp = (size < size2) ? -1 : (size2 < size) ? 1 : 0;
                if (comp != 0) return comp;
                // element by element
                for (int i = 0; i < c1.size(); i++) {
                    comp = DEFAULT_COMPARATOR.compare(c1.get(i), c2.get(i));
                    if (comp != 0) return comp;
                }
            } else if (checkingNode instanceof Set) {
                Set c1 = (Set) checkingNode;
                Set c2 = (Set) checkAgainstNode;
                int size = c1.size();
                int size2 = c2.size();
                int comp = (size < size2) ? -1 : (size2 < size) ? 1 : 0;
                if (comp != 0) return comp;
                // Sorting both sets with the deep comparator pairs smallest with smallest,
                // whatever order each set iterates in.
                TreeSet t1 = new TreeSet(DEFAULT_COMPARATOR);
                t1.addAll(c1);
                TreeSet t2 = new TreeSet(DEFAULT_COMPARATOR);
                t2.addAll(c2);
                Iterator i1 = t1.iterator();
                Iterator i2 = t2.iterator();

                while (i1.hasNext() && i2.hasNext()) {
                    comp = DEFAULT_COMPARATOR.compare(i1.next(), i2.next());
                    if (comp != 0) return comp;
                }

            } else if (checkingNode instanceof Map) {
                Map m1 = (Map) checkingNode;
                Map m2 = (Map) checkAgainstNode;
                // This returns directly, and the size-first rule still applies there.
                return ObjectComparators.compareMaps(m1, m2);
            } else if (checkingNode instanceof byte[]) {
                byte[] b1 = (byte[]) checkingNode;
                byte[] b2 = (byte[]) checkAgainstNode;
                int comp = (b1.length < b2.length) ? -1 : (b2.length < b1.length) ? 1 : 0;
                if (comp != 0) return comp;
                for (int i = 0; i < b1.length; i++) {
                    // Bytes compare signed, so -1 orders before 1.
                    comp = (b1[i] < b2[i] ) ? -1 : ( b2[i] < b1[i]) ? 1 : 0;
                    if (comp != 0) return comp;
                }
            } else {
                // Any other non-null value must implement Comparable or the cast throws; strings
                // and numbers use their natural order.
                return ((Comparable) checkingNode).compareTo(checkAgainstNode);
            }

            // This is reached when lists, sets or byte arrays match at every position.
            return 0;
        }

    }
    
}
