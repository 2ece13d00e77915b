package com.ixsarel.superbill

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    /** Every binding class inflates its layout: bind() finds each id with the type it casts to. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val names = File("src/main/java/com/ixsarel/superbill/databinding").list()!!.map { it.removeSuffix(".java") }
        assertTrue(names.size > 50)
        val failed = names.sorted().mapNotNull { name ->
            val binding = Class.forName("com.ixsarel.superbill.databinding.$name")
            val inflate = binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            runCatching { inflate.invoke(null, inflater, FrameLayout(context), false) }
                .exceptionOrNull()?.let { "$name: ${(it.cause ?: it)}" }
        }
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }
}
