/*
 * Runnable that calls WidgetRefreshService.WidgetUpdateTask.doUpdate on the task it holds, so the
 * update can be handed to anything that runs a Runnable.
 */
package app.weather.widget;

import app.theme.two.hearts.together.bicycleandweekend.WidgetRefreshService;

public class WidgetRefreshRunnable implements Runnable {
    final WidgetRefreshService.WidgetUpdateTask task;

    public WidgetRefreshRunnable(WidgetRefreshService.WidgetUpdateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        WidgetRefreshService.WidgetUpdateTask.doUpdate(task);
    }
}
