/*
 * Request body with an int bear and the int x and y to place it at. All three default to 0, so an
 * unset position is sent as 0, 0.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.request;

public class UploadBearRequest {
    private int bear;
    private int x;
    private int y;

    public int getBear() {
        return bear;
    }

    public void setBear(int bear) {
        this.bear = bear;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
