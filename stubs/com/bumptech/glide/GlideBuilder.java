// Stand-in for Glide 4.x (com.bumptech.glide), not served: handed to AppGlideModule.applyOptions (the
// callers set nothing on it).
package com.bumptech.glide;

public final class GlideBuilder {
}
