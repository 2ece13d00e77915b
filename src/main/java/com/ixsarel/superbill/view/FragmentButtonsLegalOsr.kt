/*
 * Shows either a button panel or a message, depending on the type_yrik argument; its button opens
 * ListTY with the "a" argument. getInstance packs both values into the arguments bundle, and
 * onCreateView reads them back. The fragment must be built through getInstance, since
 * requireArguments throws when no bundle is set.
 */
package com.ixsarel.superbill.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixsarel.superbill.databinding.FragmentButtonsLegalOsrBinding

class FragmentButtonsLegalOsr : Fragment() {

    private lateinit var binding : FragmentButtonsLegalOsrBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentButtonsLegalOsrBinding.inflate(layoutInflater)

        // getInt yields 0 when the key is absent, which falls to the message branch. Type 3 also
        // shows the buttons in FragmentButtonsLegalPos.
        val typeYrik = requireArguments().getInt("type_yrik")

        // Buttons are available only for types 1 and 3, otherwise a message is shown
        if (typeYrik == 1 || typeYrik == 3) {

            binding.llButtons.visibility = View.VISIBLE
            binding.message.visibility = View.GONE
        } else {

            binding.llButtons.visibility = View.GONE
            binding.message.visibility = View.VISIBLE
        }

        binding.showTy.setOnClickListener {

            // activity is null once the fragment is detached, so a late tap does nothing.
            activity?.let {
                val intent = Intent(it, ListTY::class.java)
                // Arguments are read at tap time rather than cached, which works because the
                // bundle outlives the view.
                intent.putExtra("a", requireArguments().getString("a"))
                it.startActivity(intent)
            }
        }

        return binding.root
    }

    companion object {

        fun getInstance (a : String, typeYrik : Int) : FragmentButtonsLegalOsr {

            return FragmentButtonsLegalOsr().apply {

                arguments = bundleOf(

                    "a" to a,
                    "type_yrik" to typeYrik
                )
            }
        }
    }
}
