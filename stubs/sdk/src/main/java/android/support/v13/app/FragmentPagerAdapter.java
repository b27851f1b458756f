// Stand-in for the support-v13 pager adapter android.support.v13.app.FragmentPagerAdapter: a
// ViewPager adapter whose pages are framework (android.app) Fragments. Every page's fragment is kept
// in the FragmentManager; a page leaving the pager's window is only detached, and coming back
// re-attaches the same fragment, found by its tag. Subclasses give the fragment of each position.
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;

    /** The transaction collecting this update's adds/attaches/detaches, until finishUpdate. */
    private FragmentTransaction pending;

    /** The page fragment currently shown as the pager's primary item. */
    private Fragment primary;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The fragment of the page at position; called once per page, when first shown. */
    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("The ViewPager " + container
                    + " needs an id: its page fragments are tagged with it");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FragmentTransaction transaction = transaction();
        String tag = pageTag(container.getId(), position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, tag);
        }
        if (fragment != primary) {
            showAsPrimary(fragment, false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        transaction().detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment == primary) {
            return;
        }
        if (primary != null) {
            showAsPrimary(primary, false);
        }
        if (fragment != null) {
            showAsPrimary(fragment, true);
        }
        primary = fragment;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (pending == null) {
            return;
        }
        FragmentTransaction transaction = pending;
        pending = null;
        if (Build.VERSION.SDK_INT >= 24) {
            transaction.commitNowAllowingStateLoss();
        } else {
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    private FragmentTransaction transaction() {
        if (pending == null) {
            pending = fragmentManager.beginTransaction();
        }
        return pending;
    }

    private static void showAsPrimary(Fragment fragment, boolean primary) {
        fragment.setMenuVisibility(primary);
        fragment.setUserVisibleHint(primary);
    }

    private static String pageTag(int pagerId, int position) {
        return "pager-page:" + pagerId + ":" + position;
    }
}
