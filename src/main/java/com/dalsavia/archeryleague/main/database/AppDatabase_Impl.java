/*
 * Concrete AppDatabase that Room opens. It declares sixteen tables, one per entity, and hands out
 * one lazily created DAO for each. createOpenHelper wraps a RoomOpenHelper whose delegate creates,
 * drops and validates those tables and stores the schema identity hash, and the configured factory
 * turns that callback into the SQLite helper. The same sixteen table names recur in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so these lists must stay in step. The DAO getters share the instance lock, and each caches a
 * single implementation.
 */
package com.dalsavia.archeryleague.main.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.dalsavia.archeryleague.main.database.dao.AccessoryDao;
import com.dalsavia.archeryleague.main.database.dao.AccessoryDao_Impl;
import com.dalsavia.archeryleague.tournament.dao.AssociationDao;
import com.dalsavia.archeryleague.tournament.dao.AssociationDao_Impl;
import com.dalsavia.archeryleague.tournament.dao.CountryDao;
import com.dalsavia.archeryleague.tournament.dao.CountryDao_Impl;
import com.dalsavia.archeryleague.tournament.dao.MatchDao;
import com.dalsavia.archeryleague.tournament.dao.MatchDao_Impl;
import com.dalsavia.archeryleague.main.database.dao.MeDao;
import com.dalsavia.archeryleague.main.database.dao.MeDao_Impl;
import com.dalsavia.archeryleague.tournament.dao.PhaseDao;
import com.dalsavia.archeryleague.tournament.dao.PhaseDao_Impl;
import com.dalsavia.archeryleague.tournament.dao.PromotionDao;
import com.dalsavia.archeryleague.tournament.dao.PromotionDao_Impl;
import com.dalsavia.archeryleague.tournament.dao.RankingItemDao;
import com.dalsavia.archeryleague.tournament.dao.RankingItemDao_Impl;
import com.dalsavia.archeryleague.tournament.dao.SeasonDao;
import com.dalsavia.archeryleague.tournament.dao.SeasonDao_Impl;
import com.dalsavia.archeryleague.tournament.dao.TeamBindDao;
import com.dalsavia.archeryleague.tournament.dao.TeamBindDao_Impl;
import com.dalsavia.archeryleague.tournament.dao.TeamDao;
import com.dalsavia.archeryleague.tournament.dao.TeamDao_Impl;
import com.dalsavia.archeryleague.tournament.dao.TeamRankingDao;
import com.dalsavia.archeryleague.tournament.dao.TeamRankingDao_Impl;
import com.dalsavia.archeryleague.tournament.dao.TournamentDao;
import com.dalsavia.archeryleague.tournament.dao.TournamentDao_Impl;
import com.dalsavia.archeryleague.tournament.dao.TrophyDao;
import com.dalsavia.archeryleague.tournament.dao.TrophyDao_Impl;
import com.dalsavia.archeryleague.main.database.dao.UserDao;
import com.dalsavia.archeryleague.main.database.dao.UserDao_Impl;
import com.dalsavia.archeryleague.main.database.dao.UserDataDao;
import com.dalsavia.archeryleague.main.database.dao.UserDataDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room.databaseBuilder finds this class by the AppDatabase name plus the _Impl suffix in the same
 * package, so renaming or moving it stops the database from being built.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is written once under the instance lock. volatile makes that
  // write visible to threads that read the field in a getter's unlocked fast path. The fifteen
  // fields below follow the same rule.
  private volatile TrophyDao _trophyDao;

  private volatile AccessoryDao _accessoryDao;

  private volatile MeDao _meDao;

  private volatile TournamentDao _tournamentDao;

  private volatile TeamDao _teamDao;

  private volatile CountryDao _countryDao;

  private volatile AssociationDao _associationDao;

  private volatile TeamRankingDao _teamRankingDao;

  private volatile PhaseDao _phaseDao;

  private volatile MatchDao _matchDao;

  private volatile PromotionDao _promotionDao;

  private volatile UserDao _userDao;

  private volatile UserDataDao _userDataDao;

  private volatile SeasonDao _seasonDao;

  private volatile RankingItemDao _rankingItemDao;

  private volatile TeamBindDao _teamBindDao;

  // RoomDatabase calls this during init with the builder's configuration. It only builds the
  // helper; the delegate callbacks below run later, when the file is first opened, and each of
  // them receives that open connection as _db.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version. RoomOpenHelper compares it with the version stored in the file
    // and, if they differ, runs migrations, or a destructive rebuild when the builder allows it.
    // The two identical hash strings passed after the delegate are the identity hash and the
    // legacy hash. A file with a stored hash opens only if that hash equals one of them, and that
    // value must match the one inserted into room_master_table in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs on a new file, and after dropAllTables when Room rebuilds destructively. IF NOT
      // EXISTS keeps it from failing on a table that is already present, but such a table keeps
      // whatever columns it had, and onValidateSchema is what catches a mismatch there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // In every table here INTEGER and REAL columns are NOT NULL, TEXT columns accept null, and
        // the primary key is the single id column; no table declares foreign keys or indices.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `association` (`color` TEXT, `logo` TEXT, `sport` INTEGER NOT NULL, `mode` TEXT, `id` INTEGER NOT NULL, `ident` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // associationId and associationName are plain copies. Without a FOREIGN KEY clause, SQLite
        // does not check that the id exists in association, and deleting an association leaves
        // these rows untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`color` TEXT, `flag` TEXT, `logo` TEXT, `rating` REAL NOT NULL, `associationId` INTEGER NOT NULL, `associationName` TEXT, `id` INTEGER NOT NULL, `ident` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // points is declared REAL in teamRanking but INTEGER in ranking, and each declaration is
        // what validation expects for its own table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `teamRanking` (`teamId` INTEGER NOT NULL, `teamName` TEXT, `seasonNumber` INTEGER NOT NULL, `points` REAL NOT NULL, `id` INTEGER NOT NULL, `ident` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // accessory lists id and ident first, while most tables end with id, ident, name and
        // status. The order matters only for SELECT * and for inserts without a column list, since
        // validation matches columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `accessory` (`id` INTEGER NOT NULL, `ident` INTEGER NOT NULL, `referenceId` INTEGER NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `model` INTEGER NOT NULL, `modelName` TEXT, `mode` TEXT, `count` INTEGER NOT NULL, `max` INTEGER NOT NULL, `state` INTEGER NOT NULL, `repair` REAL NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // trophy keeps teamId and teamIdent as separate NOT NULL integers, alongside copied
        // tournamentName and tournamentColor text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trophy` (`tournamentId` INTEGER NOT NULL, `season` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `reference` INTEGER NOT NULL, `teamId` INTEGER NOT NULL, `teamIdent` INTEGER NOT NULL, `tournamentName` TEXT, `tournamentColor` TEXT, `position` INTEGER NOT NULL, `award` TEXT, `priority` INTEGER NOT NULL, `id` INTEGER NOT NULL, `ident` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // me is the one table with id, ident and name but no status column, and its only TEXT
        // columns among eighteen are name and team.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `me` (`id` INTEGER NOT NULL, `ident` INTEGER NOT NULL, `name` TEXT, `teamId` INTEGER NOT NULL, `team` TEXT, `coins` INTEGER NOT NULL, `newCoins` INTEGER NOT NULL, `rewarded` INTEGER NOT NULL, `coinsRewardedDay` INTEGER NOT NULL, `seasonNumber` INTEGER NOT NULL, `day` INTEGER NOT NULL, `leagueMatches` INTEGER NOT NULL, `groupsMatches` INTEGER NOT NULL, `knockoutMatches` INTEGER NOT NULL, `oldGroupsCount` INTEGER NOT NULL, `oldKnockoutCount` INTEGER NOT NULL, `oldLeagueCount` INTEGER NOT NULL, `oldLeagueTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // tournament stores country and association as nullable text next to a NOT NULL countryId,
        // so a row can hold an id with no name beside it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tournament` (`type` INTEGER NOT NULL, `level` INTEGER NOT NULL, `country` TEXT, `countryId` INTEGER NOT NULL, `association` TEXT, `sport` INTEGER NOT NULL, `season` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `action` INTEGER NOT NULL, `promote` INTEGER NOT NULL, `promoteNext` INTEGER NOT NULL, `rating` REAL NOT NULL, `color` TEXT, `priority` INTEGER NOT NULL, `id` INTEGER NOT NULL, `ident` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // team has twenty columns. groupa, color and colorM are nullable text, and bind here is an
        // INTEGER, while ranking declares its bind column as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `team` (`type` INTEGER NOT NULL, `defaultRate` REAL NOT NULL, `rate` REAL NOT NULL, `form` REAL NOT NULL, `shirt` TEXT, `logo` TEXT, `groupa` TEXT, `color` TEXT, `colorM` TEXT, `association` TEXT, `country` TEXT, `sport` INTEGER NOT NULL, `tournamentId` INTEGER NOT NULL, `reference` INTEGER NOT NULL, `season` INTEGER NOT NULL, `bind` INTEGER NOT NULL, `id` INTEGER NOT NULL, `ident` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // In phase, teamsNum, groupsNum, roundsNum and rounds are NOT NULL integers, while format
        // and ranking are nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phase` (`tournamentId` INTEGER NOT NULL, `season` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `activeRound` INTEGER NOT NULL, `type` INTEGER NOT NULL, `format` TEXT, `teamsNum` INTEGER NOT NULL, `groupsNum` INTEGER NOT NULL, `roundsNum` INTEGER NOT NULL, `rounds` INTEGER NOT NULL, `ranking` TEXT, `id` INTEGER NOT NULL, `ident` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // match is an SQLite keyword, so the backtick quoting around this table name is required
        // in every statement that names it, including the DROP and DELETE below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match` (`tournamentId` INTEGER NOT NULL, `season` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `phase` INTEGER NOT NULL, `phaseId` INTEGER NOT NULL, `sport` INTEGER NOT NULL, `round` INTEGER NOT NULL, `number` INTEGER NOT NULL, `groupa` TEXT, `teamAid` INTEGER NOT NULL, `teamA` TEXT, `teamBid` INTEGER NOT NULL, `teamB` TEXT, `teamAGoals` TEXT, `teamBGoals` TEXT, `teamAPenalty` TEXT, `teamBPenalty` TEXT, `bindA` TEXT, `bindB` TEXT, `bindId` TEXT, `periods` TEXT, `id` INTEGER NOT NULL, `ident` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // In promotion, reference is nullable TEXT with a separate INTEGER referenceId, whereas
        // trophy, team and team_bind declare reference itself as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `promotion` (`type` INTEGER NOT NULL, `tournamentId` INTEGER NOT NULL, `tournamentName` TEXT, `season` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `phase` INTEGER NOT NULL, `phaseId` INTEGER NOT NULL, `color` TEXT, `reference` TEXT, `referenceId` INTEGER NOT NULL, `referenceName` TEXT, `position` INTEGER NOT NULL, `groupa` TEXT, `id` INTEGER NOT NULL, `ident` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // user holds nothing but its id key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // user_data has money as its only REAL column; coins and status are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_data` (`id` INTEGER NOT NULL, `ident` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT, `money` REAL NOT NULL, `coins` INTEGER NOT NULL, `status` INTEGER NOT NULL, `mode` TEXT, PRIMARY KEY(`id`))");
        // season rows carry a NOT NULL phase number and phaseId next to a REAL rating.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `season` (`tournamentId` INTEGER NOT NULL, `number` INTEGER NOT NULL, `phase` INTEGER NOT NULL, `phaseId` INTEGER NOT NULL, `rating` REAL NOT NULL, `id` INTEGER NOT NULL, `ident` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // ranking is the table for the RankingItem entity, so its name differs from the class; at
        // twenty-seven columns it is the widest table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ranking` (`teamId` INTEGER NOT NULL, `tournamentId` INTEGER NOT NULL, `season` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `phase` INTEGER NOT NULL, `phaseId` INTEGER NOT NULL, `groupa` TEXT, `played` INTEGER NOT NULL, `win` INTEGER NOT NULL, `draw` INTEGER NOT NULL, `lost` INTEGER NOT NULL, `goalsFor` INTEGER NOT NULL, `goalsAgainst` INTEGER NOT NULL, `points` INTEGER NOT NULL, `position` INTEGER NOT NULL, `positionLast` INTEGER NOT NULL, `info` TEXT, `deduction` INTEGER NOT NULL, `deductionInfo` TEXT, `predicted` INTEGER NOT NULL, `live` INTEGER NOT NULL, `sport` INTEGER NOT NULL, `bind` TEXT, `id` INTEGER NOT NULL, `ident` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // team_bind repeats tournamentId, season, seasonId and reference, the same NOT NULL
        // integers that trophy carries.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `team_bind` (`tournamentId` INTEGER NOT NULL, `season` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `reference` INTEGER NOT NULL, `teamId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `ident` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is Room's own bookkeeping table. It is created here but never
        // validated, dropped, cleared or tracked by the methods below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, so a rebuild overwrites the previous hash instead
        // of adding a second one. Room reads this row on later opens and refuses a file whose hash
        // does not match.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c2f4ffbce4da50265e864253c2335b1')");
      }

      // Used when Room rebuilds the schema destructively, so every row in all sixteen tables is
      // lost. Registered callbacks hear about it through onDestructiveMigration only after every
      // DROP has succeeded; a failing DROP throws before they are told.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drops follow the create order; with no foreign keys declared, any order would work.
        _db.execSQL("DROP TABLE IF EXISTS `association`");
        _db.execSQL("DROP TABLE IF EXISTS `country`");
        _db.execSQL("DROP TABLE IF EXISTS `teamRanking`");
        _db.execSQL("DROP TABLE IF EXISTS `accessory`");
        _db.execSQL("DROP TABLE IF EXISTS `trophy`");
        _db.execSQL("DROP TABLE IF EXISTS `me`");
        _db.execSQL("DROP TABLE IF EXISTS `tournament`");
        _db.execSQL("DROP TABLE IF EXISTS `team`");
        _db.execSQL("DROP TABLE IF EXISTS `phase`");
        _db.execSQL("DROP TABLE IF EXISTS `match`");
        _db.execSQL("DROP TABLE IF EXISTS `promotion`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `user_data`");
        _db.execSQL("DROP TABLE IF EXISTS `season`");
        _db.execSQL("DROP TABLE IF EXISTS `ranking`");
        // team_bind is dropped last, so an exception on any earlier DROP leaves this table in
        // place and the callbacks below uncalled.
        _db.execSQL("DROP TABLE IF EXISTS `team_bind`");
        // mCallbacks holds the callbacks added on the builder and is null when none were. The
        // index loop reads the size once and then calls each callback in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a newly created file, so builder onCreate callbacks see the
      // tables already in place.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks run in the order they were added on the builder.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the open connection in RoomDatabase's mDatabase first, then sets up the
      // invalidation tracker on it. Builder onOpen callbacks run only after that, so tracking is
      // ready before any of them touches the database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes the triggers Room keeps for FTS tables before a migration runs. No table declared
      // here is an FTS table, which is also why the shadow-table map in createInvalidationTracker
      // is empty.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is restored after a migration, because no table here needs FTS triggers.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each expected table with the one read from the file, in createAllTables order,
      // and returns at the first mismatch, so a failure reports only one table even if several
      // differ. RoomOpenHelper turns an invalid result into an IllegalStateException whose message
      // carries the expected and found layouts.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity equals the column count, 8 for association, and is only a sizing
        // hint; the comparison uses the entries, not the capacity.
        final HashMap<String, TableInfo.Column> _columnsAssociation = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are the name, the declared type, the NOT NULL flag, the position in the
        // primary key (0 means not a key column), the default value (none declared), and whether
        // the description came from the entity or the file.
        _columnsAssociation.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssociation.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Example: sport is INTEGER, NOT NULL and not part of the key, matching `sport` INTEGER
        // NOT NULL in the CREATE statement. A file whose sport column accepts null would read back
        // with that flag false and fail the check.
        _columnsAssociation.put("sport", new TableInfo.Column("sport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssociation.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 makes id the first and only key column; every table in this method keys on id
        // alone.
        _columnsAssociation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssociation.put("ident", new TableInfo.Column("ident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssociation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssociation.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets record that the entity declares no foreign keys and no indices, and both sets
        // take part in the comparison below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssociation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssociation = new HashSet<TableInfo.Index>(0);
        // The TableInfo name must be the SQL table name, association here, because read looks the
        // table up by that name on the next line.
        final TableInfo _infoAssociation = new TableInfo("association", _columnsAssociation, _foreignKeysAssociation, _indicesAssociation);
        // TableInfo.read queries the file's actual columns, foreign keys and indices for the named
        // table. A missing table comes back without columns and fails the check like any other
        // mismatch.
        final TableInfo _existingAssociation = TableInfo.read(_db, "association");
        if (! _infoAssociation.equals(_existingAssociation)) {
          // The message names the table and the entity class mapped to it, followed by both
          // layouts.
          return new RoomOpenHelper.ValidationResult(false, "association(com.dalsavia.archeryleague.tournament.model.Association).\n"
              + " Expected:\n" + _infoAssociation + "\n"
              + " Found:\n" + _existingAssociation);
        }
        // country has 10 columns. rating is REAL NOT NULL and associationId is INTEGER NOT NULL.
        // Example: a file whose rating column was created nullable reads back with the NOT NULL
        // flag false, so equals fails and the message shows both layouts.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(10);
        _columnsCountry.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("associationId", new TableInfo.Column("associationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("associationName", new TableInfo.Column("associationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("ident", new TableInfo.Column("ident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(_db, "country");
        if (! _infoCountry.equals(_existingCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "country(com.dalsavia.archeryleague.tournament.model.Country).\n"
              + " Expected:\n" + _infoCountry + "\n"
              + " Found:\n" + _existingCountry);
        }
        // teamRanking has 8 columns. Changing any entry here, such as points from REAL to INTEGER,
        // without the same change in createAllTables and a migration makes the next validation
        // fail.
        final HashMap<String, TableInfo.Column> _columnsTeamRanking = new HashMap<String, TableInfo.Column>(8);
        _columnsTeamRanking.put("teamId", new TableInfo.Column("teamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamRanking.put("teamName", new TableInfo.Column("teamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamRanking.put("seasonNumber", new TableInfo.Column("seasonNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamRanking.put("points", new TableInfo.Column("points", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamRanking.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamRanking.put("ident", new TableInfo.Column("ident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamRanking.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamRanking.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamRanking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamRanking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamRanking = new TableInfo("teamRanking", _columnsTeamRanking, _foreignKeysTeamRanking, _indicesTeamRanking);
        final TableInfo _existingTeamRanking = TableInfo.read(_db, "teamRanking");
        if (! _infoTeamRanking.equals(_existingTeamRanking)) {
          return new RoomOpenHelper.ValidationResult(false, "teamRanking(com.dalsavia.archeryleague.tournament.model.TeamRanking).\n"
              + " Expected:\n" + _infoTeamRanking + "\n"
              + " Found:\n" + _existingTeamRanking);
        }
        // accessory has 13 columns. The map is keyed by name, so its id-first order, unlike most
        // other tables, has no effect on the result.
        final HashMap<String, TableInfo.Column> _columnsAccessory = new HashMap<String, TableInfo.Column>(13);
        _columnsAccessory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessory.put("ident", new TableInfo.Column("ident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessory.put("referenceId", new TableInfo.Column("referenceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessory.put("model", new TableInfo.Column("model", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessory.put("modelName", new TableInfo.Column("modelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessory.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessory.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessory.put("max", new TableInfo.Column("max", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessory.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessory.put("repair", new TableInfo.Column("repair", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessory.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccessory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccessory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccessory = new TableInfo("accessory", _columnsAccessory, _foreignKeysAccessory, _indicesAccessory);
        final TableInfo _existingAccessory = TableInfo.read(_db, "accessory");
        if (! _infoAccessory.equals(_existingAccessory)) {
          return new RoomOpenHelper.ValidationResult(false, "accessory(com.dalsavia.archeryleague.main.model.Accessory).\n"
              + " Expected:\n" + _infoAccessory + "\n"
              + " Found:\n" + _existingAccessory);
        }
        // trophy has 15 columns. teamId and teamIdent are both NOT NULL integers, and
        // tournamentName, tournamentColor and award are nullable text.
        final HashMap<String, TableInfo.Column> _columnsTrophy = new HashMap<String, TableInfo.Column>(15);
        _columnsTrophy.put("tournamentId", new TableInfo.Column("tournamentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrophy.put("season", new TableInfo.Column("season", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrophy.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrophy.put("reference", new TableInfo.Column("reference", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrophy.put("teamId", new TableInfo.Column("teamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrophy.put("teamIdent", new TableInfo.Column("teamIdent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrophy.put("tournamentName", new TableInfo.Column("tournamentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrophy.put("tournamentColor", new TableInfo.Column("tournamentColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrophy.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrophy.put("award", new TableInfo.Column("award", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrophy.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrophy.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrophy.put("ident", new TableInfo.Column("ident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrophy.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrophy.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrophy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrophy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrophy = new TableInfo("trophy", _columnsTrophy, _foreignKeysTrophy, _indicesTrophy);
        final TableInfo _existingTrophy = TableInfo.read(_db, "trophy");
        if (! _infoTrophy.equals(_existingTrophy)) {
          return new RoomOpenHelper.ValidationResult(false, "trophy(com.dalsavia.archeryleague.tournament.model.Trophy).\n"
              + " Expected:\n" + _infoTrophy + "\n"
              + " Found:\n" + _existingTrophy);
        }
        // me has 18 columns, all NOT NULL except name and team, and it is the only block here with
        // no status entry.
        final HashMap<String, TableInfo.Column> _columnsMe = new HashMap<String, TableInfo.Column>(18);
        _columnsMe.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMe.put("ident", new TableInfo.Column("ident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMe.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMe.put("teamId", new TableInfo.Column("teamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMe.put("team", new TableInfo.Column("team", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMe.put("coins", new TableInfo.Column("coins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMe.put("newCoins", new TableInfo.Column("newCoins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMe.put("rewarded", new TableInfo.Column("rewarded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMe.put("coinsRewardedDay", new TableInfo.Column("coinsRewardedDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMe.put("seasonNumber", new TableInfo.Column("seasonNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMe.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMe.put("leagueMatches", new TableInfo.Column("leagueMatches", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMe.put("groupsMatches", new TableInfo.Column("groupsMatches", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMe.put("knockoutMatches", new TableInfo.Column("knockoutMatches", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMe.put("oldGroupsCount", new TableInfo.Column("oldGroupsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMe.put("oldKnockoutCount", new TableInfo.Column("oldKnockoutCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMe.put("oldLeagueCount", new TableInfo.Column("oldLeagueCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMe.put("oldLeagueTime", new TableInfo.Column("oldLeagueTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMe = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMe = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMe = new TableInfo("me", _columnsMe, _foreignKeysMe, _indicesMe);
        final TableInfo _existingMe = TableInfo.read(_db, "me");
        if (! _infoMe.equals(_existingMe)) {
          return new RoomOpenHelper.ValidationResult(false, "me(com.dalsavia.archeryleague.main.model.Me).\n"
              + " Expected:\n" + _infoMe + "\n"
              + " Found:\n" + _existingMe);
        }
        // tournament has 18 columns. promote and promoteNext are NOT NULL integers, and rating is
        // REAL NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTournament = new HashMap<String, TableInfo.Column>(18);
        _columnsTournament.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("association", new TableInfo.Column("association", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("sport", new TableInfo.Column("sport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("season", new TableInfo.Column("season", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("promote", new TableInfo.Column("promote", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("promoteNext", new TableInfo.Column("promoteNext", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("ident", new TableInfo.Column("ident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTournament.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTournament = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTournament = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTournament = new TableInfo("tournament", _columnsTournament, _foreignKeysTournament, _indicesTournament);
        final TableInfo _existingTournament = TableInfo.read(_db, "tournament");
        if (! _infoTournament.equals(_existingTournament)) {
          return new RoomOpenHelper.ValidationResult(false, "tournament(com.dalsavia.archeryleague.tournament.model.Tournament).\n"
              + " Expected:\n" + _infoTournament + "\n"
              + " Found:\n" + _existingTournament);
        }
        // team has 20 columns, the widest after ranking and match. defaultRate, rate and form are
        // its REAL columns.
        final HashMap<String, TableInfo.Column> _columnsTeam = new HashMap<String, TableInfo.Column>(20);
        _columnsTeam.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeam.put("defaultRate", new TableInfo.Column("defaultRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeam.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeam.put("form", new TableInfo.Column("form", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeam.put("shirt", new TableInfo.Column("shirt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeam.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeam.put("groupa", new TableInfo.Column("groupa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeam.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeam.put("colorM", new TableInfo.Column("colorM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeam.put("association", new TableInfo.Column("association", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeam.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeam.put("sport", new TableInfo.Column("sport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeam.put("tournamentId", new TableInfo.Column("tournamentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeam.put("reference", new TableInfo.Column("reference", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeam.put("season", new TableInfo.Column("season", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeam.put("bind", new TableInfo.Column("bind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeam.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeam.put("ident", new TableInfo.Column("ident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeam.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeam.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeam = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeam = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeam = new TableInfo("team", _columnsTeam, _foreignKeysTeam, _indicesTeam);
        final TableInfo _existingTeam = TableInfo.read(_db, "team");
        if (! _infoTeam.equals(_existingTeam)) {
          return new RoomOpenHelper.ValidationResult(false, "team(com.dalsavia.archeryleague.tournament.model.Team).\n"
              + " Expected:\n" + _infoTeam + "\n"
              + " Found:\n" + _existingTeam);
        }
        // phase has 15 columns. Besides name, format and ranking are its only TEXT entries.
        final HashMap<String, TableInfo.Column> _columnsPhase = new HashMap<String, TableInfo.Column>(15);
        _columnsPhase.put("tournamentId", new TableInfo.Column("tournamentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhase.put("season", new TableInfo.Column("season", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhase.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhase.put("activeRound", new TableInfo.Column("activeRound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhase.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhase.put("format", new TableInfo.Column("format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhase.put("teamsNum", new TableInfo.Column("teamsNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhase.put("groupsNum", new TableInfo.Column("groupsNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhase.put("roundsNum", new TableInfo.Column("roundsNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhase.put("rounds", new TableInfo.Column("rounds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhase.put("ranking", new TableInfo.Column("ranking", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhase.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhase.put("ident", new TableInfo.Column("ident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhase.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhase.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhase = new TableInfo("phase", _columnsPhase, _foreignKeysPhase, _indicesPhase);
        final TableInfo _existingPhase = TableInfo.read(_db, "phase");
        if (! _infoPhase.equals(_existingPhase)) {
          return new RoomOpenHelper.ValidationResult(false, "phase(com.dalsavia.archeryleague.tournament.model.Phase).\n"
              + " Expected:\n" + _infoPhase + "\n"
              + " Found:\n" + _existingPhase);
        }
        // match has 25 columns. teamAGoals, teamBGoals, teamAPenalty and teamBPenalty are expected
        // as TEXT, not INTEGER. A migration that changes their type must change these entries and
        // the CREATE statement too, or this block fails on the next open after migrating.
        final HashMap<String, TableInfo.Column> _columnsMatch = new HashMap<String, TableInfo.Column>(25);
        _columnsMatch.put("tournamentId", new TableInfo.Column("tournamentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("season", new TableInfo.Column("season", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("phase", new TableInfo.Column("phase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("phaseId", new TableInfo.Column("phaseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("sport", new TableInfo.Column("sport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("round", new TableInfo.Column("round", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("groupa", new TableInfo.Column("groupa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("teamAid", new TableInfo.Column("teamAid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("teamA", new TableInfo.Column("teamA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("teamBid", new TableInfo.Column("teamBid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("teamB", new TableInfo.Column("teamB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("teamAGoals", new TableInfo.Column("teamAGoals", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("teamBGoals", new TableInfo.Column("teamBGoals", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("teamAPenalty", new TableInfo.Column("teamAPenalty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("teamBPenalty", new TableInfo.Column("teamBPenalty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("bindA", new TableInfo.Column("bindA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("bindB", new TableInfo.Column("bindB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("bindId", new TableInfo.Column("bindId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("periods", new TableInfo.Column("periods", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("ident", new TableInfo.Column("ident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatch.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatch = new TableInfo("match", _columnsMatch, _foreignKeysMatch, _indicesMatch);
        final TableInfo _existingMatch = TableInfo.read(_db, "match");
        if (! _infoMatch.equals(_existingMatch)) {
          return new RoomOpenHelper.ValidationResult(false, "match(com.dalsavia.archeryleague.tournament.model.Match).\n"
              + " Expected:\n" + _infoMatch + "\n"
              + " Found:\n" + _existingMatch);
        }
        // promotion has 17 columns. reference is expected as TEXT here even though the same column
        // name is INTEGER in trophy, team and team_bind, because each table is compared
        // separately.
        final HashMap<String, TableInfo.Column> _columnsPromotion = new HashMap<String, TableInfo.Column>(17);
        _columnsPromotion.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("tournamentId", new TableInfo.Column("tournamentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("tournamentName", new TableInfo.Column("tournamentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("season", new TableInfo.Column("season", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("phase", new TableInfo.Column("phase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("phaseId", new TableInfo.Column("phaseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("reference", new TableInfo.Column("reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("referenceId", new TableInfo.Column("referenceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("referenceName", new TableInfo.Column("referenceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("groupa", new TableInfo.Column("groupa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("ident", new TableInfo.Column("ident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotion.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromotion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromotion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromotion = new TableInfo("promotion", _columnsPromotion, _foreignKeysPromotion, _indicesPromotion);
        final TableInfo _existingPromotion = TableInfo.read(_db, "promotion");
        if (! _infoPromotion.equals(_existingPromotion)) {
          return new RoomOpenHelper.ValidationResult(false, "promotion(com.dalsavia.archeryleague.tournament.model.Promotion).\n"
              + " Expected:\n" + _infoPromotion + "\n"
              + " Found:\n" + _existingPromotion);
        }
        // user has a single id column, and any extra column found on the file fails this check.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(1);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.dalsavia.archeryleague.main.model.User).\n"
              + " Expected:\n" + _infoUser + "\n"
              + " Found:\n" + _existingUser);
        }
        // user_data has 8 columns. money is its only REAL entry, and mode is its only nullable one
        // besides name.
        final HashMap<String, TableInfo.Column> _columnsUserData = new HashMap<String, TableInfo.Column>(8);
        _columnsUserData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("ident", new TableInfo.Column("ident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("money", new TableInfo.Column("money", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("coins", new TableInfo.Column("coins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserData = new TableInfo("user_data", _columnsUserData, _foreignKeysUserData, _indicesUserData);
        final TableInfo _existingUserData = TableInfo.read(_db, "user_data");
        if (! _infoUserData.equals(_existingUserData)) {
          return new RoomOpenHelper.ValidationResult(false, "user_data(com.dalsavia.archeryleague.main.model.UserData).\n"
              + " Expected:\n" + _infoUserData + "\n"
              + " Found:\n" + _existingUserData);
        }
        // season has 9 columns. number, phase, phaseId and rating are all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSeason = new HashMap<String, TableInfo.Column>(9);
        _columnsSeason.put("tournamentId", new TableInfo.Column("tournamentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeason.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeason.put("phase", new TableInfo.Column("phase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeason.put("phaseId", new TableInfo.Column("phaseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeason.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeason.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeason.put("ident", new TableInfo.Column("ident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeason.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeason.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeason = new TableInfo("season", _columnsSeason, _foreignKeysSeason, _indicesSeason);
        final TableInfo _existingSeason = TableInfo.read(_db, "season");
        if (! _infoSeason.equals(_existingSeason)) {
          return new RoomOpenHelper.ValidationResult(false, "season(com.dalsavia.archeryleague.tournament.model.Season).\n"
              + " Expected:\n" + _infoSeason + "\n"
              + " Found:\n" + _existingSeason);
        }
        // ranking has 27 columns and is checked against the RankingItem entity. Here points is
        // INTEGER and bind is TEXT, while teamRanking declares points REAL and team declares bind
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsRankingItem = new HashMap<String, TableInfo.Column>(27);
        _columnsRankingItem.put("teamId", new TableInfo.Column("teamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("tournamentId", new TableInfo.Column("tournamentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("season", new TableInfo.Column("season", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("phase", new TableInfo.Column("phase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("phaseId", new TableInfo.Column("phaseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("groupa", new TableInfo.Column("groupa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("played", new TableInfo.Column("played", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("win", new TableInfo.Column("win", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("draw", new TableInfo.Column("draw", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("lost", new TableInfo.Column("lost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("goalsFor", new TableInfo.Column("goalsFor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("goalsAgainst", new TableInfo.Column("goalsAgainst", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("positionLast", new TableInfo.Column("positionLast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("deduction", new TableInfo.Column("deduction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("deductionInfo", new TableInfo.Column("deductionInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("predicted", new TableInfo.Column("predicted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("live", new TableInfo.Column("live", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("sport", new TableInfo.Column("sport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("bind", new TableInfo.Column("bind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("ident", new TableInfo.Column("ident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRankingItem.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRankingItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRankingItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRankingItem = new TableInfo("ranking", _columnsRankingItem, _foreignKeysRankingItem, _indicesRankingItem);
        final TableInfo _existingRankingItem = TableInfo.read(_db, "ranking");
        if (! _infoRankingItem.equals(_existingRankingItem)) {
          return new RoomOpenHelper.ValidationResult(false, "ranking(com.dalsavia.archeryleague.tournament.model.RankingItem).\n"
              + " Expected:\n" + _infoRankingItem + "\n"
              + " Found:\n" + _existingRankingItem);
        }
        // team_bind has 9 columns and is the last table checked, so reaching the end of this block
        // means all sixteen tables matched.
        final HashMap<String, TableInfo.Column> _columnsTeamBind = new HashMap<String, TableInfo.Column>(9);
        _columnsTeamBind.put("tournamentId", new TableInfo.Column("tournamentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamBind.put("season", new TableInfo.Column("season", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamBind.put("seasonId", new TableInfo.Column("seasonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamBind.put("reference", new TableInfo.Column("reference", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamBind.put("teamId", new TableInfo.Column("teamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamBind.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamBind.put("ident", new TableInfo.Column("ident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamBind.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamBind.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamBind = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamBind = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamBind = new TableInfo("team_bind", _columnsTeamBind, _foreignKeysTeamBind, _indicesTeamBind);
        final TableInfo _existingTeamBind = TableInfo.read(_db, "team_bind");
        if (! _infoTeamBind.equals(_existingTeamBind)) {
          return new RoomOpenHelper.ValidationResult(false, "team_bind(com.dalsavia.archeryleague.tournament.model.TeamBind).\n"
              + " Expected:\n" + _infoTeamBind + "\n"
              + " Found:\n" + _existingTeamBind);
        }
        // A valid result lets RoomOpenHelper go on, after a migration, to record the identity hash
        // in room_master_table.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9c2f4ffbce4da50265e864253c2335b1", "9c2f4ffbce4da50265e864253c2335b1");
    // A null configuration.name, as for an in-memory database, gives an unnamed helper whose data
    // lives only in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory set on the builder decides which SQLite implementation backs the helper; Room
    // uses the framework SQLite classes unless another factory was given.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table so the tracker can notify observers, such as LiveData queries, when rows
  // change; a table left out of this list would change without notice. The shadow-table and view
  // maps are empty because the schema has no FTS tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names here are the SQL table names, such as ranking and teamRanking, not the entity
    // class names.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "association","country","teamRanking","accessory","trophy","me","tournament","team","phase","match","promotion","user","user_data","season","ranking","team_bind");
  }

  // Deletes every row but keeps the tables and room_master_table, so the identity hash still
  // matches on the next open. assertNotMainThread throws on the main thread unless the builder
  // allowed main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // getWritableDatabase opens the file if it is not open yet, which runs the delegate callbacks
    // first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction runs through RoomDatabase rather than on the raw connection, so the
      // endTransaction call below also lets the invalidation tracker see the deletions and notify
      // observers.
      super.beginTransaction();
      // No foreign keys link these tables, so the DELETE order does not matter.
      _db.execSQL("DELETE FROM `association`");
      _db.execSQL("DELETE FROM `country`");
      _db.execSQL("DELETE FROM `teamRanking`");
      _db.execSQL("DELETE FROM `accessory`");
      _db.execSQL("DELETE FROM `trophy`");
      _db.execSQL("DELETE FROM `me`");
      _db.execSQL("DELETE FROM `tournament`");
      _db.execSQL("DELETE FROM `team`");
      _db.execSQL("DELETE FROM `phase`");
      _db.execSQL("DELETE FROM `match`");
      _db.execSQL("DELETE FROM `promotion`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `user_data`");
      _db.execSQL("DELETE FROM `season`");
      _db.execSQL("DELETE FROM `ranking`");
      // A table missing from this list would keep its rows while the others are emptied.
      _db.execSQL("DELETE FROM `team_bind`");
      // If any DELETE throws, this step is skipped and endTransaction rolls every deletion back,
      // leaving all tables as they were.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // In write-ahead-log mode, a full checkpoint moves the log's pages into the main file. Only
      // the side effect matters, so the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when this call was not nested
      // inside a caller's open one; otherwise the file keeps its size until a later VACUUM.
      if (!_db.inTransaction()) {
        // VACUUM rewrites the whole file, so on a large database this step can take noticeable
        // time.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation reports. RoomDatabase
  // reads this during init to pair converter instances given on the builder with the DAOs that
  // need them.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // One entry per DAO, in the same order as the fields declared above.
    _typeConvertersMap.put(TrophyDao.class, TrophyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccessoryDao.class, AccessoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeDao.class, MeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TournamentDao.class, TournamentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamDao.class, TeamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AssociationDao.class, AssociationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamRankingDao.class, TeamRankingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhaseDao.class, PhaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchDao.class, MatchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromotionDao.class, PromotionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDataDao.class, UserDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeasonDao.class, SeasonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RankingItemDao.class, RankingItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamBindDao.class, TeamBindDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation: after the first call, the unlocked read returns the cached DAO.
  // Example: two threads both see null and both wait on the lock. The first creates
  // TrophyDao_Impl, and the second finds the field set and returns it, so one instance exists per
  // database object.
  @Override
  public TrophyDao getTrophyDao() {
    if (_trophyDao != null) {
      return _trophyDao;
    } else {
      synchronized(this) {
        if(_trophyDao == null) {
          _trophyDao = new TrophyDao_Impl(this);
        }
        return _trophyDao;
      }
    }
  }

  // The lock is this database object, shared by all sixteen getters, so while one DAO is being
  // created, another getter's first call waits for it.
  @Override
  public AccessoryDao getAccessoryDao() {
    if (_accessoryDao != null) {
      return _accessoryDao;
    } else {
      synchronized(this) {
        if(_accessoryDao == null) {
          _accessoryDao = new AccessoryDao_Impl(this);
        }
        return _accessoryDao;
      }
    }
  }

  // The null check inside the lock is the one that counts: without it, two threads that both saw
  // null outside could each build a MeDao_Impl.
  @Override
  public MeDao getMeDao() {
    if (_meDao != null) {
      return _meDao;
    } else {
      synchronized(this) {
        if(_meDao == null) {
          _meDao = new MeDao_Impl(this);
        }
        return _meDao;
      }
    }
  }

  // The DAO is constructed with this database object and cached for its lifetime; a new
  // AppDatabase instance builds its own DAOs.
  @Override
  public TournamentDao getTournamentDao() {
    if (_tournamentDao != null) {
      return _tournamentDao;
    } else {
      synchronized(this) {
        if(_tournamentDao == null) {
          _tournamentDao = new TournamentDao_Impl(this);
        }
        return _tournamentDao;
      }
    }
  }

  // Every call returns the same TeamDao, so callers may keep the reference instead of calling
  // again.
  @Override
  public TeamDao getTeamDao() {
    if (_teamDao != null) {
      return _teamDao;
    } else {
      synchronized(this) {
        if(_teamDao == null) {
          _teamDao = new TeamDao_Impl(this);
        }
        return _teamDao;
      }
    }
  }

  // The fast path reads the volatile field without locking; a caller takes the lock only while the
  // field is still null.
  @Override
  public CountryDao getCountryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  // Nothing in this class resets _associationDao, so once set it stays for as long as this
  // database object exists.
  @Override
  public AssociationDao getAssociationDao() {
    if (_associationDao != null) {
      return _associationDao;
    } else {
      synchronized(this) {
        if(_associationDao == null) {
          _associationDao = new AssociationDao_Impl(this);
        }
        return _associationDao;
      }
    }
  }

  // The field is read again inside the lock before returning, so a thread that waited returns the
  // instance created by the thread ahead of it.
  @Override
  public TeamRankingDao getTeamRankingDao() {
    if (_teamRankingDao != null) {
      return _teamRankingDao;
    } else {
      synchronized(this) {
        if(_teamRankingDao == null) {
          _teamRankingDao = new TeamRankingDao_Impl(this);
        }
        return _teamRankingDao;
      }
    }
  }

  // Returns the PhaseDao_Impl through the PhaseDao interface, the type AppDatabase declares for
  // this getter.
  @Override
  public PhaseDao getPhaseDao() {
    if (_phaseDao != null) {
      return _phaseDao;
    } else {
      synchronized(this) {
        if(_phaseDao == null) {
          _phaseDao = new PhaseDao_Impl(this);
        }
        return _phaseDao;
      }
    }
  }

  // Works like the getters above; the MatchDao_Impl built here is the only one this database
  // object ever creates.
  @Override
  public MatchDao getMatchDao() {
    if (_matchDao != null) {
      return _matchDao;
    } else {
      synchronized(this) {
        if(_matchDao == null) {
          _matchDao = new MatchDao_Impl(this);
        }
        return _matchDao;
      }
    }
  }

  // The volatile write inside the lock publishes the fully built PromotionDao_Impl, so no thread
  // can see a partly constructed object through the fast path.
  @Override
  public PromotionDao getPromotionDao() {
    if (_promotionDao != null) {
      return _promotionDao;
    } else {
      synchronized(this) {
        if(_promotionDao == null) {
          _promotionDao = new PromotionDao_Impl(this);
        }
        return _promotionDao;
      }
    }
  }

  // UserDao_Impl is created at most once, on the first call, not when the database object is
  // built.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // First use creates UserDataDao_Impl; getRequiredTypeConverters above reports its converters
  // under UserDataDao.class.
  @Override
  public UserDataDao getUserDataDao() {
    if (_userDataDao != null) {
      return _userDataDao;
    } else {
      synchronized(this) {
        if(_userDataDao == null) {
          _userDataDao = new UserDataDao_Impl(this);
        }
        return _userDataDao;
      }
    }
  }

  // SeasonDao follows the same once-only creation, and the getter never returns null, since the
  // field is set before the locked return.
  @Override
  public SeasonDao getSeasonDao() {
    if (_seasonDao != null) {
      return _seasonDao;
    } else {
      synchronized(this) {
        if(_seasonDao == null) {
          _seasonDao = new SeasonDao_Impl(this);
        }
        return _seasonDao;
      }
    }
  }

  // RankingItemDao is paired with RankingItemDao_Impl in getRequiredTypeConverters, and this
  // getter caches that implementation after first use.
  @Override
  public RankingItemDao getRankingItemDao() {
    if (_rankingItemDao != null) {
      return _rankingItemDao;
    } else {
      synchronized(this) {
        if(_rankingItemDao == null) {
          _rankingItemDao = new RankingItemDao_Impl(this);
        }
        return _rankingItemDao;
      }
    }
  }

  // Last of the sixteen getters. A DAO added to AppDatabase needs its own volatile field, a getter
  // built the same way and an entry in getRequiredTypeConverters.
  @Override
  public TeamBindDao getTeamBindDao() {
    if (_teamBindDao != null) {
      return _teamBindDao;
    } else {
      synchronized(this) {
        if(_teamBindDao == null) {
          _teamBindDao = new TeamBindDao_Impl(this);
        }
        return _teamBindDao;
      }
    }
  }
}
