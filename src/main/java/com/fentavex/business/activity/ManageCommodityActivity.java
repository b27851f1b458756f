package com.fentavex.business.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.fentavex.business.R;
import com.fentavex.business.databinding.ActivityManageCommodityBinding;
import com.fentavex.business.fragment.CommodityListFragment;

/**
 * 商品管理: the header's two tabs switch between the on-sale and the sold-out commodity lists,
 * both kept in frame and only shown or hidden.
 */
public class ManageCommodityActivity extends ToolbarActivity {

    private ActivityManageCommodityBinding binding;
    private CommodityListFragment onSaleFragment;
    private CommodityListFragment soldOutFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityManageCommodityBinding) inflateContent(R.layout.activity_manage_commodity);
        setTitle("商品管理");

        // A recreated activity gets both fragments back from the fragment manager.
        onSaleFragment = (CommodityListFragment) getFragmentManager().findFragmentByTag("onSale");
        soldOutFragment = (CommodityListFragment) getFragmentManager().findFragmentByTag("soldOut");
        if (onSaleFragment == null || soldOutFragment == null) {
            onSaleFragment = CommodityListFragment.newInstance();
            soldOutFragment = CommodityListFragment.newOffShelfInstance();
            getFragmentManager().beginTransaction()
                    .add(R.id.frame, onSaleFragment, "onSale")
                    .add(R.id.frame, soldOutFragment, "soldOut")
                    .hide(soldOutFragment)
                    .commit();
        }

        binding.header.radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                boolean sale = checkedId == R.id.sale;
                show(sale ? onSaleFragment : soldOutFragment, sale ? soldOutFragment : onSaleFragment);
            }
        });
    }

    private void show(Fragment shown, Fragment hidden) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.hide(hidden).show(shown).commit();
    }
}
