/*
 * Holds what a constraints command needs: a clock, the given start id, and a
 * WorkConstraintsTracker built over the Trackers obtained through the dispatcher's j field. Only
 * the constructor does work, and all three fields are public and final.
 */
package app.workscheduler;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Clock;
import androidx.work.Logger;
import androidx.work.impl.background.systemalarm.SystemAlarmDispatcher;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.trackers.Trackers;

public final class ConstraintsCommandHandler {
  public static final String TAG = Logger.tagWithPrefix("ConstraintsCmdHandler");
  public final WorkConstraintsTracker constraintsTracker;
  public final int startId;
  public final Clock clock;

  public ConstraintsCommandHandler(
          @NonNull Context context,
          @NonNull Clock clock,
          int startId,
          @NonNull SystemAlarmDispatcher dispatcher) {
    this.clock = clock;
    this.startId = startId;
    Trackers trackers = dispatcher.j.getTrackers();
    this.constraintsTracker = new WorkConstraintsTracker(trackers);
  }
}
