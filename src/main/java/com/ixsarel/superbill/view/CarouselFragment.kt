/*
 * Displays one photo from a swipeable set. getInstance stores the position and an optional file
 * path in the arguments bundle. onViewCreated decodes that file into the image view and makes a
 * tap show the host activity's dialog.
 */
package com.ixsarel.superbill.view

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.ixsarel.superbill.databinding.TransmitReadingsSendPhotoItemBinding

class CarouselFragment : Fragment() {
    lateinit var binding: TransmitReadingsSendPhotoItemBinding

    companion object {
        fun getInstance(position: Int, path: String?): CarouselFragment {
            val args = bundleOf("position" to position, "path" to path)
            val fragment = CarouselFragment()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater instead of the passed one, without a
        // container. The binding assigned here is used in onViewCreated.
        binding = TransmitReadingsSendPhotoItemBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val position  = requireArguments().getInt("position")
        println("all right go go go go go go go go go go go #$position")
        val path = requireArguments().getString("path")
        // A null path leaves the image view as the layout defines it. decodeFile runs on the main
        // thread and returns null for a file it cannot read.
        if (path != null) {
            println("set image $position path:$path")
            binding.photo.setImageBitmap(BitmapFactory.decodeFile(path))
        }
        // The cast requires the host to be TransmitReadingsPhotoSendActivity, and any other host
        // throws ClassCastException on tap.
        binding.photo.setOnClickListener {
            (activity as TransmitReadingsPhotoSendActivity).dialog.show()
        }
    }
}
