// Stand-in for picturelib (me.zyq.picturelib): asked before a photo of the grid is checked or
// unchecked; selectedItemCount is the count the selection would have after the change. Returning
// false refuses the change.
package me.zyq.picturelib.event;

import me.zyq.picturelib.entity.Photo;

public interface OnPicCheckListener {
    boolean onItemCheck(int position, Photo photo, int selectedItemCount);
}
