/*
 * Collects one photo per zone, up to three zones, and uploads them as multipart form data.
 * onCreate reads the zone count from the intent, builds one tab and one pager page per zone and
 * keeps them in step both ways; a bottom sheet's camera and gallery rows each ask for permissions
 * before launching the TakePicture or GetContent contract. Each result is compressed, stored in
 * pathList at the pager's current position, handed to the view model and shown in that page's
 * fragment. pathList and tempImageFilePath are the shared state; they are also saved in the
 * instance-state bundle. The upload button turns the list into parts for sendPhoto, whose LiveData
 * drives a loading dialog and toasts.
 */
package com.ixsarel.superbill.view

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.ixsarel.superbill.Globals
import com.ixsarel.superbill.R
import com.ixsarel.superbill.databinding.BottomSheetPickerBinding
import com.ixsarel.superbill.databinding.TransmitReadingsSendPhotoBinding
import com.ixsarel.superbill.mvvm.Status
import com.ixsarel.superbill.mvvm.viewModel.TransmitReadingsPhotoSendViewModel
import com.ixsarel.superbill.showPermanentlyDeniedDialog
import com.ixsarel.superbill.showRationaleDialog
import com.ixsarel.superbill.view.adapter.CarouselAdapter
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class TransmitReadingsPhotoSendActivity : BaseActivity() {

    private lateinit var binding: TransmitReadingsSendPhotoBinding
    private lateinit var transmitReadingsPhotoSendViewModel: TransmitReadingsPhotoSendViewModel
    lateinit var dialog: BottomSheetDialog
    /**
     * One slot per zone, indexed by pager position; a slot stays null until a photo has been taken
     * or picked for that page.
     */
    lateinit var pathList: MutableList<String?>
    /**
     * Path of the image file for the page being worked on; tab selection resets it to that page's
     * stored path, which may be null.
     */
    var tempImageFilePath: String? = null
    /**
     * Zone count from the intent, 0 when the extra is missing; with 0 the list is empty, no upload
     * branch matches and nothing is sent.
     */
    var zones = 0
    lateinit var pagerAdapter: CarouselAdapter


    /**
     * Replaces pathList with a list of size nulls, the same shape onCreate builds.
     */
    private fun initializeArraySize(size: Int) {
        pathList = arrayOfNulls<String>(size).toMutableList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TransmitReadingsSendPhotoBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        val toolbarTitle = getString(R.string.toolbar_title_transmit_readings_send_photo)
        initToolbar(toolbarTitle, true)
        dialog = BottomSheetDialog(this)
        a = intent.getStringExtra("a")!!
        zones = intent.getIntExtra("zones", 0)
        // Starts with all slots null; a list already held by the view model replaces it further
        // down, before the adapter is built.
        pathList = arrayOfNulls<String>(zones).toMutableList()
        transmitReadingsPhotoSendViewModel = ViewModelProvider(this)[TransmitReadingsPhotoSendViewModel::class.java]
        observeSendPhoto()
        // On Android 13 (TIRAMISU) and later, images are covered by READ_MEDIA_IMAGES; older
        // releases ask for WRITE_EXTERNAL_STORAGE instead.
        val cameraPermissionRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsBuilder(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES
            ).build()
        } else {
            permissionsBuilder(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).build()
        }
        val galleryPermissionRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsBuilder(
                android.Manifest.permission.READ_MEDIA_IMAGES,
            ).build()
        } else {
            permissionsBuilder(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ).build()
        }
        val bottomBinding = BottomSheetPickerBinding.inflate(layoutInflater)
        dialog.setContentView(bottomBinding.root)
        bottomBinding.rlCamera.setOnClickListener{
            cameraPermissionRequest.send()
        }
        bottomBinding.rlGallery.setOnClickListener {
            galleryPermissionRequest.send()
        }
        // The checks run in order, so a permanent denial wins over a rationale; if neither applies
        // and not every permission is granted, nothing happens.
        cameraPermissionRequest.addListener({ result ->
            if (result.anyPermanentlyDenied()) {
                showPermanentlyDeniedDialog(result)
            } else if (result.anyShouldShowRationale()) {
                showRationaleDialog(result , cameraPermissionRequest)
            } else if (result.allGranted()) {
                dialog.dismiss()
                val uri: Uri = try {
                    // The file is named after the zone, page position plus one, so page 0 writes
                    // 1.jpg in the app's external Pictures directory.
                    val image = createImageFile(binding.pager.currentItem + 1)
                    tempImageFilePath = image.absolutePath
                    // FileProvider throws IllegalArgumentException when the file is outside its
                    // configured paths; the catch then builds a plain file URI for the same name.
                    FileProvider.getUriForFile(this, "$packageName.provider", image)
                } catch (e: IllegalArgumentException) {
                    val image = createImageFile(binding.pager.currentItem + 1)
                    tempImageFilePath = image.absolutePath
                    Uri.fromFile(image)
                }
                takePhotoFromCameraResult.launch(uri)
            }
        })

        galleryPermissionRequest.addListener({ result ->
            if (result.anyPermanentlyDenied()) {
                showPermanentlyDeniedDialog(result)
            } else if (result.anyShouldShowRationale()) {
                showRationaleDialog(result , galleryPermissionRequest)
            } else if (result.allGranted()) {
                dialog.dismiss()
                selectImageFromGalleryResult.launch("image/*")
            }
        })

        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(
                getString(R.string.label_zone1)
            )
        )
        // The first zone tab is always added; the second for two or more zones, the third only for
        // exactly three.
        if (zones >= 2)
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(
                getString(R.string.label_zone2)
            )
        )
        if (zones == 3)
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(
                getString(R.string.label_zone3)
            )
        )

        println("deBUG PATH LIST:$pathList")
        // A ViewModel outlives configuration changes, so a list it already holds takes over from
        // the fresh null list.
        transmitReadingsPhotoSendViewModel.pathList?.let { savedPathList ->
            pathList = savedPathList.toMutableList()
            println("deBUG PATH LIST:$pathList")
        }
        binding.pager.adapter = CarouselAdapter(this , zones , pathList)
        pagerAdapter = binding.pager.adapter as CarouselAdapter
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.pager.currentItem = tab.position
                println("current PAGE of pager = ${binding.pager.currentItem}")
                // Points tempImageFilePath at the photo already stored for this page, so a later
                // gallery pick overwrites that same file.
                tempImageFilePath = pathList[binding.pager.currentItem]
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        binding.pager.registerOnPageChangeCallback(object:
            ViewPager2.OnPageChangeCallback () {
            override fun onPageSelected(position: Int) {
                // Swiping selects the matching tab, and that tab's listener moves the pager and
                // resets tempImageFilePath, so both paths end in the same state.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
            }
            })

        binding.upload.setOnClickListener {
            println("current PAGE of pager = ${binding.pager.currentItem}")

            println(packageName)
            println("$packageName.provider")
            // Every slot must be filled; one message covers a single zone, the other asks for a
            // photo for each zone.
            if(pathList.contains(null) && zones == 1) {
                Toast.makeText(this , "Вам необхідно завантажити фото" , Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            else if(pathList.contains(null) && zones > 1) {
                Toast.makeText(this , "Вам необхідно завантажити фото для кожної зони" , Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            else {
                if(zones == 3) {
                    // The local a and zones shadow the fields of the same names; their
                    // initializers still read the fields, since a declaration cannot refer to
                    // itself.
                    val a: RequestBody = a.toRequestBody("text/plain;charset=utf-8".toMediaType())
                    val zones: RequestBody = zones.toString().toRequestBody("text/plain;charset=utf-8".toMediaType())
                    // Part order follows zone order: pathList[0] is zone 1, and each slot is
                    // non-null here because of the check above.
                    val path0 = convertPathToMultiPart(pathList[0]!!)
                    val path1 = convertPathToMultiPart(pathList[1]!!)
                    val path2 = convertPathToMultiPart(pathList[2]!!)
                    transmitReadingsPhotoSendViewModel.sendPhoto(a, zones, path0, path1, path2)
                } else if(zones == 2) {
                    val a: RequestBody = a.toRequestBody("text/plain;charset=utf-8".toMediaType())
                    val zones: RequestBody = zones.toString().toRequestBody("text/plain;charset=utf-8".toMediaType())
                    val path0 = convertPathToMultiPart(pathList[0]!!)
                    val path1 = convertPathToMultiPart(pathList[1]!!)
                    transmitReadingsPhotoSendViewModel.sendPhoto(a, zones, path0, path1)
                } else if(zones == 1) {
                    val a: RequestBody = a.toRequestBody("text/plain;charset=utf-8".toMediaType())
                    val zones: RequestBody = zones.toString().toRequestBody("text/plain;charset=utf-8".toMediaType())
                    val path0 = convertPathToMultiPart(pathList[0]!!)
                    transmitReadingsPhotoSendViewModel.sendPhoto(a, zones, path0)
                }
            }
        }
    }

    /**
     * Null slots are kept in the saved list, so a half-filled list keeps its positions, for
     * example [path, null] for two zones.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        println("onSaveInstanceState")
        outState.putStringArrayList("pathList" , ArrayList(pathList))
        println("pathList $pathList")
        outState.putString("tempImageFilePath" , tempImageFilePath)
        println("tempImageFilePath $tempImageFilePath")
    }

    /**
     * Android calls this after onStart, so the restored values override what onCreate put into
     * pathList and tempImageFilePath.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        println("onRestoreInstanceState")
        val savedPathList = savedInstanceState.getStringArrayList("pathList")?.toMutableList()
        if (savedPathList != null) {
            println("savedPathList $savedPathList")
            pathList = savedPathList
        }
        val savedTempImageFilePath = savedInstanceState.getString("tempImageFilePath")
        if (savedTempImageFilePath != null) {
            println("savedTempImageFilePath $savedTempImageFilePath")
            tempImageFilePath = savedTempImageFilePath
        }
    }

    private fun observeSendPhoto() {
        // The observer is tied to this activity's lifecycle; LOADING shows the loading dialog, and
        // SUCCESS and ERROR close it and toast the server's message or error text.
        transmitReadingsPhotoSendViewModel.sendLiveData.observe(this) { event ->
            when (event.status) {
                Status.LOADING -> {
                    println("Loading...")
                    loadingDialog.show(this)
                }
                Status.SUCCESS -> {
                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(applicationContext , event.data!!.message , Toast.LENGTH_LONG).show()
                }
                Status.ERROR -> {
                    loadingDialog.dialog?.dismiss()
                    Toast.makeText(applicationContext , event.error!!.err , Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Both launchers are registered in property initializers, because the Activity Result API
     * requires registration before the activity reaches STARTED.
     */
    private val takePhotoFromCameraResult =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess: Boolean ->
            if (isSuccess) {
                println("we here in takePhotoFromCamera")
                println("pathList:$pathList")
                println("tempImageFilePath:$tempImageFilePath")
                // An empty list is refilled from the view model before the current position is
                // written.
                if(pathList.isEmpty()) {
                    transmitReadingsPhotoSendViewModel.pathList?.let { savedPathList ->
                        println("savedPathList:$savedPathList")
                        pathList = savedPathList.toMutableList()
                        println("pathList:$pathList")
                    }
                }
                tempImageFilePath?.let {
                    // The compressed path goes into the current page's slot, while the fragment is
                    // shown the file at the path the camera wrote to.
                    pathList[binding.pager.currentItem] = compressImage(it)
                    transmitReadingsPhotoSendViewModel.savePathList(pathList)
                    // The page's fragment is looked up by the tag "f" plus the pager position, and
                    // the cast assumes a CarouselFragment is found there.
                    val fragment = supportFragmentManager.findFragmentByTag("f" + binding.pager.currentItem)
                    val carouselFragment = fragment as CarouselFragment
                    val imageView = carouselFragment.binding.photo
                    val bitmap = BitmapFactory.decodeFile(it)
                    imageView.setImageBitmap(bitmap!!)
                    val bundle = carouselFragment.arguments
                    // Storing the path in the fragment's arguments lets the fragment find the
                    // image again from its arguments.
                    bundle?.putString("path" , it)
                }
            }
        }

    private val selectImageFromGalleryResult =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                // When no file exists yet for this page, one is created by zone name; the picked
                // file is copied over it, replacing any older photo.
                val selectedImageFile = Globals.getFile(this, it)
                if(tempImageFilePath == null) tempImageFilePath = createImageFile(binding.pager.currentItem + 1).absolutePath
                selectedImageFile!!.copyTo(File(tempImageFilePath!!) , true)
                pathList[binding.pager.currentItem] = compressImage(tempImageFilePath!!)
                transmitReadingsPhotoSendViewModel.savePathList(pathList)
                if(pagerAdapter.fragments.isNullOrEmpty()) {
                      println("pagerAdapter.fragments is null!!!!! null")
                      println("PATH LIST $pathList")
                }
                val fragment = supportFragmentManager.findFragmentByTag("f" + binding.pager.currentItem)
                val carouselFragment = fragment as CarouselFragment
                val imageView = carouselFragment.binding.photo
                val bitmap = BitmapFactory.decodeFile(tempImageFilePath)
                imageView.setImageBitmap(bitmap!!)
                val bundle = carouselFragment.arguments
                bundle?.putString("path" , tempImageFilePath)
            }
        }

    /**
     * Only builds the File object; the file itself is written later by the camera app or by
     * copyTo.
     */
    private fun createImageFile(zone: Int): File {
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File(dir, "$zone.jpg")
    }

    /**
     * The block writes its output path into tempImageFilePath, so the returned value is that path,
     * not necessarily the input path.
     */
    private fun compressImage(path: String): String {
        val file = AtomicReference<File?>(File(path))
        val result = AtomicReference<File?>()
        // the block leaves the compressed image's path in tempImageFilePath
        runBlocking(block = TransmitReadingsPhotoCompressBlock(result, this, file))
        return tempImageFilePath!!
    }

    /**
     * The part name joins "files_z" with the file name minus its extension: a file 2.jpg becomes
     * part files_z2 with filename 2.jpg, sent as image/jpeg.
     */
    fun convertPathToMultiPart(path: String): MultipartBody.Part {
        val file = File(path)
        val mediaType: MediaType? = "image/jpeg".toMediaTypeOrNull()
        val requestBody: RequestBody = file.asRequestBody(mediaType)
        val partName = "files_z${file.nameWithoutExtension}"
        return MultipartBody.Part.createFormData(partName, file.name, requestBody)
    }
}
