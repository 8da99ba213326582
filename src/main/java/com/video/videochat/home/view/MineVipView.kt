/*
 * Shows the user's VIP status and coin balance in a profile card and turns taps on its VIP,
 * wallet, service and settings rows into screen launches. The constructor inflates the layout into
 * the view itself, binds it and shows the balance stored in UserConfig. setUserInfo later replaces
 * that with server data and picks member or non-member texts. updateCoinCount only replaces the
 * balance text.
 */
package com.video.videochat.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.video.videochat.R
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ViewMineVipLayoutBinding
import com.video.videochat.ext.onUserCoinBalance
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.setting.activity.SettingActivity
import com.video.videochat.utils.TimeUtils
import com.video.videochat.utils.log.PayAliLogHelper

/**
 * The view is its own click listener, so one onClick handles all four rows by checking the tapped
 * view's id.
 */
class MineVipView:ConstraintLayout,View.OnClickListener {
   private lateinit var mViewBind:ViewMineVipLayoutBinding
   private lateinit var mContext:Context
   constructor(context: Context) : this(context,null)
   constructor(context: Context,attr:AttributeSet?):this(context,attr,0)
   /**
    * All setup happens in this constructor; the shorter ones pass a null attribute set and a
    * default style of 0. Because inflate is given this as the root, the returned view is this
    * view, so the binding reads the children that were just added.
    */
   constructor(context: Context,attr:AttributeSet?,def:Int):super(context,attr,def){
      mContext = context
      val view = inflate(context, R.layout.view_mine_vip_layout,this)
      mViewBind = ViewMineVipLayoutBinding.bind(view)
      mViewBind.vipLayout.setOnClickListener(this)
      mViewBind.walletLayout.setOnClickListener(this)
      mViewBind.serviceLayout.setOnClickListener(this)
      mViewBind.settingLayout.setOnClickListener(this)
      // The balance is filled from stored config straight away, so the row is not blank before
      // setUserInfo or updateCoinCount supplies a fresh value.
      mViewBind.tvWalletCount.text = UserConfig.getUserCoinBalance().toString()
   }

   override fun onClick(v: View?) {
      if (v != null) {
         when(v.id){
            R.id.wallet_layout->{
               // The event source tag is set before the coin purchase screen starts. The VIP
               // branch below does the same with its own tag.
               PayAliLogHelper.setEventSource("coinPage_mine")
               ActivityUtils.startActivity(CoinBuyActivity::class.java)
            }
            R.id.service_layout->{
               ChatMessageActivity.startActivity(mContext,AppConstant.SERVICE_ID)
            }
            R.id.setting_layout->{
               SettingActivity.startActivity(mContext)
            }
            R.id.vip_layout -> {
               PayAliLogHelper.setEventSource("mine_click_vip")
               CoinVipGiftActivity.startActivity(v.context,CoinVipGiftType.VIP)

            }
         }
      }
   }



   /**
    * Only isVip equal to 1 counts as a member. Any other value, including 0, shows the join
    * prompt. The expiry date is shown only for members and is set to GONE otherwise, so it takes
    * no space in the card.
    */
   fun setUserInfo(userInfoBean: UserInfoBean) {
      if(userInfoBean.isVip==1){
         mViewBind.tvVipTitle.text = mContext.getString(R.string.text_my_premium)
         mViewBind.tvVipDesc.text = mContext.getString(R.string.text_expiration_date)
         mViewBind.tvVipDate.text = TimeUtils.getTime(userInfoBean.vipExpiredAt)
         mViewBind.tvVipDate.visibility = View.VISIBLE
      }else{
         mViewBind.tvVipTitle.text = mContext.getString(R.string.text_join_vip_now)
         mViewBind.tvVipDesc.text = mContext.getString(R.string.text_enjoy_privileges)
         mViewBind.tvVipDate.visibility = View.GONE
      }
      // This path formats the raw gold number with onUserCoinBalance, while updateCoinCount shows
      // the text it is given unchanged.
      mViewBind.tvWalletCount.text = userInfoBean.goldNumber.onUserCoinBalance()
   }



   fun updateCoinCount(balanceText:String){
      mViewBind.tvWalletCount.text = balanceText
   }

}
