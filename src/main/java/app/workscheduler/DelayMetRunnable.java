/*
 * Runnable that picks one of two static DelayMetCommandHandler methods by caseId. A caseId of 0
 * runs a(handler), and every other value, negative ones included, runs b(handler).
 */
package app.workscheduler;

import androidx.annotation.NonNull;
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

public final class DelayMetRunnable implements Runnable {
  public final DelayMetCommandHandler handler;
  public final int caseId;
  public DelayMetRunnable(@NonNull DelayMetCommandHandler handler, int id) {
    this.handler = handler;
    this.caseId = id;
  }

  @Override
  public final void run() {
    switch (caseId) {
      case 0:
        DelayMetCommandHandler.a(handler);
        break;
      default:
        DelayMetCommandHandler.b(handler);
        break;
    }
  }
}
