/*
 * A growable list of primitive longs backed by an array that can be larger than the element count.
 * Only the first _size slots of elements hold live values; the slots after them are spare capacity
 * or stale values left by removeAt. Adding methods grow the array with Arrays.copyOf, usually
 * doubling it. Reads and searches look only at indices below _size.
 */
package collections;

import com.zoho.desk.platform.proto.StringBuilders;

import java.util.Arrays;

public final class LongList {
    /**
     * Backing storage; its length is the capacity, not the count, so callers must bound loops by
     * _size.
     */
    public long[] elements;

    /**
     * Number of live elements; always at most elements.length.
     */
    public int _size;

    /**
     * Both branches allocate a capacity-sized array, and a new object's _size is already zero, so
     * mode does not change the resulting state.
     */
    public LongList(int capacity, int mode) {
        if (mode != 1) {
            this.elements = new long[capacity];
            return;
        }
        this._size = 0;
        this.elements = new long[capacity];
    }

    public void add(long element) {
        int size = this._size;
        long[] current = this.elements;
        if (size == current.length) {
            // Taking the max with size + 1 lets a zero-capacity list grow: size 0 gives max(0, 1)
            // = 1 slot, then 2, 4, 8.
            this.elements = Arrays.copyOf(current, Math.max(size * 2, size + 1));
        }
        long[] tmp = this.elements;
        int index = this._size;
        this._size = index + 1;
        tmp[index] = element;
    }

    public void addIfAbsent(long element) {
        // Linear scan, so this costs O(n) per call; a duplicate value leaves the list unchanged.
        if (!contains(element)) {
            int index = this._size;
            long[] arr = this.elements;
            if (index >= arr.length) {
                int newCapacity = Math.max(index + 1, arr.length * 2);
                long[] copyOf = Arrays.copyOf(arr, newCapacity);
                this.elements = copyOf;
            }
            this.elements[index] = element;
            int size = this._size;
            // index was read from _size, so this always holds and the count grows by one.
            if (index >= size) {
                this._size = index + 1;
            }
        }
    }

    public void addAll(long[] elements) {
        int newSize = this._size + elements.length;
        long[] current = this.elements;
        if (newSize > current.length) {
            // Grows to at least the needed size: size 3, capacity 4, adding 5 elements gives
            // max(8, 8) = 8.
            this.elements = Arrays.copyOf(current, Math.max(current.length * 2, newSize));
        }
        // Copies the new values straight after the current last element.
        System.arraycopy(elements, 0, this.elements, this._size, elements.length);
        this._size = newSize;
    }

    public boolean contains(long element) {
        int size = this._size;
        for (int index = 0; index < size; index++) {
            if (this.elements[index] == element) {
                return true;
            }
        }
        return false;
    }

    public long get(int index) {
        if (index < 0 || index >= this._size) {
            // Bounds are checked against _size rather than the array length, so spare capacity is
            // never readable.
            throw new IndexOutOfBoundsException(StringBuilders.newBuilder("Invalid index ", index, ", size is ")
                    .append(this._size).toString());
        }
        return this.elements[index];
    }

    public void removeAt(int index) {
        int last = this._size;
        // An index at or past _size is ignored, with no exception.
        if (index < last) {
            last--;
            // shift the following elements one place to the left
            while (index < last) {
                long[] arr = this.elements;
                // Shifts the later elements left over the removed one; the array is not shrunk and
                // the old last slot keeps its value.
                arr[index] = arr[index + 1];
                index++;
            }
            this._size--;
        }
    }

    public LongList() {
    }
}
