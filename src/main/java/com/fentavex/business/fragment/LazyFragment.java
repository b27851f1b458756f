/*
 * Base for fragments that defer loading until they are both visible and have a view: lazyLoad runs
 * only when the inherited userVisible flag and viewCreated are both true, and with loadOnce set it
 * runs just once per instance.
 */
package com.fentavex.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载Fragment
 *
 */
public abstract class LazyFragment extends BaseFragment {
    /**
     * Fragment根View
     */
    public View contentView;
    public boolean viewCreated = false;
    private boolean loadOnce = true;  //改成false,则每次用户看到这个时候都会刷新
    protected boolean firstLoad=true;


    public void onVisible() {
    }

    public void onInvisible() {
    }

    /**
     * Called from both onCreateView and setUserVisibleHint, so whichever of the two conditions
     * becomes true second triggers the load.
     */
    private void tryLoadData() {
        if (userVisible && viewCreated) {
            if (loadOnce) {
                if(firstLoad){
                    lazyLoad();
                    firstLoad=false;
                }
            } else {
                lazyLoad();
            }
        }
    }

    public abstract void lazyLoad();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewCreated = true;
        tryLoadData();
        // Subclasses must assign contentView before calling this super method, because it is
        // returned as is.
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            onVisible();
            tryLoadData();
        } else {
            onInvisible();
        }
    }


}
