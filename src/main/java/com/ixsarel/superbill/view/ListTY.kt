/*
 * Shows a refreshable list of Ty entries loaded through ListTYViewModel for the "a" intent extra,
 * and sends the filled-in entries back as JSON. onCreate wires the swipe refresh, the RecyclerView
 * and two LiveData observers, then starts the first load. Each load SUCCESS replaces map, which
 * the adapter, the send-button check, updateTYafterInsert and the send click all read. A
 * successful send triggers a fresh load of the list.
 */
package com.ixsarel.superbill.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.model.TyPokazu
import com.ixsarel.superbill.data.model.TyPokazu.Ty
import com.ixsarel.superbill.databinding.ListTyBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.ListTYViewModel
import com.ixsarel.superbill.view.adapter.ListTYAdapter
import com.ixsarel.superbill.view.dialog.InfoDialog

class ListTY : BaseActivity() {

    private lateinit var binding: ListTyBinding

    private lateinit var listTYViewModel: ListTYViewModel

    /**
     * Starts empty and is refilled on each load SUCCESS with map.values in the map's own order, so
     * adapter position i matches the i-th key of map.keys.
     */
    private val listTYAdapter = ListTYAdapter(this, ArrayList())

    /**
     * Assigned only on a list-load SUCCESS, so any method that reads it throws until a load has
     * succeeded, because it is lateinit.
     */
    lateinit var map: Map<String, Ty>
    lateinit var mapInsertAvailable: MutableMap<String, Ty>

    val infoDialog = InfoDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ListTyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(
            title = getString(R.string.toolbar_title_main),
            arrow = true,
            menu = false,
        )

        // The !! throws if the activity was started without this extra.
        a = intent.getStringExtra("a")!!

        listTYViewModel = ViewModelProvider(this).get(ListTYViewModel::class.java)

        // Swipe refresh layout
        binding.swipeRefreshLayout.setColorSchemeColors(
            resources.getColor(R.color.blue)
        )

        // The spinner is cleared again in the SUCCESS and ERROR branches of observeGetListTY.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            listTYViewModel.getListTY(a)
        }

        binding.listTy.apply {
            layoutManager = LinearLayoutManager(binding.listTy.context)
            adapter = listTYAdapter
        }

        observeSendLegalInsertData()
        observeGetListTY()

        // The result of this first load arrives through the observer registered just above.
        listTYViewModel.getListTY(a);
    }

    private fun observeGetListTY() {

        listTYViewModel.listTYLiveData.observe(this) { listTYResponse ->
            when (listTYResponse.status) {
                Status.LOADING -> {
                    binding.load.visibility = View.VISIBLE
                    binding.listTy.visibility = View.GONE
                    binding.btnLegalSendInsert.visibility = View.GONE
                }

                Status.SUCCESS -> {
                    // map comes from the data property of a TyPokazu built from both parts of the
                    // response, not directly from the response.
                    map = TyPokazu(
                        data = listTYResponse.data!!.data,
                        dop_data = listTYResponse.data.dop_data
                    ).data
                    // The adapter gets the values in the same order as the map keys, which is the
                    // order updateTYafterInsert relies on.
                    listTYAdapter.updateListTY(map.values.toList())

                    showSendButton()

                    binding.load.visibility = View.GONE
                    binding.listTy.visibility = View.VISIBLE
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                // Unlike SUCCESS, this branch does not call showSendButton, so the send button
                // keeps whatever visibility it had.
                Status.ERROR -> {
                    infoDialog.showDialog(
                        this,
                        listTYResponse.error!!.err!!
                    )
                    binding.load.visibility = View.GONE
                    binding.listTy.visibility = View.VISIBLE
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }
        }
    }

    private fun observeSendLegalInsertData() {
        listTYViewModel.sendLegalInsertDataLiveData.observe(this) { legalInsertDataResponse ->
            when (legalInsertDataResponse.status) {
                Status.LOADING -> {
                    binding.load.visibility = View.VISIBLE
                    binding.listTy.visibility = View.GONE
                    binding.btnLegalSendInsert.visibility = View.GONE
                }

                Status.SUCCESS -> {
                    binding.load.visibility = View.GONE
                    binding.listTy.visibility = View.VISIBLE

                    // Reloads the list after a successful send. The showSendButton call below
                    // still reads the old map until this reload succeeds and replaces it.
                    listTYViewModel.getListTY(a)
                    infoDialog.showDialog(
                        this,
                        legalInsertDataResponse.data!!.message!!
                    )

                    println("success")
                    showSendButton()
                }

                Status.ERROR -> {
                    binding.load.visibility = View.GONE
                    binding.listTy.visibility = View.VISIBLE
                    println("error")
                    infoDialog.showDialog(
                        this,
                        legalInsertDataResponse.error!!.err!!
                    )
                    showSendButton()
                }
            }
        }
    }

    /**
     * position is turned into a key by indexing map.keys in iteration order. For example, position
     * 2 edits the entry under the third key.
     */
    fun updateTYafterInsert(position: Int, razn: String, value: String) {
        binding.listTy.adapter.apply {
            this!!.notifyItemChanged(position)
            map[map.keys.toList()[position]]?.razn = razn
        }
        map[map.keys.toList()[position]]?.value = value
        showSendButton()
    }

    /**
     * An entry counts only if its value is non-blank and its status is null or
     * SAVE_BUT_NOT_IN_SAP. For example, entries ("x", value "5", null) and ("y", "", null) give a
     * count of 1, so the button is shown.
     */
    fun showSendButton() {
        fun checkBlock(item: Ty) = (item.value == null || item.value == "")

        // показывать кнопку отправки, только если хотя бы одно значение будет заполнено
        var filledCount = 0
        map.entries.forEach { entry ->
            val value = entry.value
            if (!checkBlock(value) && (value.status == null || value.status == com.ixsarel.superbill.data.model.Status.SAVE_BUT_NOT_IN_SAP)) filledCount++
        }

        if (filledCount > 0) binding.btnLegalSendInsert.visibility = View.VISIBLE
        else binding.btnLegalSendInsert.visibility = View.GONE
    }

    fun onActionButtonClick(v: View) {
        when (v.id) {
            R.id.btn_legal_send_insert -> {

                // This check is the reverse of the one in showSendButton: it finds entries still
                // blank whose status would allow sending. Blank entries with any other status do
                // not block the send.
                fun checkBlock(item: Ty) =
                    (item.value == null || item.value == "") && (item.status == null || item.status == com.ixsarel.superbill.data.model.Status.SAVE_BUT_NOT_IN_SAP)

                var countZeroBlock = 0

                for (item in map.entries) {
                    if (checkBlock(item.value)) countZeroBlock++
                }

                // Sending happens only when no such entry is blank. For example, two blank
                // sendable entries stop the send, and the dialog shows two lines, one per key.
                if (countZeroBlock == 0) {
                    // показатели со статусом замены не отправляются
                    val mapId = Gson().toJson(map.filterValues { it.status != com.ixsarel.superbill.data.model.Status.ZAMENA })
                    listTYViewModel.sendInsertData(a, mapId)
                } else {
                    // перечислить показатели без значения
                    infoDialog.showDialog(
                        this,
                        map.filterValues { checkBlock(it) }.map {
                            resources.getString(R.string.list_ty_send_error, it.key)
                        }.joinToString(separator = "\n")
                    )
                }
            }
        }
    }
}
