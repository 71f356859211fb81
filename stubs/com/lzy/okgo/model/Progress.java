// Stand-in for OkGo 3.x (com.lzy.okgo), not served: the progress of a download.
package com.lzy.okgo.model;

public class Progress {
    /** Share done, 0..1 (0 while the total size is unknown). */
    public float fraction;
    public long currentSize;
    /** -1 when the server sends no length. */
    public long totalSize = -1;
}
