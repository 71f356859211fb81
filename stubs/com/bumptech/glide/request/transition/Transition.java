// Stand-in for Glide 4.x (com.bumptech.glide), not served: the animation from placeholder to resource
// (this stand-in animates nothing and passes null).
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
