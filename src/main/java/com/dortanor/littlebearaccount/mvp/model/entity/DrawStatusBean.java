/*
 * Mutable holder of five int values, read and written through plain getters and setters, with no
 * validation and no derived state.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

public class DrawStatusBean {

    /**
     * remainder : 0
     * max : 1
     * is_video : 0
     * is_end : 0
     */

    private int remainder;
    private int max;
    private int is_video;
    private int is_end;

    /**
     * max_video is absent from the sample above. Like the other ints it reads 0 until set, so a 0
     * cannot be told apart from a value that was never set.
     */
    private int max_video;

    public int getRemainder() {
        return remainder;
    }

    public void setRemainder(int remainder) {
        this.remainder = remainder;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public int getIs_end() {
        return is_end;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public int getMax_video() {
        return max_video;
    }

    public void setMax_video(int max_video) {
        this.max_video = max_video;
    }
}
