/*
 * Holds one data object whose type depends on kind, and each method casts it to the type it
 * expects. e, g and toString expect a List, the offer methods a Queue capped at 20 items, and
 * setInUse a Set, whose changes drive the subclass's onActive and onInactive hooks. A method
 * called on data of another type throws ClassCastException.
 */
package cache.pool;

import Yo.n_2;

import com.zenvitec.glide.util.Util;

import filter2.Predicate2;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Queue;
import java.util.Set;

public abstract class TypedContainer implements n_2, Predicate2 {
    public final int kind;
    public Object data;

    /**
     * Leaves data null, so any method that reads it fails until data is assigned.
     */
    public TypedContainer(int kind, boolean flag) {
        this.kind = kind;
    }

    public TypedContainer(Object data,int kind) {
        this.kind = kind;
        this.data = data;
    }

    public TypedContainer(int kind) {
        this.kind = kind;
        // Kind 1 gets a queue from Util.createQueue(20), kind 4 an identity-based set, and every
        // other kind an ArrayDeque with initial capacity 20.
        switch (kind) {
            case 1:
                data = Util.createQueue(20);
                return;
            case 4:
                data = Collections.newSetFromMap(new IdentityHashMap<>());
                return;
            default:
                {
                    char[] chars = Up.m_2.a_5;
                    data = new ArrayDeque<>(20);
                    return;
                }
        }
    }

    public abstract void onActive();

    public abstract void onInactive();

    @Override
    public boolean e() {
        List items = (List) this.data;
        // True when the list is empty, or when it has exactly one element whose c() returns true.
        return items.isEmpty() || items.size() == 1 && ((fp.a_2) items.get(0)).c();
    }

    @Override
    public List g() {
        return (List) data;
    }

    public void offerPoolable(Poolable key) {
        ArrayDeque queue = (ArrayDeque) this.data;
        // Once 20 items are held, further offers are dropped without notice.
        if (queue.size() < 20) {
            queue.offer(key);
        }
    }

    public void offerKey(Pq.d_2 key) {
        Queue queue = (Queue) this.data;
        if (queue.size() < 20) {
            queue.offer(key);
        }
    }

    // Calls onActive when the first item is added and onInactive when the last one is removed
    public void setInUse(Object item, boolean inUse) {
        Set items = (Set) this.data;
        // Size is read before the change, so only an add to an empty set fires onActive, and only
        // removing a present item from a one-item set fires onInactive.
        int size = items.size();
        if (inUse) {
            items.add(item);
            if (size == 0) {
                onActive();
            }
        } else if (items.remove(item) && size == 1) {
            onInactive();
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2:
                {
                    StringBuilder builder = new StringBuilder();
                    List items = (List) this.data;
                    if (!items.isEmpty()) {
                        builder.append("values=");
                        builder.append(Arrays.toString(items.toArray()));
                    }
                    return builder.toString();
                }
            default:
                return super.toString();
        }
    }
}
