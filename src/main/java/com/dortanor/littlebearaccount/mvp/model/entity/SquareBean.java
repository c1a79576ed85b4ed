/*
 * Holds one shared journal card: the journal id, title and cover, the author's id, name, avatar
 * and pendant, the creation time, agree and collection counts, and the two int flags is_agree and
 * is_collection.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class SquareBean {
    private int id;
    private int user_id;
    private String nick_name;
    private String avatar;
    /**
     * PendantBean is Serializable but SquareBean is not, so SquareBean cannot go through Java
     * serialization as is.
     */
    private PendantBean avatar_widget;
    private String title;
    private String cover;
    // seconds
    private int create_time;
    /**
     * agree_num and is_agree are separate fields; a setter on one never changes the other, so code
     * that toggles a like has to update both.
     */
    private int agree_num;
    /**
     * The same holds for collection_num and is_collection.
     */
    private int collection_num;
    private int is_agree;
    private int is_collection;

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

    /**
     * Seconds in an int: convert to milliseconds with a long multiply, 1600000000 * 1000L, since
     * int arithmetic overflows.
     */
    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getAgree_num() {
        return agree_num;
    }

    public void setAgree_num(int agree_num) {
        this.agree_num = agree_num;
    }

    public int getCollection_num() {
        return collection_num;
    }

    public void setCollection_num(int collection_num) {
        this.collection_num = collection_num;
    }

    public int getIs_agree() {
        return is_agree;
    }

    public void setIs_agree(int is_agree) {
        this.is_agree = is_agree;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }
}
