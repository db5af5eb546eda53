/*
 * Implements the tutorial item binding. The public constructor collects the layout's views into a
 * four-slot array, and the private one hands those slots to the base class, tags the root with
 * this binding and requests a first rebind. dirtyFlags tracks pending work under the lock on this.
 * The constructor and invalidateAll set it to 0x2, executeBindings clears it to 0 without touching
 * any view, and hasPendingBindings reports whether it is nonzero.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.earth.gps.map.navigationstreet.livestreetview.R;

public class ItemTutorialBindingImpl extends ItemTutorialBinding {

    // Views included in layout
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.img_guide, 1);
        idToIndex.put(R.id.tv_title, 2);
        idToIndex.put(R.id.tv_content, 3);
    }

    // constructor
    public ItemTutorialBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                     @NonNull final View root) {
        this(bindingComponent, root, findViews(root));
    }

    private ItemTutorialBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                    final Object[] views) {
        // Slot 3 (tv_content) goes to contentText and slot 2 (tv_title) to titleText, following
        // the base constructor's parameter order rather than slot order.
        super(bindingComponent, root, (ImageView) views[1], (TextView) views[3], (TextView) views[2]);

        ((ConstraintLayout) views[0]).setTag(null);

        // Storing this under R.id.dataBinding lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set before requestRebind so hasPendingBindings reports true until executeBindings
            // runs.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Collects the layout's views at the indexes given by idToIndex
    private static Object[] findViews(final View root) {
        return mapBindings(null, root, 4, null, idToIndex);
    }

    // implements abstract method
    @Override
    protected final void executeBindings() {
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
            this.dirtyFlags = 0x2L;
        }
        // Re-marks the binding as pending so the next pass runs even though no variable changed.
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
     * This initializer runs after the base constructor returns and before the rest of the private
     * constructor, which then overwrites it with 0x2.
     */
    public long dirtyFlags = -1L;


}
