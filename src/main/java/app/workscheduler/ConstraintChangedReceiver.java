/*
 * Broadcast receiver that logs each intent it receives and starts SystemAlarmService with
 * ACTION_CONSTRAINTS_CHANGED. The incoming intent's action and extras are not passed on.
 */
package app.workscheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Logger;
import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintChangedReceiver extends BroadcastReceiver {
  public static final String TAG = Logger.tagWithPrefix("ConstraintProxy");
  @Override
  public void onReceive(@NonNull Context context, @NonNull Intent intent) {
    Logger.get().debug(TAG, "onReceive : " + intent);
    Intent constraintsChangedIntent = new Intent(context, SystemAlarmService.class);
    constraintsChangedIntent.setAction("ACTION_CONSTRAINTS_CHANGED");
    context.startService(constraintsChangedIntent);
  }
}
