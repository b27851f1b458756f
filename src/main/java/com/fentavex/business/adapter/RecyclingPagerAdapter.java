/*
 * PagerAdapter that reuses page views through a RecycleBin. instantiateItem asks the bin for a
 * scrapped view of the page's type and passes it to getView as convertView. destroyItem removes
 * the page and stores it as scrap, and notifyDataSetChanged scraps active views before the normal
 * refresh. Subclasses implement getView and may override getItemViewType and getViewTypeCount.
 */
package com.fentavex.business.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclingPagerAdapter extends PagerAdapter {


    private final RecycleBin recycleBin;

    public RecyclingPagerAdapter() {
        this(new RecycleBin());
    }

    RecyclingPagerAdapter(RecycleBin recycleBin) {
        this.recycleBin = recycleBin;
        // Runs during construction, so an overriding getViewTypeCount executes before subclass
        // fields are set and must return a constant.
        recycleBin.setViewTypeCount(getViewTypeCount());
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final int viewType = getItemViewType(position);

        View view = null;
        // Type -1 opts a page out of recycling: it always gets a fresh view, and destroyItem does
        // not keep it.
        if (viewType != -1) {
            view = recycleBin.getScrapView(position, viewType);
        }
        view = getView(position, view, container);
        // The view is both the page and its key; isViewFromObject matches them by identity.
        container.addView(view);

        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);

        // The type is recomputed from the position, so it must match the type used when the page
        // was instantiated.
        int viewType = getItemViewType(position);
        if (viewType != -1) {
            recycleBin.addScrapView(view, position, viewType);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Active views go to scrap before the pager re-queries its pages.
        recycleBin.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    public int getViewTypeCount() {
        return 1;
    }
}
