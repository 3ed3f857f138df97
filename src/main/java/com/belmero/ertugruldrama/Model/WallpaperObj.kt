package com.belmero.ertugruldrama.Model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import io.reactivex.annotations.NonNull

import java.io.Serializable

@Entity(tableName = "WallpaperObj")
class WallpaperObj : Serializable {

    /**
     * With autoGenerate, an id left at 0 counts as unset on insert, and Room assigns the next key.
     */
    @NonNull
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    @ColumnInfo(name = "imageRes")
    lateinit var imageRes:String;
    @ColumnInfo(name = "title")
    lateinit var title:String;
    @ColumnInfo(name = "imageUrl")
    lateinit var imageUrl:String;
    constructor() : super() {
    }

    @Ignore constructor(imageRes: String, title: String, imageUrl: String) : this() {
        this.imageRes = imageRes
        this.title = title
        this.imageUrl = imageUrl
    }

    override fun toString(): String {
        return (imageRes+"\n"
                +title+"\n"
                +imageUrl+"\n")
    }
}
