/*
 * Implements the map-type item binding. The public constructor gathers the layout's views into
 * three slots, and the private one passes slots 1 and 2 to the base class, clears the tag on the
 * slot-0 RelativeLayout, tags the root with this binding and requests a rebind. dirtyFlags marks
 * pending work: 0x2 after construction or invalidateAll, and 0 once executeBindings has run, which
 * binds nothing else.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.earth.gps.map.navigationstreet.livestreetview.R;

public class ItemTypeMapBindingImpl extends ItemTypeMapBinding {

    // Views included in layout
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.imgGuide, 1);
        idToIndex.put(R.id.tvTitle, 2);
    }

    // constructor
    public ItemTypeMapBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                     @NonNull final View root) {
        this(bindingComponent, root, findViews(root));
    }

    private ItemTypeMapBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                   final Object[] views) {
        // Slot 1 becomes guideImage and slot 2 titleText, matching the base constructor's
        // parameter order.
        super(bindingComponent, root, (ImageView) views[1], (TextView) views[2]);

        ((RelativeLayout) views[0]).setTag(null);

        // Lets the binding be retrieved later from its root view through the R.id.dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        // Schedules a pass that ends in executeBindings, which here only clears dirtyFlags.
        requestRebind();
    }

    // Collects the layout's views at the indexes given by idToIndex
    private static Object[] findViews(final View root) {
        return mapBindings(null, root, 3, null, idToIndex);
    }

    // implements abstract method
    @Override
    protected final void executeBindings() {
        // dirtyFlags is read and written under the lock on this in the constructor, executeBindings()
        // and hasPendingBindings().
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // implements abstract method
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks everything pending again so the following rebind pass is not skipped.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The initial -1 is replaced by 0x2 in the constructor body, which runs after this
     * initializer.
     */
    public long dirtyFlags = -1L;


}
