/*
 * Mutable holder of an item's id, title, two type codes and is_receive value, plus a nested reward
 * with a title, cover and int value, all through plain getters and setters.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class RubbishBean {

    /**
     * id : 9
     * rubbish_title :
     * rubbish_type : 1
     * reward_type : 1
     * is_receive : 0
     */

    private int id;
    private String rubbish_title;
    private int rubbish_type;
    private int reward_type;
    private int is_receive;
    /**
     * reward is absent from the sample above and stays null until it is set.
     */
    private rewardBean reward;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRubbish_title() {
        return rubbish_title;
    }

    public void setRubbish_title(String rubbish_title) {
        this.rubbish_title = rubbish_title;
    }

    public int getRubbish_type() {
        return rubbish_type;
    }

    public void setRubbish_type(int rubbish_type) {
        this.rubbish_type = rubbish_type;
    }

    public int getReward_type() {
        return reward_type;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public int getIs_receive() {
        return is_receive;
    }

    public void setIs_receive(int is_receive) {
        this.is_receive = is_receive;
    }

    public rewardBean getReward() {
        return reward;
    }

    public void setReward(rewardBean reward) {
        this.reward = reward;
    }

    /**
     * rewardBean is a non-static inner class, so each instance holds a reference to an enclosing
     * RubbishBean and, from outside, can only be created through one (outer.new rewardBean()).
     * SaveHandBean's RewardInfoBean, by contrast, is static.
     */
    public class rewardBean {
        private String title;
        private String cover;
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
}
