package android.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    /**
     * A drawable filled with color, an ARGB value such as getColorFromResource returns.
     */
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
