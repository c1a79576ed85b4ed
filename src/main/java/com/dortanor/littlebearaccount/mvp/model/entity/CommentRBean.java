/*
 * Holds one comment record for a message list: who wrote it (id, name, avatar, pendant, identity
 * number and follow flag), the comment text and time, and what it answers, as the parent comment's
 * text and the commented journal's title. The class and its two nested holders implement
 * Serializable, and so does PendantBean, so a whole record with its parent and journal can go
 * through Java serialization. Every getter returns its stored field as is and every setter
 * replaces it, with no checks.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

import java.io.Serializable;

public class CommentRBean implements Serializable {
    private int id;
    private int user_id;
    private String nick_name;
    private String avatar;
    /**
     * PendantBean also implements Serializable; without that, serializing a comment whose
     * avatar_widget is non-null would throw NotSerializableException.
     */
    private PendantBean avatar_widget;
    private int identity_num;
    /**
     * Kept as an int flag, not a boolean, like the other is_ fields across these entities; a new
     * instance holds 0.
     */
    private int is_follow;
    private String comment_text;
    // seconds
    private int create_time;
    // title of the journal the message is about
    private String title;
    /**
     * parents_id and user_text_id are plain ids beside the nested parent and user_text objects;
     * nothing here keeps an id and its object in step, so setting one leaves the other unchanged.
     */
    private int parents_id;
    private int user_text_id;
    // the comment replied to, null for a top-level comment
    private ParentBean parent;
    // the user's own journal commented on
    private UserTextBean user_text;
    // set by the app, not sent by the server
    private boolean showTopic;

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

    public String getComment_text() {
        return comment_text;
    }

    public void setComment_text(String comment_text) {
        this.comment_text = comment_text;
    }

    /**
     * The value is seconds in an int, so to get milliseconds multiply as a long, for example
     * 1600000000 * 1000L; the same product in int arithmetic overflows.
     */
    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getParents_id() {
        return parents_id;
    }

    public void setParents_id(int parents_id) {
        this.parents_id = parents_id;
    }

    public int getUser_text_id() {
        return user_text_id;
    }

    public void setUser_text_id(int user_text_id) {
        this.user_text_id = user_text_id;
    }

    public ParentBean getParent() {
        return parent;
    }

    public void setParent(ParentBean parent) {
        this.parent = parent;
    }

    public UserTextBean getUser_text() {
        return user_text;
    }

    public void setUser_text(UserTextBean user_text) {
        this.user_text = user_text;
    }

    /**
     * showTopic is false on a new instance until app code sets it.
     */
    public boolean isShowTopic() {
        return showTopic;
    }

    public void setShowTopic(boolean showTopic) {
        this.showTopic = showTopic;
    }

    /**
     * Carries only the replied comment's text, so the parent's author and time are not available
     * from this record.
     */
    public static class ParentBean implements Serializable {
        private String comment_text;

        public String getComment_text() {
            return comment_text;
        }

        public void setComment_text(String comment_text) {
            this.comment_text = comment_text;
        }
    }

    /**
     * Carries only the journal's title; the top-level title field is a separate string, and
     * nothing here ties the two together.
     */
    public static class UserTextBean implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
