/*
 * Groups values under keys in a circular doubly linked list with a sentinel head, plus a HashMap
 * from key to node. get moves its key's node to just after head and pops that node's newest value.
 * put appends new keys just before head, and removeLast walks backward from there, so keys that
 * get has never fetched are emptied first. Only removeLast drops nodes.
 */
package cache.pool;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupedLinkedMap<K extends Poolable, V> {
    /**
     * Sentinel with a null key; head.next is the key last fetched by get, and head.prev is where
     * removeLast starts.
     */
    public final Node<K, V> head = new Node<>();
    /**
     * Lookups use the key's equals and hashCode, so an equal but distinct key finds the same node.
     */
    public final HashMap keyToEntry = new HashMap();

    public final V get(K key) {
        HashMap hashMap = keyToEntry;
        Node node = (Node) hashMap.get(key);
        if (node == null) {
            node = new Node(key);
            hashMap.put(key, node);
        } else {
            // The node already holds an equal key, so the caller's key is passed to offer.
            key.offer();
        }
        // Unlinks the node; for a new node that points at itself this changes nothing.
        Node node2 = node.prev;
        node2.next = node.next;
        node.next.prev = node2;

        Node node3 = this.head;
        node.prev = node3;
        node.next = node3.next;
        node.next.prev = node;
        node.prev.next = node;
        ArrayList arrayList = node.values;
        int size;
        if (arrayList != null) {
            size = arrayList.size();
        } else {
            size = 0;
        }
        Object value;
        // Takes from the end of the list, so values come back last in, first out; a miss still
        // leaves an empty node in the map.
        if (size > 0) {
            size--;
            value = node.values.remove(size);
        } else {
            value = null;
        }
        return (V) value;
    }

    public final void put(K key, V value) {
        HashMap hashMap = keyToEntry;
        Node node = (Node) hashMap.get(key);
        if (node == null) {
            node = new Node(key);
            node.next = node;
            node.prev = node;
            Node node2 = head;
            node.prev = node2.prev;
            node.next = node2;
            node2.prev = node;
            node.prev.next = node;
            hashMap.put(key, node);
        } else {
            key.offer();
        }
        if (node.values == null) {
            node.values = new ArrayList();
        }
        node.values.add(value);
    }

    public final V removeLast() {
        Node node = head;
        Node node2 = node.prev;
        // Stops on reaching head again, so an empty map, or one with only empty nodes, returns
        // null.
        while (!node2.equals(node)) {
            Object obj = null;
            int size;
            ArrayList arrayList = node2.values;
            if (arrayList != null) {
                size = arrayList.size();
            } else {
                size = 0;
            }
            if (size > 0) {
                size--;
                obj = node2.values.remove(size);
            }
            if (obj != null) {
                return (V) obj;
            }
            // An empty node is unlinked and removed from the map, and its key is passed to offer;
            // node2.prev still points backward, so the walk continues.
            Node node3 = node2.prev;
            node3.next = node2.next;
            node2.next.prev = node3;

            HashMap hashMap = keyToEntry;
            Object obj2 = node2.key;
            hashMap.remove(obj2);
            ((Poolable) obj2).offer();

            node2 = node2.prev;
        }
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("GroupedLinkedMap( ");
        Node node = head;
        boolean z = false;
        for (Node node2 = node.next; !node2.equals(node); node2 = node2.next) {
            z = true;
            stringBuilder.append('{');
            stringBuilder.append((Object) node2.key);
            stringBuilder.append(':');
            int i = 0;
            ArrayList arrayList = node2.values;
            if (arrayList != null) {
                i = arrayList.size();
            }
            stringBuilder.append(i);
            stringBuilder.append("}, ");
        }
        if (z) {
            // Drops the trailing comma and space; one key A with two values prints
            // GroupedLinkedMap( {A:2} ).
            stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
        }
        stringBuilder.append(" )");
        return stringBuilder.toString();
    }

    public static final class Node<K, V> {
        public ArrayList values;
        public Node<K, V> prev = this;
        public Node<K, V> next = this;
        public final K key;

        public Node() {
            this(null);
        }

        public Node(K key) {
            this.key = key;
        }
    }
}
