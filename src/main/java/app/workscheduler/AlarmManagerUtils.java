/*
 * Schedules and cancels exact wake-up alarms that start SystemAlarmService with ACTION_DELAY_MET
 * for a piece of work. setAlarm looks up the alarm request code stored in the WorkDatabase for the
 * work's generational id, or creates and stores one, then passes it to scheduleAlarm. cancelAlarm
 * finds an existing alarm by rebuilding the same PendingIntent, so both paths must build the
 * intent the same way.
 */
package app.workscheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.CommandHandler;
import androidx.work.impl.background.systemalarm.SystemAlarmService;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.SystemIdInfoKt;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.IdGenerator;

public abstract class AlarmManagerUtils {
    public static final String TAG = Logger.tagWithPrefix("Alarms");
    /**
     * FLAG_NO_CREATE makes getService return null instead of creating a PendingIntent when no
     * matching one is registered, and in that case nothing is cancelled. alarmId must be the
     * request code the alarm was scheduled with.
     */
    public static void cancelAlarm(Context context, WorkGenerationalId id, int alarmId){
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, SystemAlarmService.class);
        alarmIntent.setAction("ACTION_DELAY_MET");
        CommandHandler.d(alarmIntent, id);
        PendingIntent pendingIntent = PendingIntent.getService(
                context, alarmId, alarmIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null && alarmManager != null) {
            Logger.get().debug(TAG, String.format(
                    "Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                    id, alarmId));
            alarmManager.cancel(pendingIntent);
        }
    }
    public static void setAlarm(@NonNull Context context, @NonNull WorkDatabase workDatabase,
                                @NonNull WorkGenerationalId id, long time) {
        SystemIdInfoDao systemIdInfoDao = workDatabase.systemIdInfoDao();
        SystemIdInfo info = systemIdInfoDao.getSystemIdInfo(id);
        // A stored id is reused and its old alarm is cancelled first, so each work id keeps one
        // request code across reschedules.
        if (info != null) {
            cancelAlarm(context, id, info.systemId);
            scheduleAlarm(context, id, info.systemId, time);
        } else {
            IdGenerator idGenerator = new IdGenerator(workDatabase);
            int alarmId = idGenerator.nextAlarmManagerId();
            SystemIdInfo newInfo = SystemIdInfoKt.systemIdInfo(id, alarmId);
          // Stored before scheduling so that a later setAlarm or cancelAlarm for the same work
          // finds this request code.
          systemIdInfoDao.insertSystemIdInfo(newInfo);
            scheduleAlarm(context, id, alarmId, time);
        }
    }
    // Sets an exact RTC wakeup alarm that delivers ACTION_DELAY_MET for the given work
    private static void scheduleAlarm(
            @NonNull Context context,
            @NonNull WorkGenerationalId id,
            int alarmId,
            long startAt) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, SystemAlarmService.class);
        alarmIntent.setAction("ACTION_DELAY_MET");
        CommandHandler.d(alarmIntent, id);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent but replaces its extras with those
        // of the new intent. FLAG_IMMUTABLE stops whoever fires it from changing it.
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // startAt is wall-clock milliseconds since the epoch, because of RTC_WAKEUP. Without an
        // AlarmManager nothing is scheduled and no error is raised, though setAlarm may already
        // have stored the id.
        if (alarmManager != null) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, startAt, pendingIntent);
        }

    }

}
