/*
 * Mutable record of the values in the sample below: ids, text fields, counters, int flags and
 * author display fields, plus a nested avatar_widget object, each exposed by a plain getter and
 * setter with no checks. Nothing is derived or cross-checked, so counters and flags are whatever
 * the setters last stored. int fields read 0 and reference fields read null until they are set.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class HandDetailsBean {

    /**
     * id : 5
     * cover :
     * title :
     * resource : {"journal_type":1,"hot_words":["2"]}
     * book_id : 2
     * record_time : 1570000000
     * update_time : 1579999999
     * agree_num : 0
     * collection_num : 0
     * comment_count : 0
     * identity_num : 1
     * nick_name :
     * avatar :
     * user_id : 1
     * is_agree : 1
     * is_collection : 1
     * is_follow : 1
     * user_sign : 个性签名
     * is_original : 1
     */

    private int id;
    private String cover;
    private String title;
    /**
     * resource is kept as a String even though the sample shows it as a JSON object; this class
     * does not parse it, so callers that need its parts must parse it themselves.
     */
    private String resource;
    private int book_id;
    /**
     * record_time and update_time are int, so they hold at most 2147483647; both are stored and
     * returned unchanged.
     */
    private int record_time;
    private int update_time;
    /**
     * agree_num, collection_num and comment_count are independent ints; no link between them, and
     * no lower bound, is enforced here.
     */
    private int agree_num;
    private int collection_num;
    private int identity_num;
    private String nick_name;
    private String avatar;
    private int user_id;
    /**
     * is_agree, is_collection and is_follow are ints rather than booleans, and this class puts no
     * limit on them, so any int is stored, not just 0 or 1.
     */
    private int is_agree;
    private int is_collection;
    private int is_follow;
    private String user_sign;
    private int is_original;
    private int comment_count;
    /**
     * avatar_widget is not in the sample above; it stays null until it is set, so readers must
     * allow for null.
     */
    private PendantBean avatar_widget;

    public PendantBean getAvatar_widget() {
        return avatar_widget;
    }

    public void setAvatar_widget(PendantBean avatar_widget) {
        this.avatar_widget = avatar_widget;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getRecord_time() {
        return record_time;
    }

    public void setRecord_time(int record_time) {
        this.record_time = record_time;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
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

    public int getIdentity_num() {
        return identity_num;
    }

    public void setIdentity_num(int identity_num) {
        this.identity_num = identity_num;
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

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getUser_sign() {
        return user_sign;
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign;
    }

    public int getIs_original() {
        return is_original;
    }

    public void setIs_original(int is_original) {
        this.is_original = is_original;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }
}
