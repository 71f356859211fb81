// Stand-in for Glide 4.x (com.bumptech.glide), not served: makes the model loader registered for a
// model and data class (Registry).
package com.bumptech.glide.load.model;

public interface ModelLoaderFactory<T, Y> {
    ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory);

    void teardown();
}
