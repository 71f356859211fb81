// Stand-in for Glide 4.x (com.bumptech.glide), not served: the options handed to a model loader (none
// are set by the callers).
package com.bumptech.glide.load;

public final class Options {
}
