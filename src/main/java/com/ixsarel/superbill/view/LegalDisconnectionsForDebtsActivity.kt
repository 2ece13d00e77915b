/*
 * Shows a list of legal disconnections for debts for the value passed in the extra "a", loaded
 * through a ViewModel into a RecyclerView adapter. Start-up and pull-to-refresh both call the same
 * ViewModel request, and one LiveData observer switches the loader, list and refresh spinner by
 * Resource status. showDebtPdf opens a web view for a single warning.
 */
package com.ixsarel.superbill.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsarel.superbill.R
import com.ixsarel.superbill.databinding.LegalDisconnectionsForDebtsBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.LegalDisconnectionsForDebtsViewModel
import com.ixsarel.superbill.view.adapter.LegalDisconnectionsForDebtsAdapter

class LegalDisconnectionsForDebtsActivity : BaseActivity() {

    private lateinit var binding: LegalDisconnectionsForDebtsBinding
    private lateinit var legalDisconnectionsForDebtsViewModel: LegalDisconnectionsForDebtsViewModel
    /**
     * Starts with an empty list and is only filled when a SUCCESS result arrives in the observer.
     */
    private val legalDisconnectionsForDebtsAdapter = LegalDisconnectionsForDebtsAdapter(this, arrayListOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LegalDisconnectionsForDebtsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(getString(R.string.toolbar_title_disconnection_for_debts), true)

        // The double-bang throws if the launching Intent has no "a" extra, so callers must always
        // supply it.
        a = intent.getStringExtra("a")!!

        legalDisconnectionsForDebtsViewModel = ViewModelProvider(this)[LegalDisconnectionsForDebtsViewModel::class.java]

        binding.swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.blue))
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The refresh spinner stays on until the observer gets SUCCESS or ERROR and turns it
            // off.
            binding.swipeRefreshLayout.isRefreshing = true
            legalDisconnectionsForDebtsViewModel.getLegalDisconnectionsForDebtsList(a)
        }

        binding.listDisconnectionsForDebs.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = legalDisconnectionsForDebtsAdapter
        }
        // The observer is attached before the first request, so that request's status changes
        // update the screen.
        observeGetLegalDisconnectionsForDebtsList()

        legalDisconnectionsForDebtsViewModel.getLegalDisconnectionsForDebtsList(a)

    }

    fun showDebtPdf(warningId: String) {
        val intent = Intent(this, WebViewLegalDisconnectionForDebts::class.java)
        intent.putExtra("warning_id", warningId)
        // With CLEAR_TOP and SINGLE_TOP, an existing instance of the web view activity in the task
        // is reused and activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    private fun observeGetLegalDisconnectionsForDebtsList() {
        legalDisconnectionsForDebtsViewModel.legalDisconnectionsForDebtsList.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // Assumes SUCCESS always carries non-null data; a null would crash here.
                    legalDisconnectionsForDebtsAdapter.updateLegalDisconnectionsForDebts(
                        resource.data!!.items
                    )
                    binding.load.visibility = View.GONE
                    binding.listDisconnectionsForDebs.visibility = View.VISIBLE
                    binding.swipeRefreshLayout.isRefreshing = false

                }

                Status.ERROR -> {
                    Toast.makeText(
                        applicationContext, resource.error!!.err.toString(), Toast.LENGTH_LONG
                    ).show()
                    binding.load.visibility = View.GONE
                    // The list is shown again after an error, so items from an earlier successful
                    // load stay visible.
                    binding.listDisconnectionsForDebs.visibility = View.VISIBLE
                    binding.swipeRefreshLayout.isRefreshing = false

                }

                // LOADING only swaps the loader and the list and leaves the refresh spinner as it
                // is.
                Status.LOADING -> {
                    binding.load.visibility = View.VISIBLE
                    binding.listDisconnectionsForDebs.visibility = View.GONE
                }
            }
        }
    }

}
