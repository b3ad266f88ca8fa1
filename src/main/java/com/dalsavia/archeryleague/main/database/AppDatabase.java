/*
 * Defines the Room database for the app's sixteen entity tables at schema version 3 and exposes it
 * as a process-wide singleton. getInstance builds it once with double-checked locking and
 * registers two migrations that add tables step by step from version 1. A LiveData flag reports
 * that the database exists. The flag is set at first build if the file is already on disk, or from
 * the onCreate callback on the disk executor when Room creates the file. Each abstract getter
 * returns the Room-generated DAO for one group of tables.
 */
package com.dalsavia.archeryleague.main.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dalsavia.archeryleague.main.app.AppExecutors;
import com.dalsavia.archeryleague.main.database.dao.AccessoryDao;
import com.dalsavia.archeryleague.main.database.dao.MeDao;
import com.dalsavia.archeryleague.main.database.dao.UserDao;
import com.dalsavia.archeryleague.main.database.dao.UserDataDao;
import com.dalsavia.archeryleague.main.model.Accessory;
import com.dalsavia.archeryleague.main.model.Me;
import com.dalsavia.archeryleague.main.model.User;
import com.dalsavia.archeryleague.main.model.UserData;
import com.dalsavia.archeryleague.tournament.dao.AssociationDao;
import com.dalsavia.archeryleague.tournament.dao.CountryDao;
import com.dalsavia.archeryleague.tournament.dao.MatchDao;
import com.dalsavia.archeryleague.tournament.dao.PhaseDao;
import com.dalsavia.archeryleague.tournament.dao.PromotionDao;
import com.dalsavia.archeryleague.tournament.dao.RankingItemDao;
import com.dalsavia.archeryleague.tournament.dao.SeasonDao;
import com.dalsavia.archeryleague.tournament.dao.TeamBindDao;
import com.dalsavia.archeryleague.tournament.dao.TeamDao;
import com.dalsavia.archeryleague.tournament.dao.TeamRankingDao;
import com.dalsavia.archeryleague.tournament.dao.TournamentDao;
import com.dalsavia.archeryleague.tournament.dao.TrophyDao;
import com.dalsavia.archeryleague.tournament.model.Association;
import com.dalsavia.archeryleague.tournament.model.Country;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.Phase;
import com.dalsavia.archeryleague.tournament.model.Promotion;
import com.dalsavia.archeryleague.tournament.model.RankingItem;
import com.dalsavia.archeryleague.tournament.model.Season;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.archeryleague.tournament.model.TeamBind;
import com.dalsavia.archeryleague.tournament.model.TeamRanking;
import com.dalsavia.archeryleague.tournament.model.Tournament;
import com.dalsavia.archeryleague.tournament.model.Trophy;

/**
 * With exportSchema false, Room writes no schema file. Raising version needs a matching Migration
 * in buildDatabase, or opening an older file fails.
 */
@Database(entities = {Association.class, Country.class, TeamRanking.class, Accessory.class, Trophy.class, Me.class, Tournament.class, Team.class, Phase.class, Match.class, Promotion.class, User.class, UserData.class, Season.class, RankingItem.class, TeamBind.class}, version = 3, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Upgrades a version 1 file by creating the association and country tables, and IF NOT EXISTS
    // lets this run harmlessly if they are already there. Column types and NOT NULL flags must
    // match what Room derives from those entities, or its validation after migrating fails.
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `association` (`color` TEXT, `logo` TEXT, `sport` INTEGER NOT NULL, `mode` TEXT, `id` INTEGER NOT NULL, `ident` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `country` (`color` TEXT, `flag` TEXT, `logo` TEXT, `rating` REAL NOT NULL, `associationId` INTEGER NOT NULL, `associationName` TEXT, `id` INTEGER NOT NULL, `ident` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
    };

    // Adds only the teamRanking table; a version 1 file runs 1 to 2 and then 2 to 3, in that
    // order.
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `teamRanking` (`teamId` INTEGER NOT NULL, `teamName` TEXT, `seasonNumber` INTEGER NOT NULL, `points` REAL NOT NULL, `id` INTEGER NOT NULL, `ident` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
    };

    public static final String DATABASE_NAME = "archery";
    // Assigned only inside the synchronized block in getInstance.
    private static AppDatabase sInstance;

    // Holds no value at first; observers see true once setDatabaseCreated posts it.
    private final MutableLiveData<Boolean> isDatabaseCreated = new MutableLiveData<>();

    // The outer null check skips the lock once the instance is built, and the inner check stops
    // two racing threads from both building it. The application context is used so the singleton
    // does not hold on to an activity.
    public static AppDatabase getInstance(final Context context, final AppExecutors executors) {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    sInstance = buildDatabase(context.getApplicationContext(), executors);
                    // Covers a file that already exists, for which Room's onCreate callback does
                    // not fire.
                    sInstance.updateDatabaseCreated(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private static AppDatabase buildDatabase(final Context appContext, final AppExecutors executors) {
        return Room.databaseBuilder(appContext, AppDatabase.class, DATABASE_NAME)
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        // Runs on the disk executor rather than inside the callback, then sets the
                        // flag on the singleton obtained through getInstance.
                        executors.diskIO().execute(() -> getInstance(appContext, executors).setDatabaseCreated());
                    }
                }).addMigrations(MIGRATION_1_2, MIGRATION_2_3).build();
    }

    private void updateDatabaseCreated(final Context context) {
        // Checks only that the file exists on disk, not its tables, so a file from any schema
        // version counts as created.
        if (context.getDatabasePath(DATABASE_NAME).exists()) {
            setDatabaseCreated();
        }
    }

    private void setDatabaseCreated(){
        // Uses postValue rather than setValue because this is reached from the disk executor
        // thread as well as from whichever thread calls getInstance.
        isDatabaseCreated.postValue(true);
    }

    // Returned as read-only LiveData, so only this class can change the flag.
    public LiveData<Boolean> getDatabaseCreated() {
        return isDatabaseCreated;
    }

    public abstract TrophyDao getTrophyDao();
    public abstract AccessoryDao getAccessoryDao();
    public abstract MeDao getMeDao();
    public abstract TournamentDao getTournamentDao();
    public abstract TeamDao getTeamDao();
    public abstract CountryDao getCountryDao();
    public abstract AssociationDao getAssociationDao();
    public abstract TeamRankingDao getTeamRankingDao();
    public abstract PhaseDao getPhaseDao();
    public abstract MatchDao getMatchDao();
    public abstract PromotionDao getPromotionDao();
    public abstract UserDao getUserDao();
    public abstract UserDataDao getUserDataDao();
    public abstract SeasonDao getSeasonDao();
    public abstract RankingItemDao getRankingItemDao();
    public abstract TeamBindDao getTeamBindDao();
}
