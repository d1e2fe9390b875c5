/*
 * Holds per-frame data for a play item and flattens it to and from an Android Parcel.
 * writeToParcel writes the two ids, then each nullable Long as an int flag (0 for null, 1 for
 * present) followed by the value only when present, with media written as a nested Parcelable.
 * CREATOR reads the same sequence back in the same order, so both sides must be changed together.
 */
package com.zenlevo.mercury.model

import android.os.Parcel
import android.os.Parcelable

import com.zenlevo.mercurymodel.Media

/**
 * 视频帧信息对象类
 * 包含视频在每个帧的相关信息
 */
data class PlayItemFrame(
        val frameId: Long = 0L, // 帧ID
        val itemId: Long = 0L, // 条目ID
        val timestampMs: Long? = null, // 当前帧的时间戳（毫秒）
        val threadId: Long? = null, // 关联的thread ID
        val media: Media? = null, // 媒体对象
        val createdTime: Long? = null, // 创建时间
        val authorUid: Long? = null, // 作者UID
) : Parcelable {

    /**
     * 将数据写入Parcel进行序列化
     * 按照字段顺序依次写入，可空字段先写入一个标志位表示是否为null
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(frameId) // 写入帧ID
        dest.writeLong(itemId) // 写入条目ID
        
        // 处理可空的时间戳，写入一个标志位表示是否为null
        if (timestampMs == null) {
            // A null writes only the flag, so the reader must skip readLong when it sees 0.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: timestampMs = 1500 writes int 1 then long 1500, and the reader sees 1 and
            // reads 1500.
            dest.writeLong(timestampMs)
        }

        // 处理可空的thread ID，写入一个标志位表示是否为null
        if (threadId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(threadId)
        }

        // Media sits between threadId and createdTime, so moving this line without moving
        // readParcelable shifts every later field.
        dest.writeParcelable(media, flags) // 直接写入可空的媒体对象
        
        // 处理可空的创建时间，写入一个标志位表示是否为null
        if (createdTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createdTime)
        }

        // 处理可空的作者ID，写入一个标志位表示是否为null
        if (authorUid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(authorUid)
        }
    }

    /**
     * 描述Parcelable内容的特殊编码
     */
    override fun describeContents() = 0

    /**
     * 伴生对象，提供Parcelable的创建者
     */
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable lookup needs.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayItemFrame> {
            /**
             * 从Parcel中创建PlayItemFrame对象
             * 按照字段顺序依次读取，可空字段先读取一个标志位判断是否为null
             */
            override fun createFromParcel(parcel: Parcel) = PlayItemFrame(
                parcel.readLong(), // 读取帧ID
                parcel.readLong(), // 读取条目ID
                // 读取可空的时间戳，先读取标志位判断是否为null
                if (parcel.readInt() == 0) null else parcel.readLong(),
                // 读取可空的thread ID，先读取标志位判断是否为null
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readParcelable(PlayItemFrame::class.java.classLoader), // 直接读取可空的媒体对象
                // 读取可空的创建时间，先读取标志位判断是否为null
                if (parcel.readInt() == 0) null else parcel.readLong(),
                // 读取可空的作者ID，先读取标志位判断是否为null
                if (parcel.readInt() == 0) null else parcel.readLong(),
            )

            override fun newArray(size: Int): Array<PlayItemFrame?> = arrayOfNulls(size)
        }
    }
}
