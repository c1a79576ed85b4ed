/*
 * Holds one comment with its author, PendantBean avatar widget, text and creation time, plus a
 * nested ReplyBean that carries a reply count and a list of ListBean replies. Each reply holds a
 * user_id and nick_name and a be_user_id and be_nick_name pair. Ints that were never set read as 0
 * and objects as null, so getReply() and ReplyBean.getList() can return null.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

import java.util.List;

public class CommentBean {
    private int id;
    private int user_id;
    private String nick_name;
    private String avatar;
    /**
     * Null when no widget was set, so callers must check it before drawing it with the avatar.
     */
    private PendantBean avatar_widget;
    private String comment_text;
    // seconds
    private int create_time;
    /**
     * May be null, so check it before reading num or list.
     */
    private ReplyBean reply;
    // only on the list's header item; set by the app, not sent by the server
    private HandDetailsBean handDetailsBean;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getComment_text() {
        return comment_text;
    }

    public void setComment_text(String comment_text) {
        this.comment_text = comment_text;
    }

    /**
     * The value is in seconds and stored as an int. Multiplying it by 1000 as an int overflows for
     * any value above 2,147,483, so widen it first, as in getCreate_time() * 1000L.
     */
    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public ReplyBean getReply() {
        return reply;
    }

    public void setReply(ReplyBean reply) {
        this.reply = reply;
    }

    public HandDetailsBean getHandDetailsBean() {
        return handDetailsBean;
    }

    public void setHandDetailsBean(HandDetailsBean handDetailsBean) {
        this.handDetailsBean = handDetailsBean;
    }

    /**
     * num and list are set separately; nothing here derives num from list.size(), so the count can
     * differ from the number of items held.
     */
    public static class ReplyBean {
        private int num;
        private List<ListBean> list;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Returns the stored list itself, so edits through it change this bean; it is null if
         * never set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A flat record of one reply, with the same be_user_id and be_nick_name pair as
         * CommentListBean and two extra ints, p_id and parents_id, that this class neither checks
         * nor links.
         */
        public static class ListBean {
            private int id;
            private int user_id;
            private String nick_name;
            private int be_user_id;
            private String be_nick_name;
            private String comment_text;
            private int p_id;
            private int parents_id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public int getBe_user_id() {
                return be_user_id;
            }

            public void setBe_user_id(int be_user_id) {
                this.be_user_id = be_user_id;
            }

            public String getBe_nick_name() {
                return be_nick_name;
            }

            public void setBe_nick_name(String be_nick_name) {
                this.be_nick_name = be_nick_name;
            }

            public String getComment_text() {
                return comment_text;
            }

            public void setComment_text(String comment_text) {
                this.comment_text = comment_text;
            }

            public int getP_id() {
                return p_id;
            }

            public void setP_id(int p_id) {
                this.p_id = p_id;
            }

            public int getParents_id() {
                return parents_id;
            }

            public void setParents_id(int parents_id) {
                this.parents_id = parents_id;
            }
        }
    }
}
