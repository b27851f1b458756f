/*
 * Callback that receives the clicked View and an int position, both supplied by whoever fires it.
 */
package com.fentavex.business.callback;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
