package com.fentavex.business.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws its image center-cropped into the largest circle that fits inside the
 * padding. Any drawable works (Glide's, transitions, colors): it is rendered to a bitmap of the
 * content size first, and that bitmap is redrawn whenever the drawable changes or invalidates.
 */
public class CircleImageView extends ImageView {
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    private Bitmap bitmap;
    private boolean bitmapDirty = true;
    // Set while the drawable's bounds are moved for rendering, so that alone does not mark the
    // bitmap dirty again. An invalidate from draw() (an animation frame) still does.
    private boolean movingBounds;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        markDirty();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        markDirty();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        markDirty();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        markDirty();
    }

    /**
     * Animated drawables (a cross-fade) invalidate through here on every frame.
     */
    @Override
    public void invalidateDrawable(Drawable dr) {
        if (dr == getDrawable() && !movingBounds) {
            bitmapDirty = true;
        }
        super.invalidateDrawable(dr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        markDirty();
    }

    private void markDirty() {
        bitmapDirty = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        Drawable drawable = getDrawable();
        if (drawable == null || contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        if (bitmapDirty) {
            bitmapDirty = false;
            bitmap = toBitmap(drawable, contentWidth, contentHeight);
            if (bitmap == null) {
                bitmapPaint.setShader(null);
            } else {
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                bitmapPaint.setShader(shader);
            }
        }
        if (bitmap == null) {
            return;
        }
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;

        // Center-crop the bitmap onto the circle's square.
        float diameter = radius * 2;
        float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        bitmapPaint.getShader().setLocalMatrix(shaderMatrix);

        canvas.drawCircle(cx, cy, radius, bitmapPaint);
    }

    /**
     * A plain BitmapDrawable gives its bitmap; anything else is drawn at its intrinsic size, or at
     * the content size when it has none (a color).
     */
    private Bitmap toBitmap(Drawable drawable, int contentWidth, int contentHeight) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : contentWidth;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : contentHeight;
        try {
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Rect oldBounds = drawable.copyBounds();
            movingBounds = true;
            drawable.setBounds(0, 0, width, height);
            movingBounds = false;
            drawable.draw(canvas);
            movingBounds = true;
            drawable.setBounds(oldBounds);
            movingBounds = false;
            return result;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
