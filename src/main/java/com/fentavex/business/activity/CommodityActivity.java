/*
 * Shows one commodity passed as the serializable "info" extra: its name, price, description and
 * stock in text views, and its detail images in a swiping pager. The "type" extra decides two
 * things. start sets it to 1, which shows the buy button and loads image paths as given, while a
 * missing type (0) hides the button and puts the shop base URL in front of each path. The buy
 * button passes the same commodity on to PlaceOrderActivity.
 */
package com.fentavex.business.activity;

import android.content.Context;
import android.content.Intent;
import android.binding.BindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fentavex.business.R;
import com.fentavex.business.adapter.RecyclingPagerAdapter;
import com.fentavex.business.bean.Commodity;
import com.fentavex.business.databinding.ActivityCommodityBinding;
import com.fentavex.business.databinding.CommodityPagerImageBinding;
import com.fentavex.business.network.Backend;

public class CommodityActivity extends BaseActivity {

  private ActivityCommodityBinding binding;

  private Commodity commodity;

  private String imageBaseUrl;

  /**
   * Opens the screen in buying mode; launchers that leave out "type" get the view-only mode.
   */
  public static void start(Context context, Commodity commodity) {
    Intent intent = new Intent(context, CommodityActivity.class);
    intent.putExtra("type", 1);
    intent.putExtra("info", commodity);
    context.startActivity(intent);
  }

  private void initView() {
    setSupportActionBar(binding.toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    binding.toolbar.setNavigationIcon(R.drawable.ic_back);

    binding.buyButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        PlaceOrderActivity.start(CommodityActivity.this,
            commodity);
      }
    });

    // Read again from the intent rather than stored; 0 or an absent extra hides the button.
    binding.buyButton.setVisibility(getIntent().getIntExtra("type", 0) == 0 ? View.GONE : View.VISIBLE);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // commodity must be set before the pager adapter is attached, since getCount and getView read
    // its details list.
    binding = BindingUtil.bindContent(this, R.layout.activity_commodity);
    commodity = (Commodity) getIntent().getSerializableExtra("info");
    initView();

    // For example, with type 0 and a detail path "img.png" the image loads from the base URL
    // followed by "img.png"; with type 1 it loads from "img.png" alone.
    imageBaseUrl =
        getIntent().getIntExtra("type", 0) == 0 ? Backend.url("http://shop.example") : "";

    binding.pager.setAdapter(new ImagePagerAdapter());
    binding.commodityInclude.nameText.setText(commodity.getName());
    binding.commodityInclude.priceText.setText("￥" + commodity.getPrice());
    binding.commodityInclude.descriptionText.setText(commodity.getDescription());
    binding.commodityInclude.stockText.setText("库存：" + commodity.getAllowance() + "件");
  }

  /**
   * One page per entry in the commodity's details. A recycled page view keeps its holder in its
   * tag, so its binding is reused instead of inflated again.
   */
  private class ImagePagerAdapter extends RecyclingPagerAdapter {

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      PagerImageHolder holder;
      if (convertView == null) {
        CommodityPagerImageBinding binding =
            BindingUtil.inflate(getLayoutInflater(), R.layout.item_commodity_pager_image, parent, false);
        convertView = binding.getRoot();
        holder = new PagerImageHolder(binding);

        convertView.setTag(holder);
      } else {
        holder = (PagerImageHolder) convertView.getTag();
      }

      holder.loadImage(commodity.getDetails().get(position));

      return convertView;
    }

    @Override public int getCount() {
      return commodity.getDetails().size();
    }

    private class PagerImageHolder {

      private CommodityPagerImageBinding binding;

      private PagerImageHolder(CommodityPagerImageBinding binding) {
        this.binding = binding;
      }

      private void loadImage(String url) {
        Glide.with(CommodityActivity.this)
            .load(imageBaseUrl + url)
            .into(binding.image);
      }
    }
  }
}
