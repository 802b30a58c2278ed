/*
 * Defines the on-device SQLite database for recycle bin records. It subclasses SQLiteOpenHelper
 * and names the database, its version, a table and eleven column names in the companion constants.
 * onCreate builds that table from those names. onUpgrade is empty, so raising DATABASE_VERSION
 * leaves an existing table unchanged.
 */
package com.zenleno

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SQLManager(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    companion object {
        /**
         * Passed to the helper, which compares it with the version stored in the database file to
         * decide whether onUpgrade runs.
         */
        private const val DATABASE_VERSION = 1

        // Database Name
        private const val DATABASE_NAME = "GoGreenDatabase"

        // GoGreen table name
        private const val TABLE_CONTACTS = "RecycleBinTable"

        //GoGreen table column
        private const val KEY_ID = "id"
        private const val KEY_USER_ID = "userId"
        private const val KEY_IS_SHOW = "isShow"
        private const val KEY_LAT = "lat"
        private const val KEY_LNG = "lng"
        private const val KEY_FOUND_DATE = "foundDate"
        private const val KEY_ADDRESS = "address"
        private const val KEY_ADDRESS_TC = "addressTC"
        private const val KEY_USER_NAME = "userName"
        private const val KEY_USER_HEAD_IMG_URL = "userHeadImgUrl"
        private const val KEY_RECYCLE_TYPE = "recycleType"
    }

    override fun onCreate(db: SQLiteDatabase?) {
        // Every column, id included, is TEXT, and no primary key or constraint is declared, so
        // rows sharing an id can coexist.
        val CREATE_CONTACTS_TABLE = StringBuilder("CREATE TABLE ")
            .append(TABLE_CONTACTS).append("(")
            .append(KEY_ID).append(" TEXT,")
            .append(KEY_USER_ID).append(" TEXT,")
            .append(KEY_IS_SHOW).append(" TEXT,")
            .append(KEY_LAT).append(" TEXT,")
            .append(KEY_LNG).append(" TEXT,")
            .append(KEY_FOUND_DATE).append(" TEXT,")
            .append(KEY_ADDRESS).append(" TEXT,")
            .append(KEY_ADDRESS_TC).append(" TEXT,")
            .append(KEY_USER_NAME).append(" TEXT,")
            .append(KEY_USER_HEAD_IMG_URL).append(" TEXT,")
            .append(KEY_RECYCLE_TYPE).append(" TEXT")
            .append(")")
            .toString()

        // db is nullable in this signature, and the ?. skips execSQL when it is null.
        db?.execSQL(CREATE_CONTACTS_TABLE)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }
}
