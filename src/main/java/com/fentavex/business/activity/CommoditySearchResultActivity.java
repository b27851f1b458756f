package com.fentavex.business.activity;

import android.os.Bundle;

import com.fentavex.business.R;
import com.fentavex.business.fragment.CommodityListFragment;

public class CommoditySearchResultActivity extends ToolbarActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inflateContent(R.layout.activity_commodity_search_result);

    final String keyword = getIntent().getStringExtra("keyword");
    setTitle(keyword);

    // The keyword also serves as the title. The "editable" extra picks the search list; if it is
    // absent, the filter list is used.
    getFragmentManager().beginTransaction()
        .add(R.id.frame, getIntent().getBooleanExtra("editable", false)
            ? CommodityListFragment.newSearchInstance(keyword) : CommodityListFragment.newFilterInstance(keyword)).commit();
  }
}
