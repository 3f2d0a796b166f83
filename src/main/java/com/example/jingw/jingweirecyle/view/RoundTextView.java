/*
 * A text view whose background is a GradientDrawable built from four custom attributes: fill color
 * (white by default), corner radius (0), stroke width (0 means no stroke) and stroke color
 * (black). The one- and two-argument constructors chain to the three-argument one, which builds
 * the drawable once.
 */
package com.example.jingw.jingweirecyle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.example.jingw.jingweirecyle.R;

public class RoundTextView extends AppCompatTextView {
    public RoundTextView(Context context) {
        this(context,null);
    }
    public RoundTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray mt = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundTextView,defStyleAttr,0);
        if (mt!=null){
            int strokeWidth =mt.getDimensionPixelSize(R.styleable.RoundTextView_strokeWidth,0);
            int strokeColor=mt.getColor(R.styleable.RoundTextView_strokeColor, Color.BLACK);
            float roundRadius =mt.getDimension(R.styleable.RoundTextView_roundRadius, 0f);
            int backgroundColor =mt.getColor(R.styleable.RoundTextView_backgroundColor, Color.WHITE);
            // Every value is read before recycle, since a TypedArray must not be read after it is
            // recycled.
            mt.recycle();
            GradientDrawable gradientDrawable =new GradientDrawable();
            gradientDrawable.setColor(backgroundColor);
            gradientDrawable.setCornerRadius(roundRadius);
            // A zero or negative width leaves the drawable without a border, so strokeColor is
            // ignored.
            if (strokeWidth>0){
                gradientDrawable.setStroke(strokeWidth,strokeColor);
            }
            setBackground(gradientDrawable);
        }

    }

    /**
     * Changes the fill of the existing drawable in place. The cast fails with a ClassCastException
     * if the background has since been replaced by something other than a GradientDrawable.
     */
    public void setBackgroungColor(@ColorInt int color){
        ((GradientDrawable)getBackground()).setColor(color);
    }
}
