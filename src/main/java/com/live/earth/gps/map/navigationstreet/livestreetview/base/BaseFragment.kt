/*
 * Base for fragments built on a view binding: subclasses supply the binding and set up their
 * views, and the binding's root becomes the fragment's view.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The binding is built in onCreateView and initView runs once the view exists.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB

    abstract fun inflateBinding(): ViewBinding
    abstract fun initView()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast is unchecked, so inflateBinding must return a VB, and reading binding before
        // this line throws because it is lateinit.
        binding = inflateBinding() as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
