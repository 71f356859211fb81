/*
 * Renders a credentials row as a horizontal nested list, with one cell per CredentialModel drawn
 * by CredentialBinder. Each bind rebuilds the inner list's layout manager, items and adapter from
 * the model. It hands the inner binder the same lifecycle owner and activity this binder was
 * given.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.tcenter.model.CredentialModel;
import com.lanvovo.dashi.ucenter.tcenter.model.CredentialsModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;

import me.drakeet.multitype.Items;

public class CredentialsBinder extends ItemViewBinder<CredentialsModel, RViewHolder> {
	private LifecycleOwner lifecycleOwner;
	private Activity activity;

	public CredentialsBinder(LifecycleOwner lifecycleOwner, Activity activity) {
		this.lifecycleOwner = lifecycleOwner;
		this.activity = activity;
	}

	@NonNull
	@Override
	protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View v = inflater.inflate(R.layout.ucenter_tcenter_credential_item, parent, false);
		return new RViewHolder(v);
	}

	@Override
	protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull CredentialsModel model) {
		RecyclerView rvCredential = holder.getView(R.id.rvCredential);

		// Setting the layout manager on each bind replaces whatever a previous bind of this
		// recycled view installed.
		rvCredential.setLayoutManager(new LinearLayoutManager(holder.getContext(),
						LinearLayoutManager.HORIZONTAL, false));

		// A fresh adapter and CredentialBinder are made on every bind, so a recycled row never
		// keeps the previous model's cells.
		Items items = new Items(model.getList());
		RAdapter adapter = new RAdapter(items);
		adapter.register(CredentialModel.class, new CredentialBinder(lifecycleOwner, activity));
		rvCredential.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		//测试获得item高度
		holder.itemView.post(() -> {
			String heightStr = "资质荣誉：" + holder.itemView.getHeight();
		});
	}
}
