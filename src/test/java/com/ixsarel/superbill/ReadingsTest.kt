/*
 * Robolectric tests of the meter-reading screens, run against the server that AppHost provides.
 * They cover sending readings for one and three zones, with the consumption and total fields and
 * the server's stored record; the readings archive, overall and by year; refusal of an unknown
 * account; and per-zone meter photos taken by camera or picked from the gallery. They also cover
 * the photo archive with its viewer dialog. Helpers open TransmitReadingsActivity with the extras
 * it expects, follow the intent an activity starts, wait for a given toast, and read table rows as
 * lists of strings.
 */
package com.ixsarel.superbill

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixsarel.superbill.data.network.NetworkService
import com.ixsarel.superbill.stubserver.Cabinet
import com.ixsarel.superbill.view.ArchiveTransmitedReadingsActivity
import com.ixsarel.superbill.view.ArchiveUploadsPhotosActivity
import com.ixsarel.superbill.view.PhotoOverlayView
import com.ixsarel.superbill.view.TransmitReadingsActivity
import com.ixsarel.superbill.view.TransmitReadingsPhotoSendActivity
import com.ixsarel.superbill.view.adapter.ArchiveUploadsPhotosAdapter
import com.skydoves.powerspinner.PowerSpinnerView
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDate
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ReadingsTest {
    /**
     * A getter, so the application is looked up on every use rather than captured once.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before every test, calling AppHost.start and then AppHost.loggedIn, the same order
        // ServerStandInTest uses before calling the API.
        AppHost.start()
        AppHost.loggedIn()
    }

    /** The readings screen with the extras AccountDetailActivity's btn_transmit_readings puts, once loaded. */
    private fun transmit(a: String, zones: Int): TransmitReadingsActivity {
        // The eic is "62Z100100100" plus the account, so account "1002" gives "62Z1001001001002",
        // which is the prefix of the uploaded photo names checked below. The year is the current
        // year as a string.
        val intent = Intent(app, TransmitReadingsActivity::class.java).putExtra("a", a)
            .putExtra("year", LocalDate.now().year.toString()).putExtra("address", "адреса $a")
            .putExtra("zones", zones).putExtra("eic", "62Z100100100$a")
        // setup() takes the activity through create, start and resume. The wait for a non-empty
        // address means the account data has arrived, so callers can read the last-reading fields
        // at once.
        return Robolectric.buildActivity(TransmitReadingsActivity::class.java, intent).setup().get()
            .also { act -> AppHost.waitFor { act.binding.address.text.isNotEmpty() } }
    }

    /**
     * nextStartedActivity removes that intent from the shadow's queue, so each call picks up the
     * following started activity.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T =
        Robolectric.buildActivity(cls, shadowOf(from).nextStartedActivity).setup().get()

    /**
     * Only the latest toast is compared, so a matching toast that a later one replaces is never
     * seen.
     */
    private fun toast(text: String) = AppHost.waitFor { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Starts at child 1, so the table's first row is left out. A table with only that row gives an
     * empty list. Every cell must be a TextView.
     */
    private fun rows(table: TableLayout) = (1 until table.childCount).map { i ->
        (table.getChildAt(i) as TableRow).let { r -> (0 until r.childCount).map { (r.getChildAt(it) as TextView).text.toString() } }
    }

    /**
     * Depth-first search that counts the view itself and returns the first match, or null if the
     * tree has none.
     */
    private fun <T : View> find(v: View, cls: Class<T>): T? =
        if (cls.isInstance(v)) cls.cast(v) else (v as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it, cls) }

    /**
     * A 64 by 48 RGB image, left at its initial all-black pixels and encoded as JPEG, gives real
     * image bytes for the photo uploads.
     */
    private fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", it)
    }.toByteArray()

    @Test
    fun threeZoneReadingsReachTheServerAndTheArchive() {
        val act = transmit("1003", 3)
        val b = act.binding
        val last = AppHost.server.readings("1003").last().values
        // The last-reading fields must show the server's last stored values for account 1003, zone
        // by zone.
        assertEquals(last.map { "$it" }, listOf(b.lastZone1, b.lastZone2, b.lastZone3).map { it.text.toString() })
        // Each typed value is 40 above the last one, so every zone's consumption must read "40".
        // For example, last values 500, 300 and 200 give typed 540, 340 and 240, and a total of
        // 1120.
        val typed = last.map { it + 40 }
        listOf(b.currentZone1, b.currentZone2, b.currentZone3).zip(typed).forEach { (field, v) -> field.setText("$v") }
        assertEquals(listOf("40", "40", "40"), listOf(b.consumptionZone1, b.consumptionZone2, b.consumptionZone3).map { it.text.toString() })
        assertEquals(View.VISIBLE, b.llLabelZoneZagal.visibility)
        assertEquals("${typed.sum()}", b.currentZoneZagal.text.toString())

        b.send.performClick()
        // The confirmation toast lists the typed values in zone order, joined by " / ".
        toast("Покази прийнято: ${typed.joinToString(" / ")}")
        // The server's newest record for the account must now hold exactly the typed values.
        assertEquals(typed, AppHost.server.readings("1003").last().values)

        b.archive.performClick()
        val archive = next(act, ArchiveTransmitedReadingsActivity::class.java)
        AppHost.waitFor { archive.findViewById<TableLayout>(R.id.table).childCount > 1 }
        // The archive's last row must be the server record's date, the three values and
        // Cabinet.FROM_APP, in that column order.
        assertEquals(listOf(AppHost.server.readings("1003").last().date) + typed.map { "$it" } + Cabinet.FROM_APP,
            rows(archive.findViewById(R.id.table)).last())
    }

    @Test
    fun unknownAccountLeavesNoLoading() {
        // No year, address or zones extras are given, and the eic is empty.
        val intent = Intent(app, TransmitReadingsActivity::class.java).putExtra("a", "9999").putExtra("eic", "")
        val act = Robolectric.buildActivity(TransmitReadingsActivity::class.java, intent).setup().get()
        toast("Особовий рахунок не знайдено")
        // After the not-found toast the loading indicator must be hidden, not left spinning.
        assertEquals(View.GONE, act.binding.load.visibility)
    }

    @Test
    fun oneZoneChecksEmptyReadingCapacityAndOnceAMonth() {
        val act = transmit("1001", 1)
        val b = act.binding
        // With one zone, the second zone's row and the total row stay hidden.
        assertEquals(View.GONE, b.llCurrentZone2.visibility)
        assertEquals(View.GONE, b.llLabelZoneZagal.visibility)
        b.send.performClick()
        // Sending with the zone field still empty is refused with a toast.
        toast("Вкажіть покази для кожної зони")

        val prev = AppHost.server.readings("1001").last().values[0]
        b.currentZone1.setText("100")
        // A value below the previous reading counts as a rollover at 100000. For example, a
        // previous reading of 99950 and a typed 100 give 100000 - 99950 + 100 = 150.
        assertEquals("${100000 - prev + 100}", b.consumptionZone1.text.toString())
        // Appends a digit 9 to prev + 7. The test expects that extra digit to be rejected, so with
        // prev 12345 the text "123529" must end up as "12352".
        b.currentZone1.setText("${prev + 7}9")
        assertEquals("${prev + 7}", b.currentZone1.text.toString())
        b.send.performClick()
        toast("Покази прийнято: ${prev + 7}")

        // Reopening the screen after a reading was accepted in the same month must lock input,
        // sending and the photo button.
        val again = transmit("1001", 1).binding
        assertFalse(again.currentZone1.isEnabled)
        assertFalse(again.send.isClickable)
        assertFalse(again.uploadsPhotos.isClickable)
    }

    @Test
    fun meterPhotosFromCameraAndGalleryReachTheServer() {
        // Granting both permissions up front lets the camera and gallery choices open directly,
        // without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val readings = transmit("1002", 2)
        readings.binding.uploadsPhotos.performClick()
        val act = next(readings, TransmitReadingsPhotoSendActivity::class.java)
        // The fragments are looked up by tag "f" plus page index. The second zone's fragment
        // exists only after its tab is selected, hence the second wait further down.
        AppHost.waitFor { act.supportFragmentManager.findFragmentByTag("f0") != null }
        val photo = { z: Int -> act.supportFragmentManager.findFragmentByTag("f$z")!!.requireView().findViewById<ImageView>(R.id.photo) }

        photo(0).performClick()
        act.dialog.findViewById<View>(R.id.rl_camera)!!.performClick()
        // The started intent is taken from the shadow's queue of activities started for a result.
        val camera = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The test writes the JPEG into the activity's temp file itself, as a camera app would
        // write to EXTRA_OUTPUT. The result is then delivered with null data, so the activity must
        // read the photo from that file.
        val shot = File(act.tempImageFilePath!!).apply { writeBytes(jpeg()) }
        // The output URI must come from the FileProvider whose authority is the package name plus
        // ".provider".
        assertEquals(FileProvider.getUriForFile(app, "${app.packageName}.provider", shot),
            camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT))
        shadowOf(act).receiveResult(camera, Activity.RESULT_OK, null)

        act.findViewById<View>(R.id.upload).performClick()
        // With a photo for zone 1 only, on a two-zone account, the upload is refused. The toast is
        // read directly, without waiting, so it must already be shown when performClick returns.
        assertEquals("Вам необхідно завантажити фото для кожної зони", ShadowToast.getTextOfLatestToast())

        act.findViewById<TabLayout>(R.id.tabLayout).let { it.selectTab(it.getTabAt(1)) }
        AppHost.waitFor { act.supportFragmentManager.findFragmentByTag("f1") != null }
        photo(1).performClick()
        act.dialog.findViewById<View>(R.id.rl_gallery)!!.performClick()
        val gallery = shadowOf(act).nextStartedActivityForResult.intent
        val picked = File(app.cacheDir, "picked.jpg").apply { writeBytes(jpeg()) }
        // The gallery answers with a file URI in the result data, unlike the camera path.
        shadowOf(act).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        act.findViewById<View>(R.id.upload).performClick()
        toast("Фото лічильника надіслано")
        val files = AppHost.server.photoFiles()
        // Exactly two files reach the server, named by eic, "_1_z" and the zone number. For
        // account 1002 that gives "62Z1001001001002_1_z1.jpg".
        assertEquals(setOf("62Z1001001001002_1_z1.jpg", "62Z1001001001002_1_z2.jpg"), files.keys)
        // The uploaded bytes are compared with the files the activity keeps in pathList, not with
        // the bytes the test wrote.
        assertArrayEquals(File(act.pathList[0]!!).readBytes(), files["62Z1001001001002_1_z1.jpg"])
        assertArrayEquals(File(act.pathList[1]!!).readBytes(), files["62Z1001001001002_1_z2.jpg"])
    }

    @Test
    fun archiveOfReadingsChangesWithTheYear() {
        // The year is the last four characters of the newest reading date, so a date ending in
        // 2024 gives "2024".
        val year = AppHost.server.readings("1002").last().date.takeLast(4)
        val intent = Intent(app, ArchiveTransmitedReadingsActivity::class.java).putExtra("a", "1002")
            .putExtra("year", year).putExtra("address", "адреса").putExtra("zones", 2)
        val act = Robolectric.buildActivity(ArchiveTransmitedReadingsActivity::class.java, intent).setup().get()
        val table = act.findViewById<TableLayout>(R.id.table)
        // Expected rows, in the server's order: each reading whose date ends in the year y, as its
        // date, its values and its from_where.
        val expected = { y: Int ->
            AppHost.server.readings("1002").filter { it.date.endsWith("$y") }
                .map { listOf(it.date) + it.values.map { v -> "$v" } + it.from_where }
        }
        AppHost.waitFor { table.childCount > 1 }
        assertEquals(expected(year.toInt()), rows(table))

        act.findViewById<PowerSpinnerView>(R.id.spinner).selectItemByIndex(1)
        // Waiting until the first row ends in the previous year keeps the assertion from running
        // against the table still showing the current year.
        AppHost.waitFor { table.childCount > 1 && rows(table).first()[0].endsWith("${year.toInt() - 1}") }
        assertEquals(expected(year.toInt() - 1), rows(table))
    }

    @Test
    fun archiveOfPhotosListsTheUploadsAndOpensTheViewer() {
        // Three photo parts, named "files_z1" to "files_z3", with the file names 1.jpg to 3.jpg.
        val part = { z: Int -> MultipartBody.Part.createFormData("files_z$z", "$z.jpg", jpeg().toRequestBody("image/jpeg".toMediaType())) }
        val text = { s: String -> s.toRequestBody("text/plain".toMediaType()) }
        // The photos are posted straight through the API for account 1003 with zone count "3", so
        // the archive has one upload to list.
        runBlocking { NetworkService.retrofitService().sendPhotos(text("1003"), text("3"), part(1), part(2), part(3)) }

        val act = Robolectric.buildActivity(ArchiveUploadsPhotosActivity::class.java,
            Intent(app, ArchiveUploadsPhotosActivity::class.java).putExtra("eic", "62Z1001001001003")).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.list_archive_uploads_photos)
        AppHost.waitFor { list.adapter!!.itemCount == 1 }
        val item = (list.adapter as ArchiveUploadsPhotosAdapter).list[0]
        // The server's stored file names must be exactly the item's three file fields.
        assertEquals(AppHost.server.photoFiles().keys, setOf(item.file_z1, item.file_z2, item.file_z3))

        // A RecyclerView creates no view holders until it is measured and laid out. A height of
        // UNSPECIFIED lets every row be laid out.
        val layOut = {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        }
        layOut()
        val holder = list.findViewHolderForAdapterPosition(0) as ArchiveUploadsPhotosAdapter.ItemViewHolder
        val row = holder.itemView
        assertEquals(item.created_on, row.findViewById<TextView>(R.id.date).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.zone3).visibility)
        val zones = listOf(R.id.zone1, R.id.zone2, R.id.zone3).map { row.findViewById<ImageView>(it) }
        AppHost.waitFor { zones.all { AppHost.loaded(it) } }
        row.findViewById<View>(R.id.zone3).performClick()
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        val pager = find(viewer.window!!.decorView, ViewPager::class.java)!!
        assertEquals(3, pager.adapter!!.count)
        // Clicking the third zone must open the pager on page index 2.
        assertEquals(2, pager.currentItem)
        val overlay = find(viewer.window!!.decorView, PhotoOverlayView::class.java)!!
        val rotate = overlay.binding.posterOverlayRotateButton
        AppHost.waitFor { rotate.visibility == View.VISIBLE }
        val shown = (0 until pager.childCount).map { pager.getChildAt(it) as ImageView }
        AppHost.waitFor { shown.all { AppHost.loaded(it) } }
        // The adapter's own lookup of the pager's current page is used, rather than a child index.
        val current = holder.getCurrentView(pager) as ImageView
        val size = { listOf(current.drawable.intrinsicWidth, current.drawable.intrinsicHeight) }
        val before = size()
        rotate.performClick()
        // Rotating the shown photo swaps its drawable's width and height, so [64, 48] must become
        // [48, 64].
        assertEquals(before.reversed(), size())

        // the row rebound to an upload of one photo, and a row of an upload without photos
        viewer.dismiss()
        (list.adapter as ArchiveUploadsPhotosAdapter).updateList(listOf(item.copy(file_z2 = null, file_z3 = null),
            item.copy(file_z1 = null, file_z2 = null, file_z3 = null)))
        layOut()
        // A one-photo upload must hide the zone3 view that the earlier three-photo bind made
        // visible.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.zone3).visibility)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.zone1).performClick()
        // Clicking a zone of an upload without photos must open no new dialog, so the latest
        // dialog is still the dismissed viewer.
        assertSame(viewer, ShadowDialog.getLatestDialog())
    }
}
