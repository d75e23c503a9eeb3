/*
 * Keeps key-value entries in a doubly linked list in insertion order and finds keys by a linear
 * scan from head. put appends only new keys. remove unlinks a node only after telling every
 * registered iterator, so an iteration in progress can step over the removed node instead of
 * following a detached link. Iterators returned by iterator() are registered in a WeakHashMap and
 * drop out once nothing else references them. equals, hashCode and toString all walk the entries
 * through iterator().
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedEntryMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Only the keys matter; each value is Boolean.FALSE. Weak keys let abandoned iterators be
     * collected without an explicit unregister.
     */
    public WeakHashMap<RemovalListener<K, V>, Boolean> iterators = new WeakHashMap();
    public Node<K, V> head;
    public Node<K, V> tail;
    /**
     * Counts nodes; put and remove keep it in step with the list, and equals compares it before
     * walking entries.
     */
    public int size = 0;

    /**
     * Walks from head while tolerating removals. current is the last node returned, and atStart
     * means nothing has been returned yet.
     */
    public final class ForwardIterator implements Iterator, RemovalListener<K, V> {
        private Node<K, V> current;
        private boolean atStart;

        @Override
        public final void onNodeRemoved(Node<K, V> node) {
            // Stepping back to prev means the next call to next() yields the removed node's
            // successor, because remove has relinked prev by then. With no prev, the iterator
            // restarts from the current head.
            if (node == this.current) {
                this.current = current.prev;
                this.atStart = (this.current == null);
            }
        }

        public ForwardIterator() {
            this.atStart = true;
        }

        @Override
        public final boolean hasNext() {
            // Before the first next(), hasNext only asks whether the map has any node.
            if (atStart) return head != null;
            return current != null && current.next != null;
        }

        @Override
        public final Object next() {
            if (atStart) {
                atStart = false;
                current = LinkedEntryMap.this.head;
            } else
                current = current != null ? current.next : null;
            // Returns the node itself, which serves as the Map.Entry; calling past the end returns
            // null rather than throwing.
            return current;
        }
    }

    static final class AscendingIterator<K, V> extends IteratorBase<K, V> {
        AscendingIterator(Node<K, V> head, Node<K, V> tail) {
            super(head, tail);
        }

        @Override
        final Node<K, V> step(Node<K, V> node) {
            return node.next;
        }

        @Override
        final Node<K, V> stepBack(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Iterates from a start node to an end node inclusive, with step choosing the direction and
     * stepBack its reverse. nextNode is the node the next call will return; it becomes null once
     * the end has been returned.
     */
    abstract static class IteratorBase<K, V> implements Iterator, RemovalListener<K, V> {
        private Node<K, V> end;
        private Node<K, V> nextNode;

        @Override
        public boolean hasNext() {
            return this.nextNode != null;
        }

        @Override
        public final void onNodeRemoved(Node<K, V> node) {
            // Listeners run before remove unlinks the node, so step and stepBack still see its old
            // neighbours. Example with nodes A, B and C after A was returned: nextNode is B and
            // end is C. Removing B advances nextNode to C, and then removing C clears both fields,
            // which ends the iteration.
            if (this.end == node && node == this.nextNode) {
                this.nextNode = null;
                this.end = null;
            }
            if (this.end == node)
                this.end = stepBack(end);
            if (this.nextNode == node)
                this.nextNode = (this.nextNode != this.end && end != null)
                        ? step(this.nextNode) : null;
        }

        IteratorBase(Node<K, V> head, Node<K, V> tail) {
            this.end = tail;
            this.nextNode = head;
        }

        @Override
        public Object next() {
            Node<K, V> node = this.nextNode;
            // The end node is returned but not stepped past, and a null end stops the walk after
            // this node.
            this.nextNode = node != this.end
                    && end != null
                    ? step(node) : null;
            return node;
        }

        abstract Node<K, V> step(Node<K, V> node);

        abstract Node<K, V> stepBack(Node<K, V> node);
    }

    /**
     * Walks toward earlier nodes. The first constructor argument is where iteration starts and the
     * second is where it stops, so a tail-to-head walk passes the tail first despite the parameter
     * names.
     */
    public static final class DescendingIterator<K, V> extends IteratorBase<K, V> {
        public DescendingIterator(Node<K, V> head, Node<K, V> tail) {
            super(head, tail);
        }

        @Override
        final Node<K, V> step(Node<K, V> node) {
            return node.prev;
        }

        @Override
        final Node<K, V> stepBack(Node<K, V> node) {
            return node.next;
        }
    }

    interface RemovalListener<K, V> {
        void onNodeRemoved(Node<K, V> node);
    }

    /**
     * The list node doubles as the map entry; its key and value are fixed once created.
     */
    public static final class Node<K, V> implements Map.Entry<K, V> {
        final K key;
        final V value;
        Node<K, V> next;
        public Node<K, V> prev;

        Node(K k, V v) {
            this.key = k;
            this.value = v;
        }

        public final K getKey() {
            return key;
        }

        public final V getValue() {
            return value;
        }

        /**
         * Entries are read-only and setting a value always throws, so a stored value changes only
         * by removing its key and putting it again.
         */
        public final V setValue(V v) {
            throw new UnsupportedOperationException
                    ("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return key + "=" + value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            // Equality and hashing call methods on key and value, so both must be non-null. Two
            // nodes match when both their keys and their values are equal.
            return this.key.equals(node.key)
                    &&
                    this.value.
                            equals(node.value);
        }

        @Override
        public final int hashCode() {
            // The XOR of the key and value hashes follows the Map.Entry hash rule, so equal nodes
            // hash alike.
            return this.key.hashCode() ^
                    this.value.hashCode();
        }
    }

    /**
     * Scans from head comparing keys with equals. It returns null when the key is absent, and
     * returns null at once on an empty list.
     */
    protected Node<K,V> getNode(K k) {
        Node<K, V> findNode;
        for (findNode = this.head; findNode != null && !findNode.key.equals(k);
             findNode = findNode.next) {
        }
        return findNode;
    }

    /**
     * An existing key keeps its old value: put("a", 2) after put("a", 1) returns 1 and leaves 1
     * stored. Only a new key is appended, and then null is returned.
     */
    public V put(K k, V v) {
        Node<K, V> nodeExisting = getNode(k);
        if (nodeExisting != null) {
            return nodeExisting.value;
        }
        addNode(k, v);
        return null;
    }

    protected final Node<K, V> addNode(K k, V v) {
        Node<K, V> node = new Node<>(k, v);
        this.size++;

        // An empty list has a null tail, so the first node becomes both head and tail.
        Node<K, V> node2 = this.tail;
        if (node2 == null) {
            this.head = node;
            this.tail = node;
            return node;
        }
        node2.next = node;
        node.prev = this.tail;
        this.tail = node;
        return node;
    }

    public V remove(K k) {
        Node<K, V> nodeExisting = getNode(k);
        if (nodeExisting == null) {
            return null;
        }
        this.size--;
        // Notification comes before unlinking so iterators can still read the removed node's prev
        // and next.
        if (!iterators.isEmpty()) {
            Iterator listener = iterators.keySet().iterator();
            while (listener.hasNext()) {
                ((RemovalListener) listener.next()).onNodeRemoved(nodeExisting);
            }
        }
        // A null prev means the removed node was the head, and a null next means it was the tail;
        // in those cases the matching end moves to its neighbour.
        if (nodeExisting.prev != null) {
            nodeExisting.prev.next = nodeExisting.next;
        } else {
            this.head = nodeExisting.next;
        }
        if (nodeExisting.next != null) {
            nodeExisting.next.prev = nodeExisting.prev;
        } else {
            this.tail = nodeExisting.prev;
        }
        // Clearing the links detaches the removed node fully once every iterator has been
        // adjusted.
        nodeExisting.next = (Node<K,V>)null;
        nodeExisting.prev = (Node<K,V>)null;
        return nodeExisting.value;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        Iterator<Map.Entry<K, V>> ascendingIterator = new AscendingIterator<>(this.head, this.tail);
        // Registering lets remove notify this iterator. Every call registers a new iterator,
        // including those made by equals, hashCode and toString.
        this.iterators.put((RemovalListener) ascendingIterator, Boolean.FALSE);
        return ascendingIterator;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedEntryMap)) {
            return false;
        }
        LinkedEntryMap linkedEntryMap = (LinkedEntryMap) obj;
        // Maps of different sizes can't match, so the walk is skipped. Same-size maps match only
        // when their entries are equal in the same order.
        if (this.size != linkedEntryMap.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = linkedEntryMap.iterator();
        while (it.hasNext() && it2.hasNext()) {
            Object next = it.next();
            Object next2 = it2.next();
            if ((next == null && next2 != null) || (next != null && !next.equals(next2))) {
                return false;
            }
        }
        if (it.hasNext() || it2.hasNext()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            // Sums the entry hashes, with int overflow wrapping. An empty map gives 0, and entry
            // order does not change the result.
            i += it.next().hashCode();
        }
        return i;
    }

    @Override
    public String toString() {
        // For entries a=1 then b=2, this yields [a=1, b=2].
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            stringBuilder.append(((Map.Entry) it.next()).toString());
            if (it.hasNext()) {
                stringBuilder.append(", ");
            }
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
