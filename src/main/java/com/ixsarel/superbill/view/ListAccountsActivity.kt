package com.ixsarel.superbill.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.ixsarel.superbill.R
import com.ixsarel.superbill.databinding.AccountListBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.ListAccountsViewModel
import com.ixsarel.superbill.showPermanentlyDeniedDialog
import com.ixsarel.superbill.showRationaleDialog
import com.ixsarel.superbill.view.adapter.ShortListAdapter

class ListAccountsActivity : BaseActivity() {
    private lateinit var binding: AccountListBinding

    var doubleBackToExitPressedOnce = false

    private lateinit var listAccountsViewModel: ListAccountsViewModel

    private val shortListAdapter = ShortListAdapter(this, ArrayList())

    /**
     * Opens an account; its delete menu comes back as RESULT_OK carrying the account's a.
     */
    val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val account = result.data?.getStringExtra("a")
        if (result.resultCode == RESULT_OK && account != null)
            listAccountsViewModel.delete(account)
    }

    /**
     * Opens the add form; an added account comes back as RESULT_OK.
     */
    val addLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK)
            listAccountsViewModel.getShortList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AccountListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(getString(R.string.toolbar_title_main), true, false)

        listAccountsViewModel = ViewModelProvider(this)[ListAccountsViewModel::class.java]

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            permissionsBuilder(Manifest.permission.POST_NOTIFICATIONS).build().apply {
                addListener { result ->
                    when {
                        result.anyPermanentlyDenied() -> showPermanentlyDeniedDialog(result)
                        result.anyShouldShowRationale() -> showRationaleDialog(result, this)
                        result.allGranted() -> {}
                    }
                }
                send()
            }
        }

        sendToken(listAccountsViewModel)

        FirebaseMessaging.getInstance().subscribeToTopic("ForAll")
            .addOnCompleteListener { task ->
                task.isSuccessful
            }

        FirebaseCrashlytics.getInstance().setUserId(pref.getString("login", "log")!!)

        binding.swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.blue))
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            listAccountsViewModel.getShortList()
        }

        binding.accountList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = shortListAdapter
        }

        observeGetShortList()
        observeDelete()

        listAccountsViewModel.getShortList()
    }

    private fun observeGetShortList() {
        listAccountsViewModel.shortListLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    binding.load.visibility = View.VISIBLE
                    binding.accountList.visibility = View.GONE
                }

                Status.SUCCESS -> {
                    shortListAdapter.updateShortList(it.data!!.lst_ls)

                    binding.load.visibility = View.GONE
                    binding.accountList.visibility = View.VISIBLE

                    binding.swipeRefreshLayout.isRefreshing = false
                }

                Status.ERROR -> {
                    Toast.makeText(applicationContext, it.error!!.err.toString(), Toast.LENGTH_LONG)
                        .show()

                    binding.load.visibility = View.GONE
                    binding.accountList.visibility = View.VISIBLE

                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }
        }
    }

    private fun observeDelete() {
        listAccountsViewModel.deleteLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.show(this)
                }

                Status.SUCCESS -> {
                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(applicationContext, it.data!!.message, Toast.LENGTH_LONG)
                        .show()
                    listAccountsViewModel.getShortList()
                }

                Status.ERROR -> {
                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(applicationContext, it.error!!.err.toString(), Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_legal_list, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.finish()
            startActivity(Intent(this, ChoiceTypeAccountActivity::class.java))
        }

        if (item.itemId == R.id.refresh_legal)
            listAccountsViewModel.getShortList()

        if (item.itemId == R.id.exit_legal) {
            val editor = pref.edit()
            editor.putBoolean("is_login", false)
            editor.apply()

            this.finish()
            startActivity(Intent(this, ChoiceActivity::class.java))
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (pref.getInt("show_table", 1) > 1) {
            this.finish()
            startActivity(Intent(this, ChoiceTypeAccountActivity::class.java))
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed()
                return
            }

            this.doubleBackToExitPressedOnce = true
            Toast.makeText(this, resources.getString(R.string.double_click_back), Toast.LENGTH_SHORT)
                .show()
            Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
        }
    }

}
