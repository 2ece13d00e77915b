/*
 * Shows a list of appeals fetched through AppealsListActivityViewModel, with a progress view,
 * pull-to-refresh and a reload after a matching activity result. onCreate builds the adapter and
 * list, obtains the view model, registers the observer, then requests the first load. Every later
 * request goes through the same getAppeals call, and the observer switches the views according to
 * the status of each Event.
 */
package com.ixsarel.superbill.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.model.AppealsList
import com.ixsarel.superbill.databinding.ListAppealsBinding
import com.ixsarel.superbill.mvvm.Event
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.AppealsListActivityViewModel
import com.ixsarel.superbill.view.adapter.AppealsListAdapter
import java.util.ArrayList

class AppealsListActivity : BaseActivity() {

    private lateinit var binding: ListAppealsBinding
    private lateinit var appealsListAdapter: AppealsListAdapter

    private lateinit var appealsListViewModel: AppealsListActivityViewModel

    lateinit var menuRefresh: MenuItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListAppealsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The launching intent must carry the "a" extra, since the !! throws if it is absent; the
        // value is then given to the adapter and to every getAppeals call.
        a = intent.getStringExtra("a")!!

        appealsListAdapter = AppealsListAdapter(this@AppealsListActivity, ArrayList(), a)

        val title = getString(R.string.toolbar_title_appeals_list)
        initToolbar(title, true)

        binding.swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.blue))

        // The listener reads appealsListViewModel only when a refresh fires, which is after
        // onCreate has assigned it below.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            appealsListViewModel.getAppeals(a)
        }

        with(binding.listAppeals)
        {
            layoutManager = LinearLayoutManager(context)
            adapter = appealsListAdapter
        }

        appealsListViewModel = ViewModelProvider(this).get(AppealsListActivityViewModel::class.java)

        observeGetAppeals()

        appealsListViewModel.getAppeals(a)
    }

    private fun observeGetAppeals() {
        // LOADING swaps the list for the progress view; SUCCESS and ERROR hide the progress view,
        // show the list again and stop the refresh spinner.
        val observer = Observer<Event<*>> {

            when (it.status) {
                Status.LOADING -> {
                    println("Loading...")
                    binding.load.visibility = View.VISIBLE
                    binding.listAppeals.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    binding.load.visibility = View.GONE
                    // A SUCCESS event's data is cast to AppealsList, and its res is handed to the
                    // adapter.
                    appealsListAdapter.updateAppealsList((it.data!! as AppealsList).res)
                    binding.listAppeals.visibility = View.VISIBLE
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                Status.ERROR -> {
                    binding.load.visibility = View.GONE
                    binding.listAppeals.visibility = View.VISIBLE
                    binding.swipeRefreshLayout.isRefreshing = false
                    // On error the rows already shown stay visible, and the error's err text
                    // appears as a long toast.
                    Toast.makeText(applicationContext, it.error!!.err, Toast.LENGTH_LONG).show()
                }
            }

        }

        appealsListViewModel.appealsLiveData.observe(this,observer)

    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when both codes match; any other result leaves the list as it is.
        if(requestCode == 3 && resultCode == 1){
            appealsListViewModel.getAppeals(a)
        }
    }
}
