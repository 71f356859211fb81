// Stand-in for Glide 4.x (com.bumptech.glide), not served: something that identifies a load (a model, a
// transformation) for caching.
package com.bumptech.glide.load;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDiskCacheKey(MessageDigest messageDigest);
}
