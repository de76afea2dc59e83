package net.pelvovan.callbacks;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.http.concurrent.FutureCallback;
import org.apache.http.pool.AbstractConnPool;
import org.apache.http.pool.PoolEntry;

/**
 * Internal class used by {@link AbstractConnPool}. Returns a pool entry after waiting for the requested timeout.
 */
public final class PoolEntryFuture implements Future<PoolEntry> {
    public final AbstractConnPool pool;
    public final FutureCallback callback;
    public final Object route;
    public final Object state;

    public final AtomicBoolean cancelled;
    public final AtomicBoolean done;
    public final AtomicReference entry;

    /**
     * Constructor to initialize a {@code PoolEntryFuture}.
     *
     * @param pool associated Object Pool.
     * @param callback on completion
     * @param route to get entry.
     * @param state to get entry.
     */
    public PoolEntryFuture(final AbstractConnPool pool, final FutureCallback callback, final Object route, final Object state) {
        this.pool = pool;
        this.callback = callback;
        this.route = route;
        this.state = state;
        this.cancelled = new AtomicBoolean(false);
        this.done = new AtomicBoolean(false);
        this.entry = new AtomicReference(null);
    }

    /**
     * Cancels this future if it is not done yet and wakes up threads waiting on the pool.
     *
     * @param mayInterruptIfRunning if the thread running this future should be interrupted.
     * @return {@code true} if this {@code PoolEntryFuture} has been successfully cancelled, otherwise {@code false}.
     */
    @Override
    public final boolean cancel(final boolean mayInterruptIfRunning) {
        // The lock is read before the state change but taken only to signal waiters.
        ReentrantLock lock = this.pool.a;
        // The compare-and-set lets exactly one of cancel, completion or failure mark the future
        // done; later calls return false.
        if (this.done.compareAndSet(false, true)) {
            // cancelled is set before waiters are woken.
            this.cancelled.set(true);
            lock.lock();
            try {
                pool.b.signalAll();
            } finally {
                lock.unlock();
            }
            // The callback runs outside the lock.
            if (this.callback != null) {
                this.callback.cancelled();
            }
            return true;
        }
        return false;
    }

    /**
     * Returns cancel status.
     *
     * @return cancel status.
     */
    @Override
    public final boolean isCancelled() {
        return this.cancelled.get();
    }

    /**
     * Returns status.
     *
     * @return status.
     */
    @Override
    public final boolean isDone() {
        return this.done.get();
    }

    /**
     * Returns the result of this {@code PoolEntryFuture}, requesting it with a timeout of zero.
     *
     * @return the computed result of this {@code PoolEntryFuture}.
     * @throws ExecutionException if the computation threw an exception.
     */
    @Override
    public final PoolEntry get() throws InterruptedException, ExecutionException {
        try {
            // A zero timeout is passed on; a TimeoutException is rethrown as ExecutionException
            // because this overload cannot throw it.
            return this.get(0L, TimeUnit.MILLISECONDS);
        } catch (final TimeoutException ex) {
            throw new ExecutionException(ex);
        }
    }

    /**
     * Returns the result of this {@code PoolEntryFuture} if it's computed, otherwise leases an entry from the pool,
     * retrying while leased entries fail validation.
     *
     * @param timeout to wait for future entry.
     * @param tunit the unit of {@code timeout}.
     * @return the computed result of this {@code PoolEntryFuture}.
     * @throws ExecutionException if the computation threw an exception or the future was already done.
     */
    @Override
    public final PoolEntry get(final long timeout, final TimeUnit tunit) throws InterruptedException, ExecutionException, TimeoutException {
        while (true) {
            // Holding the monitor keeps concurrent get calls from leasing two entries for one
            // future.
            synchronized (this) {
                try {
                    PoolEntry futureEntry = (PoolEntry) this.entry.get();
                    if (futureEntry != null) {
                        return futureEntry;
                    }
                    // Done without an entry means cancelled or failed earlier.
                    if (this.done.get()) {
                        throw new ExecutionException(new CancellationException("Operation aborted"));
                    }
                    final PoolEntry leasedEntry = AbstractConnPool.a(this.pool, this.route, this.state, timeout, tunit, this);

                    // The entry is accepted when l is zero or less, when it is recent, or when it
                    // validates. With updated 1000, l 500 and now 1400, 1500 is later than 1400,
                    // so validate is skipped.
                    if (this.pool.l <= 0L || leasedEntry.getUpdated() + this.pool.l > System.currentTimeMillis() || this.pool.validate(leasedEntry)) {
                        // If cancel won the race after the lease, the entry goes back to the pool
                        // and the caller gets a cancellation.
                        if (!this.done.compareAndSet(false, true)) {
                            this.pool.release(leasedEntry, true);
                            throw new ExecutionException(new CancellationException("Operation aborted"));
                        }

                        this.entry.set(leasedEntry);
                        this.done.set(true);
                        this.pool.onLease(leasedEntry);
                        if (this.callback != null) {
                            this.callback.completed(leasedEntry);
                        }
                        return leasedEntry;
                    }

                    // A rejected entry is closed and released as not reusable, then the loop
                    // leases again.
                    leasedEntry.close();
                    this.pool.release(leasedEntry, false);
                } catch (IOException ex) {
                    // The failure callback fires only if this call was the one to mark the future
                    // done.
                    if (this.done.compareAndSet(false, true) && this.callback != null) {
                        this.callback.failed(ex);
                    }
                    throw new ExecutionException(ex);
                }
            }
        }
    }
}
