/*
 * Shows a list of product JSON objects as rows with a name, a price and the first image, and
 * reports row taps through an optional OnItemClickListener. Each row view uses the adapter itself
 * as its click handler. onBindViewHolder stores the row position in the view's tag, and onClick
 * reads it back to call the listener. The list is kept by reference, so the caller changes it and
 * then notifies the adapter.
 */
package com.fentavex.business.activity;

import com.squareup.picasso.Picasso;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavex.business.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProductListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    //添加一个私有变量将itemView点击对象传递
    private OnItemClickListener listener = null;
    private List<JSONObject> products;
    private Context context;

    /**
     * products must not be null when the constructor runs, because the log line calls size on it.
     */
    public ProductListAdapter(BaseActivity activity, List<JSONObject> products) {
        this.products = products;
        this.context = activity;
        Log.i("shangpingliebiao", "ShangPingListAdapter: this.mList  " + this.products.size());
    }

    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shangpinglistitem, parent, false);
        final ProductViewHolder holder = new ProductViewHolder(view);
        // A single handler serves all rows; the position isn't known at create time, so onClick
        // reads it from the tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder viewHolder = (ProductViewHolder) holder;
        try {
            // getString throws JSONException for a missing key, which skips the rest of this row's
            // binding; the catch below only prints it.
            viewHolder.nameText.setText(this.products.get(position).getString("name"));
            // The price gets a 元 suffix, so for example "12.5" shows as 12.5元.
            viewHolder.priceText.setText(this.products.get(position).getString("price") + "元");
            // Cancelling the pending load and clearing the drawable keeps a recycled row from
            // showing the previous product's image or receiving its late result.
            Picasso.with(context).cancelRequest(viewHolder.imageView);
            viewHolder.imageView.setImageDrawable(null);
            // A JSON null for imgs becomes the string "null". The row then shows no image.
            if (!this.products.get(position).opt("imgs").toString().equals("null")) {
                JSONArray array = (JSONArray) this.products.get(position).opt("imgs");
                // Only the first image is shown. An empty array leaves the image blank.
                if (array.length() > 0) {
                    JSONObject object = array.getJSONObject(0);
                    String imgs = object.getString("imgs");
                    Log.i("liebiaotupian", "onBindViewHolder: imgs  " + imgs);
                    // Picasso scales the first image's url to 70 by 70 before placing it in the
                    // row.
                    Picasso.with(context).load(imgs).resize(70, 70).into(viewHolder.imageView);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //将position保存在itemView的Tag中，以便点击时进行获取
        viewHolder.itemView.setTag(position);
    }

    //定义itemView的点击事件的回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 设置item的监听事件的接口
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, taps are ignored.
        if (listener != null) {
            //注意这里使用getTag方法获取数据
            listener.onItemClick(view, (int) view.getTag());
        }
    }

    /**
     * Looks up the three row views once per inflated row, so each bind only fills them.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        private TextView priceText;
        private TextView nameText;
        private ImageView imageView;

        public ProductViewHolder(View view) {
            super(view);

            priceText = (TextView) view.findViewById(R.id.shangpingjiage);
            nameText = (TextView) view.findViewById(R.id.shangpingming);
            imageView = (ImageView) view.findViewById(R.id.shangpinglist_image);
        }
    }
}
