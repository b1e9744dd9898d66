package com.elnodex.pingovc.view.ui

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * This is base class for all fragment
 * of project
 */
abstract class BaseFragment : Fragment() {
    /**
     * Init static properties such
     * as background, text size, etc
     */
    abstract fun initViews()

    /**
     * Init data for view
     */
    abstract fun initData()
    /**
     * initViews runs before initData, so data setup can rely on views already configured.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setup UI elements
        initViews()
        // Setup data for elements
        initData()
    }

    abstract fun clearViews()
    /**
     * Runs each time the view is destroyed, which can happen several times for one fragment
     * instance.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clear all resource
        clearViews()
    }

    /**
     * Show loading dialog
     */
    fun showLoading() {
        if (activity == null) return
        (activity as BaseActivity).showLoadingDialog()
    }

    /**
     * Hide loading dialog
     */
    fun hideLoading() {
        if (activity == null) return
        (activity as BaseActivity).dismissLoading()
    }

    fun handleError(error: Throwable?) {
        // Hosts that are not a BaseActivity drop the error without any message.
        if (activity == null || activity !is BaseActivity) return
        (activity as BaseActivity).handleError(error)
    }
}
