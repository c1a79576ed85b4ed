// Stand-in for picturelib (me.zyq.picturelib): the result of saving a picture to a file.
package me.zyq.picturelib.event;

public interface OnSavePicListener {
    void onSaveFile(boolean isSave, String picPath);
}
