/*
 * Wraps the mock-location DAO so each write runs on an injectable dispatcher, which defaults to
 * Dispatchers.IO, while reads return the DAO's LiveData directly.
 */
package com.belrofen.anylocation.data.source

import androidx.lifecycle.LiveData
import com.belrofen.anylocation.data.dao.MockLocationDao
import com.belrofen.anylocation.data.entity.MockLocation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MockLocationDataSource constructor(
    private val dao: MockLocationDao,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

  suspend fun clearChecked(userId: String) = withContext(ioDispatcher) {
    dao.clearChecked(userId)
  }

  suspend fun insert(location: MockLocation) = withContext(
      ioDispatcher
  ) {

    // Any exception from the DAO becomes false, so callers get a success flag instead of a thrown
    // error.
    try {

      dao.insert(location)
      true
    } catch (e: Exception) {
      false
    }
  }

  suspend fun delete(location: MockLocation) = withContext(ioDispatcher) {
    dao.delete(location)
  }

  suspend fun delete(userId: String) = withContext(ioDispatcher) {
    dao.delete(userId)
  }

  /**
   * This is not a suspend function: it hands back the DAO's LiveData unchanged, without switching
   * dispatcher.
   */
  fun findList(userId: String): LiveData<List<MockLocation>> {
    return dao.queryAll(userId)
  }

  suspend fun update(location: MockLocation) = withContext(ioDispatcher) {

    try {

      dao.update(location)
      true
    } catch (e: Exception) {

      false
    }
  }
}
