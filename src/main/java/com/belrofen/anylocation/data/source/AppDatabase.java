/*
 * Defines the Room database that holds the single MockLocation entity at schema version 1. It
 * registers DateConverter for its columns and exposes the DAO Room implements for that table.
 */
package com.belrofen.anylocation.data.source;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.belrofen.anylocation.data.dao.MockLocationDao;
import com.belrofen.anylocation.data.entity.MockLocation;

import galbedex.lib.converter.DateConverter;

@Database(entities = { MockLocation.class }, version = 1, exportSchema = false)
@TypeConverters(DateConverter.class)
public abstract class AppDatabase extends RoomDatabase {
    @NonNull
    public abstract MockLocationDao mockLocationDao();
}
