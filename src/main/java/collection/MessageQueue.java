/*
 * A generic queue contract: values go in one at a time or in pairs and come out through poll.
 */
package collection;

/**
 * The queue operations of app.queue's queues.
 */
public interface MessageQueue<E> {

    boolean offer(E value);

    boolean offerPair(E first, E second);

    E poll();

    boolean isEmpty();

    void clear();
}
