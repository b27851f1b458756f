/*
 * Shows a tab strip over a pager holding one MemberListFragment per TAB_TITLES entry, each created
 * with its tab index. onCreateView inflates the layout, then setupFragments builds the pages and
 * adapter, then bindTabs attaches them. That order is required because bindTabs reads both fields.
 */
package com.fentavex.business.fragment;

import android.app.Fragment;
import android.binding.BindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentavex.business.R;
import com.fentavex.business.adapter.FragmentTabAdapter;
import com.fentavex.business.databinding.FragmentServiceOrderTabBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ServiceOrderTabFragment extends BaseFragment {

  private static final String[] TAB_TITLES = new String[]{
      "",
      "",
      "",
      "",
      "",
      ""
  };

  private FragmentServiceOrderTabBinding binding;
  private FragmentTabAdapter pagerAdapter;
  private List<Fragment> fragments;

  private void setupFragments() {
    fragments = new ArrayList<>();

    // With six titles this creates pages for indices 0 through 5, in tab order.
    for (int i = 0; i < TAB_TITLES.length; i++) {
      MemberListFragment fragment = MemberListFragment.newInstance(i);
      fragments.add(fragment);
    }

    // The child fragment manager makes the pages belong to this fragment rather than to the
    // activity.
    pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, Arrays.asList(TAB_TITLES));
  }

  private void bindTabs() {
    binding.pager.setAdapter(pagerAdapter);
    // A limit equal to the page count keeps every page alive, so a page is not recreated when it
    // is swiped away.
    binding.pager.setOffscreenPageLimit(fragments.size());
    binding.tab.setupWithViewPager(binding.pager);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = BindingUtil.inflate(inflater, R.layout.fragment_service_order_tab, container, false);

    setupFragments();

    bindTabs();

    return binding.getRoot();
  }
}
