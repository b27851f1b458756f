/*
 * Shows the trade-information screen: it inflates its layout into the toolbar activity's content
 * and sets the title, without loading any data.
 */
package com.fentavex.business.activity;

import android.os.Bundle;

import com.fentavex.business.R;
import com.fentavex.business.databinding.ActivityTradeInfosBinding;

public class TradeInfosActivity extends ToolbarActivity {
    private ActivityTradeInfosBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityTradeInfosBinding) inflateContent(R.layout.activity_trade_infos);
        setTitle("交易信息");
    }
}
