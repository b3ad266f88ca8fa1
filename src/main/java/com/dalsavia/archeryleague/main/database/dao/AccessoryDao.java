package com.dalsavia.archeryleague.main.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dalsavia.archeryleague.main.model.Accessory;

@Dao
public interface AccessoryDao {
    /**
     * Insert an accessory in the database. Aborts if the accessory already exists.
     *
     * @param accessory the accessory to be inserted.
     * @return the row ID of the newly inserted accessory.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(Accessory accessory);

    /**
     * Insert many accessories in the database. Aborts if one of them already exists.
     *
     * @param accessories the accessories to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(Accessory... accessories);

    /**
     * Delete an accessory from the database.
     *
     * @param accessory the accessory to be deleted.
     */
    @Delete
    void delete(Accessory accessory);

    /**
     * Update accessories in the database.
     *
     * @param accessories the accessories to be updated.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(Accessory... accessories);

    /**
     * Get the accessory with the lowest id.
     *
     * @return the first accessory of the table, or null if it is empty.
     */
    @Query(value = "SELECT * FROM accessory ORDER BY id LIMIT 1")
    LiveData<Accessory> read();
}
