/*
 * Shows one credential image in a cell and opens a preview of the model's image list when the
 * image is tapped. onBindViewHolder loads the url and, on the first bind of each view, attaches a
 * single lifecycle-bound click subscription. That subscription and later binds share a one-element
 * array kept as a view tag. Each bind therefore only swaps the model in the slot, and a click acts
 * on the latest one.
 */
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
		// The tag is keyed by the image view's own id. It is null only before the first bind of
		// this view; after that it is the same array the click handler reads.
		CredentialModel[] boundModel = (CredentialModel[]) rcImageView.getTag(R.id.ucenter_teacher_info_in_banner_img);
		if (boundModel == null) {
			CredentialModel[] current = new CredentialModel[1];
			rcImageView.setTag(R.id.ucenter_teacher_info_in_banner_img, current);
			// The click stream is tied to the lifecycle owner so it ends with that owner. It is
			// subscribed once per view and previews the model currently bound to it.
			RxClickUtils.clicks(rcImageView)
							.compose(LifecycleTransformers.bindLifecycle(lifecycleOwner))
							.subscribe(o -> {
								if (current[0] != null) {
									previewCredentialImages(current[0], holder, o);
								}
							});
			boundModel = current;
		}
		// The url must be non-null; an empty url shows the default image and tapping it does
		// nothing.
		if(!model.getCredentialImgUrl().equals("")){
			ImageLoader2.getInstance().display(activity, model.getCredentialImgUrl(), rcImageView, R.drawable.base_def_img_rect);
			boundModel[0] = model;
		} else {
			rcImageView.setImageResource(R.drawable.base_def_img_rect);
			// Clearing the slot keeps a recycled view from previewing the images of the model it
			// showed before.
			boundModel[0] = null;
		}
	}

	/**
	 * Records the preview event, then opens the model's full image list, starting at the index
	 * that getPosition returns for this holder.
	 */
	private void previewCredentialImages(CredentialModel model, RViewHolder holder, Object o) throws Exception {
		PageEventTracker.trackCredentialPreview(activity);
		ImagePreviewUtils.previewImages(activity, model.getCredentialImgList(), getPosition(holder));
	}
}
