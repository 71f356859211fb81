package oms.mmc.app.adapter;

/**
 * ListAdapterBase 子类为列表项创建和绑定视图时用的回调（具体方法由子类的回调声明）。
 */
public interface AdapterCallback<T> {
}
