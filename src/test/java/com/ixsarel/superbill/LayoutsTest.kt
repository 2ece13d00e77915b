/*
 * Checks layouts without any server. The first test inflates every generated binding class listed
 * in the databinding source folder and collects all failures rather than stopping at the first.
 * The second lays out three item layouts at 360dp, once with long labels and once with long
 * values, and requires that no two visible TextViews overlap. It then checks that the reading
 * dialog's buttons fit on one line at 234dp.
 */
package com.ixsarel.superbill

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import com.ixsarel.superbill.databinding.FragmentLegalInsertBinding
import com.ixsarel.superbill.databinding.LegalAccrualsHistoryItemBinding
import com.ixsarel.superbill.databinding.LegalDisconnectionsForDebtsItemBinding
import com.ixsarel.superbill.databinding.PobutDisconnectionsForDebtsItemBinding
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    /** Every binding class inflates its layout: bind() finds each id with the type it casts to. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // A themed context lets AppTheme attributes resolve during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The folder is read relative to the working directory, so the test must run from the
        // module root. The size check keeps a missing or wrong folder from passing with nothing
        // tested.
        val names = File("src/main/java/com/ixsarel/superbill/databinding").list()!!.map { it.removeSuffix(".java") }
        assertTrue(names.size > 50)
        val failed = names.sorted().mapNotNull { name ->
            val binding = Class.forName("com.ixsarel.superbill.databinding.$name")
            val inflate = binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            // invoke wraps a layout's exception in InvocationTargetException, so the cause is
            // reported when there is one.
            runCatching { inflate.invoke(null, inflater, FrameLayout(context), false) }
                .exceptionOrNull()?.let { "$name: ${(it.cause ?: it)}" }
        }
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }

    /** At 360dp a label or a value that wraps pushes the next row down; the reading dialog's buttons keep their word whole. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun wrappedTextsDoNotDrawOverTheNextRow() {
        // an activity's inflater, as the screens have it: Button inflates as MaterialButton
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val inflater = context.layoutInflater
        val items = listOf<(ViewGroup) -> View>({ PobutDisconnectionsForDebtsItemBinding.inflate(inflater, it, false).root },
            { LegalDisconnectionsForDebtsItemBinding.inflate(inflater, it, false).root },
            { LegalAccrualsHistoryItemBinding.inflate(inflater, it, false).root })
        // longLabels true gives labels the long text and values "1". false gives values the long
        // text and leaves labels unchanged.
        for (inflate in items) for (longLabels in listOf(true, false)) {
            val root = inflate(FrameLayout(context)) as ViewGroup
            // Only direct children of the root are checked; nested TextViews are not.
            val texts = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<TextView>()
            texts.forEach {
                // getResourceEntryName throws for a TextView with no id.
                val label = context.resources.getResourceEntryName(it.id).startsWith("label")
                if (label == longLabels) it.text = "Доставлено до кабінету абонента вчасно" else if (!label) it.text = "1"
            }
            layOut(root, 360)
            val shown = texts.filter { it.visibility == View.VISIBLE }
            // Each pair is checked in both orders, and the failure message names the two
            // overlapping views.
            for (a in shown) for (b in shown) if (a !== b) assertFalse(
                "${context.resources.getResourceEntryName(a.id)} over ${context.resources.getResourceEntryName(b.id)}",
                Rect.intersects(Rect(a.left, a.top, a.right, a.bottom), Rect(b.left, b.top, b.right, b.bottom)))
        }

        val dialog = FragmentLegalInsertBinding.inflate(inflater, FrameLayout(context), false)
        layOut(dialog.root, 234)
        for (button in listOf(dialog.insertMetersCancelButton, dialog.insertMetersSaveButton)) {
            assertEquals(1, button.lineCount)
            // A single line could still hide a cut-off word, so the measured text must also fit
            // within the button's width minus its padding.
            assertTrue(button.paint.measureText(button.layout.text.toString()) <= button.width - button.totalPaddingLeft - button.totalPaddingRight)
        }
    }

    private fun layOut(root: View, widthDp: Int) {
        // dp to px: 360dp at xhdpi, density 2.0, gives 720 px. The height is unbounded, so the
        // root takes its full wrapped height.
        val width = (widthDp * root.resources.displayMetrics.density).toInt()
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
    }
}
