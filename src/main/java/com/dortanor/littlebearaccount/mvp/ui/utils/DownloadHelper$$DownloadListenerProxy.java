/*
 * Relays Aria download events to a DownloadHelper. setListener stores the helper, and the
 * completion, running and failure callbacks are forwarded to its taskComplete, running and
 * onTaskFail methods, dropping the failure's exception.
 */
package com.dortanor.littlebearaccount.mvp.ui.utils;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadHelper$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private DownloadHelper obj;

    @Override
    public void setListener(Object obj) {
        this.obj = (DownloadHelper) obj;
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        obj.taskComplete(task);
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        obj.running(task);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        obj.onTaskFail(task);
    }
}
