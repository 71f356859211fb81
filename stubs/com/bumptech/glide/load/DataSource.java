// Stand-in for Glide 4.x (com.bumptech.glide), not served: where a loaded resource came from.
package com.bumptech.glide.load;

public enum DataSource {
    LOCAL, REMOTE, MEMORY_CACHE
}
