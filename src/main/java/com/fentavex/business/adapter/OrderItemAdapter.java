/*
 * Shows the item lines of one order. Each line has an image loaded with Picasso, a name, a unit
 * price, a quantity and a computed total, each written as a label plus a value. The holder looks
 * up its views once, and binding rewrites all texts and the image on every call.
 */
package com.fentavex.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.activity.BaseActivity;
import com.fentavex.business.bean.XiaoXiXiangQingLieBiao;

import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<XiaoXiXiangQingLieBiao.OrderItemListBean> items;
    private Context context;

    public OrderItemAdapter(BaseActivity activity, List<XiaoXiXiangQingLieBiao.OrderItemListBean> items) {
        this.items = items;
        context = activity;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xiao_xi_xiang_qing_lie_biao, parent, false);
        return new OrderItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            OrderItemHolder mHolder= (OrderItemHolder) holder;
        XiaoXiXiangQingLieBiao.OrderItemListBean mOrderItemListBean=items.get(position);
        // The image value is loaded as given, with no base address in front.
        com.squareup.picasso.Picasso.with(context).load(mOrderItemListBean.getImg()).into(mHolder.image);
        mHolder.amount.setText("数量"+String.valueOf(mOrderItemListBean.getAmount()));
        // The total is getTotalPrice converted through its text to a double, then multiplied by
        // the amount. For example, 12.5 and 3 give 37.5. Text that is not a number throws
        // NumberFormatException.
        double totalPrice= Double.valueOf(Double.parseDouble(String.valueOf(mOrderItemListBean.getTotalPrice())))*mOrderItemListBean.getAmount();
        mHolder.totalPrice.setText("总金额"+String.valueOf(totalPrice));
        // The unit price label shows the same getTotalPrice value that the multiplication above
        // uses.
        mHolder.unitPrice.setText("单价"+String.valueOf(mOrderItemListBean.getTotalPrice()));
        mHolder.userName.setText("商品名"+String.valueOf(mOrderItemListBean.getItem()));
    }

    public  static class OrderItemHolder extends RecyclerView.ViewHolder {
        TextView userName;
        TextView unitPrice;
        TextView totalPrice;
        TextView amount;
        ImageView image;
        public OrderItemHolder(View view) {
            super(view);
            userName=view.findViewById(R.id.xxxqlb_name);
            unitPrice=view.findViewById(R.id.xxxqlb_danjia);
            totalPrice=view.findViewById(R.id.xxxqlb_zongjia);
            amount=view.findViewById(R.id.xxxqlb_shuliang);
            image=view.findViewById(R.id.xxxqlb_img);

        }
    }
}
