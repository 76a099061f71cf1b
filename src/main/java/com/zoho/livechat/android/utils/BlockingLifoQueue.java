/*
 * Turns LinkedBlockingDeque into a last-in, first-out blocking queue by sending every queue-style
 * insert to the head, the same end that take and poll remove from. Example: add A, add B, then
 * poll returns B. addLast and offerLast still append at the tail.
 */
package com.zoho.livechat.android.utils;

import android.annotation.SuppressLint;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

@SuppressLint({"NewApi"})
public class BlockingLifoQueue<E> extends LinkedBlockingDeque<E> {
    private static final long serialVersionUID = -4854985351588039351L;

    // Unlike the inherited add, which throws when the deque is full, this returns false. With the
    // implicit no-argument constructor, the capacity is Integer.MAX_VALUE.
    @Override // java.util.concurrent.LinkedBlockingDeque, java.util.AbstractCollection, java.util.Queue, java.util.concurrent.BlockingDeque, java.util.concurrent.BlockingQueue
    public final boolean add(E e) {
        return super.offerFirst(e);
    }

    @Override // java.util.concurrent.LinkedBlockingDeque, java.util.AbstractQueue, java.util.Queue, java.util.concurrent.BlockingDeque, java.util.concurrent.BlockingQueue
    public final boolean offer(E e) {
        return super.offerFirst(e);
    }

    // Blocks while the deque is full, as putFirst does.
    @Override // java.util.concurrent.LinkedBlockingDeque, java.util.concurrent.BlockingDeque, java.util.concurrent.BlockingQueue
    public final void put(E e) throws InterruptedException {
        super.putFirst(e);
    }

    // Waits up to the timeout for space, then returns false.
    @Override // java.util.concurrent.LinkedBlockingDeque, java.util.AbstractQueue, java.util.Queue, java.util.concurrent.BlockingDeque, java.util.concurrent.BlockingQueue
    public final boolean offer(E e, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return super.offerFirst(e, timeout, timeUnit);
    }
}
