package com.dalsavia.archeryleague.main.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dalsavia.archeryleague.main.model.UserData;

@Dao
public interface UserDataDao {
  /**
   * Insert user data in the database. Aborts if it already exists.
   *
   * @param userData the user data to be inserted.
   * @return the row ID of the newly inserted user data.
   */
  @Insert(onConflict = OnConflictStrategy.ABORT)
  long insert(UserData userData);

  /**
   * Insert many user data entries in the database. Aborts if one of them already exists.
   *
   * @param users the user data entries to be inserted.
   */
  @Insert(onConflict = OnConflictStrategy.ABORT)
  void insert(UserData... users);

  /**
   * Delete user data from the database.
   *
   * @param user the user data to be deleted.
   */
  @Delete
  void delete(UserData user);

  /**
   * Update user data entries in the database.
   *
   * @param users the user data entries to be updated.
   */
  @Update(onConflict = OnConflictStrategy.ABORT)
  void update(UserData... users);

  /**
   * Get the user data with the lowest id.
   *
   * @return the first user data entry of the table, or null if it is empty.
   */
  @Query(value = "SELECT * FROM user_data ORDER BY id LIMIT 1")
  LiveData<UserData> read();
}
