package app.workscheduler;

/**
 * Single-method interface, so a lambda or method reference can implement it.
 */
public interface CommandsCompletedListener {

    /**
     * Called when all commands have completed.
     */
    void onAllCommandsCompleted();
}
