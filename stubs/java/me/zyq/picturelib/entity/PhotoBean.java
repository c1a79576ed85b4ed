// Stand-in for picturelib (me.zyq.picturelib): an item of the photo and crop strips, either a
// file path or a drawable resource id, with a selected state.
package me.zyq.picturelib.entity;

public class PhotoBean {
    private String path;
    private int rid;
    private boolean select;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
