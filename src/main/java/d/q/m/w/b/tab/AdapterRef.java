/*
 * Public mutable holder for a RecyclerView adapter; TabListAdapter stores itself here.
 */
package d.q.m.w.b.tab;

import android.support.v7.widget.RecyclerView;

/**
 * 持有适配器引用
 */
public class AdapterRef {
	public RecyclerView.Adapter adapter;
	
	public void setAdapter(RecyclerView.Adapter adapter) {
		this.adapter = adapter;
	}
}
