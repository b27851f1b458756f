/*
 * Keeps two commodity list fragments, on sale and off shelf, stacked in one frame, and switches
 * between them with the header's radio group. onCreate finds both by tag. If either is missing, it
 * creates and adds both with the off-shelf one hidden, so the on-sale list is what shows first. A
 * toolbar search view hands a submitted keyword to the search result screen in editable mode.
 */
package com.fentavex.business.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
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
        // Both are rebuilt together when either tag is not found, which keeps the two fields and
        // the two tags paired.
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
                // Any checked id other than R.id.sale selects the off-shelf list.
                boolean sale = checkedId == R.id.sale;
                show(sale ? onSaleFragment : soldOutFragment, sale ? soldOutFragment : onSaleFragment);
            }
        });
    }

    /** The toolbar's search opens the editable search result for the keyword. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        SearchView searchView = new SearchView(this);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                startActivity(new Intent(ManageCommodityActivity.this, CommoditySearchResultActivity.class)
                        .putExtra("keyword", query).putExtra("editable", true));
                // Returning true marks the submit as handled by the started search screen. Text
                // changes return false and are left to the SearchView.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        menu.add("搜索").setActionView(searchView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    private void show(Fragment shown, Fragment hidden) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Hiding before showing in one transaction leaves only one list visible after the commit.
        // Neither fragment is removed, so each keeps its view and state while hidden.
        transaction.hide(hidden).show(shown).commit();
    }
}
