// Stand-in for the diary editor engine (com.bear.draw): one view of a TemplateData (Gson POJO).
package com.bear.draw.entity;

/**
 * JSON of one view. type: 1 text, 2 sticker/photo, 3 brush path, 4 background. Coordinates are in
 * page (design) pixels: x/y is the top-left of the unrotated item (for a path: its offset from the
 * points), width/height its drawn size, rotate in degrees about its centre, scale (0 = derive from
 * width, else 1). level is the z-order. alpha 0..255. size: text size or brush width in page units
 * (page width / 360). color: ARGB int, colorHex "#RRGGBB" when the colour was picked as hex;
 * texture: the brush paints with the image at pathUrl. align: left|center|right. shape:
 * HAND_WRITE|LINE|BITMAP_COLOR; colorShape: DrawColorShape name; pathStyle: ROTATE|TRANSLATE.
 * points: brush points as [x0,y0,x1,y1,...]. fontUrl (text), imageUrl/resLocalPath (sticker,
 * background; for text resLocalPath is the local font file).
 */
public class SerializeData {
    int id;
    int type;
    int level;
    float x;
    float y;
    float width;
    float height;
    float rotate;
    float scale;
    int alpha = 255;
    String text = "";
    int size;
    boolean bold;
    boolean shadow;
    String align = "left";
    int color;
    String colorHex = "";
    boolean texture;
    String fontUrl = "";
    String imageUrl = "";
    String resLocalPath = "";
    String pathUrl = "";
    String shape = "";
    String colorShape = "";
    String pathStyle = "";
    float[] points;

    void copyFrom(SerializeData s) {
        id = s.id;
        type = s.type;
        level = s.level;
        x = s.x;
        y = s.y;
        width = s.width;
        height = s.height;
        rotate = s.rotate;
        scale = s.scale;
        alpha = s.alpha;
        text = s.text;
        size = s.size;
        bold = s.bold;
        shadow = s.shadow;
        align = s.align;
        color = s.color;
        colorHex = s.colorHex;
        texture = s.texture;
        fontUrl = s.fontUrl;
        imageUrl = s.imageUrl;
        resLocalPath = s.resLocalPath;
        pathUrl = s.pathUrl;
        shape = s.shape;
        colorShape = s.colorShape;
        pathStyle = s.pathStyle;
        points = s.points == null ? null : s.points.clone();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getResLocalPath() {
        return resLocalPath;
    }

    public void setResLocalPath(String resLocalPath) {
        this.resLocalPath = resLocalPath;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    public String getPathUrl() {
        return pathUrl;
    }
}
