/*
 * Wraps the splash screen layout so callers reach its root through the ViewBinding interface. The
 * static inflate builds the view tree and hands its root to the constructor.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.earth.gps.map.navigationstreet.livestreetview.R;

public final class ActivitySplashBinding implements ViewBinding {

    // public attributes
    public final ConstraintLayout root;

    public ActivitySplashBinding(final ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root is left detached. The layout root must be a
     * ConstraintLayout or the cast throws ClassCastException.
     */
    public static ActivitySplashBinding inflate(final LayoutInflater inflater) {
        return new ActivitySplashBinding((ConstraintLayout) inflater.inflate(R.layout.activity_splash, null, false));
    }
}
