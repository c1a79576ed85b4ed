/*
 * Describes one task: its type, title, image, description, target parameters, reward type and
 * amount, completion mode and record status, plus a nested reward object. Every field is exposed
 * through a getter and setter that store and return values without checks. Unlike the sticker
 * beans, it does not implement Serializable.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class TaskBean {
    /**
     * Task id as an int; it defaults to 0 until set.
     */
    private int id;

    //任务类型(1=日常,2=新人)
    private int task_type;
    //标题
    private String task_title;
    //缩略图
    private String task_img;
    //描述
    private String task_desc;
    //任务参数
    private int task_num;
    /**
     * A text parameter kept next to the int task_num; the two are set and read on their own and
     * never combined here.
     */
    private String task_param;
    //任务奖励
    private int reward_type;
    /**
     * Paired with reward_type above; this class stores both and never checks the amount.
     */
    private int reward_num;
    //任务方式0=点击,1=大于等于
    private int task_mode;
    //完成记录Id
    private int finish_task_id;
    //目标数量
    private int finish_num;
    //记录状态（0=未开始，1=未完成，2=已完成(待领取)，3=已领取）
    private int record_status;
    //装饰奖励
    private rewardBean reward;


    /**
     * A non-static inner class, so each rewardBean belongs to an enclosing TaskBean instance;
     * building one directly takes the form task.new rewardBean().
     */
    public class rewardBean{
        /**
         * Title and cover are plain Strings that start as null until their setters run.
         */
        private String title;
        private String cover;
        //奖励内容
        private int value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public String getTask_title() {
        return task_title;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public String getTask_img() {
        return task_img;
    }

    public void setTask_img(String task_img) {
        this.task_img = task_img;
    }

    public String getTask_desc() {
        return task_desc;
    }

    public void setTask_desc(String task_desc) {
        this.task_desc = task_desc;
    }

    public int getTask_num() {
        return task_num;
    }

    public void setTask_num(int task_num) {
        this.task_num = task_num;
    }

    public int getReward_type() {
        return reward_type;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    /**
     * Returns 0 or 1 only if those values were stored; the setter accepts any int.
     */
    public int getTask_mode() {
        return task_mode;
    }

    public void setTask_mode(int task_mode) {
        this.task_mode = task_mode;
    }

    public int getFinish_task_id() {
        return finish_task_id;
    }

    public void setFinish_task_id(int finish_task_id) {
        this.finish_task_id = finish_task_id;
    }

    public int getFinish_num() {
        return finish_num;
    }

    public void setFinish_num(int finish_num) {
        this.finish_num = finish_num;
    }

    /**
     * The status runs through the four codes in the field comment, but the setter lets any value,
     * including a backward step, through.
     */
    public int getRecord_status() {
        return record_status;
    }

    public void setRecord_status(int record_status) {
        this.record_status = record_status;
    }

    public int getReward_num() {
        return reward_num;
    }

    public void setReward_num(int reward_num) {
        this.reward_num = reward_num;
    }

    public String getTask_param() {
        return task_param;
    }

    public void setTask_param(String task_param) {
        this.task_param = task_param;
    }

    /**
     * Null until setReward is called, so callers must check before reading title, cover or value.
     */
    public rewardBean getReward() {
        return reward;
    }

    public void setReward(rewardBean reward) {
        this.reward = reward;
    }
}
