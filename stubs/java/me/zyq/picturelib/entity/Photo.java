// Stand-in for picturelib (me.zyq.picturelib): one image of the device's gallery.
package me.zyq.picturelib.entity;

public class Photo {
    private final String path;

    public Photo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
