/*
 * Request body describing one change to a furniture item: its furniture_id, a setting type and an
 * operation taken from ConstantHelper values, its x and y location, and a weight. All six fields
 * are ints and default to 0 until their setters run, so a forgotten type or operate goes out as 0.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.request;

public class UploadFurnitureRequest {
    private int furniture_id;
    // ConstantHelper.HOME_FUR_SET_TYPE
    private int type;
    // ConstantHelper.HOME_OPERATE
    private int operate;
    private int location_x;
    private int location_y;
    /**
     * The same name and type as the weight that HomeInfoResponse.FurnitureBean carries for each
     * placed item.
     */
    private int weight;

    public int getFurniture_id() {
        return furniture_id;
    }

    public void setFurniture_id(int furniture_id) {
        this.furniture_id = furniture_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public int getLocation_x() {
        return location_x;
    }

    public void setLocation_x(int location_x) {
        this.location_x = location_x;
    }

    public int getLocation_y() {
        return location_y;
    }

    public void setLocation_y(int location_y) {
        this.location_y = location_y;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
