package com.fentavex.business.util;

import android.view.View;

/**
 * Row callbacks of ItemRemoveRecyclerView: onItemClick for a tap on the row, onPageSelected for a
 * tap on the row's revealed delete button.
 */
public interface ItemClickListener {

    void onItemClick(View view, int position);

    void onPageSelected(int position);
}
