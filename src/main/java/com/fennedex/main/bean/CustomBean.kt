/*
 * Mutable holder for imgUrl, imageDescription and imageRes; strings default null, imageRes 0.
 */
package com.fennedex.main.bean

class CustomBean {

    var imgUrl: String? = null

    var imageDescription: String? = null

    var imageRes: Int = 0
}
