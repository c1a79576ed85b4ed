/*
 * Carries what the home screen needs in one response. This covers the honey and pot balances,
 * sign_flag and turntable_flag, the bear's cover image and box, every placed furniture item, and
 * the bear's tips. Each static nested class holds one nested object of the response: BearInfoBean
 * for the single bear, FurnitureBean for each furniture element and BearTips for each tip. Lists
 * and the bear object stay null when the response leaves them out, so readers should check before
 * iterating.
 */
package com.dortanor.littlebearaccount.mvp.model.entity.response;

import java.util.List;

public class HomeInfoResponse {
    /**
     * honey and pot are kept as separate ints, and nothing here converts between them.
     */
    private int honey;
    private int pot;
    /**
     * Both flags are plain ints; their meaning comes from the values received, not from anything
     * in this class.
     */
    private int sign_flag;
    private int turntable_flag;
    /**
     * Null if the response omits the bear, so read it only after a null check.
     */
    private BearInfoBean bear_info;
    private List<FurnitureBean> furniture;
    // the bear's speech bubbles
    private List<BearTips> text;

    public int getHoney() {
        return honey;
    }

    public void setHoney(int honey) {
        this.honey = honey;
    }

    public int getPot() {
        return pot;
    }

    public void setPot(int pot) {
        this.pot = pot;
    }

    public int getSign_flag() {
        return sign_flag;
    }

    public void setSign_flag(int sign_flag) {
        this.sign_flag = sign_flag;
    }

    public int getTurntable_flag() {
        return turntable_flag;
    }

    public void setTurntable_flag(int turntable_flag) {
        this.turntable_flag = turntable_flag;
    }

    public BearInfoBean getBear_info() {
        return bear_info;
    }

    public void setBear_info(BearInfoBean bear_info) {
        this.bear_info = bear_info;
    }

    /**
     * Returned in the order received. It is not sorted by weight here, so whoever draws the items
     * must order them.
     */
    public List<FurnitureBean> getFurniture() {
        return furniture;
    }

    public void setFurniture(List<FurnitureBean> furniture) {
        this.furniture = furniture;
    }

    /**
     * Holds BearTips objects, not strings, despite the name text; each element carries its own
     * text field.
     */
    public List<BearTips> getText() {
        return text;
    }

    public void setText(List<BearTips> text) {
        this.text = text;
    }

    /**
     * Static, so it is built without a HomeInfoResponse instance. Position and size are ints, so
     * fractional values cannot be represented.
     */
    public static class BearInfoBean {
        private String bear_cover;
        private int location_x;
        private int location_y;
        private int width;
        private int height;

        public String getBear_cover() {
            return bear_cover;
        }

        public void setBear_cover(String bear_cover) {
            this.bear_cover = bear_cover;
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

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * One placed furniture item: its id, a type constant, a cover image and an int box made of
     * location, width and height, plus a weight.
     */
    public static class FurnitureBean {
        private int furniture_id;
        // ConstantHelper.FURNITURE_TYPE
        private int furniture_type_id;
        /**
         * Only a string reference to the image; this class does no loading.
         */
        private String cover;
        private int location_x;
        private int location_y;
        private int width;
        private int height;
        // drawing order
        private int weight;

        public int getFurniture_id() {
            return furniture_id;
        }

        public void setFurniture_id(int furniture_id) {
            this.furniture_id = furniture_id;
        }

        public int getFurniture_type_id() {
            return furniture_type_id;
        }

        public void setFurniture_type_id(int furniture_type_id) {
            this.furniture_type_id = furniture_type_id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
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

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }

    /**
     * One tip for the bear: a type constant, the text to show and a skip_url string.
     */
    public static class BearTips {
        // ConstantHelper.TIPS_TYPE
        private int type;
        private String text;
        /**
         * Null when the response leaves it out, so check it before opening anything from it.
         */
        private String skip_url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getSkip_url() {
            return skip_url;
        }

        public void setSkip_url(String skip_url) {
            this.skip_url = skip_url;
        }
    }
}
