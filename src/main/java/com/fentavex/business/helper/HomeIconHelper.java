/*
 * Returns one of five home-screen icons for a selector from 1 to 5, with each drawable's bounds
 * set to a fixed size scaled by screen density through DisplayUtils. All five drawables are loaded
 * and sized on every call, but only the selected one is returned. Any other selector returns null.
 */
package com.fentavex.business.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.fentavex.business.R;
import com.fentavex.business.util.DisplayUtils;

public class HomeIconHelper {
  public static Drawable getHomeIcon(Context context, int which) {
    // These are width and height pairs per icon, in the order video, message, home, crm, user. The
    // density is read again for each value.
    int w = DisplayUtils.scaleToInt(18.0F, DisplayUtils.getScreenDensity(context));
    int h = DisplayUtils.scaleToInt(17.0F, DisplayUtils.getScreenDensity(context));

    int w2 = DisplayUtils.scaleToInt(18.0F, DisplayUtils.getScreenDensity(context));
    int h2 = DisplayUtils.scaleToInt(16.0F, DisplayUtils.getScreenDensity(context));

    int w3 = DisplayUtils.scaleToInt(18.0F, DisplayUtils.getScreenDensity(context));
    int h3 = DisplayUtils.scaleToInt(15.0F, DisplayUtils.getScreenDensity(context));

    int w4 = DisplayUtils.scaleToInt(14.0F, DisplayUtils.getScreenDensity(context));
    int h4 = DisplayUtils.scaleToInt(16.0F, DisplayUtils.getScreenDensity(context));

    int w5 = DisplayUtils.scaleToInt(14.0F, DisplayUtils.getScreenDensity(context));
    int h5 = DisplayUtils.scaleToInt(16.0F, DisplayUtils.getScreenDensity(context));

    Drawable videoIcon = context.getResources().getDrawable(R.drawable.ic_home_video);
    Drawable msgIcon = context.getResources().getDrawable(R.drawable.ic_home_msg);
    Drawable homeIcon = context.getResources().getDrawable(R.drawable.ic_home);
    Drawable crmIcon = context.getResources().getDrawable(R.drawable.ic_home_crm);
    Drawable userIcon = context.getResources().getDrawable(R.drawable.ic_home_user);

    // A freshly loaded drawable has empty bounds, so a caller drawing with the bounds would show
    // nothing without these calls.
    videoIcon.setBounds(0, 0, w, h);
    msgIcon.setBounds(0, 0, w2, h2);
    homeIcon.setBounds(0, 0, w3, h3);
    crmIcon.setBounds(0, 0, w4, h4);
    userIcon.setBounds(0, 0, w5, h5);

    Drawable iconRet;

    // For example, which = 4 returns the crm icon sized from 14 by 16 before scaling, and which =
    // 0 or 6 returns null.
    switch (which) {
      case 1:
        iconRet = videoIcon;
        break;
      case 2:
        iconRet = msgIcon;
        break;
      case 3:
        iconRet = homeIcon;
        break;
      case 4:
        iconRet = crmIcon;
        break;
      case 5:
        iconRet = userIcon;
        break;
      default:
        iconRet = null;
        break;
    }

    return iconRet;
  }
}
