/*
 * Serializable holder for a category's title, drawable resource id and image URL.
 */
package com.belmero.ertugruldrama.Model

import java.io.Serializable

class CategoryObj (var title: String, var imageRes: Int, var imageUrl:String): Serializable
