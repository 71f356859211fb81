/*
 * Shows one credential image in a list row, loading it from the model's URL with a placeholder
 * drawable. A tap opens an image browser over the model's whole image list, starting at this row's
 * position, after recording the view. The lifecycle owner and activity passed in are shared by
 * every bound row.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UcenterRouter;
import com.lanvovo.dashi.ucenter.tcenter.model.CredentialModel;
import com.talvavan.lingjidashi.base.lib.list.BaseListItem;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxTimingUtils;
import com.talvavan.lingjidashi.base.lib.utils.ImageBrowser;

import mmc.image.ImageLoader;

public class CredentialImageItem extends BaseListItem<CredentialModel, RViewHolder> {

    /**
     * Passed to RxTimingUtils.bind to tie each row's click stream to this lifecycle.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * Used as the context for image loading, view tracking and the image browser.
     */
    private Activity activity;

    public CredentialImageItem(LifecycleOwner lifecycleOwner, Activity activity) {
        this.lifecycleOwner = lifecycleOwner;
        this.activity = activity;
    }

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving
        // attachment to the list.
        return new RViewHolder(inflater.inflate(R.layout.ucenter_tcenter_credential_item_sub_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull CredentialModel model) {
        RCImageView image = holder.findView(R.id.ucenter_teacher_info_in_banner_img);
        // An empty URL clears both the image and the click binding, so that row shows nothing
        // and cannot be tapped. A null URL would throw here.
        if(!model.getCredentialImgUrl().equals("")){
            ImageLoader.getInstance().load(activity,model.getCredentialImgUrl(),image, R.drawable.base_def_img_rect);
            RxClickUtils.clicks(image).compose(RxTimingUtils.bind(lifecycleOwner)).subscribe(obj -> showCredentialPreview(model, holder, obj));
        } else {
            // Recycled holders would otherwise keep the image from an earlier row.
            image.setImageDrawable(null);
            image.setOnClickListener(null);
            image.setClickable(false);
        }
    }

    private void showCredentialPreview(CredentialModel model, RViewHolder holder, Object obj) throws Exception {
        UcenterRouter.trackCredentialView(activity);
        // The browser gets the full image list, not just this URL, so it can page from the tapped
        // position.
        ImageBrowser.show(activity,model.getCredentialImgList(),getPosition(holder));
    }
}
