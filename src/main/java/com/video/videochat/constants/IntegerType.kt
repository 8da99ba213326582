package com.video.videochat.constants

/** Named integers; index is the number in the name. */
enum class IntegerType(val index: Int) {
    Zero(0), One(1), Two(2), Three(3), Four(4), Five(5), Six(6), Seven(7), Eight(8), Nine(9), Sixty(60)
}
