/*
 * Abstract data-binding base for a tutorial page item, holding the guide image, content and title
 * views that the implementation class locates. The 0 passed to the ViewDataBinding constructor
 * declares that it observes no local fields.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTutorialBinding extends ViewDataBinding {

    // public attributes
    public final ImageView guideImage;
    public final TextView contentText;
    public final TextView titleText;

    // constructor
    public ItemTutorialBinding(final Object bindingComponent, final View view,
                            final ImageView guideImage, final TextView contentText, final TextView titleText) {
        super(bindingComponent, view, 0);
        this.guideImage = guideImage;
        this.contentText = contentText;
        this.titleText = titleText;
    }
}
