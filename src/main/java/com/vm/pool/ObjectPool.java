/*
 * Reuses objects through a concurrent queue. obtain takes a recycled instance, or builds one with
 * constructObject when the queue is empty, and recycle returns an object for later reuse.
 */
package com.vm.pool;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class ObjectPool<T> {

	// ===========================================================
	// Fields
	// ===========================================================

	private final Queue<T> pool = new ConcurrentLinkedQueue<T>();

	protected abstract T constructObject();

	public final void recycle(T object) {
		// Duplicates are not checked, so recycling the same object twice lets obtain hand it out
		// twice; ConcurrentLinkedQueue.offer rejects null.
		this.pool.offer(object);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public final T obtain() {
		T object = this.pool.poll();
		if (object == null) {
			object = constructObject();
		}
		return object;
	}
}
