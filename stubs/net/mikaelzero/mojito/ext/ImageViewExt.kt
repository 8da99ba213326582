// Stand-in for mojito's ImageView.mojito (net.mikaelzero.mojito.ext): shows an image full screen, tap to close.
package net.mikaelzero.mojito.ext

import android.app.Dialog
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Opens [url] full screen over the current screen, starting from what this view shows; a tap closes it. */
fun ImageView.mojito(url: String) {
    val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    val full = ImageView(context).apply {
        setBackgroundColor(Color.BLACK)
        scaleType = ImageView.ScaleType.FIT_CENTER
        setImageDrawable(this@mojito.drawable)
        setOnClickListener { dialog.dismiss() }
    }
    dialog.setContentView(full, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    Glide.with(context).load(url).placeholder(drawable).into(full)
    dialog.show()
}
