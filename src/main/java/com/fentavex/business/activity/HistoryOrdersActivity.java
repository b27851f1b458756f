/*
 * Switches the order history between a commodity fragment and a service fragment using a radio
 * group placed in the toolbar. initFragments builds the two-item list and reuses any fragments the
 * FragmentManager restored under tags "0" and "1". showFragment adds or shows the chosen fragment
 * and hides the others in one transaction. onCreate has to call initFragments before the first
 * showFragment.
 */
package com.fentavex.business.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.binding.BindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.fentavex.business.R;
import com.fentavex.business.databinding.ActivityHistoryOrdersBinding;
import com.fentavex.business.databinding.HeaderOrdersBinding;
import com.fentavex.business.fragment.CommodityOrderFragment;
import com.fentavex.business.fragment.ServiceOrderTabFragment;
import com.fentavex.business.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrdersActivity extends ToolbarActivity implements RadioGroup.OnCheckedChangeListener {
    private ActivityHistoryOrdersBinding binding;
    private List<Fragment> fragments;
    private int currentPosition = 0;

    private void showFragment(int position) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) {
            // The tag matches the position so that initFragments can find this fragment again
            // after the activity is recreated.
            transaction.add(R.id.activity_history_orders, fragment, String.valueOf(position));
        } else {
            transaction.show(fragment);
        }

        // Hide every other fragment that is already added
        for (int i = 0; i < fragments.size(); i++) {
            if (i != position && fragments.get(i).isAdded()) {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
        currentPosition = position;
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // Reuse fragments restored from saved state, found by their position tags.
        Fragment commodity = getFragmentManager().findFragmentByTag(String.valueOf(0));
        Fragment service = getFragmentManager().findFragmentByTag(String.valueOf(1));
        // Reusing restored fragments avoids adding a second copy on top of the one the manager
        // brought back.
        fragments.add(commodity != null ? commodity : new CommodityOrderFragment());
        fragments.add(service != null ? service : new ServiceOrderTabFragment());
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Checked ids other than these two leave the current fragment in place.
        switch (checkedId) {
            case R.id.commodity:
                showFragment(0);
                break;
            case R.id.service:
                showFragment(1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityHistoryOrdersBinding) inflateContent(R.layout.activity_history_orders);

        initFragments();

        HeaderOrdersBinding headerOrdersBinding = BindingUtil.inflate(getLayoutInflater(), R.layout.header_orders, null, false);
        headerOrdersBinding.radio.setOnCheckedChangeListener(this);
        // The header in the toolbar is 35dp tall and keeps 56dp free on its right.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(this, 35.0F));
        layoutParams.rightMargin = DisplayUtils.dpToPx(this, 56.0F);
        addViewInToolbarWithParams(headerOrdersBinding.getRoot(), layoutParams);
        // Even after recreation, position 0 is shown and a restored service fragment is hidden.
        showFragment(0);
    }
}
