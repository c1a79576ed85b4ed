/*
 * Forwards Aria download events to an EditActivity: setListener stores the activity, task
 * completion calls its taskComplete, and each running update calls its running.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * 任务事件代理
 */
public final class EditActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private EditActivity obj;
    
    @Override public void setListener(Object obj) {
        // Must run before any callback, since obj starts null.
        this.obj = (EditActivity) obj;
    }
    
    @Override public void onTaskComplete(DownloadTask task) {
        obj.taskComplete(task);
    }
    
    @Override public void onTaskRunning(DownloadTask task) {
        obj.running(task);
    }
}
