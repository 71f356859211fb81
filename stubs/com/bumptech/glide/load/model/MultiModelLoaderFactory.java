// Stand-in for Glide 4.x (com.bumptech.glide), not served: handed to ModelLoaderFactory.build (the
// callers' factories need nothing from it).
package com.bumptech.glide.load.model;

public class MultiModelLoaderFactory {
}
