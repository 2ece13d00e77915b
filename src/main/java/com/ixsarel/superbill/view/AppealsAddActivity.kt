/*
 * Screen for composing and sending an appeal. onCreate fills the form from intent extras, saved
 * preferences and the current time, then registers two observers on the view model and requests
 * the list of appeal types. The types observer fills the spinner, and the spinner's listener
 * writes the chosen id into typeId. The submit button reads typeId, so nothing can be sent until a
 * type has been picked. A successful send returns result 1 and closes the screen.
 */
package com.ixsarel.superbill.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.ixsarel.superbill.Globals
import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.model.AppealsAdd
import com.ixsarel.superbill.data.model.AppealsAddInfo
import com.ixsarel.superbill.databinding.AddAppealsBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.AppealsAddActivityViewModel
import com.ixsarel.superbill.view.adapter.AddSpinnerAdapter
import java.text.SimpleDateFormat
import java.util.Date

class AppealsAddActivity : BaseActivity() {

    private lateinit var binding: AddAppealsBinding
    private lateinit var appealsAddActivityViewModel: AppealsAddActivityViewModel
    lateinit var appealsTypesList: List<AppealsAddInfo.AppealsType>
    /**
     * Stays empty until the spinner listener sets it, and the submit button refuses to send while
     * it is empty.
     */
    var typeId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddAppealsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both extras are required, because !! throws if the launching intent left out "a" or
        // "address"; a is later passed as the first argument of AppealsAdd.
        a = intent.getStringExtra("a")!!
        val address: String = intent.getStringExtra("address")!!
        val phone = pref.getString("phone", "") // получаем сохранённый телефон

        initToolbar(getString(R.string.toolbar_title_appeals_add), true)
        binding.address.text = address

        if (phone != null) { // если телефон есть
            // A 10-character saved phone loses its first character, so 1234567890 becomes
            // 234567890; 9 characters are used as they are, and any other length leaves the field
            // empty.
            if (phone.length == 10) { // если в телефоне 10 цифр, обрезаем первую цифру
                binding.inputMobile.setText(phone.drop(1))
            }else if(phone.length == 9){
                binding.inputMobile.setText(phone)
            }
        }

        val currentDate =
            SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(Date()) // выставляем текущую дату
        binding.date.text = currentDate

        appealsAddActivityViewModel =
            ViewModelProvider(this)[AppealsAddActivityViewModel::class.java]
        observeGetAppealsTypes()
        appealsAddActivityViewModel.getAppealsTypes() // получение списка типов обращений

        observeAddAppeals()

        // The checks run in order and stop at the first one that fails: type, then text, then
        // phone length.
        binding.btnAddAppeal.setOnClickListener {
            System.out.println("APPEALS TYPE $typeId")
            when {
                typeId.isEmpty() -> { // если не выбрали тип обращений
                    Toast.makeText(
                        this,
                        getString(R.string.error_choice_appeals_type),
                        Toast.LENGTH_LONG
                    ).show() // показываем сообщение
                }
                TextUtils.isEmpty(binding.inputText.text.toString()) -> { // если текст обращения пуст
                    Toast.makeText(this, getString(R.string.error_empty_text), Toast.LENGTH_LONG)
                        .show() // показываем сообщение
                }
                // The phone field must hold exactly 17 characters, formatting included, and any
                // other length blocks sending.
                binding.inputMobile.text.toString().length != 17 -> { // если длинна телефона не верная
                    Toast.makeText(
                        this,
                        getString(R.string.error_phone_number),
                        Toast.LENGTH_LONG
                    ).show() // показываем сообщение
                }
                else -> { // когда все данные введены верно
                    val text: Editable = binding.inputMobile.text!!
                    // For example, the 17-character +12(345)678-90-12 loses "+12" and then its
                    // brackets and hyphens, which leaves 3456789012.
                    val phoneAppeal: String = text.subSequence(3, text.length).toString()
                        .replace(Regex("[()-]"), "") // обрезаем первые три символа и убираем скобки и дефисы
                    // The arguments are a, the appeal text, the selected type id and the cleaned
                    // phone; the view model receives this object converted to a map.
                    val data = AppealsAdd(a, binding.inputText.text.toString(), typeId, phoneAppeal)
                    appealsAddActivityViewModel.sendAppeal(Globals.convertToMap(data))
                }
            }
        }
    }

    /**
     * While loading, the form is hidden behind the progress view; on success the spinner is
     * filled, and on error the form is shown again with a toast.
     */
    private fun observeGetAppealsTypes() {
        appealsAddActivityViewModel.appealsTypesLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    println("Loading...")
                    binding.load.visibility = View.VISIBLE
                    binding.scroll.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    binding.load.visibility = View.GONE
                    binding.scroll.visibility = View.VISIBLE

                    // A SUCCESS state must carry data, because !! throws otherwise; the list is
                    // kept in a field so its size can be checked below.
                    appealsTypesList = it.data!!.res

                    binding.appealsType.setSpinnerAdapter(AddSpinnerAdapter(binding.appealsType))
                    binding.appealsType.setOnSpinnerItemSelectedListener<AppealsAddInfo.AppealsType> { _, _, _, type ->
                        typeId = type.id.toString()
                    } // заносим в typeId id выбранного типа обращения
                    binding.appealsType.setItems(appealsTypesList) // устанавливаем список типов обращений

                    // With only one type, the spinner selects it, so the listener can set typeId,
                    // and the text is fixed to a default message that cannot be edited.
                    if (appealsTypesList.size == 1) { // если в списке только один тип
                        binding.appealsType.selectItemByIndex(0)
                        binding.inputText.setText(R.string.appeals_input_default_text)
                        binding.inputText.isEnabled = false
                    }
                }
                // The form stays usable with an empty spinner, so typeId remains empty and
                // submitting only shows the type error.
                Status.ERROR -> {
                    binding.load.visibility = View.GONE
                    binding.scroll.visibility = View.VISIBLE
                    Toast.makeText(
                        applicationContext,
                        it.error!!.err,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    private fun observeAddAppeals() {
        appealsAddActivityViewModel.sendAppealLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    println("Loading...")
                    // The dialog covers the screen while the appeal is sent, and only the ERROR
                    // branch dismisses it.
                    loadingDialog.show(this)
                }
                Status.SUCCESS -> {
                    // Result code 1 differs from RESULT_CANCELED (0), which a back press returns,
                    // so the caller can tell that an appeal was sent.
                    setResult(1)
                    finish()
                    Toast.makeText(
                        applicationContext,
                        it.data!!.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
                Status.ERROR -> {
                    // dialog is nullable, so dismiss runs only when a dialog exists.
                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(
                        applicationContext,
                        it.error!!.err,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
