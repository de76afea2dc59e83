package net.pelvovan.callbacks;

import org.apache.http.pool.PoolEntry;
import org.apache.http.pool.PoolEntryCallback;

/**
 * Closes pool entries: mode 0 closes entries last updated at or before the threshold,
 * any other mode closes entries expired at the threshold time.
 */
public final class PoolEntryProcessor implements PoolEntryCallback {
    public final long threshold;
    public final int mode;

    public PoolEntryProcessor(final int mode, final long threshold) {
        this.mode = mode;
        this.threshold = threshold;
    }

    /**
     * Mode 0 compares the last update time with threshold: with threshold 5000, an entry updated
     * at 5000 is closed and one updated at 5001 stays open.
     */
    @Override
    public final void process(final PoolEntry pooledEntry) {
        switch (this.mode) {
            case 0:{
                if (pooledEntry.getUpdated() <= this.threshold) {
                    pooledEntry.close();
                }
                break;
            }
            default:{
                // Other modes use the entry's own expiry check with threshold as the current time.
                if (pooledEntry.isExpired(this.threshold)) {
                    pooledEntry.close();
                }
            }
        }
    }
}
