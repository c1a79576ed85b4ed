/*
 * Request body carrying only the int task, which stays 0 until setTask is called.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.request;

public class RewardRequest {
    private int task;

    public int getTask() {
        return task;
    }

    public void setTask(int task) {
        this.task = task;
    }
}
