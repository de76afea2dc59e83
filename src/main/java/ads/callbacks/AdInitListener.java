package ads.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener for Admob SDK initialization result.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    /**
     * Listener information when Admob SDK initialization is done.
     *
     * @param initializationStatus {@link InitializationStatus}.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {}
}
