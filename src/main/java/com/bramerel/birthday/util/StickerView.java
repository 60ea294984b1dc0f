package com.bramerel.birthday.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bramerel.birthday.R;

import java.util.ArrayList;

import sticker.StickerBase;
import sticker.TouchableStickerDrawable;

/**
 * The sticker layer over the photo. A touch on a sticker selects it, shown by a border and corner
 * icons, and drags it; the icons delete the selected sticker or zoom and rotate it. A touch on no
 * sticker clears the selection and is not taken, so it reaches the photo below.
 */
public class StickerView extends View {
    /**
     * Drawn in list order, so the last sticker is on top; findSticker searches from the end for
     * that reason.
     */
    public final ArrayList<StickerBase> stickers = new ArrayList<>();
    /**
     * Each icon's index is the corner of the selected sticker that it sits on, in the order of
     * StickerBase.mapCorners.
     */
    public final ArrayList<TouchableStickerDrawable> icons = new ArrayList<>();
    /**
     * Null when nothing is selected; the border and icons are drawn only for this sticker.
     */
    public StickerBase selected;
    /**
     * The icon the current gesture began on; while it is set, moves go to the icon instead of
     * dragging the sticker.
     */
    public TouchableStickerDrawable currentIcon;
    /**
     * The selected sticker's matrix and the touch point when the current gesture began; moves are
     * measured from them.
     */
    public final Matrix downMatrix = new Matrix();
    public float downX;
    public float downY;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.borderPaint.setColor(ContextCompat.getColor(context, R.color.handle));
        // Two density-independent pixels, e.g. 2 * 3.0 = 6 px on a screen of density 3.0.
        this.borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        // The second argument is the corner index: 0 is upper left for delete, and 3 below is
        // lower right for zoom.
        TouchableStickerDrawable deleteIcon = new TouchableStickerDrawable(ContextCompat.getDrawable(context, R.drawable.sticker_delete), 0);
        deleteIcon.listener = new StickerIconListener(0);
        TouchableStickerDrawable zoomIcon = new TouchableStickerDrawable(ContextCompat.getDrawable(context, R.drawable.sticker_zoom), 3);
        zoomIcon.listener = new StickerIconListener(1);
        this.icons.add(deleteIcon);
        this.icons.add(zoomIcon);
    }

    /**
     * Adds the sticker in the centre, selected, scaled to fit half the layer. Position 1, the centre,
     * is the only place the callers ask for.
     */
    public void addStickerImmediately(StickerBase sticker, int position) {
        // Example: a 1080x1920 layer and a 400x200 sticker give min(540/400, 960/200) = min(1.35,
        // 4.8) = 1.35, so the sticker becomes 540x270.
        float scale = Math.min(getWidth() / 2.0f / sticker.getWidth(), getHeight() / 2.0f / sticker.getHeight());
        sticker.matrix.setScale(scale, scale);
        // Continuing the example: left edge (1080 - 540) / 2 = 270, top edge (1920 - 270) / 2 =
        // 825.
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2.0f, (getHeight() - sticker.getHeight() * scale) / 2.0f);
        this.stickers.add(sticker);
        this.selected = sticker;
        invalidate();
    }

    /**
     * The same as addStickerImmediately; it is what a task posted until after layout calls.
     */
    public void addSticker(StickerBase sticker, int position) {
        addStickerImmediately(sticker, position);
    }

    /**
     * Hides the border and icons: nothing is selected.
     */
    public void clearSelection() {
        this.selected = null;
        this.currentIcon = null;
        invalidate();
    }

    /**
     * The sticker's corners on the layer, x and y in turn, in the order of mapCorners.
     */
    public final float[] cornersOf(StickerBase sticker) {
        // Fills boundPoints with the corners in the sticker's own coordinates; the matrix then
        // maps them onto the layer. The returned array is the sticker's own buffer and is
        // overwritten by the next call.
        sticker.mapCorners(sticker.boundPoints);
        sticker.matrix.mapPoints(sticker.mappedPoints, sticker.boundPoints);
        return sticker.mappedPoints;
    }

    /**
     * Centres each icon on its corner of the selected sticker.
     */
    public final void placeIcons() {
        // Needs a selection; findIcon and onDraw call this only when selected is non-null.
        float[] corners = cornersOf(this.selected);
        for (TouchableStickerDrawable icon : this.icons) {
            // The index picks the x,y pair: index 3 reads corners[6] and corners[7].
            icon.offsetX = corners[icon.index * 2];
            icon.offsetY = corners[icon.index * 2 + 1];
            icon.matrix.setTranslate(icon.offsetX - icon.getWidth() / 2.0f, icon.offsetY - icon.getHeight() / 2.0f);
        }
    }

    /**
     * The topmost sticker under the point, or null.
     */
    public final StickerBase findSticker(float x, float y) {
        // Inverting maps the touch into the sticker's own coordinates, where a plain rectangle
        // check works whatever the rotation or scale.
        Matrix inverse = new Matrix();
        for (int i = this.stickers.size() - 1; i >= 0; i--) {
            StickerBase sticker = this.stickers.get(i);
            float[] point = sticker.pointBuffer;
            point[0] = x;
            point[1] = y;
            sticker.matrix.invert(inverse);
            inverse.mapPoints(point);
            // Points on the edges count as hits.
            if (point[0] >= 0 && point[0] <= sticker.getWidth() && point[1] >= 0 && point[1] <= sticker.getHeight()) {
                return sticker;
            }
        }
        return null;
    }

    /**
     * The icon of the selected sticker under the point, or null.
     */
    public final TouchableStickerDrawable findIcon(float x, float y) {
        if (this.selected == null) {
            return null;
        }
        // Icons are placed again first, since the sticker may have moved since the last draw.
        placeIcons();
        for (TouchableStickerDrawable icon : this.icons) {
            // The hit area is a circle around the corner with a radius of half the larger icon
            // side, e.g. 24 px for a 48x48 icon. On overlap the first icon in the list wins.
            if (Math.hypot(x - icon.offsetX, y - icon.offsetY) <= Math.max(icon.getWidth(), icon.getHeight()) / 2.0f) {
                return icon;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerBase sticker : this.stickers) {
            sticker.draw(canvas);
        }
        if (this.selected == null) {
            return;
        }
        // The border joins the corners upper left, upper right, lower right, lower left.
        float[] c = cornersOf(this.selected);
        canvas.drawLine(c[0], c[1], c[2], c[3], this.borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], this.borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], this.borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], this.borderPaint);
        placeIcons();
        for (TouchableStickerDrawable icon : this.icons) {
            icon.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();
                // Icons are checked before stickers, so a corner icon lying over another sticker
                // still acts on the selected one.
                this.currentIcon = findIcon(this.downX, this.downY);
                if (this.currentIcon == null) {
                    this.selected = findSticker(this.downX, this.downY);
                    if (this.selected == null) {
                        invalidate();
                        // Returning false declines the gesture so it reaches the view below; the
                        // redraw removes the cleared selection's border.
                        return false;
                    }
                    // The touched sticker comes to the top.
                    this.stickers.remove(this.selected);
                    this.stickers.add(this.selected);
                }
                // With an icon, selected is the sticker from an earlier gesture; it is non-null
                // because findIcon returns null without a selection.
                this.downMatrix.set(this.selected.matrix);
                if (this.currentIcon != null) {
                    // Called after downMatrix is set, so the icon can measure from it.
                    this.currentIcon.onDown(this, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.currentIcon != null) {
                    this.currentIcon.onMove(this, event);
                } else if (this.selected != null) {
                    // Each move starts again from the down matrix and applies the whole offset
                    // since the down, so small errors never add up.
                    this.selected.matrix.set(this.downMatrix);
                    this.selected.matrix.postTranslate(event.getX() - this.downX, event.getY() - this.downY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.currentIcon != null) {
                    this.currentIcon.onUp(this, event);
                }
                // The selection outlives the gesture; only the icon is released.
                this.currentIcon = null;
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so its move and up events arrive here.
        return true;
    }
}
