/*
 * Lists archived meter-reading uploads in a RecyclerView, one row per item with a date and up to
 * three zone thumbnails that Picasso fetches from the uploads path. Binding a row refills the
 * holder's photo list in zone order. Tapping a thumbnail opens a swipeable StfalconImageViewer
 * over that list, with a PhotoOverlayView on top. The overlay's rotate action finds the PhotoView
 * on screen by reading the viewer's private dialog, viewerView and imagesPager fields through
 * reflection, so it depends on a viewer having been shown and on those field names.
 */
package com.ixsarel.superbill.view.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.chrisbanes.photoview.PhotoView
import com.ixsarel.superbill.R
import com.ixsarel.superbill.data.network.NetworkService
import com.ixsarel.superbill.data.model.LastPhotoMeterReadings
import com.ixsarel.superbill.data.model.Photo
import com.ixsarel.superbill.databinding.ArchiveUploadsPhotosItemBinding
import com.ixsarel.superbill.view.PhotoOverlayView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.common.pager.MultiTouchViewPager

/**
 * Keeps the ArrayList that was passed in rather than a copy, so updateList also clears and refills
 * the caller's list.
 */
class ArchiveUploadsPhotosAdapter(
    var context: Context,
    var list: ArrayList<LastPhotoMeterReadings.LastPhotoMeterReadingsItem>
) : RecyclerView.Adapter<ArchiveUploadsPhotosAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ArchiveUploadsPhotosItemBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
        return ItemViewHolder(binding, context)
    }

    /**
     * Replaces the contents in place and then redraws every row. newList must not be this same
     * list, because clear() runs before addAll.
     */
    fun updateList(newList: List<LastPhotoMeterReadings.LastPhotoMeterReadingsItem>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list[position])
    }

    class ItemViewHolder(
        archiveUploadsPhotosItemBinding: ArchiveUploadsPhotosItemBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(
        archiveUploadsPhotosItemBinding.root
    ) {
        val binding: ArchiveUploadsPhotosItemBinding = archiveUploadsPhotosItemBinding

        private val date = archiveUploadsPhotosItemBinding.date
        private val photo_zone1 = archiveUploadsPhotosItemBinding.zone1
        private val photo_zone2 = archiveUploadsPhotosItemBinding.zone2
        private val photo_zone3 = archiveUploadsPhotosItemBinding.zone3
        /**
         * Holds the photos of the item now bound, in zone order, with null zones skipped. The
         * viewer pages through this list, so a page index counts only the zones that had a file.
         */
        private val photoList = mutableListOf<Photo>()
        /**
         * setupOverlayView replaces this each time a viewer opens. The Picasso callbacks and the
         * page-change listener reach the current overlay through this field.
         */
        var overlayView: PhotoOverlayView? = null

        /**
         * Indexed by viewer page to pick the thumbnail that the viewer animates back to: page 0
         * maps to zone1, page 1 to zone2 and page 2 to zone3.
         */
        private val photoZonesList = mutableListOf(photo_zone1, photo_zone2, photo_zone3)
        // the uploaded photos: on the server the app is pointed at, else on the named host
        private val uploadsUrl get() = "${NetworkService.server ?: "https://sm.meter-cabinet.example"}/download/ip_cabinet/uploads/upload_files/"

        /**
         * Stays null until show() returns in openViewer. getCurrentPhotoView reads its private
         * fields, and the page-change listener uses it.
         */
        private var viewer: StfalconImageViewer<Photo>? = null

        fun bind(item: LastPhotoMeterReadings.LastPhotoMeterReadingsItem) {
            // Holders are recycled, so the photos of the previous item are dropped before this
            // item's photos are added.
            photoList.clear()
            date.text = item.created_on
            // Each zone that has a file is loaded fitted and centred into its thumbnail, with a
            // placeholder while loading and the fail drawable on error, and is then appended to
            // photoList. Zones 2 and 3 are hidden when their file is null.
            if (item.file_z1 != null) {
                Picasso.get()
                    .load(uploadsUrl + item.file_z1)
                    .fit()
                    .centerInside()
                    .placeholder(R.drawable.ic_image)
                    .error(R.drawable.fail)
                    .into(photo_zone1, object : Callback {
                        override fun onSuccess() {
                        }

                        override fun onError(ex: Exception) {}
                    })
                photoList.add(Photo(item.file_z1))
            }
            if (item.file_z2 != null) {
                photo_zone2.visibility = View.VISIBLE
                Picasso.get()
                    .load(uploadsUrl + item.file_z2)
                    .fit()
                    .centerInside()
                    .placeholder(R.drawable.ic_image)
                    .error(R.drawable.fail)
                    .into(photo_zone2, object : Callback {
                        override fun onSuccess() {
                        }

                        override fun onError(ex: Exception) {}
                    })
                photoList.add(Photo(item.file_z2))
            } else photo_zone2.visibility = View.GONE
            if (item.file_z3 != null) {
                photo_zone3.visibility = View.VISIBLE
                Picasso.get()
                    .load(uploadsUrl + item.file_z3)
                    .fit()
                    .centerInside()
                    .placeholder(R.drawable.ic_image)
                    .error(R.drawable.fail)
                    .into(photo_zone3, object : Callback {
                        override fun onSuccess() {
                        }

                        override fun onError(ex: Exception) {}
                    })
                photoList.add(Photo(item.file_z3))
            } else photo_zone3.visibility = View.GONE

            photo_zone1.setOnClickListener {
                openViewer(0, photo_zone1)
            }

            photo_zone2.setOnClickListener {
                openViewer(1, photo_zone2)
            }

            photo_zone3.setOnClickListener {
                openViewer(2, photo_zone3)
            }
        }

        //swipable viewer
        private fun openViewer(startPosition: Int, imageView: ImageView) {
            // a zone whose upload has no photo opens nothing
            if (startPosition !in photoList.indices) return
            // The loader runs for each page. A Photo flagged rotate has its current drawable
            // turned 90° instead of being fetched again. Any other Photo is loaded without fit(),
            // and on success it is marked loaded and the overlay shows its rotate button.
            StfalconImageViewer.Builder<Photo>(context, photoList) { view, image ->
                if (image.rotate) {
                    rotate90(view)
                } else {
                    Picasso.get()
                        .load(uploadsUrl + image.url)
                        .placeholder(R.drawable.ic_image)
                        .error(R.drawable.fail)
                        .into(view, object : Callback {
                            override fun onSuccess() {
                                image.loaded = true
                                overlayView?.showRotateButton()
                            }
                            override fun onError(ex: Exception) {}
                        })
                }
            }
                .withStartPosition(startPosition)
                .withImageChangeListener { position ->
                    viewer?.updateTransitionImage(photoZonesList[position])
                    overlayView?.update(photoList[position])
                }
                .withTransitionFrom(imageView)
                .withHiddenStatusBar(false)
                .also { builder ->
                    setupOverlayView(photoList, startPosition)
                    builder.withOverlayView(overlayView) }
                .run { viewer = show() }
        }

        //logic rotate and checker for loads photo from server
        private fun setupOverlayView(photos: List<Photo>, startPosition: Int) {
            // Builds a fresh overlay for each opening, starting on the photo at startPosition,
            // which openViewer has already checked is within photoList.
            val overlayView = PhotoOverlayView(context)
            println("startPosition:"+startPosition+" and "+photos[startPosition])
            overlayView.update(photos[startPosition])
            //rotate onclick
            overlayView.onRotateClick = setOnRotateClick@{ image ->
                viewer?.currentPosition()
                if (!image.isLoaded) return@setOnRotateClick
                getCurrentPhotoView()?.let { overlayView.rotate90(it) }
                getCurrentPhotoView()?.attacher?.update()
            }
            this.overlayView = overlayView
        }

        /**
         * Both zoom methods reach the PhotoView through getCurrentPhotoView, so they need a viewer
         * that has already been shown.
         */
        fun enableZooming() {
            getCurrentPhotoView()?.setZoomable(true)
        }

        fun disableZooming() {
            getCurrentPhotoView()?.setZoomable(false)
        }

        // Метод для получения текущего PhotoView
        fun getCurrentPhotoView(): PhotoView? {
            // Получаем доступ к приватному полю dialog через рефлексию
            val dialogField = StfalconImageViewer::class.java.getDeclaredField("dialog")
            // Walks from viewer to dialog, viewerView and imagesPager by private field name.
            // getDeclaredField throws NoSuchFieldException when a name is absent, and this method
            // does not catch it.
            dialogField.isAccessible = true
            val dialog = dialogField.get(viewer)

            val viewerViewField = dialog.javaClass.getDeclaredField("viewerView")
            viewerViewField.isAccessible = true
            val viewerView = viewerViewField.get(dialog) as RelativeLayout

            val imagesAdapterField = viewerView.javaClass.getDeclaredField("imagesAdapter")
            imagesAdapterField.isAccessible = true

            val imagesPagerField = viewerView.javaClass.getDeclaredField("imagesPager")
            imagesPagerField.isAccessible = true
            val imagesPager = imagesPagerField.get(viewerView) as MultiTouchViewPager

            // Each item has at most three photos, so a limit of 3 keeps every page attached as a
            // child of the pager.
            imagesPager.offscreenPageLimit = 3
            println("up count=" + imagesPager.childCount)
            return getCurrentView(imagesPager) as PhotoView?
        }

        /**
         * ViewPager children are not kept in page order. Each child's page is therefore read from
         * the private position field of its LayoutParams and compared with currentItem, and decor
         * views are skipped. A reflection failure or no matching child both give null.
         */
        fun getCurrentView(viewPager: ViewPager): View? {
            try {
                //Проверка позиции через рефлексию
                val currentItem = viewPager.currentItem
                val count = viewPager.childCount
                println("currentItem=$currentItem   count=$count")
                var i = 0
                while (i < count) {

                    val child: View = viewPager.getChildAt(i)

                    val lp = child.layoutParams as ViewPager.LayoutParams
                    val positionField = lp.javaClass.getDeclaredField("position");//NoSuchFieldException
                    positionField.isAccessible = true
                    val position = positionField.get(lp) as Int

                    // Not interested in decors
                    if (!lp.isDecor && currentItem == position) {
                        return child
                    }
                    i++
                }
            } catch (nsfExc: NoSuchFieldException) {
            } catch (iaExc: IllegalArgumentException) {
            } catch (ilAccExc: IllegalAccessException) {
            }
            return null
        }


        //rotates the shown image by 90 degrees
        fun rotate90( imageView: ImageView): ImageView? {
            println("rotate90 check")

            // Turns the current drawable into a bitmap and rotates it 90° with the matrix. This
            // swaps width and height, so an 800×600 image becomes 600×800, and filter=true smooths
            // the resampling.
            val drawable: Drawable = imageView.getDrawable()
            val bitmap: Bitmap = drawable.toBitmap()
            val matrix = Matrix()
            matrix.postRotate(90F)
            val rotatedBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            imageView.setImageBitmap(rotatedBitmap)
            return imageView
        }
    }
}
