// Stand-in for Glide 4.x (com.bumptech.glide), not served: a target that is a view. The view remembers
// its latest request under the tag id set by setTagId (the plain view tag without one), so a late result
// of an older request on a reused view is dropped.
package com.bumptech.glide.request.target;

import android.view.View;

public abstract class ViewTarget<T extends View, Z> implements Target<Z> {
    private static Integer tagId;
    protected final T view;

    protected ViewTarget(T view) {
        this.view = view;
    }

    public static void setTagId(int id) {
        tagId = id;
    }

    public T getView() {
        return view;
    }

    /** Marks request as the view's latest. */
    public void setRequest(Object request) {
        if (tagId != null) {
            view.setTag(tagId, request);
        } else {
            view.setTag(request);
        }
    }

    public Object getRequest() {
        return tagId != null ? view.getTag(tagId) : view.getTag();
    }
}
