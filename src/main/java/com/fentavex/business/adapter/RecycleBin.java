/*
 * Keeps scrapped page views keyed by the position they last held, in one SparseArray per view
 * type, so a pager can hand an old view back for reuse. addScrapView stores a view; getScrapView
 * returns the view last shown at the same position, or else the one with the highest key, removing
 * it from scrap. scrapActiveViews moves activeViews into scrap, and trimScrap then caps each
 * array. setViewTypeCount must run first, because it creates the arrays the other methods read.
 */
package com.fentavex.business.adapter;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class RecycleBin {
    /**
     * Indexed by view type: scrapViews[t] holds views of type t, keyed by position.
     */
    private SparseArray<View>[] scrapViews;
    private int viewTypeCount;
    /**
     * Parallel to activeViewTypes: activeViewTypes[i] is the type of activeViews[i].
     */
    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];
    /**
     * Same object as scrapViews[0]; used directly when there is only one view type.
     */
    private SparseArray<View> currentScrapViews;

    /**
     * Drops entries from the highest key downward until each array holds at most
     * activeViews.length views. For example, 5 scrap views and 2 active views gives extras 3, so
     * indexes 4, 3 and 2 are removed and the two lowest positions stay; with no active views every
     * scrap view is dropped.
     */
    private void trimScrap() {
        final int activeLength = activeViews.length;
        final int typeCount = viewTypeCount;
        final SparseArray<View>[] scrapViews = this.scrapViews;
        for (int typeIndex = 0; typeIndex < typeCount; typeIndex++) {
            final SparseArray<View> scrap = scrapViews[typeIndex];
            final int scrapCount = scrap.size();
            // When scrapCount is at or below activeLength, extras is zero or negative and nothing
            // is removed.
            final int extras = scrapCount - activeLength;
            int i = scrapCount - 1;
            for (int j = 0; j < extras; j++) {
                scrap.remove(scrap.keyAt(i));
                i--;
            }
        }
    }

    View getScrapView(int position, int type) {
        if (viewTypeCount == 1) {
            // With a single type the type argument is ignored.
            return retrieveFromArray(currentScrapViews, position);
        } else if (type >= 0 && type < scrapViews.length) {
            return retrieveFromArray(scrapViews[type], position);
        }
        // An out-of-range type yields null, so the caller creates a fresh view.
        return null;
    }

    View retrieveFromArray(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size > 0) {
            // See if we still have a view for this position.
            for (int i = 0; i < size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPosition);
                // An exact position match is preferred, so a page tends to get back the same view
                // it had before.
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }
            // With no exact match, the view at the highest key is taken. For example, keys {1, 4}
            // asked for position 2 return the view at 4.
            int index = size - 1;
            View r = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return r;
        }
        return null;
    }

    void scrapActiveViews() {
        final View[] activeViews = this.activeViews;
        final int[] activeViewTypes = this.activeViewTypes;
        final boolean multipleScraps = viewTypeCount > 1;

        SparseArray<View> scrapViews = currentScrapViews;
        final int count = activeViews.length;
        for (int i = count - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                int whichScrap = activeViewTypes[i];

                // The slot is cleared even when the type is not recycled, so that view is simply
                // dropped.
                activeViews[i] = null;
                activeViewTypes[i] = -1;

                if (!shouldRecycleViewType(whichScrap)) {
                    continue;
                }

                if (multipleScraps) {
                    // With several types, the target array is chosen per view from its type.
                    scrapViews = this.scrapViews[whichScrap];
                }
                // Keyed by the index in activeViews, which getScrapView then treats as a position.
                scrapViews.put(i, victim);

                if (Build.VERSION.SDK_INT >= 14) {
                    // Clears any accessibility delegate so a reused view does not carry over its
                    // previous one; setAccessibilityDelegate needs API 14.
                    victim.setAccessibilityDelegate(null);
                }
            }
        }

        trimScrap();
    }

    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        //noinspection unchecked
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<View>();
        }
        this.viewTypeCount = viewTypeCount;
        // The first array is also aliased for the single-type path.
        currentScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    void addScrapView(View scrap, int position, int viewType) {
        if (viewTypeCount == 1) {

            currentScrapViews.put(position, scrap);
        } else {
            // viewType must lie in 0..viewTypeCount-1; any other value throws
            // ArrayIndexOutOfBoundsException.
            scrapViews[viewType].put(position, scrap);
        }
        if (Build.VERSION.SDK_INT >= 14) {
            scrap.setAccessibilityDelegate(null);
        }
    }

    protected boolean shouldRecycleViewType(int viewType) {
        // Negative types are never recycled.
        return viewType >= 0;
    }
}
