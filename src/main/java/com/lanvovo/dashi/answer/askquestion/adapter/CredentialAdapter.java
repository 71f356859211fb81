/*
 * Binds certificate records to image rows. Each row loads its image URL over a default
 * placeholder, and tapping the image opens a preview of that record's image list. A one-element
 * array stored as a tag on the ImageView holds the record currently bound to it. Because of this,
 * the click subscription, made on the first bind of each ImageView, always previews the latest
 * bound record rather than the one bound when it subscribed.
 */
package com.lanvovo.dashi.answer.askquestion.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.askquestion.model.CredentialModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.ImagePreview;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import mmc.image.ImageLoader2;

import java.util.List;

/**
 * 资质证书列表适配器，点击证书图片可预览
 */
public class CredentialAdapter extends ItemViewBinder<CredentialModel, RViewHolder> {
    /**
     * Used as the context for both image loading and the preview.
     */
    private Activity activity;
    /**
     * Its lifecycle ends every click subscription made in onBindViewHolder.
     */
    private LifecycleOwner lifecycleOwner;
    private List<String> imageList;

    public CredentialAdapter(LifecycleOwner lifecycleOwner_, Activity activity_) {
        this.lifecycleOwner = lifecycleOwner_;
        this.activity = activity_;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.answer_tcenter_info_certificate_item, parent, false));
    }

    /**
     * Rows with an empty image URL get no image load and no click action; they show the default
     * image.
     */
    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull CredentialModel item) {
        ImageView credentialImg = (ImageView) holder.findView(R.id.ivHonorImg);
        // The tag is keyed by the image's own view id; null means this ImageView has never been
        // bound, so it has no click stream yet.
        CredentialModel[] boundItem = (CredentialModel[]) credentialImg.getTag(R.id.ivHonorImg);
        if (boundItem == null) {
            CredentialModel[] current = new CredentialModel[1];
            credentialImg.setTag(R.id.ivHonorImg, current);
            // The click stream is bound to lifecycleOwner so the subscription ends with it; it is
            // created once per ImageView and acts on the item currently bound to it.
            RxClickUtils.clicks(credentialImg).compose(LifecycleTransformers.bindLifecycle(lifecycleOwner)).subscribe(o -> {
                // The cell is null when the bound record has no image URL, so the tap is ignored.
                if (current[0] != null) {
                    onImageClick(current[0], holder, o);
                }
            });
            boundItem = current;
        }
        if (!item.getCredentialImgUrl().equals("")) {
            ImageLoader2.getInstance()
                    .load(activity, item.getCredentialImgUrl(), credentialImg, R.drawable.base_def_img_rect);
            // Pointing the shared cell at this item redirects the existing click stream, which
            // matters when a recycled view shows a different row.
            boundItem[0] = item;
        } else {
            credentialImg.setImageResource(R.drawable.base_def_img_rect);
            boundItem[0] = null;
        }
    }

    /**
     * Shows the record's whole image list, passing the row's item view to ImagePreview.
     */
    private void onImageClick(CredentialModel item, RViewHolder holder, Object o) throws Exception {
        ImagePreview.show(activity, item.getCredentialImgList(), holder.itemView);
    }

    public void setImageList(List<String> imageList_) {
        this.imageList = imageList_;
    }
}
