/*
 * Abstract base screen that wraps subclass content in activity_toolbar. onCreate binds that
 * layout, installs its toolbar as the action bar with a back icon, wires the action text to open
 * SignActivity and applies the default colors. Subclasses call inflateContent after super.onCreate
 * to add their layout to the container below the toolbar. The other helpers restyle the toolbar,
 * swap the title for custom views, or remove the divider. Every helper reads binding, which is
 * only set in onCreate.
 */
package com.fentavex.business.activity;

import android.binding.BindingUtil;
import android.binding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fentavex.business.R;
import com.fentavex.business.databinding.ActivityToolbarBinding;

public abstract class ToolbarActivity
        extends BaseActivity {

    private ActivityToolbarBinding binding;

    /**
     * The title text is hidden so the added view takes its place in the toolbar.
     */
    public void addViewInToolbarWithParams(View v, Toolbar.LayoutParams params) {
        binding.titleText.setVisibility(View.GONE);
        binding.toolbar.addView(v, params);
    }

    public void addViewInToolbar(View v) {
        binding.titleText.setVisibility(View.GONE);
        binding.toolbar.addView(v);
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
        }
    }

    protected <T extends ViewDataBinding> T inflateContent(int layoutResID) {
        // The parent is passed only to build the root's layout params; attachToRoot is false, and
        // the next line adds the view with those params.
        T inflate = BindingUtil.inflate(getLayoutInflater(), layoutResID, binding.layout, false);
        binding.layout.addView(inflate.getRoot(), inflate.getRoot().getLayoutParams());
        return inflate;
    }

    public void setToolbarBackground(int color) {
        binding.toolbar.setBackgroundColor(color);
    }

    public void setTitleColor(int color) {
        binding.titleText.setTextColor(color);
    }

    public void showActionButton() {
        // Only changes visibility; the click that opens SignActivity was set up in onCreate.
        binding.qiandaoText.setVisibility(View.VISIBLE);
    }

    protected Toolbar getToolbar() {
        return binding.toolbar;
    }

    protected FrameLayout getContentContainer() {
        return binding.layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingUtil.bindContent(this, R.layout.activity_toolbar);
        setSupportActionBar(binding.toolbar);
        setHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.back);
        binding.qiandaoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(SignActivity.class);
            }
        });
        applyDefaultColors();
        // Clears the action bar's built-in title, since the override below writes only to
        // titleText.
        super.setTitle("");
    }



    public void applyDefaultColors() {
        setToolbarBackground(Color.parseColor("#4FD2C2"));
        setTitleColor(Color.parseColor("#FFFFFF"));
    }

    public void applyPrimaryColors() {
        setToolbarBackground(getResources().getColor(R.color.colorPrimary));
        setTitleColor(Color.WHITE);
    }

    @Override
    public void setTitle(CharSequence title) {
        binding.titleText.setText(title);
    }

    /**
     * Removing the BELOW rule lets the content container start at the top of the RelativeLayout
     * instead of under the toolbar, and the divider is hidden with it.
     */
    public void hideDivider() {
        ((RelativeLayout.LayoutParams) binding.layout.getLayoutParams()).removeRule(RelativeLayout.BELOW);
        binding.divider.setVisibility(View.GONE);
    }
}
