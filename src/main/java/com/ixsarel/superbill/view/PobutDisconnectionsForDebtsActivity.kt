/*
 * Shows a screen listing disconnection-for-debt entries fetched by a view model for the "a" intent
 * extra. onCreate inflates the layout, sets up pull-to-refresh and the list, attaches one LiveData
 * observer, and then requests the data. Each request, whether initial or from a swipe, emits
 * LOADING and then SUCCESS or ERROR to that observer, which toggles the progress view, the list
 * and the refresh spinner. showDebtPdf is public so other code, such as row views, can open a
 * document by warning id.
 */
package com.ixsarel.superbill.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixsarel.superbill.R
import com.ixsarel.superbill.databinding.PobutDisconnectionsForDebtsBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.PobutDisconnectionsForDebtsViewModel
import com.ixsarel.superbill.view.adapter.PobutDisconnectionsForDebtsAdapter

class PobutDisconnectionsForDebtsActivity : BaseActivity() {

    private lateinit var binding: PobutDisconnectionsForDebtsBinding
    private lateinit var pobutDisconnectionsForDebtsViewModel: PobutDisconnectionsForDebtsViewModel
    /**
     * Starts empty and is filled only from the SUCCESS branch of the observer.
     */
    private val pobutDisconnectionsForDebtsAdapter =
        PobutDisconnectionsForDebtsAdapter(this, arrayListOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PobutDisconnectionsForDebtsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(getString(R.string.toolbar_title_disconnection_for_debts), true)
        // Throws if the launching intent lacks the "a" extra, so callers must always supply it.
        a = intent.getStringExtra("a")!!

        pobutDisconnectionsForDebtsViewModel =
            ViewModelProvider(this).get(PobutDisconnectionsForDebtsViewModel::class.java)

        binding.swipeRefreshLayout.setColorSchemeColors(
            resources.getColor(
                R.color.blue
            )
        )
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner keeps running through LOADING and is stopped only in the SUCCESS and
            // ERROR branches.
            binding.swipeRefreshLayout.isRefreshing = true
            this.pobutDisconnectionsForDebtsViewModel.getListDisconnectionsForDebtsList(
                a
            )
        }

        binding.listDisconnectionsForDebs.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = pobutDisconnectionsForDebtsAdapter
        }
        // Registered once, so swipe refreshes reuse the same view model call and the same state
        // handling.
        observeGetPobutDisconnectionsForDebtsList()
        pobutDisconnectionsForDebtsViewModel.getListDisconnectionsForDebtsList(
            a
        )
    }

    fun showDebtPdf(warningId: String) {
        val intent = Intent(this@PobutDisconnectionsForDebtsActivity, WebViewDisconnectionForDebts::class.java)
        intent.putExtra("warning_id", warningId)
        // With both flags, an existing WebViewDisconnectionForDebts in the task has the activities
        // above it cleared and receives this intent instead of a new instance being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    private fun observeGetPobutDisconnectionsForDebtsList() {
        pobutDisconnectionsForDebtsViewModel.pobutDisconnectionsForDebtsList
            .observe(this, Observer {
                when (it.status) {
                    Status.LOADING -> {
                        binding.load.visibility = View.VISIBLE
                        binding.listDisconnectionsForDebs.visibility = View.GONE
                    }
                    Status.SUCCESS -> {
                        // The response payload is wrapped as a one-element list, so every
                        // successful load hands the adapter exactly one item. Requires data to be
                        // non-null.
                        pobutDisconnectionsForDebtsAdapter.updatePobutListDisconnectionsForDebts(
                            listOf(it.data!!.data)
                        )
                        binding.load.visibility = View.GONE
                        binding.listDisconnectionsForDebs.visibility = View.VISIBLE
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    // Requires error to be non-null. The list is shown again so earlier rows
                    // remain visible under the toast.
                    Status.ERROR -> {
                        Toast.makeText(applicationContext, it.error!!.err.toString(), Toast.LENGTH_LONG)
                            .show()
                        binding.load.visibility = View.GONE
                        binding.listDisconnectionsForDebs.visibility = View.VISIBLE
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                }
            })
    }
}
