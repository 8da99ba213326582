package com.video.videochat.im

import com.video.videochat.im.bean.MsgItemBean

/** An IM notification handed to the open screens through EventBus. */
class InAppMessageEvent(val msg: InAppMessage)

/** The kinds of in-app notification, each with the message it came with. */
abstract class InAppMessage(val msgItem: MsgItemBean?)

/** A mass-sent fake video invitation. */
class FakeVideo(msgItem: MsgItemBean?) : InAppMessage(msgItem)

/** A system call invitation, shown as the floating call view. */
class SysCall(msgItem: MsgItemBean?) : InAppMessage(msgItem)

/** An anchor calling the user. */
class AnchorCall(msgItem: MsgItemBean?) : InAppMessage(msgItem)

/** Closes the floating call invitation. */
class SysDismiss(msgItem: MsgItemBean? = null) : InAppMessage(msgItem)

/** An operating position (campaign pop-up). */
class OperationPosition(msgItem: MsgItemBean?) : InAppMessage(msgItem)
