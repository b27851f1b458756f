/*
 * Shows the area name of each region in a RecyclerView and forwards row taps to an optional
 * OnItemClickListener. The adapter itself is the click listener of every row view it creates.
 * onBindViewHolder stores the row's position in the view tag so that onClick can report which row
 * was tapped.
 */
package com.fentavex.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Held by reference, so the caller's list is what the adapter reads; a null list shows no
     * rows.
     */
    private List<AddressBean.RegionListBean> addresses;
    private Context context;

    public AddressAdapter(Context context, List<AddressBean.RegionListBean> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public int getItemCount() {
        return addresses!=null? addresses.size():0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.address_recycle_item,parent,false);
        AddressViewHolder addressViewHolder = new AddressViewHolder(view);
        view.setOnClickListener(this);
        return addressViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder viewHolder = (AddressViewHolder) holder;
        viewHolder.nameView.setText(addresses.get(position).getAreaname());
        // Re-set on every bind because recycled views carry the tag of their previous row; onClick
        // casts it to Integer.
        viewHolder.itemView.setTag(position);
    }
    public static class AddressViewHolder extends RecyclerView.ViewHolder
    {
        private TextView nameView;
        public AddressViewHolder(View itemView)
        {
            super(itemView);
            nameView = (TextView)itemView.findViewById(R.id.address_recycle_item_text_view);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View v,int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (listener!=null){
            Log.i("TAG", "onClick: tag   "+(Integer) v.getTag());
            listener.onItemClick(v, (Integer) v.getTag());//此处的getTag方法，可以根据自己的需求，改成自己想要的类型
        }
    }
}
