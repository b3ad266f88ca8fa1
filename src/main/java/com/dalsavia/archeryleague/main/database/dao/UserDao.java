package com.dalsavia.archeryleague.main.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dalsavia.archeryleague.main.model.User;

@Dao
public interface UserDao {
  /**
   * Insert a user in the database. Aborts if the user already exists.
   *
   * @param user the user to be inserted.
   * @return the row ID of the newly inserted user.
   */
  @Insert(onConflict = OnConflictStrategy.ABORT)
  long insert(User user);

  /**
   * Insert many users in the database. Aborts if one of them already exists.
   *
   * @param users the users to be inserted.
   */
  @Insert(onConflict = OnConflictStrategy.ABORT)
  void insert(User... users);

  /**
   * Delete a user from the database.
   *
   * @param user the user to be deleted.
   */
  @Delete
  void delete(User user);

  /**
   * Update users in the database.
   *
   * @param users the users to be updated.
   */
  @Update(onConflict = OnConflictStrategy.ABORT)
  void update(User... users);

  /**
   * Get the user with the lowest id.
   *
   * @return the first user of the table, or null if it is empty.
   */
  @Query(value = "SELECT * FROM user ORDER BY id LIMIT 1")
  LiveData<User> read();
}
