/*
 * Shows a commodity order passed as the serializable "order" extra. The layout's bound fields are
 * filled through setOrder, and Glide loads the goods image from the shop base URL followed by the
 * order's image path. start launches the screen with that extra.
 */
package com.fentavex.business.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.fentavex.business.R;
import com.fentavex.business.bean.CommodityOrder;
import com.fentavex.business.databinding.ActivityCommodityOrderDetailBinding;
import com.fentavex.business.network.Backend;

public class CommodityOrderDetailActivity extends ToolbarActivity {

  private ActivityCommodityOrderDetailBinding binding6  ;

  public static void start(Context context, CommodityOrder order) {
    Intent intent = new Intent(context, CommodityOrderDetailActivity.class);
    intent.putExtra("order", order);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("商品订单");
    binding6 = (ActivityCommodityOrderDetailBinding) inflateContent(R.layout.activity_commodity_order_detail);
    // The order must be present, since its image path is read below.
    CommodityOrder order = (CommodityOrder) getIntent().getSerializableExtra("order");
    binding6.setOrder(order);
    Glide.with(this)
        .load(Backend.url("http://shop.example") + order.getGoodsImg())
        .into(binding6.image);
  }
}
