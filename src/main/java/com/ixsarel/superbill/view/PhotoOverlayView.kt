/*
 * Hosts a transparent overlay inflated from a binding, with a rotate button that reports a photo
 * through a replaceable callback. update binds the button to a specific photo, showRotateButton
 * reveals it, and rotate90 turns an image view's current picture a quarter turn.
 */
package com.ixsarel.superbill.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap

import com.ixsarel.superbill.data.model.Photo
import com.ixsarel.superbill.databinding.ViewPosterOverlayBinding

class PhotoOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ViewPosterOverlayBinding.inflate(LayoutInflater.from(context), this, true)

    var onRotateClick: (Photo) -> Unit = { }

    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun update(photo: Photo) {
        println("update $photo")
        // Each call replaces the previous listener, so a click always reports the photo from the
        // latest update call.
        binding.posterOverlayRotateButton.setOnClickListener { onRotateClick(photo) }
    }

    fun showRotateButton() {
        binding.posterOverlayRotateButton.visibility = View.VISIBLE
    }

    /**
     * Renders the current drawable to a bitmap and rotates it 90° clockwise into a new bitmap.
     * Width and height swap, so 400x300 becomes 300x400. The filter flag smooths resampling.
     * Returns the same view it was given.
     */
    fun rotate90(imageView: ImageView):ImageView  {
        println("rotate90 check")
        val drawable = imageView.drawable
        val originalBitmap = drawable.toBitmap()

        val matrix = Matrix()
        matrix.postRotate(90f)

        val rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0,
            originalBitmap.width, originalBitmap.height, matrix, true)

        imageView.setImageBitmap(rotatedBitmap)
        return imageView
    }
}
