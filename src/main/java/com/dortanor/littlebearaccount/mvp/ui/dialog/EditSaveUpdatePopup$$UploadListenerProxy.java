/*
 * Forwards upload running and complete events for an EditSaveUpdatePopup to its taskRunning and
 * taskComplete methods; setListener must run before any event arrives, since obj starts null.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.UploadTask;

public final class EditSaveUpdatePopup$$UploadListenerProxy extends AptNormalTaskListener<UploadTask> {
  private EditSaveUpdatePopup obj;

  @Override
  public void onTaskRunning(UploadTask task) {
    obj.taskRunning(task);
  }

  @Override
  public void onTaskComplete(UploadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void setListener(Object listener) {
    this.obj = (EditSaveUpdatePopup) listener;
  }
}
