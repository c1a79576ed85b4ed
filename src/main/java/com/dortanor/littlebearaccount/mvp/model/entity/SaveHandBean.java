/*
 * Mutable holder of the values in the sample below: the ints finish_journal and first_save, a
 * disable_time and reason, and a nested RewardInfoBean with honey and pot amounts, video values
 * and picture strings. It has getters and setters only. Nothing is computed or checked, and
 * reward_info stays null until it is set.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class SaveHandBean {

    /**
     * finish_journal : 0
     * first_save : 1
     * disable_time : 740730000
     * reason : 标题暴力色情，分类图标加心
     * reward_info : {"honey_num":2000,"honey_video":0,"honey_pic":"","pot_num":0,"pot_video":0,"pot_pic":""}
     */

    private int finish_journal;
    private int first_save;
    /**
     * disable_time is an int and is returned exactly as stored; this class attaches no unit or
     * meaning to it.
     */
    private int disable_time;
    private String reason;
    /**
     * Check reward_info for null before reading honey or pot values from it.
     */
    private RewardInfoBean reward_info;

    public int getFinish_journal() {
        return finish_journal;
    }

    public void setFinish_journal(int finish_journal) {
        this.finish_journal = finish_journal;
    }

    public RewardInfoBean getReward_info() {
        return reward_info;
    }

    public void setReward_info(RewardInfoBean reward_info) {
        this.reward_info = reward_info;
    }

    public int getFirst_save() {
        return first_save;
    }

    public void setFirst_save(int first_save) {
        this.first_save = first_save;
    }

    public int getDisable_time() {
        return disable_time;
    }

    public void setDisable_time(int disable_time) {
        this.disable_time = disable_time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * This class is static nested, so it can be created without a SaveHandBean, unlike
     * RubbishBean's inner rewardBean.
     */
    public static class RewardInfoBean {
        /**
         * honey_num : 2000
         * honey_video : 0
         * honey_pic :
         * pot_num : 0
         * pot_video : 0
         * pot_pic :
         */

        private int honey_num;
        /**
         * The honey and pot groups each have a count, a video value and a picture string. The two
         * groups are independent, and nothing here sums or compares them.
         */
        private int honey_video;
        private String honey_pic;
        private int pot_num;
        private int pot_video;
        private String pot_pic;

        public int getHoney_num() {
            return honey_num;
        }

        public void setHoney_num(int honey_num) {
            this.honey_num = honey_num;
        }

        public int getHoney_video() {
            return honey_video;
        }

        public void setHoney_video(int honey_video) {
            this.honey_video = honey_video;
        }

        public String getHoney_pic() {
            return honey_pic;
        }

        public void setHoney_pic(String honey_pic) {
            this.honey_pic = honey_pic;
        }

        public int getPot_num() {
            return pot_num;
        }

        public void setPot_num(int pot_num) {
            this.pot_num = pot_num;
        }

        public int getPot_video() {
            return pot_video;
        }

        public void setPot_video(int pot_video) {
            this.pot_video = pot_video;
        }

        public String getPot_pic() {
            return pot_pic;
        }

        public void setPot_pic(String pot_pic) {
            this.pot_pic = pot_pic;
        }
    }
}
