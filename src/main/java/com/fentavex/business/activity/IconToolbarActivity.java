/*
 * Base screen with an icon toolbar. onCreate binds activity_icon_toolbar as the content view and
 * makes its toolbar the action bar with a back icon. It sets a white background and a pink title,
 * then clears the built-in title so only the layout's titleText shows text. Subclasses call
 * inflateBinding after super.onCreate to put their layout into contentLayout, because every helper
 * reads binding.
 */
package com.fentavex.business.activity;

import android.binding.BindingUtil;
import android.binding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fentavex.business.R;
import com.fentavex.business.databinding.ActivityIconToolbarBinding;

public class IconToolbarActivity
        extends
        BaseActivity {

    private ActivityIconToolbarBinding binding;

    /**
     * Loads url into imageView with Glide, center-cropped to the view's size.
     */
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).centerCrop().
                into(imageView);
    }

    protected <T extends ViewDataBinding> T inflateBinding(int layoutResID) {
        // The parent is passed only so the root gets proper layout params; attachToRoot is false,
        // and the view is added with those params on the next line.
        T _mBinding = BindingUtil.inflate(getLayoutInflater(), layoutResID, binding.contentLayout, false);
        binding.contentLayout.addView(_mBinding.getRoot(), _mBinding.getRoot().getLayoutParams());
        return _mBinding;
    }

    public void addViewInToolbar(View v) {
        binding.titleText.setVisibility(View.GONE);
        binding.toolbar.addView(v);
    }

    public void setToolbarBackground(int color) {
        binding.toolbar.setBackgroundColor(color);
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        // Does nothing while getSupportActionBar() returns null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
        }
    }

    public void setTitleText(String title) {
        binding.setTitle(title);
    }

    public void setTitleColor(int color) {
        binding.titleText.setTextColor(color);
    }

    public void applyDefaultStyle() {
        setToolbarBackground(Color.WHITE);
        setTitleColor(Color.parseColor("#FDB5B8"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingUtil.bindContent(this, R.layout.activity_icon_toolbar);
        setSupportActionBar(binding.toolbar);
        setHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        applyDefaultStyle();
        // The superclass call empties the action bar's own title, because the override below
        // writes only to titleText.
        super.setTitle("");
    }

    /**
     * Title changes, including setTitle calls from subclasses, go to the layout's text view
     * instead of the action bar.
     */
    @Override
    public void setTitle(CharSequence title) {
        binding.titleText.setText(title);
    }

}
