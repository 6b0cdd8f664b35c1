/*
 * Lazily creates one Room database and one MockLocationDataSource over its DAO, then returns that
 * same data source on every call. The public getter holds the object's lock, so both are built at
 * most once, and contexts passed on later calls are not used.
 */
package com.belrofen.anylocation.data.source

import android.annotation.SuppressLint
import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 数据管理层，单例模式
 */

@SuppressLint("StaticFieldLeak")
object DataSourceManager {

  private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(
        database: SupportSQLiteDatabase
    ) {
    }
  }

  private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
    override fun migrate(
        database: SupportSQLiteDatabase
    ) {
    }
  }


  private var mockLocationDataSource: MockLocationDataSource? = null

  private var database: AppDatabase? = null

  private fun createDatabase(context: Context): AppDatabase {

    // The application context is used so the cached singleton keeps no reference to the caller's
    // own context.
    val database = Room.databaseBuilder(
        context.applicationContext,
        AppDatabase::class.java, "mock_location.db"
    ).addMigrations(MIGRATION_1_2)

    .build()

    this.database = database

    return database
  }

  private fun getDatabase(context: Context): AppDatabase {

    // This is only called under the lock in getMockLocationDataSource, so the null check and the
    // creation do not race.
    return if (database != null) database!! else createDatabase(context)
  }

  fun getMockLocationDataSource(
      context: Context
  ): MockLocationDataSource {

    synchronized(this) {

      if (mockLocationDataSource == null)
        mockLocationDataSource = MockLocationDataSource(
            getDatabase(context).mockLocationDao()
        )

      return mockLocationDataSource!!
    }
  }
}
