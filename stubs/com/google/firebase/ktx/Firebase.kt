// Stand-in for Firebase (ktx): the receiver of the service extensions.
package com.google.firebase.ktx

object Firebase
