package app.queue;

import collection.MessageQueue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import io.reactivex.internal.util.Pow2;

import androidx.annotation.Nullable;

/**
 * A single-producer-single-consumer queue backed by a pre-allocated buffer.
 *
 * @param <E> the type of data offered to the queue, should not be null
 */
public final class BoundedSpscQueue<E> extends AtomicReferenceArray<E> implements MessageQueue<E> {
    public static final long serialVersionUID = -1296597691183856449L;

    /**
     * Upper bound for how far ahead the producer checks for a free slot; read from a system property.
     */
    public static final Integer LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public final int mask;
    public final AtomicLong producerIndex = new AtomicLong();
    public long producerLookAhead;
    public final AtomicLong consumerIndex = new AtomicLong();

    public final int lookAhead;

    /**
     * Construct the instance, rounding the capacity to the next power of two if it's not a power of two.
     *
     * @param capacity the maximum capacity for the queue
     */
    public BoundedSpscQueue(int capacity) {
        // Capacity 10 gives an array of 16 and mask 15, so index 17 maps to slot 1.
        super(Pow2.roundToPowerOfTwo(capacity));
        this.mask = length() - 1;
        // Uses the requested capacity: 10 gives 10 / 4 = 2. Below 4 it is 0, and each offer then
        // checks its own slot.
        this.lookAhead = Math.min(capacity / 4, LOOKAHEAD_STEP.intValue());
    }

    /**
     * @param index desirable element index
     * @param mask
     * @return the slot within the array for a given index.
     */
    public int calcElementIndex(long index, int mask) {
        // The cast binds before the mask, keeping the low bits, which is all a power-of-two mask
        // needs.
        return (int) index & mask;
    }

    public void soElement(int index, E e) {
        lazySet(index, e);
    }

    public E lvElement(int index) {
        return get(index);
    }

    public final int maskIndex(long index) {
        return mask & (int) index;
    }

    @Override
    public final void clear() {
        while (poll() != null || !isEmpty())
            ;
    }

    @Override
    public final boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    @Override
    public final boolean offerPair(E first, E second) {
        // If first succeeds and second fails, first stays queued and false is returned.
        return offer(first) && offer(second);
    }
    @Override
    public final boolean offer(E e) {
        if (null == e) {
            throw new NullPointerException("Null is not a valid element");
        }
        // local load of field to avoid repeated loads after volatile reads
        final int mask = this.mask;
        final long currentProducerIndex = producerIndex.get();
        final int elementIndex = calcElementIndex(currentProducerIndex, mask);
        // Indices below producerLookAhead are known free, so no slot read is needed.
        if (currentProducerIndex >= producerLookAhead) {
            final long lookAheadIndex = currentProducerIndex + lookAhead;
            // An empty slot lookAhead ahead means every slot up to it is free, since the consumer
            // empties slots in order.
            if (lvElement(calcElementIndex(lookAheadIndex, mask)) == null) {
                producerLookAhead = lookAheadIndex; // update producer's lookahead
            } else {
                // Otherwise only the current slot is checked; a non-null slot means the queue is
                // full.
                if (lvElement(elementIndex) != null) {
                    return false;
                }
            }
        }
        // The element is stored before the index is published, so isEmpty never counts an item
        // that is not yet written.
        soElement(elementIndex, e); // StoreStore
        soProducerIndex(currentProducerIndex + 1); // ordered store
        return true;
    }

    public void soProducerIndex(long newIndex) {
        producerIndex.lazySet(newIndex);
    }

    @Override
    @Nullable
    public final E poll() {
        final long currentConsumerIndex = consumerIndex.get();
        final int index = maskIndex(currentConsumerIndex);
        final E e = lvElement(index);
        if (e == null) {
            // consumer can't see the element yet
            return null;
        }
        // consumer can see the element, so we can move it's index
        soConsumerIndex(currentConsumerIndex+1); // ordered store
        // Nulling the slot is what frees it; the producer treats only a null slot as writable.
        soElement(index, null); // release the element
        return e;
    }

    public void soConsumerIndex(long newIndex) {
        consumerIndex.lazySet(newIndex);
    }

}
