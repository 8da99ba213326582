/*
 * Shows a VIP level. bindData writes the "LV." label, then picks an icon, a background drawable
 * level and a text colour from the tier the level falls in. The background tier is applied through
 * the imageLevel extension at the bottom. That extension wraps ImageView.setImageLevel so the with
 * block can assign it like a property.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.video.videochat.R
import com.video.videochat.constants.IntegerType
import com.video.videochat.databinding.VipLevelLayoutBinding
import net.csdn.roundview.RoundConstraintLayout

class VipLevelView : RoundConstraintLayout {

    lateinit var mViewBind: VipLevelLayoutBinding
    lateinit var mContext: Context

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, def: Int) : super(context, attr, def) {
        mContext = context
        mViewBind = VipLevelLayoutBinding.bind(
            View.inflate(
                context,
                R.layout.vip_level_layout,
                this
            )
        )

    }

    /**
     * Tiers are checked in order: exactly the Zero index, then the inclusive IntegerType ranges
     * One..Three, Four..Six and Seven..Nine. Any other value, above or below those, falls to the
     * last branch and gets icon_level_4. For example, a level equal to the Five index shows "LV."
     * plus that number, with icon_level_2 and background level Two.
     */
    fun bindData(level: Int) {
        with(mViewBind) {
            tvLevel.text = "LV.$level"
            // White stays for every tier except Zero, which alone switches to color_96AFCD.
            var textColor = R.color.white
            if (level == IntegerType.Zero.index) {
                ivLevel.setImageResource(R.mipmap.icon_level_0)
                // Sets the background drawable's level to the tier index; which picture that level
                // selects depends on the drawable used in the layout.
                ivLevelBg.imageLevel = IntegerType.Zero.index
                textColor = R.color.color_96AFCD
            } else if (level in IntegerType.One.index..IntegerType.Three.index) {
                ivLevel.setImageResource(R.mipmap.icon_level_1)
                ivLevelBg.imageLevel = IntegerType.One.index
            } else if (level in IntegerType.Four.index..IntegerType.Six.index) {
                ivLevel.setImageResource(R.mipmap.icon_level_2)
                ivLevelBg.imageLevel = IntegerType.Two.index
            } else if (level in IntegerType.Seven.index..IntegerType.Nine.index) {
                ivLevel.setImageResource(R.mipmap.icon_level_3)
                ivLevelBg.imageLevel = IntegerType.Three.index
            } else {
                ivLevel.setImageResource(R.mipmap.icon_level_4)
                ivLevelBg.imageLevel = IntegerType.Four.index
            }

            // Resolved once after the branches, so each tier only has to choose the colour
            // resource id.
            tvLevel.setTextColor(mContext.resources.getColor(textColor))
        }
    }

}

/** The level of the image's drawable; ImageView has a setter only. */
private var ImageView.imageLevel: Int
    get() = drawable?.level ?: 0
    set(value) = setImageLevel(value)
