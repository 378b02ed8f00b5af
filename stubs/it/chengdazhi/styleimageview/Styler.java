// Stand-in for the StyleImageView filter library (it.chengdazhi.styleimageview.Styler), which no
// registry serves: colour-matrix filters, brightness, contrast and saturation on an ImageView's
// drawable. The matrices are this project's own.
package it.chengdazhi.styleimageview;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class Styler {
    public static class Mode {
        public static final int SATURATION = 0;
        public static final int GREY_SCALE = 1;
        public static final int INVERT = 2;
        public static final int RGB_TO_BGR = 3;
        public static final int SEPIA = 4;
        public static final int BLACK_AND_WHITE = 5;
        public static final int BRIGHT = 6;
        public static final int VINTAGE_PINHOLE = 7;
        public static final int KODACHROME = 8;
        public static final int TECHNICOLOR = 9;
    }

    private final ImageView view;
    private int mode;
    private int brightness = 0;
    private float contrast = 1f;
    private float saturation = 1f;
    private long animationDuration = 0;
    private float[] shown = new ColorMatrix().getArray();

    private Styler(View view, int mode) {
        this.view = (ImageView) view;
        this.mode = mode;
    }

    public Styler setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /** -255..255, added to each colour channel. */
    public Styler setBrightness(int brightness) {
        this.brightness = brightness;
        return this;
    }

    /** 1 keeps the contrast; values scale each channel around mid-grey. */
    public Styler setContrast(float contrast) {
        this.contrast = contrast;
        return this;
    }

    public float getContrast() {
        return contrast;
    }

    /** 1 keeps the colours, 0 is grey; switches the mode to SATURATION. */
    public Styler setSaturation(float saturation) {
        this.saturation = saturation;
        this.mode = Mode.SATURATION;
        return this;
    }

    /** Puts the current style on the view's drawable, fading to it when animation is enabled. */
    public void updateStyle() {
        final float[] from = shown;
        final float[] to = colorMatrix().getArray();
        shown = to;
        if (animationDuration <= 0) {
            apply(to);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float[] m = new float[20];
                for (int i = 0; i < 20; i++) {
                    m[i] = from[i] + (to[i] - from[i]) * t;
                }
                apply(m);
            }
        });
        animator.start();
    }

    /** The view's image drawn with the current style, at the image's own size. */
    public Bitmap getBitmap() {
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return null;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            width = ((BitmapDrawable) drawable).getBitmap().getWidth();
            height = ((BitmapDrawable) drawable).getBitmap().getHeight();
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Drawable copy = drawable.getConstantState() != null
                ? drawable.getConstantState().newDrawable().mutate() : drawable;
        copy.setBounds(0, 0, width, height);
        copy.setColorFilter(new ColorMatrixColorFilter(colorMatrix()));
        copy.draw(canvas);
        return result;
    }

    private void apply(float[] matrix) {
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            drawable.setColorFilter(new ColorMatrixColorFilter(matrix));
            view.invalidate();
        }
    }

    private ColorMatrix colorMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        switch (mode) {
            case Mode.SATURATION:
                matrix.setSaturation(saturation);
                break;
            case Mode.GREY_SCALE:
                matrix.setSaturation(0f);
                break;
            case Mode.INVERT:
                matrix.set(rows(-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255));
                break;
            case Mode.RGB_TO_BGR:
                matrix.set(rows(0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0));
                break;
            case Mode.SEPIA:
                matrix.set(rows(.393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0, .272f, .534f, .131f, 0, 0));
                break;
            case Mode.BLACK_AND_WHITE:
                // grey pushed hard towards black or white around mid-grey
                matrix.set(rows(1.5f, 1.5f, 1.5f, 0, -255, 1.5f, 1.5f, 1.5f, 0, -255, 1.5f, 1.5f, 1.5f, 0, -255));
                break;
            case Mode.BRIGHT:
                matrix.set(rows(1.25f, 0, 0, 0, 30, 0, 1.25f, 0, 0, 30, 0, 0, 1.25f, 0, 30));
                break;
            case Mode.VINTAGE_PINHOLE:
                // faded warm tones
                matrix.set(rows(.6f, .3f, .1f, 0, 40, .2f, .6f, .1f, 0, 25, .2f, .2f, .5f, 0, 10));
                break;
            case Mode.KODACHROME:
                // strong reds and contrast
                matrix.set(rows(1.4f, -.2f, -.1f, 0, -10, -.1f, 1.25f, -.05f, 0, -10, -.1f, -.2f, 1.3f, 0, -10));
                break;
            case Mode.TECHNICOLOR:
                // channels pulled apart from each other
                matrix.set(rows(1.6f, -.5f, -.1f, 0, 0, -.3f, 1.5f, -.2f, 0, 0, -.2f, -.4f, 1.6f, 0, 0));
                break;
            default: // -1: no colour filter
                break;
        }
        float offset = 128f * (1f - contrast);
        matrix.postConcat(new ColorMatrix(rows(contrast, 0, 0, 0, offset, 0, contrast, 0, 0, offset, 0, 0, contrast, 0, offset)));
        matrix.postConcat(new ColorMatrix(rows(1, 0, 0, 0, brightness, 0, 1, 0, 0, brightness, 0, 0, 1, 0, brightness)));
        return matrix;
    }

    /** The red, green and blue rows; alpha is kept. */
    private static float[] rows(float... rgb) {
        float[] m = new float[20];
        System.arraycopy(rgb, 0, m, 0, 15);
        m[18] = 1f;
        return m;
    }

    public static class Builder {
        private final Styler styler;

        public Builder(View view, int mode) {
            styler = new Styler(view, mode);
        }

        public Builder enableAnimation(long duration) {
            styler.animationDuration = duration;
            return this;
        }

        public Styler build() {
            return styler;
        }
    }
}
