// Stand-in for Material's Chip: a CheckBox whose own listener forwards changes to the one the app sets.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.bluetooth2.SetupCheckListener;

public class Chip extends CheckBox {

    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public Chip(Context context) {
        super(context);
        super.setOnCheckedChangeListener(new SetupCheckListener(this, 8));
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener(new SetupCheckListener(this, 8));
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }
}
