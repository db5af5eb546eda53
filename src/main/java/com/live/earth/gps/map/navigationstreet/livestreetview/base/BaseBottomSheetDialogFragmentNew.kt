/*
 * Creates the sheet's view from a subclass binding, then runs initData, initViews and
 * initListeners in that order once the view exists. The inflater and container passed by the
 * framework are not used.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragmentNew<T : ViewBinding> :
    BottomSheetDialogFragment() {
    lateinit var binding: T

    abstract fun inflateBinding(): T

    open fun initViews() {

    }

    open fun initListeners() {

    }

    open fun initData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        initViews()
        initListeners()
    }
}
