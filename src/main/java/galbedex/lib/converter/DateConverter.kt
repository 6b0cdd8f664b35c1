/*
 * Room type converters. Dates are stored as epoch milliseconds and null stays null. Booleans are
 * stored as 1 or 0, and any nonzero integer reads back as true.
 */
package galbedex.lib.converter

import androidx.room.TypeConverter
import java.util.Date

/**
 * Room类型转换：日期存毫秒，布尔存0/1
 */
class DateConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun toInteger(value: Boolean): Int = if (value) 1 else 0

    @TypeConverter
    fun toBoolean(value: Int): Boolean = value != 0
}
