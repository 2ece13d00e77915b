/*
 * Lists a legal account's accrual history and opens a single invoice on request. onCreate reads
 * the "a" extra, sets up pull-to-refresh and binds the list to its adapter. It then registers the
 * observer and requests the history. A pull to refresh repeats the same request with the same "a".
 * The observer swaps the progress view and the list and stops the refresh spinner on both success
 * and error. showInvoice starts WebViewLegalInvoice for a given r_mes.
 */
package com.ixsarel.superbill.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsarel.superbill.R
import com.ixsarel.superbill.databinding.LegalAccrualsHistoryBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.LegalAccrualsHistoryViewModel
import com.ixsarel.superbill.view.adapter.LegalAccrualsHistoryAdapter

class LegalAccrualsHistoryActivity : BaseActivity() {

    private lateinit var legalAccrualsHistoryViewModel: LegalAccrualsHistoryViewModel
    private lateinit var binding: LegalAccrualsHistoryBinding
    /**
     * Built when the activity is constructed, with an empty list, so the RecyclerView has an
     * adapter before any data arrives; SUCCESS later replaces its items.
     */
    private val legalAccrualsHistoryAdapter =
        LegalAccrualsHistoryAdapter(this@LegalAccrualsHistoryActivity, ArrayList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LegalAccrualsHistoryBinding.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)
        initToolbar(getString(R.string.toolbar_title_accruals_history), true)

        // The `!!` throws if the "a" extra is missing; both the history request and showInvoice
        // use this value.
        a = intent.getStringExtra("a")!!
        legalAccrualsHistoryViewModel =
            ViewModelProvider(this)[LegalAccrualsHistoryViewModel::class.java]

        binding.swipeRefreshLayout.setColorSchemeColors(
            resources.getColor(
                R.color.blue
            )
        )
        // A refresh only re-requests the list; the spinner is cleared in the observer once SUCCESS
        // or ERROR arrives.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            legalAccrualsHistoryViewModel.getLegalAccrualsHistoryList(a)
        }

        binding.listAccrualsHistory.layoutManager = LinearLayoutManager(binding.listAccrualsHistory.context)
        binding.listAccrualsHistory.adapter = legalAccrualsHistoryAdapter

        observeGetLegalAccrualsHistoryList()
        legalAccrualsHistoryViewModel.getLegalAccrualsHistoryList(a)
    }

    /**
     * CLEAR_TOP with SINGLE_TOP makes an existing WebViewLegalInvoice at the top of the task
     * receive the new "a" and r_mes through onNewIntent instead of stacking a second copy.
     */
    fun showInvoice(r_mes: String){
        val intent = Intent(
            this@LegalAccrualsHistoryActivity,
            WebViewLegalInvoice::class.java
        )
        intent.putExtra("a", a)
        intent.putExtra("r_mes", r_mes)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    private fun observeGetLegalAccrualsHistoryList() {
        legalAccrualsHistoryViewModel.legalAccrualsHistoryList.observe(this) { data ->
            when (data.status) {
                Status.LOADING -> {
                    binding.load.visibility = View.VISIBLE
                    binding.listAccrualsHistory.visibility = View.GONE
                }

                Status.SUCCESS -> {
                    // The items_d list replaces the adapter's contents; `!!` requires SUCCESS to
                    // carry data.
                    legalAccrualsHistoryAdapter.updateLegalAccrualsHistoryList(data.data!!.items_d)
                    binding.load.visibility = View.GONE
                    binding.listAccrualsHistory.visibility = View.VISIBLE
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                // An error restores the list's visibility, so items from an earlier load stay
                // visible. It also stops the spinner, so the user can pull to retry.
                Status.ERROR -> {
                    Toast.makeText(
                        applicationContext,
                        data.error!!.err.toString(), Toast.LENGTH_LONG
                    ).show()
                    binding.load.visibility = View.GONE
                    binding.listAccrualsHistory.visibility = View.VISIBLE
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                else -> {}
            }
        }
    }
}
