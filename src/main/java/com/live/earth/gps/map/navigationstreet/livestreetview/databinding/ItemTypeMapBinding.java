/*
 * Abstract data-binding base for a map-type list item, holding the guide image and title views
 * found by the implementation class. The 0 given to ViewDataBinding means the binding observes no
 * local fields.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTypeMapBinding extends ViewDataBinding {

    // public attributes
    public final ImageView guideImage;
    public final TextView titleText;
    public static final int defaultIndex = 0;

    // constructor
    public ItemTypeMapBinding(final Object bindingComponent, final View view,
                            final ImageView guideImage, final TextView titleText) {
        super(bindingComponent, view, 0);
        this.guideImage = guideImage;
        this.titleText = titleText;
    }
}
