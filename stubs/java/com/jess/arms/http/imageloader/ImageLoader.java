// Stand-in for MVPArms (com.jess.arms): the injected image loader. The app loads its images with Glide directly and
// never calls the injected one, so it has no members.
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
