/*
 * Shows a pull-to-refresh list of archived upload photos for the identifier passed in the "eic"
 * intent extra. onCreate sets up the layout, the swipe refresh and the adapter. It then gets the
 * view model and subscribes to its LiveData before it asks for data, so the first response is
 * observed. Each status the LiveData emits switches between the loading indicator and the list,
 * and SUCCESS and ERROR both stop the refresh spinner.
 */
package com.ixsarel.superbill.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.ixsarel.superbill.R
import com.ixsarel.superbill.databinding.ArchiveUploadsPhotosBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.ArchiveUploadsPhotosViewModel
import com.ixsarel.superbill.view.adapter.ArchiveUploadsPhotosAdapter

class ArchiveUploadsPhotosActivity : BaseActivity() {

    private lateinit var binding: ArchiveUploadsPhotosBinding
    private lateinit var archiveUploadsPhotosViewModel: ArchiveUploadsPhotosViewModel
    /**
     * The adapter is created empty when the activity is constructed, so it can be attached to the
     * list before any data arrives; later results replace its contents through updateList.
     */
    private val archiveUploadsPhotosAdapter = ArchiveUploadsPhotosAdapter(this, ArrayList())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ArchiveUploadsPhotosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val title: String = getString(R.string.archive_uploads_photos)
        initToolbar(title, true, false)

        // The "eic" extra is required: if it is missing, the !! throws and the activity fails to
        // open.
        val eic: String = intent.getStringExtra("eic")!!
        binding.swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.blue))
        // The listener uses the view model, which is assigned further down; this works because a
        // refresh can only fire after onCreate has returned.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            archiveUploadsPhotosViewModel.getArchiveUploadsPhotos(eic)
        }
        binding.listArchiveUploadsPhotos.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = archiveUploadsPhotosAdapter
        }

        archiveUploadsPhotosViewModel = ViewModelProvider(this).get(ArchiveUploadsPhotosViewModel::class.java)
        observeGetArchiveUploadsPhotos()

        archiveUploadsPhotosViewModel.getArchiveUploadsPhotos(eic)
    }

    private fun observeGetArchiveUploadsPhotos() {
        archiveUploadsPhotosViewModel.lastUploadsPhotosLiveData.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // SUCCESS is assumed to carry non-null data; its res list replaces whatever
                    // the adapter showed before.
                    archiveUploadsPhotosAdapter.updateList(it.data!!.res)
                    binding.load.visibility = View.GONE
                    binding.listArchiveUploadsPhotos.visibility = View.VISIBLE
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                // LOADING hides the list but leaves the swipe spinner alone, so a refresh started
                // by a pull keeps spinning until SUCCESS or ERROR.
                Status.LOADING -> {
                    binding.load.visibility = View.VISIBLE
                    binding.listArchiveUploadsPhotos.visibility = View.GONE
                    println("Loading...")
                }

                // On ERROR the list becomes visible again with its previous contents, and the
                // error's message is shown as a toast.
                Status.ERROR -> {
                    binding.load.visibility = View.GONE
                    binding.listArchiveUploadsPhotos.visibility = View.VISIBLE
                    Toast.makeText(
                        applicationContext, it.error?.err,
                        Toast.LENGTH_LONG
                    ).show()
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                else -> {}
            }
        }
    }

}
