/*
 * Shows a static avatar sample layout under a toolbar tinted with the primary colour, with a fixed
 * title.
 */
package com.fentavex.business.activity;

import android.os.Bundle;

import com.fentavex.business.R;

public class AvatarSampleActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_avatar_sample);
        setToolbarBackground(getResources().getColor(R.color.colorPrimary));
        setTitle("头像示例");
    }
}
