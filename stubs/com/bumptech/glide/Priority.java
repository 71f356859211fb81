// Stand-in for Glide 4.x (com.bumptech.glide), not served: the priority passed to a data fetcher.
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
