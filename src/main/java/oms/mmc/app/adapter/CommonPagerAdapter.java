/*
 * Adapts a list of items to ViewPager pages and hands view creation, binding and unbinding to an
 * ItemBinder. Each page's key object is its View, which instantiateItem adds to the container and
 * destroyItem removes. The list is kept by reference, so setItems, addItems and removeItem change
 * the caller's list, and notifyDataSetChanged must follow any change.
 */
package oms.mmc.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class CommonPagerAdapter<T> extends PagerAdapter {

	private List<T> items = null;
	private LayoutInflater inflater = null;
	private ItemBinder<T> binder = null;
	
	/**
	 * When true, getItemPosition reports every page as POSITION_NONE, so a data set change
	 * rebuilds all pages instead of keeping them.
	 */
	private boolean reloadRequired = false;
	
	public CommonPagerAdapter(LayoutInflater inflater, ItemBinder<T> binder) {
		this.inflater = inflater;
		this.binder = binder;
	}
	

	public void setItems(List<T> items) {
		this.items = items;
	}

	public void setReloadRequired(boolean reloadRequired) {
		this.reloadRequired = reloadRequired;
	}


	public void removeItem(int index) {
		if( this.items != null ) {
			this.items.remove(index);
		}
	}
	
	public List<T> getItems() {
		return this.items;
	}
	
	public T getItem( int index ) {
		return this.items == null ? null : this.items.get(index);
	}
	
	public void clear() {
		if( this.items != null )
			this.items.clear();
	}
	
	/**
	 * With no current list, the given list itself is adopted rather than copied; null or empty
	 * input changes nothing.
	 */
	public void addItems(List<T> items) {
		if( items == null || items.size() == 0 ) return;
		
		if( this.items == null ) {
			setItems(items);
		} else {
			this.items.addAll(items);
		}
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object ) {
		
		View view = (View)object;
		
		container.removeView(view);
		
		// Unbind the view
		if( this.items != null && !this.items.isEmpty() ) {
			// The list may have shrunk since this page was created, so the position is clamped;
			// with two items left, position 2 unbinds item 1.
			position = Math.max(0, Math.min(position, this.items.size() - 1));
			this.binder.unbindView( view, this.items.get(position) );
		}
		
	}

	@Override
	public int getCount() {
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return reloadRequired ? POSITION_NONE : super.getItemPosition(object);
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = binder.createView(this.inflater, position, this.items.get(position) );
		binder.bindView( view, position, this.items.get(position));
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
