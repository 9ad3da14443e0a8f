package com.selrabex.cricketlive.livecrickettv.cricketlivetv.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selrabex.cricketlive.livecrickettv.cricketlivetv.R;

public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(attrs);
    }

    // Loads the typeface named by the first styled attribute from assets/font/
    public final void applyCustomFont(AttributeSet attrs){
        if(attrs != null) {
            // The attrs null check matters because obtainStyledAttributes is only reached, and the
            // array only needs recycling, when attrs exist.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            // An unset attribute gives null, which skips loading and leaves the inherited typeface.
            String fontName = array.getString(R.styleable.CustomTextView_fontName);
            if(fontName != null){
                try {
                    Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "font/"+fontName);
                    setTypeface(typeface);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Reached on every path once attrs is non-null, because the catch takes all
            // exceptions. Keep the recycle after the last read from the array.
            array.recycle();
        }
    }
}
