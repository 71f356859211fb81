package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.lanvovo.dashi.ucenter.tcenter.model.CredentialModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ImagePreviewUtils;

import mmc.image.ImageLoader2;

/**
 * Binds a single credential image; tapping it opens a preview of the whole image list of the
 * model.
 */
public class CredentialBinder extends ItemViewBinder<CredentialModel, RViewHolder> {
	private LifecycleOwner lifecycleOwner;
	private Activity activity;
	public CredentialBinder(LifecycleOwner lifecycleOwner, Activity activity) {
		this.lifecycleOwner = lifecycleOwner;
		this.activity = activity;
	}

	@NonNull
	@Override
	protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View v = inflater.inflate(R.layout.ucenter_tcenter_credential_item_sub_item, parent, false);
		return new RViewHolder(v);
	}

	@Override
	protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull CredentialModel model) {
		RCImageView rcImageView = holder.getView(R.id.ucenter_teacher_info_in_banner_img);
		// The url must be non-null; an empty url loads no image and sets no click handler, so
		// tapping it does nothing.
		if(!model.getCredentialImgUrl().equals("")){
			ImageLoader2.getInstance().display(activity, model.getCredentialImgUrl(), rcImageView, R.drawable.base_def_img_rect);
			// The click stream is tied to the lifecycle owner so it ends with that owner. Each
			// bind subscribes again on the same view.
			RxClickUtils.clicks(rcImageView)
							.compose(LifecycleTransformers.bindLifecycle(lifecycleOwner))
							.subscribe(o -> previewCredentialImages(model, holder, o));
		}
	}

	/**
	 * Logs the preview event, then opens every image in the model's list, with the holder's image
	 * tag passed along.
	 */
	private void previewCredentialImages(CredentialModel model, RViewHolder holder, Object o) throws Exception {
		PageEventTracker.trackCredentialPreview(activity);
		ImagePreviewUtils.previewImages(activity, model.getCredentialImgList(), getPosition(holder));
	}
}
