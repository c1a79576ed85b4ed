/*
 * Holds four counters (agree, collection, comment and fans) as plain ints with getters and
 * setters; a new instance holds 0 in each until set.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

/**
 * Unlike CommentRBean this class is not Serializable, so it cannot be put into a Java-serialized
 * object graph as is.
 */
public class CommentRCountBean {
    private int agree_num;
    private int collection_num;
    private int comment_num;
    private int fans_num;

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

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }
}
