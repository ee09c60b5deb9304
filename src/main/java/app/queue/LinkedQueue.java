package app.queue;

import collection.MessageQueue;

import java.util.concurrent.atomic.AtomicReference;

import androidx.annotation.Nullable;

/**
 * An unbounded queue of linked nodes. Offering swaps in the new producer node atomically,
 * polling is meant for a single consumer.
 *
 * @param <T> the type of data offered to the queue, should not be null
 */
public final class LinkedQueue<T> implements MessageQueue<T> {

    /**
     * A Node is the abstraction for a structure containing a link to other Nodes and a value.
     *
     * @param <E> The type of values which are made available through the Node
     */
    public static final class LinkedNode<E> extends AtomicReference<LinkedQueue.LinkedNode<E>> {
        public static final long serialVersionUID = 2404266111789071508L;
        public E                 value;

        public LinkedNode() {
        }

        public LinkedNode(E val) {
            setValue(val);
        }

        /**
         * Gets the current value and nulls out the reference to it from this node.
         *
         * @return value
         */
        public E getAndNullValue() {
            E temp = getValue();
            setValue(null);
            return temp;
        }

        public E getValue() {
            return value;
        }

        /**
         * lv reads the next link as a volatile load; so writes it with an ordered lazy store.
         */
        public LinkedQueue.LinkedNode<E> lvNext() {
            return get();
        }

        public void soNext(LinkedQueue.LinkedNode<E> n) {
            lazySet(n);
        }

        public void setValue(E val) {
            value = val;
        }
    }
    /**
     * Invariant: the consumer node is a sentinel whose value is already taken; both fields
     * pointing to the same node means empty.
     */
    public final AtomicReference<LinkedQueue.LinkedNode<T>> producerNode;
    public final AtomicReference<LinkedQueue.LinkedNode<T>> consumerNode;

    public LinkedQueue() {
        producerNode = new AtomicReference<LinkedQueue.LinkedNode<T>>();
        consumerNode = new AtomicReference<LinkedQueue.LinkedNode<T>>();
        LinkedQueue.LinkedNode<T> node = new LinkedQueue.LinkedNode<T>();
        // Both fields start on one empty sentinel, so offer always has a previous node to link
        // from.
        spConsumerNode(node);
        xchgProducerNode(node); // this ensures correct construction: StoreLoad
    }

    public LinkedQueue.LinkedNode<T> lvConsumerNode() {
        return consumerNode.get();
    }

    public final LinkedQueue.LinkedNode<T> getConsumerNode() {
        return consumerNode.get();
    }

    public final LinkedQueue.LinkedNode<T> getProducerNode() {
        return producerNode.get();
    }

    public final void spConsumerNode(LinkedQueue.LinkedNode<T> node) {
        consumerNode.lazySet(node);
    }

    public final LinkedQueue.LinkedNode<T> xchgProducerNode(LinkedQueue.LinkedNode<T> node) {
        return producerNode.getAndSet(node);
    }

    @Override
    public final void clear() {
        while (poll() != null && !isEmpty())
            ;
    }

    @Override
    public final boolean isEmpty() {
        return getConsumerNode() == getProducerNode();
    }

    @Override
    public final boolean offerPair(T first, T second) {
        // Always returns true; the two offers are separate, so another producer's item may land
        // between them.
        offer(first);
        offer(second);
        return true;
    }
    @Override
    public final boolean offer(T value) {
        if (null == value) {
            throw new NullPointerException("Null is not a valid element");
        }

        LinkedQueue.LinkedNode<T> node = new LinkedQueue.LinkedNode<T>(value);
        // The swap is the only contention point between producers; the link is written afterwards,
        // so the producer field can move before next is visible.
        LinkedQueue.LinkedNode<T> prevProducerNode = xchgProducerNode(node);
        prevProducerNode.soNext(node);

        return true;
    }

    @Override
    @Nullable
    public final T poll() {
        final LinkedQueue.LinkedNode<T> currConsumerNode = lvConsumerNode();
        LinkedQueue.LinkedNode<T> nextNode = currConsumerNode.lvNext();
        // A null next while the producer field has moved means an offer sits between its swap and
        // its link; the else branch waits for it.
        if (nextNode != null) {
            // Nulling the value keeps the node, now the new sentinel, from holding the item
            // reachable.
            T nextValue = nextNode.getAndNullValue();
            spConsumerNode(nextNode);
            return nextValue;
        } else if (currConsumerNode != getProducerNode()) {
            // spin, we are no longer wait free
            while ((nextNode = currConsumerNode.lvNext()) == null)
                ;
            // got the next node...

            T nextValue = nextNode.getAndNullValue();
            spConsumerNode(nextNode);
            return nextValue;
        }

        // Null only when the consumer has caught up with the producer.
        return null;
    }
}
