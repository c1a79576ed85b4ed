/*
 * Holds a ranking list: entries with user profile fields and a num value, plus the current user's
 * own num and place. Each RankList entry may also carry a headList of other entries, so the type
 * nests in itself; RankUser is separate and carries only num and ranking.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

import java.util.List;

public class RankBean {
    /**
     * list and user both start null, so a caller has to check each before use.
     */
    private List<RankList> list;
    // the current user's own place
    private RankUser user;

    public List<RankList> getList() {
        return list;
    }

    public void setList(List<RankList> list) {
        this.list = list;
    }

    public RankUser getUser() {
        return user;
    }

    public void setUser(RankUser user) {
        this.user = user;
    }

    public static class RankList {
        private int user_id;
        private String nick_name;
        private String avatar;
        private PendantBean avatar_widget;
        private int identity_num;
        private int is_follow;
        /**
         * Nothing in this class sorts entries by num, so list order is whatever was set.
         */
        private int num;
        // the top three, only on the header item; set by the app, not sent by the server
        private List<RankList> headList;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public PendantBean getAvatar_widget() {
            return avatar_widget;
        }

        public void setAvatar_widget(PendantBean avatar_widget) {
            this.avatar_widget = avatar_widget;
        }

        public int getIdentity_num() {
            return identity_num;
        }

        public void setIdentity_num(int identity_num) {
            this.identity_num = identity_num;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Returns the stored list, not a copy; its entries are RankList objects of the same type,
         * so each could hold a headList in turn.
         */
        public List<RankList> getHeadList() {
            return headList;
        }

        public void setHeadList(List<RankList> headList) {
            this.headList = headList;
        }
    }

    public static class RankUser {
        private int num;
        // 0 or less: not ranked
        private int ranking;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * A new RankUser has ranking 0, which the field rule reads as not ranked; a ranking of 1
         * or more is a place.
         */
        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }
    }
}
